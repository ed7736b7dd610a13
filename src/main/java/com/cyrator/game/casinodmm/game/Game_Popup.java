/*
 * Runs the modal warning popup. screenChange fills the popup's text and default choice for a popup
 * kind, inputProcess maps key presses to closing or to the action tied to warnKind, and paint
 * draws the dimmed screen with a box that grows in or shrinks out. Screen 40 is the two-choice
 * form: choice 0 runs the action and choice 1 closes. On other screens input closes the popup,
 * except warnKind 7, which clears the canvas stack and pushes screen 4.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.canvas.Canvas_Popup;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

public class Game_Popup {
	
	//////////////////////////////////////////////////////////////////////////
	public static String warnString[];
	
	

	/////////////////////////////////////////////////////////////////
	public static boolean inputProcess( Canvas_Popup popup )
	{
		// Returns false only for a null popup. Every other path resets the keys and returns true.
		if( popup == null )
			return false;		
		
		int warnKind = popup.warnKind;

		if( Applet.KeyPressCheck( 17 ) )
		{
			if( popup.screenId == 40 )
			{
				popup.changeNextScreenBack();
			}
			else
			{
				// 게임 끝.
				if( warnKind == 7 )
				{		
					Applet.popCanvasStackAll();	// 메뉴매니저 데이터 초기화			
					popup.changeNextScreenPush(4, 0, 1, 0);		
					
					Applet.KeyPressReset();
					return true;
				}		
			}
			
						
			Applet.KeyPressReset();
			return true;
		}
		
		if( popup.screenId == 40 )
		{
			if( Applet.KeyPressCheck_Ctrl( 14 ) )						
			{
				// Keys 14 and 15 both flip menuSelect between 0 and 1, since there are only two
				// choices.
				popup.menuSelect = (popup.menuSelect + 1) % 2;
				Sound.SetEf( 0, 0 );		
			}
			else if( Applet.KeyPressCheck_Ctrl( 15 ) )						
			{
				popup.menuSelect = (++popup.menuSelect) % 2;
				Sound.SetEf( 0, 0 );		
			}	
			else
			if( Applet.KeyPressCheck_Ctrl( 2 ) ||
			( Applet.KeyPressCheck_Ctrl( 16 ) && popup.menuSelect == 1 ) )
			{
				popup.changeNextScreenBack();
				Applet.KeyPressReset();
				return true;
			}				
			
			// This is checked after the chain above, so key 16 on choice 0 runs the warnKind
			// action below. A warnKind with no case just closes.
			if( Applet.KeyPressCheck_Ctrl( 16 ) && popup.menuSelect == 0 )
			{			
				switch( warnKind )
				{
				case 1:
					Applet.GamePlayFinish();
					Applet.popCanvasStackAll();	// 메뉴매니저 데이터 초기화			
					popup.changeNextScreenPush(4, 0, 1, 0);
					break;
					
				case 2:
					popup.changeNextScreenPush(6, 0, 0, 0);	
					break;
					
				case 4:
					{
						// Queues one rank update holding the hero's current total game experience
						// before opening screen 10.
						Applet.gameRank.updateRankCnt = 1;
						//현재 점수 저장
						Applet.gameRank.updateRankData[0] = CharacterManager.defaultHeroData.GetExperTotal_Game();
						
						popup.changeNextScreenPush(10, 0, 1, 0);
					}
					break;
					
				case 8:
					Applet.savedGame.SaveSavedGameAll(); 
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					popup.changeNextScreenBack();
					break;
					
				case 9:
					Applet.savedGame.LoadSavedGameByCloud();
					popup.changeNextScreenBack();
					break;
					
				case 10:
					Applet.savedGame.LoadSavedGameByPreference();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					popup.changeNextScreenBack();
					break;

				case 12:
   					Applet.SaveFile(4, 0, 0);
					popup.changeNextScreenBack();    						
					break;
					
				default:
					popup.changeNextScreenBack();
					break;
				} 
			}
			
			Applet.KeyPressReset();
			return true;
		}
		
		if( warnKind != 7 )
		{
			popup.changeNextScreenBack();
			Applet.KeyPressReset();
			return true;
		}
		
		// 게임 끝.
		Applet.popCanvasStackAll();	// 메뉴매니저 데이터 초기화
		popup.changeNextScreenPush(4, 0, 1, 0);
		Applet.KeyPressReset();
		return true;
	}
		
	
	
	
	/**
	 * 페인트 
	 * @param popup
	 */
	public static void paint( Canvas_Popup popup )
	{
		ClbTextData.SetTextIndex( 1 );
		
		int warnKind = popup.warnKind;
		
		int linnum = ClbTextData.GetParsingTextTotalLine();
		int linegap_value = linnum * cons.TEXT_GAP_NORMAL;		
						
		PixelOp.set( Applet.gPixelOp, 1, 80, 0xff000000 );
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		
		int tick;
		if( popup.runState != 2 )
		{
			// Outside runState 2, tick counts down from pageFadeTick to 0 as runState_tick rises.
			// In runState 2 it counts up, capped at pageFadeTick.
			tick = popup.pageFadeTick - (popup.runState_tick > popup.pageFadeTick ? popup.pageFadeTick : popup.runState_tick);					
		}
		else
		{
			tick = popup.runState_tick > popup.pageFadeTick ? popup.pageFadeTick : popup.runState_tick;						
		}
								
		// Clamped to 1 so the height division never divides by zero. For example, a text height
		// plus 45 of 105 draws a box 35 high at tick 3 and the full 105 at tick 1.
		if( tick <= 0 ) 
			tick = 1;
		
		if( popup.screenId == 40 )	
			Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, (linegap_value + 45) / tick, 1, 1, 10, popup.title_kind, 220, null );
		else
			Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, (linegap_value + 45) / tick, 1, 1, 0, popup.title_kind, 220, null );
			
		// Text is drawn only once the box is full size, centred on the text block's height and
		// shifted 30 down.
		if( tick <= 1 )
		{						
			Graph.SetColor( 0xff000000 );

			ClbTextData.DrawCurPageText( Graph.lcd_cw, Graph.lcd_ch - (linegap_value>>1 ) + 30, 1, 1, cons.TEXT_GAP_NORMAL, -1 );								
		}	
		
		// Restores text index 0, since ClbTextData's selected index is static and seen by other
		// drawing.
		ClbTextData.SetTextIndex( 0 );
	}
	

	///<summary> 
	///* 화면 변화
	///</summary> 
	///<param name="screenId"></param>
	///<param name="popupKind"></param>
	public static void screenChange( Canvas_Popup popup, int screenId, int popupKind)
	{
		// Kinds 0 and 1 preselect choice 1, the one that only closes the popup in inputProcess.
		if( popupKind == 0 ||
				popupKind == 1
			)
			popup.menuSelect = 1;
		//
		if( popupKind == 5 )
		{
			popup.title_kind = 7;		//타이틀 이름바뀌게
		}		
		
		//
		switch( popupKind )
		{
			case 4:
			{
				int value = CharacterManager.defaultHeroData.GetGameLevel_Game();
				Integer level = Integer.valueOf( value );													

				value = CharacterManager.defaultHeroData.GetExperTotal_Game();
				String score = Applet.ConvertNumberDotString( value );												

				popup.popupString = String.format( warnString[4], level, score );	 					
			}
			break;
		
			case 5:
			{
				popup.popupString = Applet.largyString;
			}
			break;	
			
			case 8:
			{
				popup.popupString = String.format( warnString[8], Applet.savedGame.CurSavedGameDescription() );
			}
			break;
			
			case 10:
			{	
				popup.popupString = String.format( warnString[10], Applet.savedGame.GetSavedScriptionByShared() );
			}
			break;
			
			default:
				// warnString must already be loaded with an entry at popupKind. Kinds 4, 8 and 10
				// use their entry as a format pattern instead.
				popup.popupString = warnString[popupKind];
		}				
	}
	
	
	
}
