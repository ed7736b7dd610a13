package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.Game_Popup;
import com.cyrator.game.casinodmm.lib.CanvasData;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.Graph;

/**
 * Screens 40 (OK and cancel) and 41 (one close button) over the screen below. warnKind is the
 * screen's param; game/Game_Popup.java holds the texts and actions.
 */
public class Canvas_Popup extends ClbCanvas {
	public int warnKind;
	public int menuSelect;
	public String popupString;
	public int title_kind;

	public boolean screenChange(int id, int loadFlag, int param) {
		screenId = id;
		warnKind = param;
		menuSelect = 0;
		title_kind = 0;
		tick = 0;
		changeRunState(1);
		Game_Popup.screenChange(this, id, param);
		// The text is wrapped into text slot 1, which Game_Popup.paint draws.
		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrapingPage(popupString, 540, 600, cons.TEXT_GAP_NORMAL, 1);
		ClbTextData.SetTextIndex(0);
		return true;
	}

	public void changeNextScreenBack() {
		Applet.postScreenBack();
	}

	public void changeNextScreenPush(int next, int param, int par2, int par3) {
		Applet.changeNextScreenPush(next, param, par2, par3);
	}

	/** The buttons sit where Applet.DrawPopupWarn draws them, below the text box. */
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		ClbTextData.SetTextIndex(1);
		int h = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 45;
		ClbTextData.SetTextIndex(0);
		int btnY = Graph.lcd_ch - h / 2 + h + 65;
		if (screenId == 40) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 150, btnY, 240, 90, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 150, btnY, 240, 90, 1, 1, 0, 1);
		} else {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, btnY, 240, 90, 1, 1, 0, 0);
		}
	}

	/** A touched button also selects its option, so OK acts even where cancel was preselected. */
	public int CheckButton(int index, int key) {
		menuSelect = TouchScreen.mButton[index].param_2;
		return key;
	}

	public boolean inputProcess() {
		if (Applet.keyInput == 0) return false;
		if (runState != 0) {
			Applet.KeyPressReset();
			return true;
		}
		return Game_Popup.inputProcess(this);
	}

	public void paint(CanvasData d) {
		Game_Popup.paint(this);
	}
}
