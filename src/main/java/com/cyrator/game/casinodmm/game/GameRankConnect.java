/*
 * Turns the ranking data held in a GameRank into display text for its one category, score at index
 * 0. Each accessor gives an empty name or an empty score when the index, or the rank's selected
 * tab, is outside that category.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cdata.GameRank;

public class GameRankConnect {
	
	//rank 카테고리네임
	static String[] rank_name = { "SCORE", } ;
	
	static public final byte RANK_SCORE 		= 0;
	static public final byte RANK_MAXNUMBER 	= 1;
	
	
	///<summary>
	///*rank 카테고리 이름
	///</summary>
	///<param name="index"></param>
	///<returns></returns>
	public String GetRankCatName( int index )
	{
		if( index < 0 || index >= RANK_MAXNUMBER )
			return "";
		
		return rank_name[index];
	}		
	
	
	///<summary>
	///*랭크스트링
	///</summary>
	///<returns></returns>
	public String GetRankString( GameRank gameRank, int num)
	{	
		if( gameRank.menuTap != RANK_SCORE )
		{
			return "";
		}

		return Applet.ConvertNumberDotString( gameRank.rank_score[gameRank.menuTap][num] );		
	}
	
	///<summary>
	///*유저랭크스트링
	///</summary>
	///<returns></returns>
	public String GetUserRankString(GameRank gameRank )
	{	
	    if(gameRank.menuTap != RANK_SCORE)
	    	Applet.infoString = "";
	    else
	        Applet.infoString = Applet.ConvertNumberDotString(gameRank.my_score[gameRank.menuTap]);													

	    // Writes the score into the shared Applet.infoString as a side effect. On a non-score tab
	    // the result reads like "3. ()".
	    return gameRank.my_order[gameRank.menuTap] + ". ("+ Applet.infoString +")";
	}	
	
}
