package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.util.AdControl;

// Screen 16: a rewarded video for chips. AdControl grants them and keeps the cooldowns and the
// daily count; the chips gained are then shown in the compensation box.
public class View_RewardBox {
	long moneyBefore = -1;
	boolean bEnd;

	public void init(int param) {
		bEnd = false;
		moneyBefore = -1;
	}

	public void TouchSetting(int x, int y) {
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw, Graph.lcd_ch + 60, 190, 90, 1, 1, 0, 0);
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 250, Graph.lcd_ch + 210);
	}

	public void InputKey(int key) {
		AdControl ad = Applet.netManager.adControl;
		if(Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			Sound.SetEf(2, 0);
			bEnd = true;
		}
		else if(Applet.KeyPressCheck(14)) {
			if(!ad.CheckAvailRvBtn(1, 0, 0)) {
				Sound.SetEf(3);
				return;
			}
			Applet.ChangeMoveTick(-5, 14);
			moneyBefore = CharacterManager.defaultHeroData.GetMoney();
			ad.ShowRewardVideo();
		}
	}

	// A finished video shows up as chips gained (the video may end later than it starts).
	public int Update() {
		long gained = CharacterManager.defaultHeroData.GetMoney() - moneyBefore;
		if(moneyBefore >= 0 && gained > 0) {
			moneyBefore = -1;
			View_CompensationBox.Show(0, (int)gained);
		}
		return bEnd ? 1 : 0;
	}

	public void Paint() {
		int cx = Graph.lcd_cw, cy = Graph.lcd_ch;
		View_CompensationBox.DrawBox(cy, 560, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_REWARD]);
		Applet.DrawOutlineString(cx, cy - 80, 1, 1, -1L, 0xFF000000L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_AND_REWARD], 2, 2);
		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
			Applet.netManager.adControl.DrawRvBtn(cx, cy + 60, 14, 0, 0, 0, null);
		else
			Applet.DrawOutlineString(cx, cy + 60, 1, 1, -5592406L, 0xFF000000L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_OW_NOT_LIST], 2, 2);
	}
}
