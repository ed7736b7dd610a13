package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.data.M_Compensation;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.Graph;

// Screen 15: shows a grant just given (a work's reward, a rewarded video); OK closes it.
public class View_CompensationBox {
	int kind, value;
	boolean bEnd;

	// Opens screen 15 above the current one for a grant already applied.
	public static void Show(int kind, int value) {
		Applet.compBox.kind = kind;
		Applet.compBox.value = value;
		Applet.changeNextScreenDirect(15, 1, 0, 0);
	}

	// The popup of these boxes: centred at y, h high, with a title band.
	static void DrawBox(int y, int h, String title) {
		Applet.DrawWoodCommonPopup(Graph.lcd_cw, y, h, 1, 1, 1);
		Applet.DrawTitleBandString(Graph.lcd_cw, y - h / 2 + 55, 1, title);
	}

	public void init() { bEnd = false; }

	public void TouchSetting(int x, int y) {
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 120, 280, 80, 1, 1, 0, 0);
	}

	public void InputKey(int key) {
		if(Applet.KeyPressCheck(17)) bEnd = true;
	}

	public int Update() { return bEnd ? 1 : 0; }

	public void Paint() {
		int cx = Graph.lcd_cw, cy = Graph.lcd_ch;
		DrawBox(cy, 420, LanguageGlobal.STR_SRC_CODE1[4]);
		Applet.DrawCompensationIcon(cx, cy - 40, kind, 0, -1);
		Applet.DrawOutlineString(cx, cy + 30, 1, 1, -1L, 0xFF000000L, M_Compensation.ToString(kind, 0, value, 0), 2, 5);
		Applet.DrawBtnCommString(cx, cy + 120, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 17, 0, 0);
	}
}
