/*
 * Runs a three-reel slot as a step machine that UpdateGame advances once a frame. Entering
 * INPUT_START draws the next stops, SpinSlot charges bet times lines and enters RUN, and
 * PlayControl scrolls the reels and stops them left to right. CheckLines then prices the window,
 * and RESULT_PRE, RESULT and WRAP_UP pay out, settle and loop back to INPUT_START. reelPos,
 * reelScroll and winLines are written by the frame update and read by DrawReels. Gauge, line
 * count, chip index and bet per line persist through SaveFile and LoadFile, which must read in the
 * order they write.
 */
package com.cyrator.game.casinodmm.game.rill9;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

// Pachi Slot: three reels in a 3 x 3 window, up to five pay lines, a bet per line.
public class Game_Rill9 extends GameBase {

	public static final int MISSION_GAGE_MAXNUM = 50;

	/**
	 * ICON_H is both the cell height and the scroll distance of one strip step; CHIP_MAXNUM is how
	 * many chip buttons are laid out, drawn and accepted as a chip param (0 to 7).
	 */
	public static final int REEL_MAXNUM = 3, LINE_MAXNUM = 5, ICON_H = 120, CHIP_MAXNUM = 8;
	// Long press of SPIN that toggles AUTO: 50 frames, one second.
	public static final int AUTO_PRESS_TICK = 50;

	// Pay per line for three equal icons, by icon kind 0-8 (times the bet per line).
	public static int[] slot_icon_chip_line = { 15, 25, 35, 70, 90, 140, 180, 300, 500 };
	// One strip for all three reels (20 cells): kind 0 four times, 1-2 three, 3-6 two, 7-8 once.
	public static byte[] reelStrip = { 0, 3, 1, 5, 2, 0, 4, 6, 1, 2, 0, 7, 3, 1, 5, 2, 0, 8, 4, 6 };
	// Window row of each reel per line: middle, top, bottom, and the two diagonals.
	public static byte[][] lineRows = { { 1, 1, 1 }, { 0, 0, 0 }, { 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 } };
	// Line marker y offsets from the window centre.
	static int[] lineTabY = { 0, -ICON_H, ICON_H, -170, 170 };

	/**
	 * Total of the last CheckLines, cleared on RUN entry; RESULT_PRE adds it to the chips and
	 * RESULT shows it.
	 */
	public long winMoney;
	public boolean bAutoMode;
	// Strip index at the top row of each reel; reelStop is where the next spin stops (set on
	// entering INPUT_START); reelScroll is the pixel offset while a reel turns.
	public int[] reelPos = new int[REEL_MAXNUM], reelStop = new int[REEL_MAXNUM];
	/**
	 * Kept in 0..ICON_H-1 during RUN: each time it reaches ICON_H it wraps and reelPos steps one
	 * cell back on the strip, so the icons move downward.
	 */
	int[] reelScroll = new int[REEL_MAXNUM];
	// bit l set: line l won in the last spin
	public int winLines;

	public myImage img_icon, img_icon_sm;
	myImage img_lineNum, img_btnLine, img_btnAuto, img_winRect;
	public int GetMissionGageMaxCnt_Game() { return MISSION_GAGE_MAXNUM; }

	// 内容：save file 11 + gameKind (gauge, line count, chip index, bet per line)
	public boolean SaveFile(int fileIndex, int param, int param2) {
		// Field order is gauge (short), line count (byte), chip index (int), bet per line (long).
		// False only when the file can't be opened; close runs either way.
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], true, 30)) {
				ClbRms.writeShort(missionGageCnt_);
				ClbRms.writeByte(lineCnt_);
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
			} else
				success = false;
			ClbRms.close();
		}
		return success;
	}

	public boolean LoadFile(int fileIndex, int param, int param2) {
		boolean success = true;
		if (fileIndex == 11) {
			// Must mirror SaveFile field for field; a field added to one must go at the same place
			// in the other.
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], false, 30)) {
				missionGageCnt_ = ClbRms.readShort();
				lineCnt_ = ClbRms.readByte();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
			} else {
				// No readable file: no gauge, all five lines, the first chip and its bet, and
				// false is returned.
				SetMissionGageCnt_Game((short) 0);
				SetLineCnt(LINE_MAXNUM);
				SetBatIndex(0);
				SetBatCnt(GameMain.SlotBetMoneyByIndex(0));
				success = false;
			}
			ClbRms.close();
		}
		return success;
	}

	public boolean InitSetting(int mode) {
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		spinBetMoney = winMoney = 0;
		winLines = 0;
		tick = runCount = runStartTick = 0;
		bAutoMode = false;
		// Random start cells with no offset, so the window drawn before the first spin shows whole
		// icons.
		for (int r = 0; r < REEL_MAXNUM; r++) {
			reelPos[r] = ClbUtil.Rand(reelStrip.length);
			reelScroll[r] = 0;
		}
		ApplySlotBettingUp();
		SetStepState(SLOT_MAC_STEP_READY, 1, 0);
		return true;
	}

	protected void LoadGameImages() {
		img_machine = ClbLoader.CreateImage(6102, 0, 0);
		img_icon = ClbLoader.CreateImage(6100, 0x1FF, 0);
		img_icon_sm = ClbLoader.CreateImage(6101, 0x1FF, 0);
		img_lineNum = ClbLoader.CreateImage(6103, 0x1F, 0);
		img_btnLine = ClbLoader.CreateImage(6104, 3, 0);
		img_btnAuto = ClbLoader.CreateImage(6105, 15, 0);
		img_winRect = ClbLoader.CreateImage(6106, 0, 0);
		LoadCommonImages();
		img_btnSpin = ClbLoader.CreateImage(456, 3, 0);
		img_btnChipResult = ClbLoader.CreateImage(441, 0, 0);
		LoadMoneyNumImages();
	}

	protected void FreeGameImages() {
		cons.SAFE_DELETE_IMAGE(img_icon); img_icon = null;
		cons.SAFE_DELETE_IMAGE(img_icon_sm); img_icon_sm = null;
		cons.SAFE_DELETE_IMAGE(img_lineNum); img_lineNum = null;
		cons.SAFE_DELETE_IMAGE(img_btnLine); img_btnLine = null;
		cons.SAFE_DELETE_IMAGE(img_btnAuto); img_btnAuto = null;
		cons.SAFE_DELETE_IMAGE(img_winRect); img_winRect = null;
	}

	// Buttons: 16 spin (collect in RESULT), 15 auto, 13 chip (param = index), 12 lines.
	public void TouchSetting(int realx, int realy) {
		// x is the screen centre and y its bottom edge; every button below is placed from them.
		int x = Graph.lcd_cw, y = Graph.lcd_h;
		TouchScreen.initTouch();
		if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT)
			GameMain.SetBaseTouch();
		if (step == SLOT_MAC_STEP_INPUT_START) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x + 310, y, 100, 90, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, x + 100, y, 90, 90, 1, 2, 0, 0);
			for (int i = 0; i < CHIP_MAXNUM; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, x - 330 + i * 50, y, 50, 90, 1, 2, 0, i);
		} else if (step == SLOT_MAC_STEP_RESULT) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, x + 250, y, 200, 80, 1, 2, 0, 0);
		} else if (step == SLOT_MAC_STEP_VIEW_RULE) {
			GameMain.SetTouchPayout();
		}
		// AUTO stays tappable during RUN and WRAP_UP, so a running AUTO series can be stopped
		// mid-round, but not in RESULT, which has the collect button instead.
		if (step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_WRAP_UP && step != SLOT_MAC_STEP_RESULT)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, x + 200, y, 100, 90, 1, 2, 0, 0);
	}

	public boolean InputKey(int input_key) {
		if (Applet.keyInput == 0)
			return false;
		// A pending game event gets the key first; if it takes it, nothing else in the game reacts
		// this frame.
		if (GameMain.gameEvent.eventCnt > 0 && GameMain.gameEvent.InputKey(Applet.keyInput)) {
			Applet.KeyPressReset();
			return true;
		}
		if ((step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) && GameMain.InputBaseBtn()) {
			Applet.KeyPressReset();
			return false;
		}
		// Toggling during RUN doesn't stop the spin under way; it only decides whether PlayControl
		// spins again and whether RESULT collects by itself.
		if (step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_WRAP_UP && Applet.KeyPressCheck_Ctrl(15)) {
			Applet.ChangeMoveTick(-5, 15, 0, false);
			bAutoMode = !bAutoMode;
			GameMain.SoundEff(bAutoMode ? 7 : 10, 1, 0, 0);
		} else if (step == SLOT_MAC_STEP_INPUT_START) {
			if (Applet.KeyPressCheck_Ctrl(16)) {
				// a tap spins; held for AUTO_PRESS_TICK frames it also toggles AUTO (UpdateGame)
				if (SpinSlot())
					GameMain.SetPressKey(16, AUTO_PRESS_TICK);
			} else if (Applet.KeyPressCheck_Ctrl(12)) {
				Applet.ChangeMoveTick(-5, 12, 0, false);
				SetLineCnt(GetLineCnt() % LINE_MAXNUM + 1);
				GameMain.SoundEff(7, 1, 0, 0);
				SaveFile(11, 0, 0);
			} else if (Applet.KeyPressCheck_Ctrl(13)) {
				int i = TouchScreen.paramStore;
				// The index comes from the chip button's param; anything outside the chip range is
				// ignored.
				if (i >= 0 && i < CHIP_MAXNUM) {
					if (GameMain.CheckSlotBatIndexEnable(i)) {
						SetBatIndex(i);
						ApplySlotBettingUp();
						Applet.ChangeMoveTick(-5, 13, i, false);
						GameMain.SoundEff(7, 1, 0, 0);
					} else {
						GameMain.SoundEff(3, 0, 0, 0);
						Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE],
								Applet.ConvertMoneyString(GameMain.SlotBettingMoneyByIndex(i)),
								Applet.ConvertMoneyString(GameMain.slotBattingCnt[i]));
						GameMain.SetErrorLineString(Applet.tempString, 3);
					}
				}
			}
		} else if (step == SLOT_MAC_STEP_RESULT) {
			// The runState guard keeps repeated taps from re-entering the leaving state and
			// replaying the sound.
			if (Applet.KeyPressCheck(16) && runState != 2) {
				Applet.ChangeMoveTick(-5, 16, 0, false);
				GameMain.SoundEff(26, 1, 0, 0);
				SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
			}
		} else if (step == SLOT_MAC_STEP_VIEW_RULE) {
			if (Applet.KeyPressCheck(17))
				SetStepState(step, 2, 0);
		} else if (step == SLOT_MAC_STEP_BONUS) {
			GameMain.bonusGame.InputKey(input_key);
		}
		Applet.KeyPressReset();
		return false;
	}

	// GameBase's ApplyAddChipCount settles the round on WRAP_UP entry: the win goes to the hero,
	// the net win is taken from the opponent (stake 250, win 750: she loses 500).
	public void SetStepState(int state_, int runState_, int jump_) {
		// When EnterSpinStep takes the step, the setup below and the SetTouch call are skipped.
		if (EnterSpinStep(state_, runState_))
			return;
		if (state_ == SLOT_MAC_STEP_INPUT_START && runState == 1) {
			// the next outcome is fixed here
			for (int r = 0; r < REEL_MAXNUM; r++)
				reelStop[r] = ClbUtil.Rand(reelStrip.length);
			// The previous stake is dropped here, after WRAP_UP entry has settled it.
			spinBetMoney = 0;
			GameMain.SoundEff(18, 1, 0, 0);
		} else if (state_ == SLOT_MAC_STEP_RUN && runState == 1) {
			stepLevel = 0;
			// Starts at 1 and PlayControl increments before comparing, so reel 0 stops at count
			// 30, 29 frames after entry.
			runStartTick = 1;
			// Cleared so the previous round's lines and win don't carry into this one.
			winLines = 0;
			winMoney = 0;
			GameMain.GameOperationCheck();
		} else if ((state_ == SLOT_MAC_STEP_RESULT_PRE || state_ == SLOT_MAC_STEP_WRAP_UP) && runState == 1) {
			stepLevel = 0;
			runStartTick = 1;
			if (state_ == SLOT_MAC_STEP_WRAP_UP) {
				ApplyAddChipCount();
				GameMain.SoundEff(2, 0, 0, 0);
			}
		}
		GameMain.SetTouch(0, 0);
	}

	// Charges bet x lines and starts the reels; too little money opens the shop popup.
	public boolean SpinSlot() {
		// Cost of one spin, e.g. 50 a line on 5 lines is 250. A zero cost fails the money > 0 test
		// and opens the shop popup like too little money.
		long money = GetBatCnt() * GetLineCnt();
		// Called before the money check, so the SPIN press shows whether or not the spin starts.
		Applet.ChangeMoveTick(-5, 16, 0, false);
		if (money > 0 && CharacterManager.defaultHeroData.GetMoney() >= money) {
			GameMain.SoundEff(24, 0, 0, 0);
			runCount++;
			spinBetMoney = -money;
			GameMain.AddCoinHero(-money);
			SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			return true;
		}
		bAutoMode = false;
		Applet.changeNextScreenDirect(40, 1, 0, 2);
		return false;
	}

	// Icon kind shown at window row `row` of reel r.
	public int GetIcon(int r, int row) {
		// The modulo wraps past the strip end; DrawReels passes row + strip length so row -1 stays
		// non-negative: reelPos 0, row -1 gives 19, the last cell.
		return reelStrip[(reelPos[r] + row) % reelStrip.length];
	}

	// Three equal icons on one of the first GetLineCnt() lines pay bet x slot_icon_chip_line[kind].
	// Sets winLines and returns the total.
	public long CheckLines() {
		long win = 0;
		winLines = 0;
		// Lines past GetLineCnt() are never checked. Example: bet 50, three kind-3 icons on the
		// middle line adds 50 x 70 = 3500 and sets bit 0.
		for (int l = 0; l < GetLineCnt(); l++) {
			int k = GetIcon(0, lineRows[l][0]);
			if (k == GetIcon(1, lineRows[l][1]) && k == GetIcon(2, lineRows[l][2])) {
				winLines |= 1 << l;
				win += GetBatCnt() * slot_icon_chip_line[k];
			}
		}
		return win;
	}

	public void CheckSlotMachineScore() {
		winMoney = CheckLines();
		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
	}

	public int UpdateGame() {
		tick++;
		// SPIN still held after AUTO_PRESS_TICK frames
		if (GameMain.press_key == 16 && GameMain.press_tick == 0) {
			// Clearing the press key makes the toggle happen once per hold instead of every later
			// frame.
			GameMain.SetPressKey(-1, 0);
			bAutoMode = !bAutoMode;
		}
		return PlayControl();
	}

	public int PlayControl() {
		switch (step) {
		case SLOT_MAC_STEP_INPUT_START:
			// Waits past 15 frames of tick with no game event pending before the next AUTO spin.
			if (bAutoMode && tick > 15 && GameMain.gameEvent.eventCnt == 0)
				SpinSlot();
			break;
		case SLOT_MAC_STEP_RUN:
			// stepLevel = reels stopped; reel r stops at tick 30 + 12r on its reelStop
			runStartTick++;
			// Only reels not yet stopped scroll, 40 px a frame, so one strip step every three
			// frames (40, 80, 120 wraps).
			for (int r = stepLevel; r < REEL_MAXNUM; r++) {
				reelScroll[r] += 40;
				if (reelScroll[r] >= ICON_H) {
					reelScroll[r] -= ICON_H;
					reelPos[r] = (reelPos[r] + reelStrip.length - 1) % reelStrip.length;
				}
			}
			// Reel r stops at count 30 + 12r (30, 42, 54). The snap to reelStop with zero offset
			// makes the result the one drawn at INPUT_START however far the reel rolled. The
			// else-if stops at most one reel a frame and scores only from count 71.
			if (stepLevel < REEL_MAXNUM && runStartTick >= 30 + stepLevel * 12) {
				reelPos[stepLevel] = reelStop[stepLevel];
				reelScroll[stepLevel] = 0;
				stepLevel++;
				GameMain.SoundEff(0, 0, 0, 0);
			} else if (stepLevel == REEL_MAXNUM && runStartTick > 70) {
				CheckSlotMachineScore();
			}
			break;
		case SLOT_MAC_STEP_RESULT_PRE:
			// Ten frames after entry the win is shown. A win adds chips, queues a gauge event of
			// one point per won line (bits 0 and 2 give 2) and goes to RESULT. A loss skips RESULT
			// for WRAP_UP.
			if (++runStartTick > 10) {
				GameMain.SetBoardEffectMoney(winMoney);
				if (winMoney > 0) {
					GameMain.AddChip(winMoney);
					GameMain.SetEvent(1, Integer.bitCount(winLines), Graph.lcd_cw, Graph.lcd_h - 390,
							GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
					GameMain.SoundEff(29, 0, 0, 0);
					SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
				} else {
					GameMain.SoundEff(45, 0, 0, 0);
					SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
				}
			}
			break;
		case SLOT_MAC_STEP_RESULT:
			// Leaves once SPIN marked the step leaving (runState 2) and tick passed 5; in AUTO,
			// after 40 frames with no event pending, it marks itself leaving, so the first branch
			// ends the step later.
			if (runState == 2 && tick > 5)
				SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			else if (bAutoMode && runState != 2 && tick > 40 && GameMain.gameEvent.eventCnt == 0)
				SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
			break;
		case SLOT_MAC_STEP_WRAP_UP:
			// Ten frames of WRAP_UP, then INPUT_START, whose entry draws the next stops.
			if (++runStartTick > 10)
				SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			break;
		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	public void PaintGame() {
		PaintTable();
	}

	public void DrawSlotBoard(int x, int y) {
		if (img_machine == null)
			return;
		Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		DrawReels(x, y - 390);
		GameMain.DrawMissionGage(img_icon_sm, 8);
		DrawMoneyBox(x - 330, y - 690, GetBatCnt() * GetLineCnt());
		DrawResultUi(x, y - 690);
		GameMain.DrawBoardTopUi(x, y - 689);
		DrawBoardBottomBtns(x, y - 2);
		GameMain.DrawPayoutAndClr();
		if (step == SLOT_MAC_STEP_STAGE_CLEAR)
			GameMain.DrawStageClear(step, runState, tick, tick);
	}

	// The 3 x 3 window centred at (x, y), line markers on its left, the won lines marked.
	public void DrawReels(int x, int y) {
		// Line markers of inactive lines, those at or past GetLineCnt(), are dimmed.
		Graph.DrawFillRect(x, y, 400, 3 * ICON_H + 10, 1, 1, 0xFF20160CL, 0xFFE6B422L);
		for (int l = 0; l < LINE_MAXNUM; l++) {
			Applet.gPixelOp.kind = 0;
			if (l >= GetLineCnt())
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			Graph.DrawImage(img_lineNum, x - 230, y + lineTabY[l], 0, l, 0, 1, 1, 0, Applet.gPixelOp);
		}
		Graph.SetClip(x, y, 390, 3 * ICON_H, 1, 1);
		for (int r = 0; r < REEL_MAXNUM; r++) {
			int cx = x + (r - 1) * 130;
			Graph.DrawFillRect(cx, y, 124, 3 * ICON_H, 1, 1, 0xFFF4F4F4L, 0xFF808080L);
			// Four icons per reel, rows -1 to 2, so while reelScroll is above zero the cell
			// entering from the top fills the gap the clip would leave.
			for (int row = -1; row < 3; row++)
				Graph.DrawImage(img_icon, cx, y + (row - 1) * ICON_H + reelScroll[r], 0,
						GetIcon(r, row + reelStrip.length), 0, 1, 1, 0, null);
		}
		Graph.ResetClip();
		if (winLines != 0 && step >= SLOT_MAC_STEP_RESULT_PRE && step <= SLOT_MAC_STEP_RESULT) {
			// Marker alpha pulses from 250 down to 100 and back every 60 frames: 100 + |30 - tick
			// % 60| x 5.
			PixelOp.set(Applet.gPixelOp_2, 1, 100 + cons.ABS(30 - tick % 60) * 5, -16777216L);
			Graph.SetColor(0xFFFF4040L);
			for (int l = 0; l < LINE_MAXNUM; l++) {
				if ((winLines >> l & 1) == 0)
					continue;
				for (int r = 0; r < REEL_MAXNUM; r++) {
					// Row 1 is centred on y. Each segment is five one-pixel lines offset -2 to 2,
					// giving a 5 px stroke from the previous reel's cell to this one.
					int cx = x + (r - 1) * 130, cy = y + (lineRows[l][r] - 1) * ICON_H;
					Graph.DrawImage(img_winRect, cx, cy, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_2);
					if (r > 0)
						for (int d = -2; d <= 2; d++)
							Graph.DrawLine(cx - 130, y + (lineRows[l][r - 1] - 1) * ICON_H + d, cx, cy + d);
				}
			}
		}
	}

	public void DrawBoardBottomBtns(int x, int y) {
		// The collect button with the win shows in RESULT, and in WRAP_UP while the chip count is
		// above zero; it sinks 5 px while SPIN (16) is held down.
		if (step == SLOT_MAC_STEP_RESULT || (step == SLOT_MAC_STEP_WRAP_UP && GetChipCount_Game() > 0)) {
			int pr = Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0;
			Graph.DrawImage(img_btnChipResult, x + 250, y + pr, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(winMoney, x + 250, y - 100 + pr, 1, 1, 0xFFFFFF, -3,
					Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow, x + 120, y - 40 + (cons.ABS(10 - tick % 20) >> 1), 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
		}
		// Chips and controls are only drawn from INPUT_START to WRAP_UP.
		if (step < SLOT_MAC_STEP_INPUT_START || step > SLOT_MAC_STEP_WRAP_UP)
			return;
		// chips: the selected one 10 px higher with an arrow; unaffordable ones dimmed
		for (int i = 0; i < CHIP_MAXNUM; i++) {
			int cx = x - 330 + i * 50, cy = y - 45 - (i == GetBatIndex() ? 10 : 0);
			Applet.gPixelOp.kind = 0;
			if (!GameMain.CheckSlotBatIndexEnable(i))
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			Graph.DrawImage(img_betChip, cx, cy, 0, i, 0, 1, 1, 0, Applet.gPixelOp);
			if (i == GetBatIndex())
				Graph.DrawImageScale(img_selectArrow, cx, y + 2 + (cons.ABS(10 - tick % 20) >> 1), 0, 0, 0, 75, 75, 1, 2, 0, 0, null);
			Graph.DrawNum_Ex(Applet.imgNumber_chip_small, cx, cy + 34, 0, GameMain.SlotBetMoneyByIndex(i), 1, 1, 60, 60, -1, false, 0, null);
		}
		// RESULT draws no LINE, SPIN or AUTO, matching TouchSetting, which gives RESULT only the
		// collect button.
		if (step == SLOT_MAC_STEP_RESULT)
			return;
		int pressed = Applet.move_tick < 0 ? Applet.moveValue : -1;
		Applet.gPixelOp.kind = 0;
		// Outside INPUT_START LINE and SPIN are dimmed. AUTO is drawn without the pixel op, so it
		// never dims and stays usable during the round. Its frame is 2 when on, plus 1 while
		// pressed.
		if (step != SLOT_MAC_STEP_INPUT_START)
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
		Graph.DrawImage(img_btnLine, x + 100, y, 0, pressed == 12 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp);
		Graph.DrawNum(Applet.imgNumber_chip_middle, x + 100, y - 95, 0, GetLineCnt(), 1, 2, -1, false);
		Graph.DrawImage(img_btnSpin, x + 310, y, 0, pressed == 16 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp);
		Graph.DrawImage(img_btnAuto, x + 200, y, 0, (bAutoMode ? 2 : 0) + (pressed == 15 ? 1 : 0), 0, 1, 2, 0, null);
	}

	public void DrawResultUi(int x, int y) {
		if (step == SLOT_MAC_STEP_RESULT)
			DrawResultMoney(winMoney, x, y, false);
	}
}
