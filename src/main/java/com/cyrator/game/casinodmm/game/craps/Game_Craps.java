package com.cyrator.game.casinodmm.game.craps;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cdata.Sound;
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
import com.cyrator.game.casinodmm.lib.stVector2;

/**
 * Craps on a Sic Bo style board: Pass Line, Don't Pass and Field, two dice. The come-out roll
 * (point 0) decides Pass/Don't Pass on 2, 3, 7, 11, 12; any other total sets the point, and the
 * round goes on roll by roll (back to INPUT_START with the line bets kept) until the point or a
 * 7. The Field is decided by every roll. Each roll settles only the spots it decides.
 */
public class Game_Craps extends GameBase {

	public static final int BET_KIND_PASS = 0;
	public static final int BET_KIND_DONT_PASS = 1;
	public static final int BET_KIND_FIELD = 2;
	public static final int BET_KIND_MAXNUM = 3;

	/** Check results besides a pay multiplier (> 0) and a loss (0). */
	public static final int CHK_STAY = -1;	// not decided by this roll, the bet stays
	public static final int CHK_PUSH = -2;	// stake returned, no gain

	public static final int DICE_NUM_MAX = 6;
	public static final int MISSION_GAGE_MAXNUM = 199;

	// spot centres and sizes, offsets from the board's bottom centre; Pass, Don't Pass, Field
	public static int betPosY[] = { -200, -330, -470 };
	public static int betHeight[] = { 110, 90, 130 };
	public static int betWidth = 640;
	public static int chipPosX = 250;

	public int luckCnt;
	public int menuSelect;

	/** 0 on the come-out roll, else the point (4, 5, 6, 8, 9 or 10). */
	public byte point;
	/** Stake of the spots the last roll decided; settled at WRAP_UP. */
	public long rollStake;

	/** The dice on show (1-6; 0 before the first roll). */
	public byte resultNums[] = new byte[2];
	/** The next roll, thrown in advance as a deck is shuffled; RUN shows it when the cup stops. */
	public byte nextDice[] = new byte[2];
	public stVector2 diceHandOffset = new stVector2();
	public stVector2 dicePos[] = { new stVector2(-25, 0), new stVector2(25, 15) };
	public stVector2 dicePosOffset[] = { new stVector2(), new stVector2() };
	public ChkBet chkBet[] = { new ChkBet_Pass(), new ChkBet_DontPass(), new ChkBet_Field() };

	/** A spot (BetSpot) with res, the Check result of the last roll. */
	public abstract class ChkBet extends BetSpot {
		public byte res;

		ChkBet(int k) {
			super(Game_Craps.this, k, 0, betPosY[k], betWidth, betHeight[k]);
		}
		public void init() {
			super.init();
			res = CHK_STAY;
		}
		/** Bets may be placed or lifted: any spot on the come-out, only the Field under a point. */
		public boolean Open() {
			return point == 0 || kind == BET_KIND_FIELD;
		}
		/** Pay multiplier for the two dice under the current point, 0 a loss, or CHK_STAY / CHK_PUSH. */
		public abstract int Check(byte dice[]);
	}

	public class ChkBet_Pass extends ChkBet {
		ChkBet_Pass() { super(BET_KIND_PASS); }
		/** Come-out: 7 or 11 win, 2, 3 or 12 lose. Point: the point wins, 7 loses. Even money. */
		public int Check(byte dice[]) {
			int sum = dice[0] + dice[1];
			if (point == 0) {
				if (sum == 7 || sum == 11) return 1;
				if (sum == 2 || sum == 3 || sum == 12) return 0;
				return CHK_STAY;
			}
			if (sum == point) return 1;
			return sum == 7 ? 0 : CHK_STAY;
		}
	}

	public class ChkBet_DontPass extends ChkBet {
		ChkBet_DontPass() { super(BET_KIND_DONT_PASS); }
		/** Pass reversed, with 12 on the come-out a push. Even money. */
		public int Check(byte dice[]) {
			int sum = dice[0] + dice[1];
			if (point == 0 && sum == 12) return CHK_PUSH;
			int p = ((ChkBet_Pass) chkBet[BET_KIND_PASS]).Check(dice);
			return p == CHK_STAY ? CHK_STAY : 1 - p;
		}
	}

	public class ChkBet_Field extends ChkBet {
		ChkBet_Field() { super(BET_KIND_FIELD); }
		/** Every roll: 2 and 12 pay 2:1; 3, 4, 9, 10, 11 pay 1:1; 5-8 lose. */
		public int Check(byte dice[]) {
			int sum = dice[0] + dice[1];
			if (sum == 2 || sum == 12) return 2;
			return (sum <= 4 || sum >= 9) ? 1 : 0;
		}
	}
	public int GetMissionGageMaxCnt_Game() {
		return MISSION_GAGE_MAXNUM;
	}

	public Game_Craps() {
		SetSpots(chkBet);
		ThrowDice();
	}

	/** Throws the next roll into nextDice. */
	public void ThrowDice() {
		for (int i = 0; i < 2; i++) nextDice[i] = (byte) ClbUtil.Rand_2(1, DICE_NUM_MAX + 1);
	}

	public boolean InitSetting(int mode) {
		rollStake = 0;
		point = 0;
		runCount = 0;
		runStartTick = 0;
		luckCnt = 1;
		InitSpots();
		return true;
	}

	protected void LoadGameImages() {
		img_machine = ClbLoader.CreateImage(6700, 0, 0);
		img_btnRoll = ClbLoader.CreateImage(6701, 15, 0);
		img_betSpot = ClbLoader.CreateImage(6702, 7, 0);
		img_point = ClbLoader.CreateImage(6703, 0x7F, 0);
		LoadSpotImages(true);
		img_dice = ClbLoader.CreateImage(457, 4095, 0);
		img_diceCup = ClbLoader.CreateImage(460, 0, 0);
		img_diceCupBottom = ClbLoader.CreateImage(459, 0, 0);
	}

	protected void FreeGameImages() {
		cons.SAFE_DELETE_IMAGE(img_btnRoll); img_btnRoll = null;
		cons.SAFE_DELETE_IMAGE(img_betSpot); img_betSpot = null;
		cons.SAFE_DELETE_IMAGE(img_point); img_point = null;
		cons.SAFE_DELETE_IMAGE(img_dice); img_dice = null;
		cons.SAFE_DELETE_IMAGE(img_diceCup); img_diceCup = null;
		cons.SAFE_DELETE_IMAGE(img_diceCupBottom); img_diceCupBottom = null;
	}

	/**
	 * WRAP_UP entry: settles the spots the roll decided as GameBase settles a round, with rollStake
	 * (what they cost) as the round's stake. The stake leaves spinBetMoney, which keeps only the
	 * line bets still riding on the point.
	 */
	public void ApplyAddChipCount() {
		long riding = spinBetMoney + rollStake;
		spinBetMoney = -rollStake;
		rollStake = 0;
		super.ApplyAddChipCount();
		spinBetMoney = riding;
	}

	/** Settled stakes and gains of the spots the last roll decided (all spots: decided false). */
	public long GetCurBoardMoneyStatic(boolean decided) {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++)
			if (!decided || chkBet[i].res != CHK_STAY)
				total += chkBet[i].GetTotalBetMoney_Game() + chkBet[i].GetTotalGainMoney_Game();
		return total;
	}

	/** Stakes on the open spots, chips in flight included: what the next roll charges. */
	public long GetBetTotalMoney() {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++)
			if (chkBet[i].Open()) total += chkBet[i].GetTotalBetMoney_Game() + chkBet[i].betMoney.GetMoney_Game();
		return total;
	}

	public void BetBoardClear() {
		ChkBetInit();
	}

	/** Sends the open spots' bets off the board. */
	public void BetBoardClearMoney() {
		for (int i = 0; i < chkBetTotalCnt; i++) {
			long money = chkBet[i].GetTotalBetMoney_Game();
			if (money > 0 && chkBet[i].Open()) chkBet[i].betMoney.Set(-money, 3, 1);
		}
	}

	/** The spots, their win highlight and outline (before WRAP_UP), and their chips. */
	public void DrawCrapsBoard(int x, int y) {
		// a line spot closed under a point is drawn faded
		PixelOp.set(Applet.gPixelOp, 1, 110, -16777216L);
		for (int i = 0; i < chkBetTotalCnt; i++)
			Graph.DrawImage(img_betSpot, x + chkBet[i].pos.x, y + chkBet[i].pos.y, 0, i, 0, 1, 1, 0, chkBet[i].Open() ? null : Applet.gPixelOp);
		PixelOp.set(Applet.gPixelOp, 1, 160, -43776L);
		PixelOp.set(Applet.gPixelOp_2, 1, 100 + cons.ABS(30 - tick % 60) * 2, -16777216L);
		for (int i = 0; i < chkBetTotalCnt; i++) {
			ChkBet b = chkBet[i];
			int sx = x + b.pos.x, sy = y + b.pos.y;
			if (step < SLOT_MAC_STEP_WRAP_UP) {
				if (b.res > 0) Graph.DrawRect_Ex(sx, sy, b.range.x + 6, b.range.y + 6, 1, 1, 0, 0, Applet.gPixelOp_2);
				if (b.moneyOn > 0) Graph.DrawRect_Ex(sx, sy, b.range.x - 4, b.range.y - 4, 1, 1, 0, 0, Applet.gPixelOp);
			}
		}
		DrawSpotMoney(img_betChipSmall, x + chipPosX, y, 40, 0);
	}

	/** runState 1 is a fresh entry with its setup; 0 returns (from 20/21) without it. */
	public void SetStepState(int state_, int runState_, int jump_) {
		if (EnterSpinStep(state_, runState_)) return;

		if (state_ == SLOT_MAC_STEP_INPUT_START && runState == 1) {
			// On a come-out the board empties; under a point the line bets stay.
			if (point == 0) {
				ChkBetInit();
				spinBetMoney = 0;
			}
			for (int i = 0; i < chkBetTotalCnt; i++) {
				chkBet[i].res = CHK_STAY;
				chkBet[i].moneyOn = (byte) (chkBet[i].GetTotalBetMoney_Game() > 0 ? 1 : 0);
			}
			UpdateBetTotalMoney();
			GameMain.SoundEff(18, 1, 0, 0);
		} else if (state_ == SLOT_MAC_STEP_RUN && runState == 1) {
			stepLevel = 0;
			runStartTick = 1;
			GameMain.SoundEff(2, 1, 0, 0);
			GameMain.GameOperationCheck();
		} else if (state_ == SLOT_MAC_STEP_RESULT_PRE && runState == 1) {
			stepLevel = 0;
			runStartTick = 1;
		} else if (state_ == SLOT_MAC_STEP_WRAP_UP && runState == 1) {
			stepLevel = 0;
			runStartTick = 1;
			GameMain.SoundEff(2, 0, 0, 0);
			ApplyAddChipCount();
		}

		GameMain.SetTouch(0, 0);
	}

	public boolean InputKey(int input_key) { return InputTable(input_key); }
	protected void InputBetKeys() { InputSpotKeys(); }

	// A closed spot (line bet under a point) or one whose chips move takes nothing; no chip chosen
	// lifts the spot's bet.
	protected void TapSpot(BetSpot b) {
		if (!b.Open() || b.betMoney.state != 0) {
			Sound.SetEf(3);
		} else if (GetBatCnt() == 0) {
			if (b.GetTotalBetMoney_Game() > 0) b.betMoney.Set(-b.GetTotalBetMoney_Game(), 3, 1);
		} else if (b.GetTotalBetMoney_Game() + GetBatCnt() > GameMain.TableBettingMaxMoneyAt()) {
			ShowTableMax(GameMain.TableBettingMaxMoneyAt());
		} else {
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
			// as Sic Bo: 20 ticks, the cup shakes 30 frames and shows nextDice, 20 ticks, score
			runStartTick++;
			if (stepLevel == 0) {
				if (runStartTick > 20) {
					stepLevel = 1;
					runStartTick = -1;
					GameMain.SoundEff(7, 11, 0, 0);
				}
			} else if (stepLevel == 1) {
				if (runStartTick < 30) {
					for (int i = 0; i < 2; i++) {
						resultNums[i] = (byte) ClbUtil.Rand_2(1, DICE_NUM_MAX + 1);
						dicePosOffset[i].x = ClbUtil.Rand(20) - 10;
						dicePosOffset[i].y = ClbUtil.Rand(6) - 3;
					}
					diceHandOffset.x = ClbUtil.Rand(10);
					diceHandOffset.y = ClbUtil.Rand(30) * (tick % 2 == 0 ? 1 : -1);
					GameMain.SoundEff(6, runStartTick % 6, 0, 0);
				} else if (runStartTick == 30) {
					diceHandOffset.x = diceHandOffset.y = 0;
					resultNums[0] = nextDice[0];
					resultNums[1] = nextDice[1];
					ThrowDice();
				} else if (runStartTick > 40) {
					stepLevel = 2;
					runStartTick = 1;
				}
			} else if (runStartTick > 20) {
				CheckSlotMachineScore();
				GameMain.SoundEff(24, 1, 0, 0);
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
				// take back the losing bets
				for (int i = 0; i < chkBetTotalCnt; i++) {
					long money = chkBet[i].GetTotalBetMoney_Game();
					if (money > 0 && chkBet[i].res == 0) chkBet[i].betMoney.Set(-money, 3, 0);
				}
				GameMain.SoundEff(13, 0, 0, 0);
				stepLevel = 2;
				break;
			case 2:
				// pay the winners; one gauge event for the roll
				if (GetMoveMoney() == 0) {
					int gage = 0, ex = 0, ey = 0;
					for (int i = 0; i < chkBetTotalCnt; i++) {
						long money = chkBet[i].GetTotalBetMoney_Game();
						if (money > 0 && chkBet[i].res > 0) {
							chkBet[i].gainMoney.Set(money * chkBet[i].res, 2, 0);
							gage += chkBet[i].res;
							ex = Graph.lcd_cw + chkBet[i].pos.x;
							ey = Graph.lcd_h + chkBet[i].pos.y;
						}
					}
					if (gage > 0)
						GameMain.SetEvent(1, gage, ex, ey, GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
					stepLevel = 3;
				}
				break;
			case 3:
				if (GetMoveMoney() == 0 && ++runStartTick > 3) {
					if (rollStake == 0) {
						// nothing decided: roll on for the point
						SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
						break;
					}
					long money = GetCurBoardMoneyStatic(true);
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
					// the decided spots' chips leave; line bets riding on a point stay
					stepLevel = 1;
					for (int i = 0; i < chkBetTotalCnt; i++) {
						if (chkBet[i].res != CHK_STAY) chkBet[i].ClearMoney();
					}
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

	/**
	 * Judges every spot for resultNums under the current point (res, rollStake = stake of the
	 * decided spots), then moves the point: a come-out 4-6 or 8-10 sets it, the point or a 7
	 * ends it.
	 */
	public void Score() {
		int sum = resultNums[0] + resultNums[1];
		rollStake = 0;
		for (int i = 0; i < chkBetTotalCnt; i++) {
			chkBet[i].res = (byte) chkBet[i].Check(resultNums);
			if (chkBet[i].res != CHK_STAY) rollStake += chkBet[i].GetTotalBetMoney_Game();
		}
		if (point == 0) {
			if (sum >= 4 && sum <= 10 && sum != 7) point = (byte) sum;
		} else if (sum == point || sum == 7) {
			point = 0;
		}
	}

	public void CheckSlotMachineScore() {
		if (point == 0) WriteTotalMoney();
		Score();
		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
	}

	/** The cup and the two dice, from RUN to WRAP_UP, moving as Sic Bo's. */
	public void DrawDice(int x, int y) {
		if (step < SLOT_MAC_STEP_RUN || step > SLOT_MAC_STEP_WRAP_UP) return;
		PixelOp.set(Applet.gPixelOp_2, 1, 0, -16777216L);
		int offsetY = 0, offsetY2 = 0;
		if (step == SLOT_MAC_STEP_RUN) {
			if (stepLevel == 0) {
				if (runStartTick < 10) offsetY = (10 - runStartTick) * 5;
				else if (runStartTick < 20) {
					offsetY2 = -(20 - runStartTick) * 30;
					PixelOp.set(Applet.gPixelOp_2, 1, Math.min(Graph.ALPHA_MAX, (runStartTick - 10) * 50), -16777216L);
				}
			} else if (stepLevel == 1) {
				PixelOp.set(Applet.gPixelOp_2, 1, Graph.ALPHA_MAX, -16777216L);
			} else {
				offsetY2 = -runStartTick * 30;
				PixelOp.set(Applet.gPixelOp_2, 1, Math.max(0, Math.min(Graph.ALPHA_MAX, (10 - runStartTick) * 50)), -16777216L);
			}
		} else if (step == SLOT_MAC_STEP_WRAP_UP) {
			offsetY = tick * 5;
		}
		Graph.DrawImage(img_diceCupBottom, x + diceHandOffset.x, y + diceHandOffset.y + offsetY, 0, 0, 0, 1, 1, 0, null);
		for (int i = 0; i < 2; i++)
			if (resultNums[i] >= 1 && resultNums[i] <= DICE_NUM_MAX)
				Graph.DrawImage(img_dice, x + dicePos[i].x + dicePosOffset[i].x, y + dicePos[i].y + dicePosOffset[i].y + offsetY,
						0, resultNums[i] - 1, 0, 1, 2, 0, null);
		Graph.DrawImage(img_diceCup, x + diceHandOffset.x, y + diceHandOffset.y + 56 + offsetY + offsetY2, 0, 0, 0, 1, 2, 0, Applet.gPixelOp_2);
	}

	/** Tall layout: the info panel sits at y-760 (ui_draw_y 839). */
	public void DrawSlotBoard(int x, int y) {
		if (img_machine == null) return;
		Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		DrawCrapsBoard(x, y);
		// the puck: OFF, or ON with the point
		int pf = point == 0 ? 0 : point < 7 ? point - 3 : point - 4;
		Graph.DrawImage(img_point, x + 250, y - 640, 0, pf, 0, 1, 1, 0, null);
		GameMain.DrawMissionGage(img_bonusIconSm, 0);
		DrawStakeBox(x - 330, y - 760);
		DrawResultUi(x, y - 760);
		GameMain.DrawBoardTopUi(x, y - 759);
		DrawBoardBottomBtns(x, y - 2);
		DrawDice(x - 150, y - 640);
		GameMain.DrawPayoutAndClr();
		if (step == SLOT_MAC_STEP_STAGE_CLEAR) GameMain.DrawStageClear(step, runState, tick, tick);
	}

	public void DrawBoardBottomBtns(int x, int y) {
		DrawChipRow(img_betChip, img_selectArrow, x, y, runChipY, -1);
		if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) {
			if (step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 15) y += (15 - tick) * 10;
			else if (step == SLOT_MAC_STEP_WRAP_UP) y += tick * 10;
			Graph.DrawImage(img_btnChipResult, x + 250, y + 2 + Pressed(16), 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetCurBoardMoneyStatic(true), x + 250, y - 30 + Pressed(16), 1, 1, 0xFFFFFF, -3,
					Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow, x + 250 - 110, y - 20 + (cons.ABS(10 - tick % 20) >> 1), 0,
					0, 0, 100, 100, 1, 1, 0, 0, null);
		} else if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RUN) {
			if (step == SLOT_MAC_STEP_RUN && tick > 15) y += (tick - 15) * 10;
			else if (step == SLOT_MAC_STEP_INPUT_START && tick < 10) y += (10 - tick) * 10;
			Applet.gPixelOp.kind = 0;
			// ROLL is dimmed on an empty come-out board
			if (GetBetTotalMoney() == 0 && point == 0) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			DrawBtn(img_btnRoll, 16, x + 310, y + 2, Applet.gPixelOp);
			Applet.gPixelOp.kind = 0;
			if (step != SLOT_MAC_STEP_INPUT_START) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			DrawBtn(img_btnRebet, 15, x + 210, y + 2, Applet.gPixelOp);
			DrawBtn(img_btnClear, 14, x + 110, y + 2, Applet.gPixelOp);
		}
	}

	/** In RESULT: the roll's net result (decided money minus their stake). */
	public void DrawResultUi(int x, int y) {
		if (step == SLOT_MAC_STEP_RESULT) DrawResultMoney(GetCurBoardMoneyStatic(true) - rollStake, x, y, true);
	}

	public void PaintGame() { PaintTable(); }

	/**
	 * ROLL: charges the open spots' stakes (line bets under a point were paid on the come-out)
	 * and starts RUN. Under a point it rolls even with nothing new on the board.
	 */
	public boolean SpinSlot() {
		long money = GetBetTotalMoney();
		Applet.ChangeMoveTick(-5, 16, 0, false);
		if (money <= 0 && point == 0) {
			GameMain.SoundEff(3, 0, 0, 0);
			return false;
		}
		if (CharacterManager.defaultHeroData.GetMoney() >= money) {
			GameMain.SoundEff(24, 0, 0, 0);
			runCount += 1;
			if (money > 0) GameMain.AddCoinHero(-money);
			spinBetMoney -= money;
			SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			return true;
		}
		Applet.changeNextScreenDirect(40, 1, 0, 2);
		return false;
	}

	public myImage img_btnRoll;
	public myImage img_betSpot;
	public myImage img_point;
	public myImage img_dice;
	public myImage img_diceCup;
	public myImage img_diceCupBottom;
}
