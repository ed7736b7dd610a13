package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

/**
 * Screen 20, the works (missions): work 0 counts the stages cleared, work 1 + k those cleared in
 * game kind k. Each work has the steps of GOAL; a reached step's reward (1,000 chips per stage of
 * its goal) is claimed by tapping the work's row. worksStep holds 3 bytes a work: steps claimed,
 * then the count (unsigned 16 bits, high byte first); record 9 is worksStep as it is. Below the rows,
 * "view achievements" (key 1) asks the platform and "view ranking" (key 2) opens popup 40 kind 4.
 */
public class View_Works {
	public static String[] worksQuestName, worksQuestNumberName;
	static final int WORKS_MAXNUM = 12;
	static final int[] GOAL = {1, 3, 10, 30, 100, 366};
	static final int ROW_Y = 215, ROW_H = 82, BTN_Y = 1210;
	public byte[] worksStep = new byte[WORKS_MAXNUM * 3];
	boolean bEnd;

	public void Initialize() { worksStep = new byte[WORKS_MAXNUM * 3]; }
	public void LoadData() { ClbRms.readByteArray(worksStep, 0, worksStep.length); }
	public void SaveData() { ClbRms.writeByteArray(worksStep, 0, worksStep.length); }
	public void init() { bEnd = false; }

	int GetCnt(int i) { return (worksStep[i * 3 + 1] & 255) << 8 | worksStep[i * 3 + 2] & 255; }

	// The count the next step needs, 0 once every step is claimed.
	int Goal(int i) { return worksStep[i * 3] < GOAL.length ? GOAL[worksStep[i * 3]] : 0; }

	// Kind 0: a stage was cleared in game GameMain.gameKind.
	public void UpdateResult(int kind) {
		Add(0);
		Add(1 + GameMain.gameKind);
		Applet.SaveFile(9, 0, 0);
	}

	void Add(int i) {
		int cnt = Math.min(GetCnt(i) + 1, 65535);
		worksStep[i * 3 + 1] = (byte)(cnt >> 8);
		worksStep[i * 3 + 2] = (byte)cnt;
		if(cnt == Goal(i))
			Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_STEP_SUCCESS]);
	}

	// Grants work i's reached step through M_Compensation and shows it; false if none is reached.
	boolean Claim(int i) {
		int goal = Goal(i);
		if(goal == 0 || GetCnt(i) < goal) return false;
		worksStep[i * 3]++;
		Applet.SaveFile(9, 0, 0);
		Applet.tempCompensation.Set(0, 0, goal * 1000);
		Applet.tempCompensation.Apply();
		View_CompensationBox.Show(0, goal * 1000);
		return true;
	}

	public void TouchClick(int x, int y) {}

	public void TouchSetting(int x, int y) {
		for(int i = 0; i < WORKS_MAXNUM; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, ROW_Y + i * ROW_H, 620, ROW_H - 6, 1, 1, 0, i);
		for(int i = 0; i < 2; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1 + i, 160 + i * 240, BTN_Y, 224, 64, 1, 1, 0, 0);
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 260, Graph.lcd_ch + 570);
	}

	public void InputKey(int key) {
		if(Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			Sound.SetEf(2, 0);
			bEnd = true;
		}
		else if(Applet.KeyPressCheck(1))
			Applet.RequestWorks();
		else if(Applet.KeyPressCheck(2))
			Applet.changeNextScreenDirect(40, 1, 0, 4);
		else if(Applet.KeyPressCheck(16) && !Claim(TouchScreen.paramStore))
			Sound.SetEf(3);
	}

	public int Update() { return bEnd ? 1 : 0; }

	public void Paint() {
		View_CompensationBox.DrawBox(Graph.lcd_ch + 40, 1180, LanguageGlobal.STR_SRC_MAINMENU[1]);
		// the common button at 80 %, as wide as two fit beside BACK
		for(int i = 0; i < 2; i++) {
			Graph.DrawImageScale(Applet.imgBtnComm, 160 + i * 240, BTN_Y, 0, 0, 0, 80, 80, 1, 1, 0, 0, null);
			Applet.DrawOutlineString(160 + i * 240, BTN_Y + 3, 1, 1, -1L, 0xFF000000L,
					LanguageGlobal.STR_SRC_ETC_2[i == 0 ? LanguageGlobal.STR_ETC_VIEW_ACHIEVEMENT : LanguageGlobal.STR_ETC_VIEW_RANKING], 2, 5);
		}
		for(int i = 0; i < WORKS_MAXNUM; i++) {
			int y = ROW_Y + i * ROW_H, goal = Goal(i), cnt = GetCnt(i);
			boolean ready = goal > 0 && cnt >= goal;
			PixelOp.set(Applet.gPixelOp, 1, ready ? 200 : 110, ready ? 0xFF2E9E44 : 0xFF000000);
			Graph.FillRect_Ex(Graph.lcd_cw, y, 620, ROW_H - 6, 1, 1, 0, Applet.gPixelOp);
			Applet.DrawOutlineString(65, y - 16, 0, 1, -1L, 0xFF000000L, worksQuestName[i], 1, 2);
			Applet.DrawOutlineString(65, y + 18, 0, 1, -7874817L, 0xFF000000L,
					cnt + (goal > 0 ? " / " + goal : "") + " " + worksQuestNumberName[i], 1, 1);
			if(goal == 0) continue;
			Applet.DrawCompensationIcon(500, y, 0, 0, -1);
			Applet.DrawOutlineString(540, y, 0, 1, ready ? 0xFFFFE040L : -5592406L, 0xFF000000L, Applet.ConvertNumberDotString(goal * 1000), 1, 2);
		}
	}
}
