package com.cyrator.game.casinodmm.game.poker3;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * Three Card Poker: an ante, three cards each, PLAY (a bet equal to the ante) or FOLD. The dealer
 * qualifies with Queen high or better; unqualified, the ante is paid 1:1 and the play bet returned;
 * qualified, the better hand wins ante and play 1:1 and a tie returns both. A fold loses the ante.
 */
public class Game_3Poker extends GameBase {
	public static final int MISSION_GAGE_MAXNUM = 199;
	public static final int PLAYER_DEALER = 0, PLAYER_USER = 1, PLAYER_MAXNUM = 2;
	public static final int RESULT_LOSE = 0, RESULT_WIN = 1, RESULT_DRAW = 2, RESULT_NOT_QUALIFY = 3;
	// Lowest qualifying hand value: Queen high (HandValue's high-card value 10*169).
	public static final int QUALIFY_VALUE = 10 * 169;

	// steps as GameBase numbers them: 1 ante, 3 PLAY or FOLD, then the dealer's cards turn, 6 chips and cards leave
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;	// deals 3 + 3

	// Spots (ante, play) and card rows (dealer, user) from the board's bottom centre.
	public static int[] spotPos = {-100, -180, 100, -180};
	public static int[] rowY = {-590, -330};
	private long beforeBet_;	// last ante, for Rebet

	// 0-2 the user's cards, 3-5 the dealer's; state 0 none, 1 dealt (flies 10 ticks, then face down),
	// 2 turning (6 ticks), 3 open, 5 collected (flies out 10 ticks)
	public int[] card = new int[6], cardState = new int[6], cardTick = new int[6];
	// 0 ante, 1 play, 2 ante gain, 3 play gain; state 2 arriving, 3 leaving (30 ticks)
	public bjMoney[] bet = {new bjMoney(), new bjMoney(), new bjMoney(), new bjMoney()};
	public boolean folded;
	public int winner;
	public int GetMissionGageMaxCnt_Game() { return MISSION_GAGE_MAXNUM; }
	long GetBeforeBet() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, beforeBet_); }

	public boolean InitSetting(int mode) {
		beforeBet_ = ClbUtil.PackValueCipher(Applet.testValue, 0L);
		for (bjMoney m : bet) m.init();
		for (int ii = 0; ii < 6; ii++) cardState[ii] = 0;
		pockerManager.initCard();
		return InitTableSetting();
	}

	protected void LoadGameImages() {
		img_machine = ClbLoader.CreateImage(6400, 0, 0);
		img_spot = ClbLoader.CreateImage(6401, 0, 0);
		img_btnPlay = ClbLoader.CreateImage(6402, 0, 0);
		img_btnFold = ClbLoader.CreateImage(6403, 0, 0);
		img_rowName = ClbLoader.CreateImage(6404, 0, 0);
		LoadFullCardImages();
	}

	protected void FreeGameImages() {
		cons.SAFE_DELETE_IMAGE(img_spot); img_spot = null;
		cons.SAFE_DELETE_IMAGE(img_btnPlay); img_btnPlay = null;
		cons.SAFE_DELETE_IMAGE(img_btnFold); img_btnFold = null;
		cons.SAFE_DELETE_IMAGE(img_rowName); img_rowName = null;
	}

	protected void TouchBetSpots() { TouchAnteSpot(spotPos[0], spotPos[1], 130, 130); }

	protected void TouchRunKeys() {
		if (stepLevel != 0) return;
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 310, Graph.lcd_h, 100, 90, 1, 2, 0, 0); // Play
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 210, Graph.lcd_h, 100, 90, 1, 2, 0, 0); // Fold
	}

	public boolean InputKey(int key_input) { return InputTable(key_input); }

	protected void InputBetKeys() {
		long ante = Money(0);
		if (Applet.KeyPressCheck_Ctrl(16)) {
			Applet.ChangeMoveTick(-5, 16, 0, false);
			if (ante == 0)
				GameMain.SoundEff(3, 0, 0, 0);
			else
				SpinSlot();
		} else if (Applet.KeyPressCheck_Ctrl(14)) {
			Applet.ChangeMoveTick(-5, 14);
			if (ante > 0) bet[0].ChangeState(3, 1);
		} else if (Applet.KeyPressCheck_Ctrl(15)) {
			Applet.ChangeMoveTick(-5, 15);
			if (GetBeforeBet() > 0) AddAnte(GetBeforeBet() - ante);
		} else if (Applet.KeyPressCheck_Ctrl(13)) {
			int p = TouchScreen.paramStore;
			if (p >= 0 && p < 6) SelectChip(p);
		} else if (Applet.KeyPressCheck_Ctrl(12) && GetBatCnt() > 0)
			AddAnte(GetBatCnt());
	}

	protected void InputRunKeys() {
		if (stepLevel != 0) return;
		if (Applet.KeyPressCheck_Ctrl(16)) {
			Applet.ChangeMoveTick(-5, 16, 0, false);
			PlayHand(true);
		} else if (Applet.KeyPressCheck_Ctrl(14)) {
			Applet.ChangeMoveTick(-5, 14);
			PlayHand(false);
		}
	}

	// The ante may grow to half the hero's money, so that the play bet can always be matched.
	void AddAnte(long add) {
		long ante = Money(0) + add;
		if (ante * 2 <= GameMain.TableBettingMaxMoneyAt())
			bet[0].Set(ante, 2, 1);
		else
			ShowTableMax(GameMain.TableBettingMaxMoneyAt() / 2);
	}

	// PLAY puts a bet equal to the ante; both then wait for the dealer's cards.
	public void PlayHand(boolean play) {
		if (play) {
			long ante = Money(0);
			spinBetMoney -= ante;
			GameMain.AddCoinHero(-ante);
			bet[1].Set(ante, 2, 1);
			GameMain.SoundEff(7, 1, 0, 0);
		} else
			GameMain.SoundEff(13, 0, 0, 0);
		folded = !play;
		stepLevel = 1;
		runStartTick = 1;
		GameMain.SetTouch(0, 0);
	}

	// Money of a bet still on the board (a leaving bet is already off it).
	public long Money(int ii) { return bet[ii].state == 3 ? 0 : bet[ii].GetMoney_Game(); }
	public long BoardMoney() { return Money(0) + Money(1) + Money(2) + Money(3); }
	public long GainMoney() { return Money(2) + Money(3); }

	// The opponent loses the gains on the board.
	protected long OpponentLoss(long back) { return GainMoney(); }

	public void SetStepState(int state_, int runState_, int jump_) {
		if (EnterTableStep(state_, runState_)) return;
		if (state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1) {
			ApplyAddChipCount();
			if (step != SLOT_MAC_STEP_INPUT_START) return;	// stage cleared
			pockerManager.initCard();
			for (int ii = 0; ii < 6; ii++) cardState[ii] = 0;
			folded = false;
			winner = -1;
			GameMain.SoundEff(18, 1, 0, 0);
		} else if ((state_ == SLOT_MAC_STEP_INIT_TWO || state_ == SLOT_MAC_STEP_RUN || state_ == SLOT_MAC_STEP_RESULT_PRE) && runState_ == 1) {
			stepLevel = 0;
			runStartTick = 1;
			if (state_ == SLOT_MAC_STEP_INIT_TWO) GameMain.GameOperationCheck();
		} else if (state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1) {
			if (!SettleTable()) return;
			runStartTick = 1;
		}
		GameMain.SetTouch(0, 0);
	}

	public int UpdateGame() {
		tick++;
		for (int ii = 0; ii < 6; ii++) {
			int t = ++cardTick[ii];
			if (cardState[ii] == 1 && t >= 10 && ii < 3) OpenCard(ii);
			else if (cardState[ii] == 2 && t >= 6) cardState[ii] = 3;
			else if (cardState[ii] == 5 && t >= 10) cardState[ii] = 0;
		}
		for (bjMoney m : bet)
			if (m.state != 0 && ++m.tick > 30) {
				if (m.state == 3) m.init();
				else m.ChangeState(0, 0);
			}
		return PlayControl();
	}

	void OpenCard(int ii) {
		cardState[ii] = 2;
		cardTick[ii] = 0;
	}

	public void PaintGame() { PaintTable(); }

	/** DEAL: takes the ante from the hero; the hero must hold twice the ante to match it with PLAY. */
	public boolean SpinSlot() {
		long ante = Money(0);
		if (!TakeStake(ante, ante * 2)) return false;
		beforeBet_ = ClbUtil.PackValueCipher(Applet.testValue, ante);
		SetStepState(SLOT_MAC_STEP_INIT_TWO, 1, 0);
		GameMain.SoundEff(0, 0, 0, 0);
		return true;
	}

	public int PlayControl() {
		switch (step) {
		case SLOT_MAC_STEP_INIT_TWO:
			// one card every 10 ticks, user first: user 0, dealer 3, user 1, dealer 4, ...
			runStartTick++;
			if (runStartTick % 10 == 0 && runStartTick <= 60) {
				int n = runStartTick / 10 - 1, ii = n % 2 * 3 + n / 2;
				card[ii] = pockerManager.NextCard();
				cardState[ii] = 1;
				cardTick[ii] = 0;
			} else if (runStartTick > 80)
				SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
			break;
		case SLOT_MAC_STEP_RUN:
			// stepLevel 0 waits for PLAY or FOLD; then the dealer's cards turn one by one
			if (stepLevel == 1) {
				runStartTick++;
				if (runStartTick == 10 || runStartTick == 16 || runStartTick == 22)
					OpenCard(3 + (runStartTick - 10) / 6);
				else if (runStartTick > 40)
					SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
			}
			break;
		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if (stepLevel == 0) {
				if (runStartTick > 20) {
					CheckSlotMachineScore();
					stepLevel = 1;
					runStartTick = 1;
				}
			} else if (runStartTick > 31) {
				long money = BoardMoney();
				if (money > 0) {
					GameMain.AddChip(money);
					GameMain.SoundEff(money + spinBetMoney > 0 ? 29 : 13, 0, 0, 0);
				} else
					GameMain.SoundEff(45, 1, 0, 0);
				SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
				GameMain.SetBoardEffectMoney(money);
			}
			break;
		case SLOT_MAC_STEP_WRAP_UP:
			runStartTick++;
			if (stepLevel == 0) {
				for (bjMoney m : bet)
					if (m.state != 3 && m.GetMoney_Game() > 0) m.ChangeState(3, 1);
				for (int ii = 0; ii < 6; ii++)
					if (cardState[ii] != 0) {
						cardState[ii] = 5;
						cardTick[ii] = 0;
					}
				stepLevel = 1;
				runStartTick = 1;
			} else if (runStartTick > 32)
				SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
			break;
		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	/**
	 * Value of a three-card hand, kind << 12 | tie-break; a higher value is a better hand. Kinds:
	 * 0 high card, 1 pair, 2 flush, 3 straight, 4 three of a kind, 5 straight flush. High card and
	 * flush break ties by the ranks high to low (a*169 + b*13 + c), a pair by its rank then the odd
	 * card, a straight by its top card (A-2-3 is the lowest, its top the Three).
	 */
	public static int HandValue(int c0, int c1, int c2) {
		int a = c0 % 13, b = c1 % 13, c = c2 % 13, t;
		if (a < b) { t = a; a = b; b = t; }
		if (b < c) { t = b; b = c; c = t; }
		if (a < b) { t = a; a = b; b = t; }
		boolean flush = c0 / 13 == c1 / 13 && c1 / 13 == c2 / 13;
		int top = a - c == 2 && a != b && b != c ? a : a == 12 && b == 1 && c == 0 ? 1 : -1;
		if (a == c) return 4 << 12 | a;
		if (top >= 0) return (flush ? 5 : 3) << 12 | top;
		if (a == b || b == c) return 1 << 12 | b * 13 + (a == b ? c : a);
		return (flush ? 2 << 12 : 0) | a * 169 + b * 13 + c;
	}

	public int HandValue(int player) {
		int o = player == PLAYER_USER ? 0 : 3;
		return HandValue(card[o], card[o + 1], card[o + 2]);
	}

	public static int Judge(int user, int dealer, boolean fold) {
		if (fold) return RESULT_LOSE;
		if (dealer < QUALIFY_VALUE) return RESULT_NOT_QUALIFY;
		return user > dealer ? RESULT_WIN : user < dealer ? RESULT_LOSE : RESULT_DRAW;
	}

	// Name of a hand value, e.g. "PAIR OF ACES", "QUEEN HIGH", "STRAIGHT".
	public static String HandName(int v) {
		int k = v >> 12, t = v & 0xfff;
		if (k == 0) return GameMain.cardNumberName[t / 169] + " " + GameMain.cardNumberName[13];
		if (k == 1) return GameMain.cardPairNumberName[13] + " " + GameMain.cardPairNumberName[t / 13];
		return GameMain.cardJockboName[new int[] {0, 0, 4, 3, 2, 7}[k]];
	}

	/** Losing bets go to the dealer; an ante paid 1:1 on a win or an unqualified dealer, a play bet on a win. */
	public void CheckSlotMachineScore() {
		winner = Judge(HandValue(PLAYER_USER), HandValue(PLAYER_DEALER), folded);
		if (winner == RESULT_LOSE) {
			bet[0].ChangeState(3, 0);
			bet[1].ChangeState(3, 0);
		} else if (winner != RESULT_DRAW) {
			bet[2].Set(Money(0), 2, 0);
			if (winner == RESULT_WIN) bet[3].Set(Money(1), 2, 0);
			GameMain.SetEvent(1, 1, Graph.lcd_cw + spotPos[0], Graph.lcd_h + spotPos[1], GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
		}
	}

	public void DrawSlotBoard(int drawx, int drawy) {
		if (img_machine == null) return;
		Graph.DrawImage(img_machine, drawx, drawy, 0, 0, 0, 1, 2, 0, null);
		for (int ii = 0; ii < 2; ii++) {
			Graph.DrawImage(img_rowName, drawx - 285, drawy + rowY[ii], 0, ii, 0, 1, 1, 0, null);
			Graph.DrawImage(img_spot, drawx + spotPos[ii * 2], drawy + spotPos[ii * 2 + 1], 0, ii, 0, 1, 1, 0, null);
		}
		DrawCard(drawx, drawy);
		DrawBetMoney(drawx, drawy);
		GameMain.DrawMissionGage(img_bonusIconSm, 0);
		DrawMoneyBox(drawx - 320, drawy - 760, Money(0) + Money(1));
		DrawTableResult(GetChipCount_Game() + spinBetMoney, drawx, drawy - 700);
		GameMain.DrawBoardTopUi(drawx, drawy - 760);
		DrawBoardBottomBtns(drawx, drawy - 2);
		DrawTableOver();
	}

	// Cards 90 px apart; they come from and go back to the shoe at the top right. Names of open hands
	// to the right, the result between the rows.
	public void DrawCard(int x, int y) {
		int sx = x + 360, sy = y - 840;
		for (int ii = 0; ii < 6; ii++) {
			int s = cardState[ii], t = cardTick[ii];
			if (s == 0) continue;
			int px = x - 130 + ii % 3 * 90, py = y + rowY[ii < 3 ? PLAYER_USER : PLAYER_DEALER];
			if (s == 1 && t < 10) {
				px = sx + (px - sx) * t / 10;
				py = sy + (py - sy) * t / 10;
			} else if (s == 5) {
				px += (sx - px) * t / 10;
				py += (sy - py) * t / 10;
			}
			Graph.DrawImage(img_cardShadow, px + 5, py + 5, 0, 0, 0, 1, 1, 0, null);
			if (s == 2) // turns over: the back narrows, the face widens
				Graph.DrawImageScale(img_card, px, py, t < 3 ? 52 : card[ii], 0, 0, cons.ABS(t * 2 - 5) * 20, 100, 1, 1, 0, 0, null);
			else
				Graph.DrawImage(img_card, px, py, s == 1 ? 52 : card[ii], 0, 0, 1, 1, 0, null);
		}
		if (step > SLOT_MAC_STEP_WRAP_UP || step == SLOT_MAC_STEP_WRAP_UP && stepLevel > 0) return;
		for (int pp = 0; pp < PLAYER_MAXNUM; pp++) {
			int o = pp == PLAYER_USER ? 0 : 3;
			if (cardState[o] == 3 && cardState[o + 1] == 3 && cardState[o + 2] == 3)
				Applet.DrawOutlineString(x + 100, y + rowY[pp], 0, 1, 0xffffffffL, 0xff000000L, HandName(HandValue(pp)), 2);
		}
		if (folded)
			Applet.DrawOutlineString(x + 100, y + rowY[PLAYER_USER] + 40, 0, 1, 0xffff6040L, 0xff000000L, LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_FOLD], 2);
		if (winner == RESULT_NOT_QUALIFY && step >= SLOT_MAC_STEP_RESULT)
			Applet.DrawOutlineString(x + 100, y + rowY[PLAYER_DEALER] + 40, 0, 1, 0xffffbd0aL, 0xff000000L, "NOT QUALIFIED", 2);
		if (step == SLOT_MAC_STEP_RESULT) {
			myImage img = winner == RESULT_DRAW ? img_txtYouDraw : winner == RESULT_LOSE ? img_txtYouLose : img_txtYouWin;
			Graph.DrawImageScale(img, x, y - 460, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
		}
	}

	// Stakes on their spot, gains 30 px right and 20 px up; moving bets 3 px a tick off it, upward
	// to the dealer (stateParam 0), downward to the player (1).
	public void DrawBetMoney(int x, int y) {
		for (int ii = 0; ii < 4; ii++) {
			bjMoney m = bet[ii];
			int px = x + spotPos[ii % 2 * 2] + (ii < 2 ? 0 : 30), py = y + spotPos[1] - (ii < 2 ? 0 : 20);
			PixelOp op = null;
			if (m.state != 0) {
				int d = (m.state == 2 ? 30 - m.tick : m.tick) * 3;
				py += m.stateParam == 0 ? -d : d;
				op = Applet.gPixelOp;
				op.kind = 0;
				PixelOp.set(op, 1, Graph.ALPHA_MAX - m.tick * (m.state == 2 ? 4 : 8), 0xff000000L);
			}
			DrawStackMoney(img_betChipMiddle, m.GetMoney_Game(), px, py, op);
		}
	}

	public void DrawBoardBottomBtns(int realx, int realy) {
		int dyy = step == SLOT_MAC_STEP_INPUT_START ? (runState != 2 && tick < 5 ? (5 - tick) * 6 : 0) : 30;
		DrawChipRow(img_betChip, img_selectArrow, realx, realy, dyy, -2);
		int dyy2 = runState != 2 && tick < 10 ? (10 - tick) * 10 : 0;
		if (step == SLOT_MAC_STEP_INPUT_START)
			DrawDealBtns(img_btnDeal, Money(0) != 0, GetBeforeBet() > 0, realx, realy + 40 + dyy2);
		else if (step == SLOT_MAC_STEP_RUN && stepLevel == 0) {
			DrawBtn(img_btnPlay, 16, realx + 310, realy + 40 + dyy2, null);
			DrawBtn(img_btnFold, 14, realx + 210, realy + 40 + dyy2, null);
		} else if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) {
			dyy2 = step == SLOT_MAC_STEP_RESULT ? (runState != 2 && tick < 15 ? (15 - tick) * 10 : 0) : runState >= 2 ? 150 : tick * 10;
			int push = Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0;
			Graph.DrawImage(img_btnChipResult, realx + 250, realy + 50 + push + dyy2, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(step == SLOT_MAC_STEP_RESULT ? BoardMoney() : 0, realx + 250, realy - 30 + dyy2 + push, 1, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow, realx + 140, realy - 20 + (cons.ABS(10 - (tick % 20)) >> 1) + dyy2, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
		}
	}

	public myImage img_spot, img_btnPlay, img_btnFold, img_rowName;
}
