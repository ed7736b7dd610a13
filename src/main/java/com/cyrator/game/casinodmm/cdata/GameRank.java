package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.game.GameRankConnect;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.Graph;

import server.GameServer;

/**
 * The ranking (screen 10): on entry the queued score (updateRankCnt/updateRankData) goes to the
 * server, which answers with its best scores (rank_score) and the player's place and best
 * (my_order, my_score). One tab, GameRankConnect.RANK_SCORE.
 */
public class GameRank {
	static final int ROW_MAXNUM = 10;
	public int menuTap;
	public long[][] rank_score = new long[GameRankConnect.RANK_MAXNUMBER][ROW_MAXNUM];
	public long[] my_score = new long[GameRankConnect.RANK_MAXNUMBER];
	public int[] my_order = new int[GameRankConnect.RANK_MAXNUMBER];
	public int updateRankCnt;
	public long[] updateRankData = new long[1];

	GameRankConnect connect = new GameRankConnect();
	int rankCnt;
	boolean bClose;

	public void Start() {
		long id = Applet.userData.userId;
		menuTap = GameRankConnect.RANK_SCORE;
		bClose = false;
		for(int i = 0; i < updateRankCnt; i++)
			GameServer.SubmitScore(id, updateRankData[i]);
		updateRankCnt = 0;
		long[] top = GameServer.TopScores(ROW_MAXNUM);
		rankCnt = top.length;
		System.arraycopy(top, 0, rank_score[menuTap], 0, rankCnt);
		my_order[menuTap] = GameServer.Rank(id);
		my_score[menuTap] = GameServer.Score(id);
	}

	public void Free() {
		rankCnt = 0;
	}

	// >0 once the player closes the board.
	public int Update() {
		return bClose ? 1 : 0;
	}

	public void Paint() {
		int cx = Graph.lcd_cw, cy = Graph.lcd_ch-60;
		Applet.DrawWoodCommonPopup(cx, cy+100, 1180, 1, 1, 1);
		Applet.DrawTitleBandString(cx, cy-435, 1, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_VIEW_RANKING]);
		Applet.DrawOutlineString(cx, cy-340, 1, 1, -1L, -16777216L, connect.GetRankCatName(menuTap), 2, 4);
		// the player's own score is the row at its place, drawn in yellow
		for(int i = 0; i < rankCnt; i++){
			int y = cy-260+i*76;
			long color = i+1 == my_order[menuTap] ? -5632L : -1L;
			Applet.DrawWoodCommonListBar(cx, y, 66, 1, 1);
			Applet.DrawOutlineString(cx-250, y, 0, 1, color, -16777216L, (i+1) + ".", 2, 4);
			Applet.DrawOutlineString(cx+250, y, 2, 1, color, -16777216L, connect.GetRankString(this, i), 2, 4);
		}
		if(my_order[menuTap] > 0){
			Graph.DrawImage(Applet.imgYellowRoundBar, cx, cy+540, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(cx, cy+540, 1, 1, -1L, -16777216L, connect.GetUserRankString(this), 2, 4);
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, cx+260, cy+630, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}

	public boolean InputProcess(int key) {
		if(!Applet.KeyPressCheck(17))
			return false;
		Sound.SetEf(2, 0);
		bClose = true;
		return true;
	}

	public void TouchSetting() {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+260, Graph.lcd_ch+570, 80, 80, 1, 1, 0, 0);
	}

	// The back button is the only touch; it arrives as key 17.
	public boolean TouchClick(int x, int y) {
		return false;
	}
}
