package com.cyrator.game.casinodmm.game.rill15;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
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

// Video Slots: five reels of three rows, icon kinds 0-7, up to nine pay lines.
public class Game_Rill15 extends GameBase {

	public static final int MISSION_GAGE_MAXNUM = 199;
	public static final int RILL_MAXNUM = 5;
	public static final int ROW_MAXNUM = 3;
	public static final int LINE_MAXNUM = 9;
	// a cell of the reel window, px
	public static final int RILL_W = 124;
	public static final int RILL_H = 116;

	/**
	 * Pay per line bet for [kind][count-1] equal icons from the left; 1 and 2 pay nothing. A bet
	 * of 50 a line with three kind-0 icons on a line wins 500. BonusGame reads it too.
	 */
	public static int[][] slot_icon_chip_line = {
		{0, 0, 10, 30, 100}, {0, 0, 15, 40, 120}, {0, 0, 15, 50, 150}, {0, 0, 25, 100, 300},
		{0, 0, 40, 150, 500}, {0, 0, 50, 200, 800}, {0, 0, 100, 500, 2000}, {0, 0, 200, 1000, 5000}};
	/** The reel strip all five reels share: 8 of kind 0 down to one 6 and one 7. */
	public static final byte[] reelStrip = {0, 1, 2, 3, 0, 4, 1, 0, 5, 2, 0, 1, 6, 0, 3, 2, 1, 0, 4, 2, 0, 7, 1, 3, 0, 5, 2, 1};
	/** Row crossed on each reel by line 1..9: middle, top, bottom, V, inverted V, two steps, two dips. */
	public static final byte[][] lineRows = {{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0},
		{2, 1, 0, 1, 2}, {0, 0, 1, 2, 2}, {2, 2, 1, 0, 0}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}};
	static final long[] lineColor = {0xffff3030L, 0xff30ff30L, 0xff3080ffL, 0xffffff30L, 0xffff30ffL,
		0xff30ffffL, 0xffff9020L, 0xffffffffL, 0xffa060ffL};

	public boolean bAutoMode;

	/** Strip index shown in the top row of each reel once it stops; drawn at INPUT_START entry for the next spin. */
	public int[] reelStop = new int[RILL_MAXNUM];
	/** Drawn position of each reel in px along the strip (index * RILL_H when stopped). */
	public int[] rillPos = new int[RILL_MAXNUM];
	public int rillStopCnt;
	/** The window evaluated: [reel][row] icon kinds. */
	public byte[][] rillIcon = new byte[RILL_MAXNUM][ROW_MAXNUM];
	/** Equal icons from the left on each winning line, 0 for none. */
	public byte[] lineHit = new byte[LINE_MAXNUM];
	public int winLines;
	public long winMoney;
	public int lineShowTick;
	public int GetMissionGageMaxCnt_Game() {
		return MISSION_GAGE_MAXNUM;
	}

	/**
	 * Record (packed values): byte line count, short gauge, a byte kept at 0, int chip index,
	 * long bet per line; the layout SavedGameData reads for Video_Slots.
	 */
	public boolean SaveFile(int fileIndex, int param, int param2) {
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], true, 30)) {
				ClbRms.writeByte(lineCnt_);
				ClbRms.writeShort(missionGageCnt_);
				ClbRms.writeByte(0);
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
			} else {
				success = false;
			}
			ClbRms.close();
		}
		return success;
	}

	public boolean LoadFile(int fileIndex, int param, int param2) {
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], false, 30)) {
				lineCnt_ = ClbRms.readByte();
				missionGageCnt_ = ClbRms.readShort();
				ClbRms.readByte();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
			} else {
				SetLineCnt(LINE_MAXNUM);
				SetMissionGageCnt_Game((short) 0);
				SetBatIndex(0);
				SetBatCnt(GameMain.SlotBetMoneyByIndex(0));
				success = false;
			}
			ClbRms.close();
		}
		return success;
	}

	public Game_Rill15() {
		for (int i = 0; i < RILL_MAXNUM; i++) {
			reelStop[i] = ClbUtil.Rand(reelStrip.length);
			rillPos[i] = reelStop[i] * RILL_H;
		}
	}

	/**
	 * Runs at every app start too (GameMain.Init(0)), before the hero's money is loaded, so the
	 * chip index is fitted to the money here without saving it.
	 */
	public boolean InitSetting(int mode) {
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		spinBetMoney = 0;
		tick = 0;
		runCount = 0;
		winMoney = 0;
		bAutoMode = false;
		ClbUtil.memset(lineHit, 0, 0, LINE_MAXNUM);
		SetBatIndex(GameMain.SlotBatBestIndex(GetBatIndex()));
		SetBatCnt(GameMain.SlotBetMoneyByIndex(GetBatIndex()));
		SetStepState(SLOT_MAC_STEP_READY, 1, 0);
		return true;
	}

	protected void LoadGameImages() {
		img_machine = ClbLoader.CreateImage(6000, 0, 0);
		img_icon = ClbLoader.CreateImage(6001, 0xFF, 0);
		img_icon_sm = ClbLoader.CreateImage(6002, 0xFF, 0);
		img_btnLine = ClbLoader.CreateImage(6003, 3, 0);
		img_btnAuto = ClbLoader.CreateImage(6004, 15, 0);
		LoadCommonImages();
		img_btnSpin = ClbLoader.CreateImage(456, 15, 0);
		img_bonusIconSm = ClbLoader.CreateImage(31, 0, 0);
		LoadMoneyNumImages();
	}

	protected void FreeGameImages() {
		cons.SAFE_DELETE_IMAGE(img_icon); img_icon = null;
		cons.SAFE_DELETE_IMAGE(img_icon_sm); img_icon_sm = null;
		cons.SAFE_DELETE_IMAGE(img_btnLine); img_btnLine = null;
		cons.SAFE_DELETE_IMAGE(img_btnAuto); img_btnAuto = null;
	}

	/**
	 * 16 spin (stops AUTO while it runs), 15 AUTO, 14 lines, 13 chip (param = chip index). SPIN
	 * and AUTO stay while a round runs, so a tap can stop AUTO.
	 */
	public void TouchSetting(int realx, int realy) {
		TouchScreen.initTouch();
		if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) {
			GameMain.SetBaseTouch();
		}
		if (step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_WRAP_UP) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 310, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 210, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			if (step == SLOT_MAC_STEP_INPUT_START) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 110, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
				for (int i = 0; i < GameMain.slotBattingCnt.length; i++)
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 332 + i * 52, Graph.lcd_h, 52, 90, 1, 2, 0, i);
			}
		} else if (step == SLOT_MAC_STEP_VIEW_RULE) {
			GameMain.SetTouchPayout();
		}
	}

	public boolean InputKey(int input_key) {
		if (Applet.keyInput == 0) {
			return false;
		}
		if (GameMain.gameEvent.eventCnt > 0) {
			if (GameMain.gameEvent.InputKey(Applet.keyInput)) {
				Applet.KeyPressReset();
				return true;
			}
		}
		if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) {
			if (GameMain.InputBaseBtn()) {
				Applet.KeyPressReset();
				return false;
			}
		}
		if (step >= SLOT_MAC_STEP_INPUT_START && step <= SLOT_MAC_STEP_WRAP_UP) {
			if (Applet.KeyPressCheck_Ctrl(15)) {
				Applet.ChangeMoveTick(-5, 15);
				bAutoMode = !bAutoMode;
				GameMain.SoundEff(7, 1, 0, 0);
			} else if (Applet.KeyPressCheck_Ctrl(16)) {
				if (bAutoMode) {
					bAutoMode = false;
					GameMain.SoundEff(10, 1, 0, 0);
				} else if (step == SLOT_MAC_STEP_INPUT_START) {
					// held for a second (50 frames) it turns AUTO on: see UpdateGame
					if (SpinSlot()) GameMain.SetPressKey(16, 50);
				} else if (step == SLOT_MAC_STEP_RESULT) {
					SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
				}
			} else if (step == SLOT_MAC_STEP_INPUT_START) {
				if (Applet.KeyPressCheck_Ctrl(14)) {
					Applet.ChangeMoveTick(-5, 14);
					SetLineCnt(GetLineCnt() % LINE_MAXNUM + 1);
					lineShowTick = 40;
					GameMain.SoundEff(7, 1, 0, 0);
					SaveFile(11, 0, 0);
				} else if (Applet.KeyPressCheck_Ctrl(13)) {
					int p = TouchScreen.paramStore;
					if (p >= 0 && p < GameMain.slotBattingCnt.length && p != GetBatIndex()) {
						if (GameMain.CheckSlotBatIndexEnable(p)) {
							SetBatIndex(p);
							ApplySlotBettingUp();
							Applet.ChangeMoveTick(-5, 13, p, false);
							GameMain.SoundEff(7, 1, 0, 0);
						} else {
							Sound.SetEf(3);
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE],
									Applet.ConvertMoneyString(GameMain.SlotBettingMoneyByIndex(p)),
									Applet.ConvertMoneyString(GameMain.slotBattingCnt[p]));
							GameMain.SetErrorLineString(Applet.tempString, 3);
						}
					}
				}
			}
		} else if (step == SLOT_MAC_STEP_VIEW_RULE) {
			if (Applet.KeyPressCheck(17)) {
				SetStepState(step, 2, 0);
			}
		} else if (step == SLOT_MAC_STEP_BONUS) {
			GameMain.bonusGame.InputKey(input_key);
		}
		Applet.KeyPressReset();
		return false;
	}

	/** runState 1: fresh entry; 0: back from VIEW_RULE/BONUS (no entry code); 2: leaving. */
	public void SetStepState(int state_, int runState_, int jump_) {
		if (EnterSpinStep(state_, runState_)) {
			return;
		}
		if (state_ == SLOT_MAC_STEP_INPUT_START && runState == 1) {
			// the next spin's stops are known from here on
			for (int i = 0; i < RILL_MAXNUM; i++)
				reelStop[i] = ClbUtil.Rand(reelStrip.length);
			winMoney = 0;
			ClbUtil.memset(lineHit, 0, 0, LINE_MAXNUM);
			GameMain.SoundEff(18, 1, 0, 0);
		} else if (state_ == SLOT_MAC_STEP_RUN && runState == 1) {
			stepLevel = 0;
			runStartTick = 0;
			rillStopCnt = 0;
			GameMain.GameOperationCheck();
		} else if (state_ == SLOT_MAC_STEP_RESULT_PRE && runState == 1) {
			runStartTick = 0;
		} else if (state_ == SLOT_MAC_STEP_WRAP_UP && runState == 1) {
			ApplyAddChipCount();
			GameMain.SoundEff(2, 0, 0, 0);
		}
		GameMain.SetTouch(0, 0);
	}

	/** Charges bet x lines and starts the reels; without the money AUTO stops and the popup leads to the shop. */
	public boolean SpinSlot() {
		long money = GetBatCnt() * GetLineCnt();
		if (CharacterManager.defaultHeroData.GetMoney() >= money) {
			Applet.ChangeMoveTick(-5, 16, 0, false);
			GameMain.SoundEff(24, 0, 0, 0);
			runCount += 1;
			GameMain.AddCoinHero(-money);
			spinBetMoney = -money;
			SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			return true;
		}
		bAutoMode = false;
		Applet.changeNextScreenDirect(40, 1, 0, 2);
		return false;
	}

	public int UpdateGame() {
		tick++;
		if (lineShowTick > 0) lineShowTick--;
		// SPIN still held when its press time runs out: AUTO on
		if (GameMain.press_key == 16 && GameMain.press_tick <= 0) {
			GameMain.SetPressKey(-1, 0);
			if (TouchScreen.bTouch) bAutoMode = true;
		}
		return PlayControl();
	}

	/** Fills the window from the stops: row r of reel i shows reelStrip[reelStop[i] + r]. */
	public void FillWindow() {
		for (int i = 0; i < RILL_MAXNUM; i++)
			for (int r = 0; r < ROW_MAXNUM; r++)
				rillIcon[i][r] = reelStrip[(reelStop[i] + r) % reelStrip.length];
	}

	/**
	 * Pays the active lines of the window: 3 to 5 equal icons from the leftmost reel pay
	 * GetBatCnt() x slot_icon_chip_line[kind][count-1]. Sets lineHit and winLines; returns the
	 * total.
	 */
	public long CheckLines() {
		long win = 0;
		winLines = 0;
		for (int l = 0; l < LINE_MAXNUM; l++) {
			lineHit[l] = 0;
			if (l >= GetLineCnt()) continue;
			int kind = rillIcon[0][lineRows[l][0]], n = 1;
			while (n < RILL_MAXNUM && rillIcon[n][lineRows[l][n]] == kind) n++;
			if (n >= 3) {
				lineHit[l] = (byte) n;
				win += GetBatCnt() * slot_icon_chip_line[kind][n - 1];
				winLines++;
			}
		}
		return win;
	}

	public void CheckSlotMachineScore() {
		FillWindow();
		winMoney = CheckLines();
		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
	}

	public int PlayControl() {
		switch (step) {
		case SLOT_MAC_STEP_INPUT_START:
			// AUTO spins again once the banners are gone
			if (bAutoMode && tick > 10 && GameMain.gameEvent.eventCnt == 0) {
				SpinSlot();
			}
			break;
		case SLOT_MAC_STEP_RUN:
			// all reels roll 48 px a tick; from tick 20 one stops every 8 ticks, left to right
			runStartTick++;
			for (int i = rillStopCnt; i < RILL_MAXNUM; i++)
				rillPos[i] = (rillPos[i] - 48 + reelStrip.length * RILL_H) % (reelStrip.length * RILL_H);
			if (rillStopCnt < RILL_MAXNUM && runStartTick >= 20 + rillStopCnt * 8) {
				rillPos[rillStopCnt] = reelStop[rillStopCnt] * RILL_H;
				rillStopCnt++;
				GameMain.SoundEff(0, 0, 0, 0);
			} else if (rillStopCnt == RILL_MAXNUM && runStartTick > 20 + RILL_MAXNUM * 8) {
				CheckSlotMachineScore();
			}
			break;
		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if (runStartTick > 10) {
				if (winMoney > 0) {
					GameMain.AddChip(winMoney);
					// one gauge event a round: a point per winning line
					GameMain.SetEvent(1, winLines, Graph.lcd_cw, Graph.lcd_h - 480, GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
					GameMain.SoundEff(29, 0, 0, 0);
				} else {
					GameMain.SoundEff(45, 0, 0, 0);
				}
				GameMain.SetBoardEffectMoney(winMoney);
				SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
			}
			break;
		case SLOT_MAC_STEP_RESULT:
			// moves on by itself (a win shows longer); SPIN hurries it
			if ((runState == 2 && tick > 5) || tick > (winMoney > 0 ? 50 : 15)) {
				SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
			}
			break;
		case SLOT_MAC_STEP_WRAP_UP:
			if (tick > 5) {
				SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			}
			break;
		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	/** Reels in a window whose top left is (wx, wy); winning lines (or all active ones after a LINE tap) drawn over them. */
	public void DrawRill(int wx, int wy) {
		Graph.SetColor(0xff0a0a18L);
		Graph.FillRect(wx - 6, wy - 6, RILL_MAXNUM * RILL_W + 12, ROW_MAXNUM * RILL_H + 12, 0, 0);
		Graph.SetClip(wx, wy, RILL_MAXNUM * RILL_W, ROW_MAXNUM * RILL_H);
		for (int i = 0; i < RILL_MAXNUM; i++) {
			int top = rillPos[i] / RILL_H, sub = rillPos[i] % RILL_H;
			for (int k = 0; k <= ROW_MAXNUM; k++)
				Graph.DrawImage(img_icon, wx + i * RILL_W + RILL_W / 2, wy + k * RILL_H - sub + RILL_H / 2,
						0, reelStrip[(top + k) % reelStrip.length], 0, 1, 1, 0, null);
		}
		Graph.ResetClip();
		boolean result = step == SLOT_MAC_STEP_RESULT_PRE || step == SLOT_MAC_STEP_RESULT;
		if (!result && !(step == SLOT_MAC_STEP_INPUT_START && lineShowTick > 0)) return;
		for (int l = LINE_MAXNUM - 1; l >= 0; l--) {
			if (result ? lineHit[l] == 0 : l >= GetLineCnt()) continue;
			if (result && (tick / 8) % 2 == 1) continue;
			Graph.SetColor(lineColor[l]);
			for (int i = 0; i < RILL_MAXNUM; i++) {
				int cx = wx + i * RILL_W + RILL_W / 2, cy = wy + lineRows[l][i] * RILL_H + RILL_H / 2;
				if (result && i < lineHit[l]) {
					Graph.DrawRect(cx, cy, RILL_W - 6, RILL_H - 6, 1, 1);
					Graph.DrawRect(cx, cy, RILL_W - 10, RILL_H - 10, 1, 1);
				}
				if (i > 0) {
					int px = cx - RILL_W, py = wy + lineRows[l][i - 1] * RILL_H + RILL_H / 2;
					for (int d = -2; d <= 2; d++) Graph.DrawLine(px, py + d, cx, cy + d);
				}
			}
		}
	}

	public void DrawSlotBoard(int x, int y) {
		if (img_machine != null) {
			Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
			DrawRill(x - RILL_MAXNUM * RILL_W / 2, y - 650);
			GameMain.DrawMissionGage(img_bonusIconSm, 0);
			DrawMoneyBox(x - 330, y - 690, GetBatCnt() * GetLineCnt());
			DrawResultUi(x, y - 690);
			GameMain.DrawBoardTopUi(x, y - 689);
			// bet per line and lines, the spin costs their product (left panel)
			Applet.DrawOutlineString(x - 320, y - 240, 0, 1, 0xffffffffL, 0xff000000L,
					LanguageGlobal.STR_SRC_SLOT[LanguageGlobal.STR_SLOT_MONEY_PER_LINE] + " " + Applet.ConvertMoneyString(GetBatCnt()), 2);
			Applet.DrawOutlineString(x + 320, y - 240, 2, 1, 0xffffff60L, 0xff000000L, "LINES " + GetLineCnt(), 2);
			if (bAutoMode && (tick / 10) % 2 == 0) {
				Applet.DrawOutlineString(x, y - 175, 1, 1, 0xffffff60L, 0xff000000L, "AUTO", 2);
			} else if (step == SLOT_MAC_STEP_INPUT_START && !bAutoMode) {
				Applet.DrawOutlineString(x, y - 175, 1, 1, 0xffffffffL, 0xff000000L,
						LanguageGlobal.STR_SRC_SLOT[LanguageGlobal.STR_PRESS_SPIN_NEW_HAND], 2);
			}
			DrawBoardBottomBtns(x, y);
			GameMain.DrawPayoutAndClr();
			if (step == SLOT_MAC_STEP_STAGE_CLEAR) {
				GameMain.DrawStageClear(step, runState, tick, tick);
			}
		}
	}

	/** Chips (the chosen one raised with an arrow), LINE, AUTO (lit while on) and SPIN; dimmed while a round runs. */
	public void DrawBoardBottomBtns(int x, int y) {
		boolean input = step == SLOT_MAC_STEP_INPUT_START;
		Applet.gPixelOp.kind = 0;
		if (!input) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
		for (int i = 0; i < GameMain.slotBattingCnt.length; i++) {
			int up = i == GetBatIndex() ? 10 : 0;
			Graph.DrawImage(img_betChip, x - 332 + i * 52, y - 40 - up, 0, i, 0, 1, 1, 0, Applet.gPixelOp);
			Graph.DrawNum(Applet.imgNumber_chip_small, x - 332 + i * 52, y - 46 - up, 0,
					GameMain.slotBattingCnt[i] * GameMain.GetBettingUpMulty(), 1, 1, -1, false);
			if (up > 0)
				Graph.DrawImageScale(img_selectArrow, x - 332 + i * 52, y - 5 + (cons.ABS(10 - tick % 20) >> 1), 0, 0,
						0, 75, 75, 1, 1, 2, 0, null);
		}
		int press = Applet.move_tick < 0 ? Applet.moveValue : -1;
		Graph.DrawImage(img_btnLine, x + 110, y + (press == 14 ? 5 : 0), 0, press == 14 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp);
		Graph.DrawImage(img_btnSpin, x + 310, y + (press == 16 ? 5 : 0), 0, press == 16 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp);
		Graph.DrawImage(img_btnAuto, x + 210, y + (press == 15 ? 5 : 0), 0, (bAutoMode ? 2 : 0) + (press == 15 ? 1 : 0), 0, 1, 2, 0, null);
	}

	/** The round's win, sliding in while RESULT shows. */
	public void DrawResultUi(int x, int y) {
		if (step == SLOT_MAC_STEP_RESULT && winMoney > 0) {
			Applet.gPixelOp.kind = 0;
			if (tick < 5) PixelOp.set(Applet.gPixelOp, 1, tick * 50, -16777216L);
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w + 50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
			Applet.DrawMoneyAndUnit(winMoney, x + 330 + (tick < 20 ? (20 - tick) * 20 : 0), y, 2, 1, 0xFFFFFF, -4,
					img_numChip, img_moneyUnitChip, 100, 100, Applet.gPixelOp, true);
		}
	}

	public void PaintGame() {
		PaintTable();
	}

	public myImage img_icon;
	public myImage img_icon_sm;
	public myImage img_btnLine;
	public myImage img_btnAuto;
}
