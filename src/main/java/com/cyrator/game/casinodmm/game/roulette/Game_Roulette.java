package com.cyrator.game.casinodmm.game.roulette;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.BetSpot;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

// Roulette: a single-zero wheel and a bet board of spots, built on Sic Bo's machinery.
public class Game_Roulette extends GameBase {

	public static final int BET_KIND_NUMBER = 0;	// 35:1
	public static final int BET_KIND_COLUMN = 1;	// 2:1
	public static final int BET_KIND_DOZEN = 2;		// 2:1
	public static final int BET_KIND_EVEN = 3;		// 1:1: 1-18, EVEN, RED, BLACK, ODD, 19-36

	public static final int MISSION_GAGE_MAXNUM = 999;

	// ticks the ball runs before it drops into its pocket
	public static final int SPIN_TICKS = 120;
	// pocket order round the wheel, clockwise from the top
	public static final byte WHEEL[] = { 0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10,
		5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26 };
	// board cells, offsets from the board's bottom centre (tools/placeholders.py draws the same)
	public static final int CELL_W = 50, CELL_H = 64, ROW_Y = -260, DOZEN_Y = -196, EVEN_Y = -132;
	public static final int WHEEL_Y = -540;

	// nextNum is drawn when betting opens and the ball lands on it; resultNum is -1 while it runs
	public byte nextNum;
	public byte resultNum = -1;
	public ChkBet chkBet[];

	public static boolean IsRed(int n) {
		return n > 0 && ((n <= 10 || (n >= 19 && n <= 28)) ? n % 2 == 1 : n % 2 == 0);
	}

	// One spot: num is the number (0-36), the column/dozen (0-2) or the even-money bet (0-5).
	public class ChkBet extends BetSpot {
		public byte num;
		public byte chkOk;

		public ChkBet(int k, int n, int x, int y, int w, int h) {
			super(Game_Roulette.this, k, x, y, w, h);
			num = (byte) n;
		}
		public void init() {
			super.init();
			chkOk = 0;
		}

		// the payout multiplier for the number the ball landed on, 0 for a loss (zero loses all
		// but its straight bet)
		public int Check(int n) {
			if (kind == BET_KIND_NUMBER) return n == num ? 35 : 0;
			if (n == 0) return 0;
			if (kind == BET_KIND_COLUMN) return (n - 1) % 3 == num ? 2 : 0;
			if (kind == BET_KIND_DOZEN) return (n - 1) / 12 == num ? 2 : 0;
			boolean ok;
			switch (num) {
			case 0: ok = n <= 18; break;
			case 1: ok = n % 2 == 0; break;
			case 2: ok = IsRed(n); break;
			case 3: ok = !IsRed(n); break;
			case 4: ok = n % 2 == 1; break;
			default: ok = n >= 19; break;
			}
			return ok ? 1 : 0;
		}
	}
	public int GetMissionGageMaxCnt_Game() {
		return MISSION_GAGE_MAXNUM;
	}

	public Game_Roulette() {
		SetBetRoulette();
	}

	// Spots 0-36 are the numbers (index = number), 37-39 the columns (bottom row first), 40-42
	// the dozens, 43-48 1-18, EVEN, RED, BLACK, ODD, 19-36. Numbers lie in three rows of twelve,
	// 1 bottom left, 36 top right; zero spans the rows on the left, the columns close them right.
	public void SetBetRoulette() {
		chkBet = new ChkBet[49];
		chkBet[0] = new ChkBet(BET_KIND_NUMBER, 0, -325, ROW_Y - CELL_H, CELL_W, CELL_H * 3);
		for (int n = 1; n <= 36; n++)
			chkBet[n] = new ChkBet(BET_KIND_NUMBER, n, -275 + CELL_W * ((n - 1) / 3), ROW_Y - CELL_H * ((n - 1) % 3), CELL_W, CELL_H);
		for (int i = 0; i < 3; i++) {
			chkBet[37 + i] = new ChkBet(BET_KIND_COLUMN, i, 325, ROW_Y - CELL_H * i, CELL_W, CELL_H);
			chkBet[40 + i] = new ChkBet(BET_KIND_DOZEN, i, -200 + CELL_W * 4 * i, DOZEN_Y, CELL_W * 4, CELL_H);
		}
		for (int i = 0; i < 6; i++)
			chkBet[43 + i] = new ChkBet(BET_KIND_EVEN, i, -250 + CELL_W * 2 * i, EVEN_Y, CELL_W * 2, CELL_H);
		SetSpots(chkBet);
	}

	public boolean InitSetting(int mode) {
		runCount = 0;
		runStartTick = 0;
		resultNum = -1;
		InitSpots();
		return true;
	}

	protected void LoadGameImages() {
		img_machine = ClbLoader.CreateImage(6800, 0, 0);
		img_wheel = ClbLoader.CreateImage(6801, 0, 0);
		img_pocket = ClbLoader.CreateImage(6802, 0, 0);
		img_ball = ClbLoader.CreateImage(6803, 0, 0);
		LoadSpotImages(false);
		img_btnSpin = ClbLoader.CreateImage(456, 15, 0);
	}

	protected void FreeGameImages() {
		cons.SAFE_DELETE_IMAGE(img_wheel); img_wheel = null;
		cons.SAFE_DELETE_IMAGE(img_pocket); img_pocket = null;
		cons.SAFE_DELETE_IMAGE(img_ball); img_ball = null;
	}

	// At WRAP_UP the opponent loses the net win of the board money.
	protected long OpponentLoss(long back) { return Math.max(0, GetCurBoardMoneyStatic() + spinBetMoney); }

	// settled stakes and gains on the board
	public long GetCurBoardMoneyStatic() {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++)
			total += chkBet[i].GetTotalBetMoney_Game() + chkBet[i].GetTotalGainMoney_Game();
		return total;
	}

	// stakes including chips still moving onto the board (what SPIN charges; never 0 while a win is
	// reported, as GameMain divides by it)
	public long GetBetTotalMoney() {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++)
			total += chkBet[i].GetTotalBetMoney_Game() + (chkBet[i].betMoney.state == 2 ? chkBet[i].betMoney.GetMoney_Game() : 0);
		return total;
	}

	// sends every stake and gain off the board
	public void BetBoardClearMoney() {
		for (int i = 0; i < chkBetTotalCnt; i++) chkBet[i].ClearMoney();
	}

	// winning spots pulse and staked ones are outlined until WRAP_UP; then the chips
	public void DrawRouletteBoard(int x, int y) {
		if (step < SLOT_MAC_STEP_WRAP_UP) {
			PixelOp.set(Applet.gPixelOp, 1, 160, -43776L);
			PixelOp.set(Applet.gPixelOp_2, 1, 60 + cons.ABS(30 - tick % 60) * 2, 0xFFFFF080L);
			for (int i = 0; i < chkBetTotalCnt; i++) {
				ChkBet b = chkBet[i];
				if (b.chkOk > 0) Graph.FillRect_Ex(x + b.pos.x, y + b.pos.y, b.range.x - 4, b.range.y - 4, 1, 1, 0, Applet.gPixelOp_2);
				if (b.moneyOn > 0) Graph.DrawRect_Ex(x + b.pos.x, y + b.pos.y, b.range.x - 4, b.range.y - 4, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
		DrawSpotMoney(img_betChipSmall, x, y, 15, -20);
	}

	static double PocketAngle(int n) {
		int p = 0;
		while (WHEEL[p] != n) p++;
		return p * 360.0 / WHEEL.length;
	}

	// the wheel; in RUN the ball circles and slows, dropping into its pocket at SPIN_TICKS;
	// the landed number shows in the hub
	public void DrawWheel(int x, int y) {
		Graph.DrawImage(img_wheel, x, y, 0, 0, 0, 1, 1, 0, null);
		double a, r = 72;
		if (step == SLOT_MAC_STEP_RUN && resultNum < 0) {
			int left = SPIN_TICKS - runStartTick;
			a = PocketAngle(nextNum) + left * left * 0.15;
			if (left > 30) r = 95;
			else r += left * 23 / 30;
		} else if (resultNum >= 0) {
			a = PocketAngle(resultNum);
			Graph.DrawImage(img_pocket, x, y, 0, resultNum == 0 ? 0 : IsRed(resultNum) ? 1 : 2, 0, 1, 1, 0, null);
			Graph.DrawNum(img_numChip, x, y, 0, resultNum, 1, 1, -1, false);
		} else return;
		a = Math.toRadians(a);
		Graph.DrawImage(img_ball, x + (int) (r * Math.sin(a)), y - (int) (r * Math.cos(a)), 0, 0, 0, 1, 1, 0, null);
	}

	public void SetStepState(int state_, int runState_, int jump_) {
		if (EnterSpinStep(state_, runState_)) return;
		if (state_ == SLOT_MAC_STEP_INPUT_START && runState == 1) {
			ChkBetInit();
			stageBetTotalMoney = 0;
			stageBetTotalTick = 0;
			spinBetMoney = 0;
			nextNum = (byte) ClbUtil.Rand(37);
			GameMain.SoundEff(18, 1, 0, 0);
		} else if (state_ == SLOT_MAC_STEP_RUN && runState == 1) {
			runStartTick = 0;
			resultNum = -1;
			GameMain.SoundEff(2, 1, 0, 0);
			GameMain.GameOperationCheck();
		} else if (state_ == SLOT_MAC_STEP_RESULT_PRE && runState == 1) {
			stepLevel = 0;
			runStartTick = 1;
		} else if (state_ == SLOT_MAC_STEP_WRAP_UP && runState == 1) {
			ApplyAddChipCount();
			stepLevel = 0;
			runStartTick = 1;
			GameMain.SoundEff(2, 0, 0, 0);
		}
		GameMain.SetTouch(0, 0);
	}

	public boolean InputKey(int input_key) { return InputTable(input_key); }
	protected void InputBetKeys() { InputSpotKeys(); }

	// No chip chosen lifts the spot's bet; chips still moving take no other.
	protected void TapSpot(BetSpot b) {
		if (GetBatCnt() == 0) {
			if (b.GetTotalBetMoney_Game() > 0 && b.betMoney.state == 0) b.betMoney.Set(-b.GetTotalBetMoney_Game(), 3, 1);
		} else if (b.GetTotalBetMoney_Game() + GetBatCnt() > GameMain.TableBettingMaxMoneyAt()) {
			ShowTableMax(GameMain.TableBettingMaxMoneyAt());
		} else if (b.betMoney.state == 0) {
			b.betMoney.Set(GetBatCnt(), 2, 1);
		}
	}

	public int UpdateGame() {
		UpdateSpots();
		return PlayControl();
	}

	public int PlayControl() {
		switch (step) {
		case SLOT_MAC_STEP_RUN:
			// the ball runs SPIN_TICKS, lands on nextNum, and the spots are scored 20 ticks later
			runStartTick++;
			if (runStartTick < SPIN_TICKS) {
				if (runStartTick % 8 == 0) GameMain.SoundEff(6, runStartTick / 8 % 6, 0, 0);
			} else if (runStartTick == SPIN_TICKS) {
				resultNum = nextNum;
				GameMain.SoundEff(24, 1, 0, 0);
			} else if (runStartTick > SPIN_TICKS + 20) {
				CheckSlotMachineScore();
			}
			break;
		case SLOT_MAC_STEP_RESULT_PRE:
			switch (stepLevel) {
			case 0:
				if (++runStartTick > 10) {
					stepLevel = 1;
					runStartTick = 1;
				}
				break;
			case 1:
				// take the losing bets
				for (int i = 0; i < chkBetTotalCnt; i++) {
					long money = chkBet[i].GetTotalBetMoney_Game();
					if (money > 0 && chkBet[i].Check(resultNum) <= 0) chkBet[i].betMoney.Set(-money, 3, 0);
				}
				GameMain.SoundEff(13, 0, 0, 0);
				stepLevel = 2;
				break;
			case 2:
				// pay the winners; one gauge event for the round's multipliers
				if (GetMoveMoney() == 0) {
					int points = 0;
					for (int i = 0; i < chkBetTotalCnt; i++) {
						long money = chkBet[i].GetTotalBetMoney_Game();
						int mul = chkBet[i].Check(resultNum);
						if (money > 0 && mul > 0) {
							chkBet[i].gainMoney.Set(money * mul, 2, 0);
							points += mul;
						}
					}
					if (points > 0)
						GameMain.SetEvent(1, points, Graph.lcd_cw, Graph.lcd_h + WHEEL_Y,
								GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
					stepLevel = 3;
				}
				break;
			case 3:
				if (GetMoveMoney() == 0 && ++runStartTick > 3) {
					// the board money (winning stakes and gains) goes back to the hero
					long money = GetCurBoardMoneyStatic();
					if (money > 0) GameMain.AddChip(money);
					SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
					GameMain.SetBoardEffectMoney(money);
				}
				break;
			}
			break;
		case SLOT_MAC_STEP_WRAP_UP:
			runStartTick++;
			if (stepLevel == 0) {
				if (runStartTick > 5) {
					stepLevel = 1;
					BetBoardClearMoney();
					runStartTick = 1;
				}
			} else if (GetMoveMoney() == 0 && runStartTick > 20) {
				SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			}
			break;
		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	public void CheckSlotMachineScore() {
		WriteTotalMoney();
		for (int i = 0; i < chkBetTotalCnt; i++) chkBet[i].chkOk = (byte) (chkBet[i].Check(resultNum) > 0 ? 1 : 0);
		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
	}

	public void DrawSlotBoard(int x, int y) {
		if (img_machine != null) {
			Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
			DrawWheel(x, y + WHEEL_Y);
			DrawRouletteBoard(x, y);
			GameMain.DrawMissionGage(img_bonusIconSm, 0);
			DrawStakeBox(x - 330, y - 690);
			DrawResultUi(x, y - 690);
			GameMain.DrawBoardTopUi(x, y - 689);
			DrawBoardBottomBtns(x, y - 2);
			GameMain.DrawPayoutAndClr();
			if (step == SLOT_MAC_STEP_STAGE_CLEAR) GameMain.DrawStageClear(step, runState, tick, tick);
		}
	}

	// chips (the chosen one raised with an arrow), then SPIN/REBET/CLEAR or the collect button, each
	// drawn over its touch area
	public void DrawBoardBottomBtns(int x, int y) {
		DrawChipRow(img_betChip, img_selectArrow, x, y, runChipY, -1);
		if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) {
			if (step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15) y += (15 - tick) * 10;
			else if (step == SLOT_MAC_STEP_WRAP_UP) y += runState >= 2 ? 150 : tick * 10;
			Graph.DrawImage(img_btnChipResult, x + 250, y + Pressed(16), 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetCurBoardMoneyStatic(), x + 250, y - 40 + Pressed(16), 1, 1, 0xFFFFFF, -3,
					Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow, x + 140, y - 20 + (cons.ABS(10 - tick % 20) >> 1), 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
		} else if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RUN) {
			if (step == SLOT_MAC_STEP_RUN && tick > 15) y += (tick - 15) * 10;
			else if (step == SLOT_MAC_STEP_INPUT_START && runState != 2 && tick < 10) y += (10 - tick) * 10;
			Applet.gPixelOp.kind = 0;
			if (GetBetTotalMoney() == 0) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			DrawBtn(img_btnSpin, 16, x + 310, y, Applet.gPixelOp);
			Applet.gPixelOp.kind = 0;
			if (step != SLOT_MAC_STEP_INPUT_START) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			DrawBtn(img_btnRebet, 15, x + 210, y, Applet.gPixelOp);
			DrawBtn(img_btnClear, 14, x + 110, y, Applet.gPixelOp);
		}
	}

	// the round's net result (board money less the stake) on the right
	public void DrawResultUi(int x, int y) {
		if (step == SLOT_MAC_STEP_RESULT) {
			DrawResultMoney(GetCurBoardMoneyStatic() + spinBetMoney, x, y, true);
		} else if (step == SLOT_MAC_STEP_WRAP_UP) {
			// the back fades out
			Applet.gPixelOp.kind = 0;
			PixelOp.set(Applet.gPixelOp, 1, runState != 2 && tick < 5 ? (5 - tick) * 50 : 0, -16777216L);
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w + 50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
		}
	}

	public void PaintGame() { PaintTable(); }

	// charges the whole board from the hero and starts the wheel; too little money opens the shop popup
	public boolean SpinSlot() {
		long money = GetBetTotalMoney();
		Applet.ChangeMoveTick(-5, 16, 0, false);
		if (money <= 0) {
			GameMain.SoundEff(3, 0, 0, 0);
			return false;
		}
		if (CharacterManager.defaultHeroData.GetMoney() >= money) {
			GameMain.SoundEff(24, 0, 0, 0);
			runCount++;
			spinBetMoney = -money;
			GameMain.AddCoinHero(-money);
			SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			return true;
		}
		Applet.changeNextScreenDirect(40, 1, 0, 2);
		return false;
	}

	public myImage img_wheel;
	public myImage img_pocket;
	public myImage img_ball;
}
