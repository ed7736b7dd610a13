/*
 * Drives every front-end screen of the game, from the opening notice, logo and title through the
 * main menu, in-game menu, options, help pages and language picker, and hands the gallery, message
 * box, ranking, shop, reward and network screens to components held on Applet. screenChange
 * selects the screen through screenId, starts the entering state and creates or loads that
 * screen's images. update then advances the tick counters every frame and finishes the fade, paint
 * draws the screen and its fade overlay, and TouchSetting rebuilds the touch buttons once the fade
 * ends. inputProcess turns the pressed button and its parameter into actions and screen changes.
 * While runState is 1 or 2 the screen is fading in or out, and every input method ignores input.
 */
package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.CanvasData;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbSound;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * The inherited fields screenId, runState, runState_tick, pageFadeTick and tick carry the shared
 * state. screenChange resets them, update advances them, and paint, the touch methods and
 * inputProcess all read them.
 */
public class Canvas_Menu extends ClbCanvas{
	/**
	 * Page count of the help screen (id 8): the modulus for page turning and the total shown in
	 * the page label.
	 */
	public static int	EXPLAIN_PAGE_CNT = 12;
	
	/**
	 * Indices of the main-menu icons. The icon loops in TouchSetting and drawCanvas_MainMenu run
	 * from 0 to ITEM_MAINMENU_MAXNUM-1, so icons 0 to 4 are built and drawn.
	 */
	public static final int	ITEM_MAINMENU_GALLERY = 	0;
	public static final int	ITEM_MAINMENU_WORKS = 		1;
	public static final int	ITEM_MAINMENU_MESSAGE = 	2;
	public static final int	ITEM_MAINMENU_OPTION = 		3;
	public static final int	ITEM_MAINMENU_HELP = 		4;
	public static final int	ITEM_MAINMENU_FREE = 		5;
	public static final int	ITEM_MAINMENU_MAXNUM = 		5;

	/**
	 * RESUME to VIB are the parameters of the five id-16 buttons that TouchSetting builds for
	 * screen 5, and inputProcess switches on them through menuSelect.
	 */
	public static final int	ITEM_GAMEMENU_RESUME = 		0;
	public static final int	ITEM_GAMEMENU_EXIT = 		1;
	public static final int	ITEM_GAMEMENU_SOUND = 		2;
	public static final int	ITEM_GAMEMENU_BGM = 		3;
	public static final int	ITEM_GAMEMENU_VIB = 		4;
	public static final int	ITEM_GAMEMENU_REWARD = 		5;
	public static final int	ITEM_GAMEMENU_MAXNUM = 		6;
	
	/**
	 * Row order of the option switches. TouchSetting gives row i the button id i+5, so the rows
	 * answer to KeyPressCheck(5), (6) and (7).
	 */
	public static final int	ITEM_OPTION_SOUND_EFF =  	0;
	public static final int	ITEM_OPTION_SOUND_BGM = 	1;
	public static final int	ITEM_OPTION_VIB = 			2;
	public static final int	ITEM_OPTION_MAXNUM = 		3;
	
	/**
	 * screenChange resets menuSelect to -1, and it then holds the last tapped main-menu, game-menu
	 * or language index. menuTap is the current help page, 0 to EXPLAIN_PAGE_CNT-1. update raises
	 * itemChangeTime every frame. changeRunState clears stateStep.
	 */
	public int		menuSelect, menuSelect_2, menuTap, menuSelect_sub, menuSelect_before, itemChangeTime, stateStep;
	public int	menu_step;
	
	/**
	 * Drags are refused while the screen is fading in (1) or out (2).
	 */
	public boolean TouchDrag(int x, int y) {
		if(runState == 2 ||
				runState == 1)
			return false;
		return true;
	}
	/**
	 * Reports the release as handled during either fade, or whenever TouchScreen.bTouch is set.
	 */
	public boolean TouchRelease(int x, int y) {
		return runState == 2 || runState == 1 || TouchScreen.bTouch;
	}
	/**
	 * Clicks during a fade are refused. Otherwise they go to the component that owns the current
	 * screen, and screens not listed are still reported as handled.
	 */
	public boolean TouchClick(int x, int y) {
		if(runState == 2 ||
				runState == 1)
			return false;
		switch(screenId){
		case 6:		Applet.skillBox.TouchClick(x, y);	break;
		case 13:	Applet.gallery.TouchClick(x, y);	break;
		case 9:		Applet.messageBox.TouchClick(x, y);	break;
		case 20:	Applet.works.TouchClick(x, y);		break;
		case 10:	Applet.gameRank.TouchClick(x, y);	break;
		}
		return true;
	}
	/**
	 * Clears every button and drag area, then builds the set for the current screen. update calls
	 * it through Applet.TouchSetting when the entering fade finishes, so no buttons exist while a
	 * screen is sliding in.
	 */
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		switch(screenId){
		case 4:		// main menu: game list on the right, menu icons at the bottom
			// Game-list buttons sit at y = i*115+60, the same rows drawCanvas_MainMenu uses for
			// the game images. The last argument, i, is the game index that inputProcess compares
			// with gameData[15].
			for(int i = 0; i < GameMain.GAME_KIND_MAXNUM; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_w-55, i*115+60, 110, 110, 1, 1, 0, i);
			// The parameter is the ITEM_MAINMENU_* index 0..4.
			for(int i = 0; i < ITEM_MAINMENU_MAXNUM; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, i*115+70, Graph.lcd_h-60, 100, 100, 1, 1, 0, i);
			break;
		case 5:		// in-game menu
			// These positions match drawCanvas_GameMenu: two wide buttons at cy-130 and cy-10,
			// then sound, bgm and vibration at cx-110, cx and cx+110 on row cy+130.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-130, 280, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-10, 280, 80, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-110, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 2);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 3);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+110, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 4);
			// Button 14 sits where the reward button is drawn (cy+245). inputProcess acts on it
			// only while CheckAvailRvBtn(1, 0, 0) holds.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw, Graph.lcd_ch+245, 220, 80, 1, 1, 0, 0);
			break;
		case 6: 	Applet.skillBox.TouchSetting(x, y);			break;
		case 7:
		{
			// on/off pairs for sound, bgm and vibration
			for(int i = 0; i < ITEM_OPTION_MAXNUM; i++){
				// With cy = lcd_ch-60 in drawCanvas_Option, the drawn row is cy-240+i*100 =
				// lcd_ch-300+i*100, the same value as rowY.
				int rowY = Graph.lcd_ch-300+i*100;
				// The left button carries parameter 1 (on) and the right one 0 (off). inputProcess
				// compares that value with the current setting.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5, Graph.lcd_cw+40, rowY, 150, 80, 1, 1, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(i+5, Graph.lcd_cw+190, rowY, 150, 80, 1, 1, 0, 0);
			}
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw-140, Graph.lcd_ch+330, 220, 90, 1, 1, 0, 0);
			// The coupon button is added only under the same condition that drawCanvas_Option uses
			// to draw it.
			if(Applet.netManager.adControl.CheckCouponDialog())
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, Graph.lcd_cw+140, Graph.lcd_ch+330, 220, 90, 1, 1, 0, 0);
			// Three id-4 buttons with parameters 0, 1 and 2 line up with the save buttons drawn at
			// btnY = cy+270 = lcd_ch+210.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw-205, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw+205, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 2);
			// inputProcess removes this with TouchScreen.DeleteClrBtn() when the option screen
			// closes.
			TouchScreen.SetButton_Clr(Graph.lcd_cw+260, Graph.lcd_ch+570);
		}
			break;
		case 8:
		{
			int yy = Graph.lcd_ch+595;
			// The previous and next buttons (ids 14 and 15) sit on the arrows drawCanvas_Explain
			// draws at cx±200, cy+595.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-200, yy, 80, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+200, yy, 80, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, yy, 200, 60, 1, 1, 0, 0);
			// The drag area has the top and height of the clip rectangle used in drawCanvas_Explain.
			TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch-558, 680, 1125, 1, 0, 0, 0);
			// inputProcess resets dragTime to the same 50 after each page turn.
			TouchScreen.dragTime = 50;
		}
			break;
		case 9:		Applet.messageBox.TouchSetting(x, y);			break;
		case 10:	Applet.gameRank.TouchSetting();			 break; 
		case 13:	Applet.gallery.TouchSetting(x, y);			break;
		case 14:
			break;
		case 15:	Applet.compBox.TouchSetting(x, y);				break;
		case 16:	Applet.rewardBox.TouchSetting(x, y);		break;
		case 20:	Applet.works.TouchSetting(x, y);								break;
		case 25:
		{
			for(int i = 0; i < 2; i++){
				// Two rows at lcd_h-370 and lcd_h-290. These are the baseY values of
				// drawCanvas_LanguageSel once its slide offset reaches 0.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_h-370+i*80, 440, 80, 1, 1, 0, i);
			}
			TouchScreen.SetButton_Clr(Graph.lcd_cw+180, Graph.lcd_h-35);
		}
			break;
		// Any other screen, such as 1 to 3, gets one button covering the whole screen.
		default:		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);			break;
		}
	}
	
	/**
	 * Only the shop screen (6) answers button checks itself. Every other screen returns the type
	 * it was given.
	 */
	public int CheckButton(int id, int type){
		switch(screenId){
			case 6:	return Applet.skillBox.CheckButton(id, type);				
		}

		return type;
	}
	
	/**
	 * Returns false only when no key is pending. Every other path consumes the key and clears it
	 * with KeyPressReset before returning true.
	 */
	public boolean inputProcess() {
		if(Applet.keyInput == 0)
			return false;
		// A running script takes every key before the screen sees it.
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}
		
		// Keys that arrive mid-fade are thrown away, so a tap cannot start a second transition.
		if((runState == 2 ||
			   runState == 1)){
			Applet.KeyPressReset();
			return true;
		}

		switch(screenId){
    	default: break;
		case 1:
		{
			// The first 20 ticks ignore input, so the notice cannot be skipped at once. update
			// also advances on its own after 100 ticks.
			if(tick > 20){
				Applet.postScreenChange(2, 0, 1, 0);
			}
		}
			break;
		case 2:
		{
			if(tick > 20){
				Applet.postScreenChange(3, 0, 1, 0);
			}
		}
			break; 
		case 3:
			// The title needs 40 ticks before a key is taken, and it pushes the main menu instead
			// of replacing the title.
			if(tick > 40){
				Applet.postScreenPush(4, 0, 1, 0);
			}
			break;
		case 4:
			// The enemy is set from the current day count before the selection check, so it
			// happens even on a tap that only moves the selection.
			if(Applet.KeyPressCheck_Ctrl(16)){
				// game selected from the list on the right
				short dayCnt = Applet.GetCDataIndex2(0);
				int woman = CharacterManager.GetWomanByDayCnt(dayCnt);
				CharacterManager.SetEnemy(woman);
				Applet.playMode = 0;
				Applet.ChangeMoveTick(-5, 16, 0, false);
				// The first tap on a different game only moves the selection and saves it in
				// gameData[15]. Only a tap on the game already selected starts it. For example,
				// with game 1 selected, tapping game 2 selects 2, and tapping 2 again starts it.
				if(Applet.gameData[15] != TouchScreen.paramStore){
					Sound.SetEf(0, 0);
					Applet.gameData[15] = (byte)TouchScreen.paramStore;
					break;
				}
				// A hero with no money left goes to screen 40 with parameter 2 instead of starting
				// a game.
				if(CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.GetMoney() <= 0L){
					Applet.changeNextScreenDirect(40, 1, 0, 2);
					break;
				}
				// Prepare runs before the second SetEnemy, and gameKind is set before screen 50 is
				// pushed with that same value.
				CharacterManager.Prepare(woman, Applet.playMode, 0, dayCnt);
				CharacterManager.SetEnemy(woman);
				GameMain.gameKind = Applet.gameData[15];
				Applet.changeNextScreenPush(50, 0, 1, GameMain.gameKind);
				break;
			}
			// Parameters 0 to 4 pick the target screen. Only the gallery is pushed onto the stack;
			// the others replace the menu directly.
			if(Applet.KeyPressCheck_Ctrl(13)){
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
				switch(menuSelect){
				case ITEM_MAINMENU_GALLERY:
					Applet.changeNextScreenPush(13, 0, 1, 0);
					break;
				case ITEM_MAINMENU_WORKS:
					Applet.changeNextScreenDirect(20, 1, 0, 0);
					break;
				case ITEM_MAINMENU_MESSAGE:
					Applet.changeNextScreenDirect(9, 1, 0, 0);
					break;
				case ITEM_MAINMENU_OPTION:
					Applet.changeNextScreenDirect(7, 1, 0, 0);
					break;
				case ITEM_MAINMENU_HELP:
					Applet.changeNextScreenDirect(8, 1, 0, 0);
					break;
				}
			}
			break;
		case 5:
			// Button 17 resumes the paused game timer and saves before the menu returns to the
			// game. Resuming with button 16, parameter 0, does the same.
			if(Applet.KeyPressCheck(17)){
				GameMain.GameTimerResume();
            	Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(2, 0);
				break;
			}
			if(Applet.KeyPressCheck_Ctrl(16)){
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16, 0, false);
				switch(menuSelect){
				case ITEM_GAMEMENU_RESUME:
					GameMain.GameTimerResume();
	            	Applet.SaveFile(0, 0, 0);
					Applet.postScreenBack();
					Sound.SetEf(0, 0);
					break;
				case ITEM_GAMEMENU_EXIT:
					Applet.changeNextScreenDirect(40, 1, 0, 1);
					break;
				case ITEM_GAMEMENU_SOUND:
					// Flips between off and the fixed level 5. A volume of 0.3 becomes 0, and 0
					// becomes 5.
					Applet.soundVolume = ClbSound.getVolume() > 0.0F ? 0 : 5;
					ClbSound.setVolume(Applet.soundVolume);
					Sound.SetEf(1, 0);
					break;
				case ITEM_GAMEMENU_BGM:
					Applet.bgmVolume = ClbSound.getVolumeBgm() > 0.0F ? 0 : 5;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					// After the bgm level changes, the last track on channel 16 plays again, if
					// one was recorded (index >= 0).
					if(ClbSound.getLastSoundIndex(16) >= 0)
						Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
					break;
				case ITEM_GAMEMENU_VIB:
					ClbSound.setVibration(ClbSound.getVibration() == 0 ? 1 : 0);
					ClbSound.VibrationSet(40, 600);
					break;
				}
				break;
			}
			// The reward screen opens only while CheckAvailRvBtn(1, 0, 0) holds, the same
			// condition under which drawCanvas_GameMenu draws the button.
			if(Applet.KeyPressCheck(14) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
				Applet.ChangeMoveTick(-5, 14);
				Applet.changeNextScreenDirect(16, 1, 0, 0);
				Applet.KeyPressReset();
				return true;
			}
			break;
		case 6: {
				Applet.skillBox.inputProcess(Applet.keyInput);	 
			}break;
		case 7:
			// Closing removes the button set by SetButton_Clr and saves the settings.
			if(Applet.KeyPressCheck(17)){
				TouchScreen.DeleteClrBtn();
				Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(0, 0);
			}
			if(Applet.KeyPressCheck(5)){
				// A tap changes anything only if it differs from the current state. "On"
				// (parameter 1) gives level 4 and "off" gives 0, so with soundVolume 0, tapping on
				// sets 4.
				if((Applet.soundVolume > 0 ? 1 : 0) != TouchScreen.paramStore){
					Applet.soundVolume = TouchScreen.paramStore*4;
					ClbSound.setVolume(Applet.soundVolume);
					// Voice volume follows at half the effect level: 4 gives 2, and 0 gives 0.
					Applet.voiceVolume = Applet.soundVolume/2;
					Sound.SetEf(1, 0);
				}
				break;
			}
			if(Applet.KeyPressCheck(6)){
				// Same on/off rule as effects, and it replays the last bgm track so the new level
				// is heard.
				if((Applet.bgmVolume > 0 ? 1 : 0) != TouchScreen.paramStore){
					Applet.bgmVolume = TouchScreen.paramStore*4;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					if(ClbSound.getLastSoundIndex(16) >= 0)
						Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
				}
				break;
			}
			if(Applet.KeyPressCheck(7)){
				if(ClbSound.getVibration() != TouchScreen.paramStore){
					ClbSound.setVibration(TouchScreen.paramStore != 0 ? 1 : 0);
					ClbSound.VibrationSet(40, 600);
				}
				break;
			}
			if(Applet.KeyPressCheck(8)){
				// Updates the push setting only when the tapped value differs, and any nonzero
				// parameter is stored as 1.
				if(Applet.netManager.GetPushReceive() != TouchScreen.paramStore){
					Applet.ChangeMoveTick(-5, 8);
					Applet.netManager.SetPushReceive((byte)(TouchScreen.paramStore != 0 ? 1 : 0));
				}
				break;
			}
			if(Applet.KeyPressCheck(1)){
				Applet.ChangeMoveTick(-5, 1);
				Applet.mainApp.SendMail();
				break;
			}
			if(Applet.KeyPressCheck(2)){
				if(Applet.netManager.adControl.CheckCouponDialog()){
					Applet.ChangeMoveTick(-5, 2);
					Applet.netManager.adControl.ShowCouponDialog();
				}
				break;
			}
			if(Applet.KeyPressCheck(4)){
				// Parameters 0, 1 and 2 open screen 40 with parameters 8, 9 and 10.
				if(TouchScreen.paramStore == 0){
					Applet.ChangeMoveTick(-5, 4, 0);
					Applet.changeNextScreenDirect(40, 1, 0, 8);
					break;
				}
				if(TouchScreen.paramStore == 1){
					Applet.ChangeMoveTick(-5, 4, 1);
					Applet.changeNextScreenDirect(40, 1, 0, 9);
					break;
				}
				// The third button acts only when a saved time string longer than one character
				// is present, the same condition under which it is drawn.
				if(TouchScreen.paramStore == 2 && Applet.infoString != null && Applet.infoString.length() > 1){
					Applet.ChangeMoveTick(-5, 4, 2);
					Applet.changeNextScreenDirect(40, 1, 0, 10);
				}
			}
			break;
    	case 8:
    		if(Applet.KeyPressCheck(17)){
    			Applet.postScreenBack();
    			Sound.SetEf(2, 0);
    			break;
    		}
    		// Nothing happens on the help screen unless the previous or next button was pressed.
    		if(!Applet.KeyPressCheck_Ctrl(14) && !Applet.KeyPressCheck_Ctrl(15))
    			break;
    		if(Applet.KeyPressCheck_Ctrl(14)){
    			// Adding EXPLAIN_PAGE_CNT before subtracting keeps the index from going negative.
    			// Page 0 goes back to (0+12-1)%12 = 11.
    			changeMenuTap((menuTap + EXPLAIN_PAGE_CNT - 1) % EXPLAIN_PAGE_CNT);
    			Applet.ChangeMoveTick(-10, 14);
    			Applet.TempImageFree(19);
    			// changeMenuTap runs first, so the image is created with the new page's mask. Page
    			// 3, for example, passes 1 << 3 = 8.
    			Applet.imgTemp[19] = ClbLoader.CreateImage(1408, 1 << menuTap, 0);
    		}
    		else{
    			changeMenuTap((menuTap + 1) % EXPLAIN_PAGE_CNT);
    			Applet.ChangeMoveTick(-10, 15);
    			Applet.TempImageFree(19);
    			Applet.imgTemp[19] = ClbLoader.CreateImage(1408, 1 << menuTap, 0);
    		}
    		// scroll range follows the height of the new page
    		TouchScreen.mTouchArea[0].minmax_height.x = -(((myImage.getHeight_Image(Applet.imgTemp[19], menuTap)<1100)?1100:myImage.getHeight_Image(Applet.imgTemp[19], menuTap)) - 1100);
    		TouchScreen.mTouchArea[0].minmax_height.y = 0;
    		TouchScreen.dragTime = 50;
    		// Clears the previous page's drag offset and movement, so the new page starts at its
    		// top.
    		TouchScreen.mTouchArea[0].curDrag.init();
    		TouchScreen.mTouchArea[0].touchDragMove.init();
			TouchScreen.initTouchMove();
    		break;
    	case 9:	Applet.messageBox.InputKey(Applet.keyInput);	break;
    	case 10:	Applet.gameRank.InputProcess(Applet.keyInput);	break;
    	case 13: 		Applet.gallery.InputKey(Applet.keyInput);	break;
    	case 15:		Applet.compBox.InputKey(Applet.keyInput);	break;
    	case 16:		Applet.rewardBox.InputKey(Applet.keyInput);	break;
    	case 20:	Applet.works.InputKey(Applet.keyInput);	break;
		case 25:
		{
			if(Applet.KeyPressCheck(17)){
				// The language is reinitialised only if a language was picked and it differs from
				// the current one.
				if(menuSelect >= 0 && menuSelect != Applet.language){
					Applet.language = menuSelect;
					LanguageGlobal.InitSetting();
				}
				Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(2, 0);
			}
			else if(Applet.KeyPressCheck(16) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 2){
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16);
			}
		}
			break;
    	case 80:
    	case 83:
    	case 84:
    		Applet.gameNet.InputProcess(Applet.keyInput);
    		break;   
	}
		
		// Every screen that reaches this point clears the key, whether or not it acted on it.
		Applet.KeyPressReset();
		return true;
	}

	/**
	 * The counters advance before the script check, so fade timing keeps running while a script is
	 * active.
	 */
	public void update() {
		tick++;
		runState_tick++;
		itemChangeTime++;
		// When a script is active it runs in place of the screen logic and the fade handling for
		// this frame.
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.Run();
			return;
		}
		switch(screenId){
		default: break;
		// A component's Update returning above 0 closes its screen. For ranking (10) and reward
		// (16), Update is called even while leaving, because it is tested before runState. The
		// other screens skip it once runState is 2.
		case 10: if(Applet.gameRank.Update()>0 && runState != 2)Applet.postScreenBackDirect();break; 
		case 6: if(Applet.skillBox.bFocus && Applet.skillBox.update())Applet.postScreenBack(); break;
    	// When the gallery finishes, the whole canvas stack is cleared and the main menu is
    	// entered directly.
    	case 13:if(runState != 2 && Applet.gallery.Update()>0){Applet.popCanvasStackAll();Applet.changeNextScreenDirect(4, 0, 1, 0);}break;
    	case 14: break;
    	case 15:if(runState != 2 && Applet.compBox.Update()>0)Applet.postScreenBackDirect();break;
    	case 16: if(Applet.rewardBox.Update()>0 && runState != 2)Applet.postScreenBackDirect();break; 
    	case 9:	if(runState != 2 && Applet.messageBox.Update() > 0)Applet.postScreenBackDirect();break;
    	case 20:if(runState != 2 && Applet.works.Update() > 0)Applet.postScreenBackDirect();break;
    	case 80:
    	case 83:
    	case 84:
    		Applet.gameNet.Run();
    		break;
		case 2:
			// Screens 2 and 1 move on by themselves after 100 ticks. The logo fade in
			// drawCanvas_Company reaches its end at that tick.
			if(tick > 100){
				Applet.postScreenChange(3, 0, 1, 0);
			}
		break;
		case 1:
			if(tick > 100){
				Applet.postScreenChange(2, 0, 1, 0);
			}
	}
	// Leaving finishes only after pageFadeTick ticks, when Applet.updateChangeScreen takes over.
	if(runState == 2){
		if(runState_tick > pageFadeTick){
			Applet.updateChangeScreen();
			return;
		}
	}
	else if(runState == 1){
		// Entering ends one tick after pageFadeTick. Only then is runState 0 and are the buttons
		// built.
		if(runState_tick > pageFadeTick){
			runState = 0;
			Applet.TouchSetting(0, 0);
		}
		else if(runState_tick == pageFadeTick){
				if(screenId == 4){
					if(Applet.netManager.adControl.CheckNoticePopup())
						Applet.netManager.adControl.ShowNoticePopup();
					if(Applet.gameData[13] == 0){
						Applet.gameData[13] = 1;
						Applet.SaveFile(1, 0, 0);
					}
				}
		}
	}
	}

	/**
	 * Draws the background, then the screen's own content, then any script overlay, and last a
	 * full-screen fade when the screen needs one.
	 */
	public void paint(CanvasData cData) {
		// popup screens dim the screen below, others copy the frame buffer
		switch(cData.id){
		case 5: case 6: case 7: case 8: case 9: case 10:
		case 13: case 14: case 15: case 16:
		case 20: case 25: case 80: case 81: case 83: case 84:
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			break;
		default:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
			break;
		}
			switch(cData.id){
			default: break;
			case 1: drawCanvas_19Over(); break;
			case 2: drawCanvas_Company();   break;
			case 3: drawCanvas_Title(); break;
			case 4:		drawCanvas_MainMenu();		break; 
			case 5:		drawCanvas_GameMenu();		break;
			case 6:	drawCanvas_ItemShop();break;
			case 7:		drawCanvas_Option();		break;
			case 8:	drawCanvas_Explain();		break;
			case 9:	drawCanvas_MessageBox();	break;
			case 10:		drawCanvas_Rank();			break;
			case 13:	drawCanvas_Gallery();		break;
			case 14:	drawCanvas_cShock();		break;
			case 15:	drawCanvas_CompBox();		break;
			case 16:	drawCanvas_RewardBox();		break;
			case 20:		drawCanvas_Works();			break;
			case 25: drawCanvas_LanguageSel(); break;
			case 60: drawCanvas_StoryModeScript(); break;
			case 80:
			case 81:
			case 83:
			case 84:
				Applet.gameNet.Draw();
				break;
    	}

		// The script overlay is drawn above the screen content but below the fade.
		if(Applet.gameScript.scriptMode > 0)
			Applet.gameScript.Draw();
		
		// Nothing more is drawn when the fade length is 0 or less, which also keeps the divisions
		// below from dividing by zero, or once the fade has run its course.
		if(pageFadeTick <= 0 || runState_tick > pageFadeTick)
			return;
		// No fade overlay is drawn if either the target screen or this screen is the main menu or
		// one of the popup screens dimmed above.
		switch(Applet.changeScreen_Id){
		case 4: case 5: case 6: case 7: case 8: case 9: case 10:
		case 13: case 14: case 15: case 16:
		case 20: case 25: case 80: case 81: case 83: case 84:
			return;
		}
		switch(cData.id){
		case 4: case 5: case 6: case 7: case 8: case 9: case 10:
		case 13: case 14: case 15: case 16:
		case 20: case 25: case 80: case 81: case 83: case 84:
			return;
		}
		
		if(runState == 1){
				// The division happens before the multiply, so each tick steps by
				// ALPHA_MAX/pageFadeTick rounded down. Entering starts at ALPHA_MAX and shrinks;
				// leaving grows from 0.
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - Graph.ALPHA_MAX/pageFadeTick*runState_tick, -16777216L);
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			
		}
		else if(runState == 2){
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX/pageFadeTick*runState_tick, -16777216L);
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}

	/**
	 * Each state change restarts runState_tick, which times both the fade and the step at which
	 * update ends it.
	 */
	public void changeRunState(int state){
		runState = state;
		runState_tick = 0;
		stateStep = 0;
	}
	
	public boolean delete_this(){
		return true;
	}
	
	/**
	 * Returns false, with no change, when both Applet and this canvas are already on id. Otherwise
	 * it always enters the entering state, so runState becomes 1 and input stops until the fade
	 * ends.
	 */
	public boolean screenChange(int id, int loadFlag, int param){
		if(Applet.curScreenId == id && screenId == id)
			return false;
		// Id 10000 first frees the resources of the screen being left.
		if(id == 10000)
			freeResource(screenId, 0);
		
		screenId = id;
		changeRunState(1);
		itemChangeTime = 0;
		// Clearing the selection to -1 means no language row is highlighted and no language is
		// applied until a row is tapped.
		menuSelect = -1;
		switch(screenId){
		default: break;
		case 2:
			Applet.mainApp.GoogleLogin();
			break;
		case 4:
			Applet.bPlaying = false;
			Applet.netManager.netData.CheckMsgRequestTime();
			Applet.netManager.adControl.HideBannerAd();
			break;
		case 5:
			// The in-game menu creates its image here even when loadFlag is 0. freeResource(5)
			// releases slots 13 to 15.
			Applet.imgTemp[14] = ClbLoader.CreateImage(4606, 0, 0);
			break;
		case 6:
			Applet.skillBox.SetCanvas(param);
			break;
		case 9: 
			Applet.messageBox.init(1);  
			break;
		case 10:	{
	    	Applet.gameRank.Start();
		}
		break;
    	case 8: 
    	{
    		menuTap = 0;
    		// Help creates the frame image (slot 17) and page 0 (slot 19) here, and sets the
    		// scroll limit from page 0's height with the same clamp used on page turns.
    		Applet.imgTemp[17] = ClbLoader.CreateImage(1401, 0, 0);
        	Applet.imgTemp[19] = ClbLoader.CreateImage(1408, 0, 0);
    		TouchScreen.mTouchArea[0].minmax_height.x = -(((myImage.getHeight_Image(Applet.imgTemp[19], 0)<1100)?1100:myImage.getHeight_Image(Applet.imgTemp[19], 0)) - 1100);
    		TouchScreen.mTouchArea[0].minmax_height.y = 0;
    		TouchScreen.mTouchArea[0].curDrag.init();
    		TouchScreen.mTouchArea[0].touchDragMove.init();
			TouchScreen.initTouchMove();
    	}
    		break;
		case 7: 
	    	{
	        	// The saved-time string decides whether drawCanvas_Option shows the third save
	        	// button, and whether inputProcess accepts it.
	        	Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
	            	Applet.imgTemp[18] = ClbLoader.CreateImage(4601, 0, 0);
	    	}
    	break;
    	case 13: 	Applet.gallery.init();		break;
    	case 15: 	Applet.compBox.init();		break;
    	case 16: 	Applet.rewardBox.init(param);		break;
    	case 20:Applet.works.init();	break;
    	case 60:	break;
		}

		// Screen-wide loading happens only on request. The per-screen setup above runs in either
		// case.
		if(loadFlag>0){
			itemChangeTime = 0;
			loadResource(screenId, param);
		}
		return true;
	}

	/**
	 * Each screen frees only the temporary image slots it fills. Screens run by components free
	 * nothing here, and any unlisted screen frees every slot.
	 */
	public boolean freeResource(int screenId, int type){
		switch(screenId){
		case 25:
	    	Applet.TempImageFree(17);
	    	Applet.TempImageFree(18);
	    	Applet.TempImageFree(19);
	    	break;
		case 5:
	    	Applet.TempImageFree(13);
	    	Applet.TempImageFree(14);
	    	Applet.TempImageFree(15);
	    	break;
    	case 7: 
    	case 8:  
	    	Applet.TempImageFree(17);
	    	Applet.TempImageFree(18);
	    	Applet.TempImageFree(19);
	    	break;
		case 6:
	    case 9: 
    	case 10:
    	case 13:
    	case 14:
    	case 15:
    	case 16:
    	case 20:
		case 80:
		case 81:
		case 83:
		case 84:
			break;
		default: 
	    	Applet.TempImageFreeAll();
    		break;
     }
		// The main menu additionally frees all character data and the ranking frees its own data,
		// whatever was freed above.
		if(screenId == 4)
    		CharacterManager.FreeDataAllCharacter();
		else if(screenId == 10)
        	Applet.gameRank.Free();
	    System.gc();
		return true;
	}

	/**
	 * Only screens 1 to 4 load anything. Each one fills the slots its draw method reads.
	 */
	public boolean loadResource(int screenId, int param){
		switch(screenId){
	    case 1: 
			Applet.imgTemp[0] = ClbLoader.CreateImage(5401, 0, 0);
	    	break;
	    case 2: 
			Applet.netManager.InitStart();
	    	Applet.imgTemp[0] = ClbLoader.CreateImage(5400, 15, 0);
			break;
	    case 3: 
			Applet.netManager.InitStart_2();
        	Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(10001);
        	// The title music starts only if channel 16 is idle or playing another index, so going
        	// back to the title or the main menu does not restart it.
        	if(ClbSound.getPlayState(16) == 0 || Sound.getCurPlayingIndex(16) != 60)
    			Sound.SetSound(60, 0, true, 16);
	    	break;
		case 4:
			if(Applet.netManager.adControl.CheckBannerVisible())
	    		Applet.netManager.adControl.HideBannerAd();
			// These are the slots drawCanvas_MainMenu reads: 0 for the bottom bar, 1 for the game
			// list, 4 to 7 for the calendar images and day digits.
			Applet.MakeBackImage(2, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(4605, 0, 0);	
			Applet.imgTemp[4] = ClbLoader.CreateImage(3602, 0, 0);	
			Applet.imgTemp[5] = ClbLoader.CreateImage(3605, 0, 0);	
			Applet.imgTemp[6] = ClbLoader.CreateImage(3606, 0, 0);	
			Applet.imgTemp[7] = ClbLoader.CreateImage(3604, 0, 0);	
			Applet.imgTemp[1] = ClbLoader.CreateImage(33, 65535, 0);	
	    	if(ClbSound.getPlayState(16) == 0 || Sound.getCurPlayingIndex(16) != 60)
    			Sound.SetSound(60, 0, true, 16);
	    	break;
		default: 
	    	break;
	    	}
	    System.gc();
		return true;
	}
	
	 /**
	  * Keeps the previous choice in menuSelect_before and restarts itemChangeTime, so an animation
	  * can be timed from the change.
	  */
	 public void changeMenuItem(int item){
		 Sound.SetEf(0, 0);
		 menuSelect_before = menuSelect;
		 menuSelect = item;
		 itemChangeTime = 0;
	 }
	 
	 /**
	  * Plays the effect and sets the page without reloading anything. inputProcess loads the page
	  * image after calling this.
	  */
	 public void changeMenuTap(int tap){
		 Sound.SetEf(0, 0);
		 menuTap = tap;
	 }
	 	
	 	/**
	 	 * Draws the image from slot 0 in the top-right corner, then restores font 3 after drawing
	 	 * the text in font 4.
	 	 */
	 	void drawCanvas_19Over(){
	 		Graph.SetColor(0xffffffff);
	 		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w-5, 5, 0, 0, 0, 2, 0, 0, null);
	 		Graph.SetColor(0xff000000);
			ClbTextData.SetFont(4);
				ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw-250, Graph.lcd_ch , Graph.lcd_cw+250, 10, 0, -1, 40, 0);
			ClbTextData.SetFont(3);
	 	}
	 	
	 	void drawCanvas_Company(){
	 		Graph.SetColor(0xffffffff);
	 		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
	 		if(Applet.language==1){
				Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_w, 0, 0, 0, 0, 2, 0, 0, null);
	 		}
			// fade in from white, then fade out to white
			if(tick < 20){
				// Alpha starts at 15*20 = 300 at tick 0 and falls to 15 at tick 19. After tick 80
				// it rises again: tick 81 gives 15 and tick 100 gives 300.
				PixelOp.set(Applet.gPixelOp, 4, 15*(20-tick), -1L);
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
			else if(tick > 80){
				PixelOp.set(Applet.gPixelOp, 4, 15*(tick-80), -1L);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
	 	}
	 	
 	/**
 	 * Advances the title animation once per paint, so its speed follows the paint rate.
 	 */
 	void drawCanvas_Title() {
			if(Applet.aniObjTemp[0] != null){
				AniContainer.Update(Applet.aniObjTemp[0]);
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, -16777216L);
			}
	 	}
	 	
	 	void drawCanvas_MainMenu(){
			// Counts down from pageFadeTick to 0 while entering, and up from 0 to pageFadeTick
			// while leaving, capped at pageFadeTick either way.
			int runState_fadeTick = (runState != 2) ? ( pageFadeTick - (runState_tick>pageFadeTick? pageFadeTick: runState_tick)):
						  ((runState_tick>pageFadeTick? pageFadeTick: runState_tick)); 
			
	 		int	day_x;
	 		Applet.getActiveCanvasId();
			int	itemY = Graph.lcd_h-60;
			short	gIndex = Applet.GetCDataIndex2(0);
			int	month = CharacterManager.GetMonthByDayCnt(gIndex);
			int	day = CharacterManager.GetDayByDayCnt(gIndex);
			int	week = CharacterManager.GetWeekByDayCnt(gIndex);

			// The calendar is drawn only while the month value is below 12. The day is shown as
			// day+1.
			if(month < 12){
				day_x = 75;
				day_x -= Applet.PopupMoveTick(18, pageFadeTick, runState_tick, runState);

				Graph.DrawImage(Applet.imgTemp[4], day_x, 3, 0, 0, 0, 1, 0, 0, null);
				Graph.DrawNum(Applet.imgTemp[7], day_x, 108, 0, day+1, 1, 0, 0, false);
				Graph.DrawImage(Applet.imgTemp[5], day_x, 75, month, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[6], day_x, 178, week, 0, 0, 1, 1, 0, null);
			}
			int moveTick = Applet.PopupMoveTick(14, pageFadeTick, runState_tick, runState);
			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw-130, itemY+90+moveTick, 0, 0, 0, 1, 2, 0, null);
			for(int item = 0 ; item<ITEM_MAINMENU_MAXNUM ; item++){
				int itemX = 70 + item * 115;
				// The icon matching Applet.moveValue 13 and moveParam is offset by move_tick*2
				// while move_tick is negative. After ChangeMoveTick(-5, 13, item), move_tick -5
				// lifts it by 10 pixels.
				int hovering = 0;
				if(Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == item)
					hovering = Applet.move_tick*2;

				Graph.DrawImage(Applet.imgBtnFlower, itemX, itemY + hovering+moveTick, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgIconMainmenu, itemX+1, itemY+ hovering-3 + moveTick, 0, item, 0, 1, 1, 0, null);
				Applet.DrawOutlineString( itemX, itemY+ hovering+40 + moveTick, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_MAINMENU[item], 2, 2);
				int num = 0;
				// The badge counts gifts, server gifts and friend gifts together, and it is shown
				// only when the total is above 0.
				if(item == ITEM_MAINMENU_MESSAGE)num += Applet.messageBox.gift.GetListCnt() + Applet.messageBox.gift.GetListServerCnt() + Applet.messageBox.friendGift.GetListCnt(); 
				if(num > 0){
					Graph.DrawImage(Applet.imgIconRedBall, itemX+30, itemY+ hovering-45 + moveTick, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Micro, itemX+30, itemY+ hovering -49 + moveTick, 0, num, 1, 1, -1, false);
				}
				
			}
			// The game panel slides in from the right edge at 8 pixels per remaining fade tick.
			// With 7 ticks left it sits 56 pixels further right.
			int xx = Graph.lcd_w+runState_fadeTick*8;
			PixelOp.set(Applet.gPixelOp, 1, 120, -65536L);
			Graph.FillRect_Ex( xx-105, 0, 105, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			PixelOp.set(Applet.gPixelOp, 1, 120, 267386880L);
			Graph.FillRect_Ex( xx-105, 0, 3, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			for(int row = 0 ; row<GameMain.GAME_KIND_MAXNUM ; row++){
				// The selected row is offset by ABS(10 - move_tick%20)+15: move_tick 0 gives 25,
				// 10 gives 15 and 15 gives 20. Java's % keeps the sign, so move_tick -5 gives 30.
				boolean isFocus = (row == Applet.gameData[15]);
				// the selected game bounces sideways
				int focus =  isFocus?(cons.ABS(10-Applet.move_tick%20)+15):0;
				Applet.DrawImageScaleByMoveTick(Applet.imgTemp[1], xx-50-focus, row*115+60, 0, row, 0, 1, 1, 0, 
					null, 16, Applet.gameData[15], row, 6);
			}
			xx-=10;
			// The arrow follows the selected game at the same row spacing as the buttons, 115
			// pixels from y 60.
			int yy = Applet.gameData[15]*115+60;
			Applet.DrawMoveArrow(4, xx, yy, 1);
	 	}
	 	
	 	void drawCanvas_GameMenu(){
			int cx = Graph.lcd_cw;
			int cy = Graph.lcd_ch;
			// The whole popup slides sideways by the popup move offset, and the buttons drawn
			// below all use the shifted cx.
			int moveTick = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, pageFadeTick, runState_tick, runState);
			cx += moveTick;
			Graph.DrawImage(Applet.imgTemp[14], cx, cy, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx, cy-130, 0, 0, 0, 1, 1, 0, 
					null, 16, 0, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, cx, cy-130, 5, 0, 0, 1, 1, 0, 
					null, 16, 0, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx, cy-10, 0, 0, 0, 1, 1, 0, 
					null, 16, 1, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, cx, cy-10, 6, 0, 0, 1, 1, 0, 
					null, 16, 1, Applet.moveParam, 0);
			
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx-110, cy+130, 0, 2, 0, 1, 1, 0, 
					null, 16, 2, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx-110, cy+130, 2, 0, 0, 1, 1, 0, 
					null, 16, 2, Applet.moveParam, 0);
			// Frame 4 is drawn over a switch while its level is 0. The same pattern follows for
			// bgm and vibration.
			if(ClbSound.getVolume() == 0.0F){
				Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx-110, cy+130, 4, 0, 0, 1, 1, 0, 
					null, 16, 2, Applet.moveParam, 0);
			}
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx, cy+130, 0, 2, 0, 1, 1, 0, 
					null, 16, 3, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx, cy+130, 1, 0, 0, 1, 1, 0, 
					null, 16, 3, Applet.moveParam, 0);
			if(ClbSound.getVolumeBgm() == 0.0F){
				Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx, cy+130, 4, 0, 0, 1, 1, 0, 
					null, 16, 3, Applet.moveParam, 0);
			}

			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx+110, cy+130, 0, 2, 0, 1, 1, 0, 
					null, 16, 4, Applet.moveParam, 0);
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx+110, cy+130, 3, 0, 0, 1, 1, 0, 
					null, 16, 4, Applet.moveParam, 0);
			if(ClbSound.getVibration()==0){
				Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], cx+110, cy+130, 4, 0, 0, 1, 1, 0, 
					null, 16, 4, Applet.moveParam, 0);
			}
			// The reward button is drawn under the same check inputProcess uses before it opens
			// screen 16.
			if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
				Applet.netManager.adControl.DrawRvBtn(cx, cy+245, 14, 0, 0, 0 , null);
	 	}
	 	void drawCanvas_ItemShop(){
	 		Applet.skillBox.paint(runState_tick, runState);
	 	}
	 	
		void drawCanvas_cShock(){
		}

		void drawCanvas_Works(){
			Applet.works.Paint();
		}

		void drawCanvas_Rank(){
			Applet.gameRank.Paint();
		}

		void drawCanvas_MessageBox(){
			Applet.messageBox.Paint();
		}

		void drawCanvas_Gallery(){
			Applet.gallery.Paint();
		}

		void drawCanvas_CompBox(){
			Applet.compBox.Paint();
		}

		void drawCanvas_RewardBox(){
			Applet.rewardBox.Paint();
		}

	 	/**
	 	 * Option layout is based on cy = lcd_ch-60. TouchSetting uses the same positions in lcd_ch
	 	 * terms.
	 	 */
	 	public void drawCanvas_Option(){
			int cy = Graph.lcd_ch-60;
			int cx = Graph.lcd_cw + Applet.PopupMoveTick(Applet.POP_MOVE_GAP, pageFadeTick, runState_tick, runState);
			Applet.DrawWoodCommonPopup(cx, cy+100, 1180, 1, 1, 1);
			Applet.DrawTitleBandString(cx, cy-435, 1, LanguageGlobal.STR_SRC_MAINMENU[ITEM_MAINMENU_OPTION]);
			// on/off switches for sound, bgm and vibration
			for(int i = 0; i < ITEM_OPTION_MAXNUM; i++){
				// Row 0 reads soundVolume, row 1 bgmVolume and row 2 the vibration flag. Any
				// nonzero value counts as on.
				int level = i == ITEM_OPTION_SOUND_EFF ? Applet.soundVolume : i == ITEM_OPTION_SOUND_BGM ? Applet.bgmVolume : Sound.getVibration();
				int itemY = cy-240+i*100;
				Applet.DrawOutlineString(cx-170, itemY+5, 1, 1, -7874817L, -16757375L, LanguageGlobal.STR_SRC_OPTION[i], 5, 6);
				int onX = cx+40;
				int offX = cx+190;
				Graph.DrawImage(Applet.imgTemp[18], onX, itemY, 5, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[18], offX, itemY, 5, 0, 0, 1, 1, 0, null);
				// At level 0 the two switches use frames 2 and 1; otherwise they use frames 0 and
				// 3.
				if(level == 0){
					Graph.DrawImage(Applet.imgTemp[18], onX, itemY, 2, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[18], offX, itemY, 1, 0, 0, 1, 1, 0, null);
				}
				else{
					Graph.DrawImage(Applet.imgTemp[18], onX, itemY, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[18], offX, itemY, 3, 0, 0, 1, 1, 0, null);
				}
			}
			int scale;
			// A pressed save button grows from scale 90 by twice the magnitude of move_tick, so
			// move_tick -5 gives 100.
			if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 0)
				scale = (-Applet.move_tick << 1) + 90;
			else
				scale = 90;
			int btnY = cy+270;
			Graph.DrawImageScale(Applet.imgTemp[18], cx-205, btnY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null);
			Applet.DrawOutlineString(cx-200, btnY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[1], 0, 3);
			if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 1)
				scale = (-Applet.move_tick << 1) + 90;
			else
				scale = 90;
			Graph.DrawImageScale(Applet.imgTemp[18], cx, btnY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null);
			Applet.DrawOutlineString(cx, btnY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[2], 0, 3);
			// The third save button and the saved time are drawn only when infoString is longer
			// than one character.
			if(Applet.infoString != null && Applet.infoString.length() > 1){
				Applet.DrawOutlineString(cx+290, cy+326, 2, 1, -13342054L, 0L, Applet.infoString + " " + LanguageGlobal.STR_SRC_SAVE_GAME[0], 0, 2);
				if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 2)
					scale = (-Applet.move_tick << 1) + 90;
				else
					scale = 90;
				Graph.DrawImageScale(Applet.imgTemp[18], cx+205, btnY, 4, 0, 0, scale, scale, 1, 1, 0, 0, null);
				Applet.DrawOutlineString(cx+204, btnY, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[3], 0, 3);
			}
			int menuY = cy+390;
			Applet.DrawBtnString(cx-140, menuY, Applet.imgTemp[18], null, 0, 4,
					LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_INQUIRY], 1, 0, 0, 0, -16176796L, -6628097L, 4, 2);
			// The coupon button appears under the same check TouchSetting uses to create it.
			if(Applet.netManager.adControl.CheckCouponDialog()){
				Applet.DrawBtnString(cx+140, menuY, Applet.imgTemp[18], null, 0, 4,
						LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_COUPON], 2, 0, 0, 0, -16176796L, -6628097L, 4, 2);
			}
			Applet.DrawOutlineString(cx-270, cy+530, 0, 1, -13342054L, 0L,
					LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_VERSION] + ":" + Applet.mainApp.verName, 0);
	 	}

	 	/**
	 	 * Draws one help page inside a clipped area, offset by the drag position, then the frame,
	 	 * the arrows and the page label.
	 	 */
	 	public void drawCanvas_Explain(){
			int cx = Graph.lcd_cw;
			int cy = Graph.lcd_ch;
			cx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, pageFadeTick, runState_tick, runState);

			Graph.SetColor(-16183021);
			Graph.FillRect(cx, cy, 680, 1140 ,1, 1);
			// The clip top (cy-558) and height (1125) match the drag area, so scrolled content
			// never spills outside the window.
			Graph.SetClip(cx, cy-558, 700, 1125, 1, 0);
			// curDrag.y shifts the page up as the user scrolls. minmax_height.x, set from the page
			// height, gives the lower bound.
			Graph.DrawImage(Applet.imgTemp[19], cx, cy-555+TouchScreen.mTouchArea[0].curDrag.y, 0, menuTap, 0, 1, 0, 0, null);
			TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
			Graph.ResetClip();
			Applet.DrawTitleWindow(cx, cy, 690, 1260, 1, 1, 0, 0, -1, Applet.imgTemp[17], null);
			int _x = 200;
			int _y = cy+595;
			Applet.DrawMoveArrow(4, cx-_x, _y, 0);
			Applet.DrawMoveArrow(3, cx+_x, _y, 0);
			// The label is 1-based, so page index 2 shows "3 / 12".
			Applet.tempString = ""+(menuTap+1)+" / "+EXPLAIN_PAGE_CNT;
			Applet.DrawLargyShadowString(cx+_x, _y-1186, 1, 1, -1L, 0L, Applet.tempString);
	 	}
	 	
	 	
	 	void drawCanvas_StoryModeScript(){
		 }
	 	
		 void drawCanvas_LanguageSel(){
				int	i, baseY;
				int cx = Graph.lcd_cw;
				// The panel starts below the screen by the remaining fade ticks times 100 and
				// rises to lcd_h. Leaving sinks it again.
				int cy = Graph.lcd_h+(runState != 2? 
						(pageFadeTick - (runState_tick>pageFadeTick? pageFadeTick: runState_tick)):
						((runState_tick>pageFadeTick? pageFadeTick: runState_tick)))*100;
				Graph.DrawImage(Applet.imgTemp[17], cx, cy, 0, 0, 0, 1, 2, 0, null);
				Graph.DrawImage(Applet.imgTemp[18], cx, cy-450, 0, 0, 0, 1, 1, 0, null);
				
				// Once the slide ends, the rows fall at lcd_h-370 and lcd_h-290, where
				// TouchSetting placed the buttons.
				baseY = cy-370;
			
				
				for ( i = 0; i < 2; i++ ) {
					Applet.DrawImageScaleByMoveTick(Applet.imgYellowRoundBar, cx, baseY, 0, 0, 0, 1, 1, 0, null, 
							16, i, menuSelect, 2);
					
					Graph.DrawImage(Applet.imgTemp[19], cx-180, baseY, 0, 1, 0, 1, 1, 0, null);
					// The highlight is drawn only on the row matching menuSelect, so none is shown
					// while menuSelect is still -1.
					if(i == menuSelect)
							Applet.DrawImageScaleByMoveTick(Applet.imgTemp[19], cx-180, baseY-5, 0, 0, 0, 1, 1, 0, null, 
								16, i, menuSelect, 8);
					Applet.DrawLargyShadowString(cx, baseY+2, 1, 1, -1L, -16777216L,
										cons.GAME_LANGUAGE_NAME[i]);
						
					baseY += 80;
				}
		 }

		/**
		 * Reports every event as handled without acting on it.
		 */
		@Override
		public boolean handleEvent(int event) {
			return true;
		}

}
