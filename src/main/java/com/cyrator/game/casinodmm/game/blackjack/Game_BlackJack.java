package com.cyrator.game.casinodmm.game.blackjack;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

//====================================================
// Black Jack: one betting spot, the player against the dealer
//====================================================

public class Game_BlackJack extends GameBase
{
	public static final int MISSION_GAGE_MAXNUM = 199;
	public static final int PLAYER_MAXNUM = 2;
	public static final int PLAYER_DEALER = 0;
	public static final int PLAYER_USER = 1;
	public static final int CARD_MAXNUM = 11;	// 4 aces, 4 twos and 3 threes make 21
	public static final int[] handPosY = {-480, -300};	// card rows of the dealer and the user
	public static final int BET_POS_Y = -165;	// the betting spot, centred on the board

	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	public static final int RESULT_BLACKJACK = 3;
	// Gain in percent of the stake per result: a win pays 1:1, a blackjack 3:2, a push keeps the stake.
	public static final int[] winMulty = {0, 100, 0, 150};

	// steps as GameBase numbers them: 1 betting, 3 HIT / STAND, then the dealer draws, 6 settles, clears the table
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;	// deals two cards each

	/**
	 * One hand. Card state: 0 none, 1 dealt face down, 2 dealt face up (flies in 10 ticks, turns
	 * over in 5), 4 open, 5 collected (flies out 10 ticks).
	 */
	public static class bjHand
	{
		public int[] index = new int[CARD_MAXNUM], state = new int[CARD_MAXNUM], tick = new int[CARD_MAXNUM];
		public int curCardCnt;

		public void Update()
		{
			for( int ii=0; ii<curCardCnt; ii++ )
			{
				tick[ii]++;
				if( state[ii] == 2 && tick[ii] >= 15 ) state[ii] = 4;
				else if( state[ii] == 5 && tick[ii] >= 10 ) state[ii] = 0;
			}
		}

		public void AddNextCard(int card, int st)
		{
			index[curCardCnt] = card;
			state[curCardCnt] = st;
			tick[curCardCnt++] = 0;
		}

		// Turns the face-down card over.
		public void OpenCard()
		{
			for( int ii=0; ii<curCardCnt; ii++ )
				if( state[ii] == 1 ) { state[ii] = 2; tick[ii] = 10; }
		}

		// No card is flying or turning.
		public boolean IsStill()
		{
			for( int ii=0; ii<curCardCnt; ii++ )
				if( state[ii] == 2 || state[ii] != 4 && state[ii] != 0 && tick[ii] < 10 ) return false;
			return true;
		}

		public int GetValue() { return CalcCardValue(index, null, curCardCnt); }
		// The open cards' value, as shown.
		public int GetScore() { return CalcCardValue(index, state, curCardCnt); }
		public boolean IsBlackJack() { return curCardCnt == 2 && GetValue() == 21; }

		public int GetCardCount()
		{
			int n = 0;
			for( int ii=0; ii<curCardCnt; ii++ ) if( state[ii] != 0 ) n++;
			return n;
		}
	}

	/**
	 * Best hand total: tens and faces count 10, one ace counts 11 while the total stays at 21 or
	 * under (a soft hand), else 1. A+6 is 17, A+6+9 is 16, A+A+9 is 21. With st, only open cards count.
	 */
	public static int CalcCardValue(int[] cards, int[] st, int cnt)
	{
		int sum = 0;
		boolean ace = false;
		for( int ii=0; ii<cnt; ii++ )
		{
			if( st != null && st[ii] != 4 ) continue;
			int r = cards[ii]%13;
			sum += r == 12 ? 1 : r >= 8 ? 10 : r+2;
			ace |= r == 12;
		}
		return ace && sum <= 11 ? sum+10 : sum;
	}
	private short straightWin_;
	private long betTotal_, gainTotal_, beforeBet_;	// the spot's stake and gain, last round's stake

	public myImage img_handName, img_betSpot, img_handTag;
	public myImage img_btnHit, img_btnStand;
	public myImage img_numRect, img_numBlue, img_numRed;

	public bjHand[] players = {new bjHand(), new bjHand()};
	public bjMoney betMoney = new bjMoney(), gainMoney = new bjMoney();	// chips moving to or off the spot
	public int winner = -1;
	public long stageBetTotalMoney;
	public int stageTick;

	static long Pack(long v) { return ClbUtil.PackValueCipher(Applet.testValue, v); }
	static long Unpack(long v) { return ClbUtil.GetUnpackValueCipher(Applet.testValue, v); }
	public int GetMissionGageMaxCnt_Game() { return MISSION_GAGE_MAXNUM; }

	// Rounds won in a row: +1 a win, 0 after a loss, a push leaves it.
	public void SetStraightWin_Game(short cnt) { straightWin_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public short GetStraightWin_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, straightWin_); }
	public void AddStraightWin_Game(short cnt) { SetStraightWin_Game((short)(GetStraightWin_Game()+cnt)); }

	// The spot's settled stake and gain.
	public long GetBetTotalMoney_Game() { return Unpack(betTotal_); }
	public long GetGainTotalMoney_Game() { return Unpack(gainTotal_); }
	// Stake with the chips still arriving.
	public long GetBetMoney() { return GetBetTotalMoney_Game()+(betMoney.state == 2 ? betMoney.GetMoney_Game() : 0); }
	public long GetBoardMoney() { return GetBetTotalMoney_Game()+GetGainTotalMoney_Game(); }
	public int GetMoveMoney() { return (betMoney.state != 0 ? 1 : 0)+(gainMoney.state != 0 ? 1 : 0); }

	public boolean InitSetting(int mode)
	{
		SetStraightWin_Game((short)0);
		BetBoardClear();
		beforeBet_ = Pack(0);
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].curCardCnt = 0;
		return InitTableSetting();
	}

	protected void LoadGameImages()
	{
		img_machine = ClbLoader.CreateImage( 6300, 0, 0 );
		img_handName = ClbLoader.CreateImage( 6301, 0x0f, 0 );
		img_betSpot = ClbLoader.CreateImage( 6302, 0, 0 );
		img_btnHit = ClbLoader.CreateImage( 6303, 0x0f, 0 );
		img_btnStand = ClbLoader.CreateImage( 6304, 0x0f, 0 );
		img_handTag = ClbLoader.CreateImage( 6305, 0x0f, 0 );
		LoadFullCardImages();
		img_numRect = ClbLoader.CreateImage( 421, 0, 0 );
		img_numBlue = ClbLoader.CreateImage( 415, 0, 0 );
		img_numRed = ClbLoader.CreateImage( 416, 0, 0 );
	}

	protected void FreeGameImages()
	{
		cons.SAFE_DELETE_IMAGE(img_handName); img_handName = null;
		cons.SAFE_DELETE_IMAGE(img_betSpot); img_betSpot = null;
		cons.SAFE_DELETE_IMAGE(img_btnHit); img_btnHit = null;
		cons.SAFE_DELETE_IMAGE(img_btnStand); img_btnStand = null;
		cons.SAFE_DELETE_IMAGE(img_handTag); img_handTag = null;
		cons.SAFE_DELETE_IMAGE(img_numRect); img_numRect = null;
		cons.SAFE_DELETE_IMAGE(img_numBlue); img_numBlue = null;
		cons.SAFE_DELETE_IMAGE(img_numRed); img_numRed = null;
	}

	protected void TouchBetSpots() { TouchAnteSpot(0, BET_POS_Y, 200, 130); }

	protected void TouchRunKeys()
	{
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+210, Graph.lcd_h, 100, 90, 1,2,0,0); // HIT
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310, Graph.lcd_h, 100, 90, 1,2,0,0); // STAND
	}

	public boolean InputKey(int key_input) { return InputTable(key_input); }

	protected void InputBetKeys()
	{
		long total = GetBetTotalMoney_Game();
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			if( GetBetMoney() == 0 )
				GameMain.SoundEff( 3, 0, 0, 0 );
			else
				SpinSlot();
		}
		else if( Applet.KeyPressCheck_Ctrl(14) )
		{
			Applet.ChangeMoveTick(-5,14);
			if( total > 0 && betMoney.state == 0 )
				betMoney.Set(-total, 3, 1);
		}
		else if( Applet.KeyPressCheck_Ctrl(15) )
		{
			Applet.ChangeMoveTick(-5,15);
			long before = Unpack(beforeBet_);
			if( before > 0 && betMoney.state == 0 && total+before <= GameMain.TableBettingMaxMoneyAt() )
				betMoney.Set(before, 2, 1);
		}
		else if( Applet.KeyPressCheck_Ctrl(13) )
		{
			// A tap on the chip already chosen puts it back (no chip); a locked chip shows
			// the money it needs.
			int ii = TouchScreen.paramStore;
			if( ii >= 0 && ii < 6 )
			{
				if( GetBatIndex() == ii )
				{
					SetBatIndex(-1);
					SetBatCnt(0);
					GameMain.SoundEff( 10, 1, 0, 0 );
				}
				else if( GameMain.CheckTableBatIndexEnable(ii) )
				{
					SetBatIndex(ii);
					ApplyBettingUp();
					GameMain.SoundEff( 7, 1, 0, 0 );
				}
				else
					ShowChipLocked(ii);
				Applet.ChangeMoveTick(-5,13,ii,false);
			}
		}
		else if( Applet.KeyPressCheck_Ctrl(12) && betMoney.state == 0 )
		{
			// With no chip chosen a tap lifts the bet; otherwise the chip is added within
			// the table maximum.
			if( GetBatCnt() == 0 )
			{
				if( total > 0 )
					betMoney.Set(-total, 3, 1);
			}
			else if( total+GetBatCnt() <= GameMain.TableBettingMaxMoneyAt() )
				betMoney.Set(GetBatCnt(), 2, 1);
			else
				ShowTableMax(GameMain.TableBettingMaxMoneyAt());
		}
	}

	protected void InputRunKeys()
	{
		if( stepLevel != 0 )
			return;
		if( Applet.KeyPressCheck_Ctrl(15) )
		{
			Applet.ChangeMoveTick(-5,15);
			Hit();
		}
		else if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			Stand();
		}
	}

	// The round is settled on WRAP_UP entry, before the money leaves the board: the opponent loses the gain.
	protected long OpponentLoss(long back) { return GetGainTotalMoney_Game(); }

	// runState 1 enters a step afresh; 0 comes back from the rules or the bonus (entry skipped).
	public void SetStepState(int state_, int runState_, int jump_)
	{
		if( EnterTableStep(state_, runState_) )
			return;

		if( state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1 )
		{
			pockerManager.initCard();
			for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].curCardCnt = 0;
			stageBetTotalMoney = 0;
			winner = -1;
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if( (state_ == SLOT_MAC_STEP_INIT_TWO || state_ == SLOT_MAC_STEP_RUN || state_ == SLOT_MAC_STEP_RESULT_PRE) && runState_ == 1 )
		{
			stepLevel = 0;
			runStartTick = 1;
			if( state_ == SLOT_MAC_STEP_INIT_TWO )
				GameMain.GameOperationCheck();
		}
		else if( state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1 )
		{
			if( !SettleTable() )
				return;		// stage clear took over
			runStartTick = 1;
		}

		GameMain.SetTouch(0,0);
	}

	public int UpdateGame()
	{
		tick++;
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].Update();
		MoneyUpdate();
		return PlayControl();
	}

	// Moving chips: 2 arriving joins the total when its 30-tick move ends, 3 leaving is taken off
	// at tick 1 and gone after 30.
	public void MoneyUpdate()
	{
		if( stageTick > 0 ) stageTick--;
		for( int ii=0; ii<2; ii++ )
		{
			bjMoney m = ii == 0 ? betMoney : gainMoney;
			if( m.state == 0 ) continue;
			m.tick++;
			if( m.state == 3 && m.tick == 1 || m.state == 2 && m.tick > 30 )
			{
				long t = Math.max(0, (ii == 0 ? GetBetTotalMoney_Game() : GetGainTotalMoney_Game())+m.GetMoney_Game());
				if( ii == 1 )
					gainTotal_ = Pack(t);
				else
				{
					betTotal_ = Pack(t);
					if( step < SLOT_MAC_STEP_RESULT_PRE ) { stageBetTotalMoney = t; stageTick = 15; }
				}
			}
			if( m.tick > 30 ) m.init();
		}
	}

	public void PaintGame() { PaintTable(); }

	// Takes the stake from the hero and deals; with too little money the popup leads to the shop.
	public boolean SpinSlot()
	{
		long stake = GetBetMoney();
		if( !TakeStake(stake, stake) )
			return false;
		beforeBet_ = Pack(stake);
		SetStepState(SLOT_MAC_STEP_INIT_TWO,1,0);
		GameMain.SoundEff( 0, 0, 0, 0 );
		return true;
	}

	public void Hit()
	{
		players[PLAYER_USER].AddNextCard(pockerManager.NextCard(), 2);
		GameMain.SoundEff( 0, 0, 0, 0 );
		stepLevel = 1;
		runStartTick = 1;
	}

	public void Stand()
	{
		stepLevel = 2;
		runStartTick = 1;
	}

	// The whole hands decide: a blackjack beats any other 21, a bust loses even if the dealer busts.
	public int CheckWinner()
	{
		bjHand u = players[PLAYER_USER], d = players[PLAYER_DEALER];
		int us = u.GetValue(), ds = d.GetValue();
		if( u.IsBlackJack() )
			return d.IsBlackJack() ? RESULT_DRAW : RESULT_BLACKJACK;
		if( d.IsBlackJack() || us > 21 || us < ds && ds <= 21 )
			return RESULT_LOSE;
		return us == ds ? RESULT_DRAW : RESULT_WIN;
	}

	public int PlayControl()
	{
		bjHand u = players[PLAYER_USER], d = players[PLAYER_DEALER];
		switch( step )
		{
		case SLOT_MAC_STEP_INIT_TWO:
			runStartTick++;
			if( stepLevel == 0 )
			{
				// One card every 20 ticks: user, dealer, user, dealer (face down).
				if( runStartTick%20 == 10 && runStartTick < 80 )
				{
					int n = runStartTick/20;
					players[n%2 == 0 ? PLAYER_USER : PLAYER_DEALER].AddNextCard(pockerManager.NextCard(), n == 3 ? 1 : 2);
					GameMain.SoundEff( 0, 0, 0, 0 );
				}
				if( runStartTick > 80 && u.IsStill() && d.IsStill() )
				{
					stepLevel = 1;
					runStartTick = 1;
				}
			}
			else if( runStartTick > 10 )
			{
				SetStepState(SLOT_MAC_STEP_RUN,1,0);
				// A blackjack on either side ends the round: the dealer only shows his cards.
				if( u.IsBlackJack() || d.IsBlackJack() )
					Stand();
			}
			break;

		case SLOT_MAC_STEP_RUN:
			runStartTick++;
			if( stepLevel == 1 )
			{
				// The hit card has landed: a bust or 21 ends the user's turn.
				if( u.IsStill() )
				{
					if( u.GetValue() >= 21 )
						Stand();
					else
						stepLevel = 0;
				}
			}
			else if( stepLevel == 2 )
			{
				// The dealer turns his card over, then draws while under 17 (he stands on every
				// 17); he draws nothing after a bust or a blackjack.
				if( runStartTick == 5 )
					d.OpenCard();
				else if( runStartTick > 25 && d.IsStill() )
				{
					if( d.GetValue() < 17 && u.GetValue() <= 21 && !u.IsBlackJack() )
					{
						d.AddNextCard(pockerManager.NextCard(), 2);
						GameMain.SoundEff( 0, 0, 0, 0 );
						runStartTick = 6;
					}
					else
					{
						winner = CheckWinner();
						SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
					}
				}
			}
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if( stepLevel == 0 )
			{
				if( runStartTick > 20 )
				{
					CheckSlotMachineScore();
					stepLevel = 1;
					runStartTick = 1;
				}
			}
			else if( GetMoveMoney() == 0 && runStartTick > 30 )
			{
				// The board money (stake kept plus gain) goes to the hero.
				long money = GetBoardMoney();
				if( money > 0 )
					GameMain.AddChip(money);
				SetStepState(SLOT_MAC_STEP_RESULT,1,0);
				GameMain.SoundEff( money == 0 ? 45 : GetGainTotalMoney_Game() > 0 ? 29 : 13, 0, 0, 0 );
				GameMain.SetBoardEffectMoney(money);
			}
			break;

		case SLOT_MAC_STEP_WRAP_UP:
			runStartTick++;
			if( stepLevel == 0 )
			{
				long m = GetBetTotalMoney_Game(), g = GetGainTotalMoney_Game();
				if( m > 0 ) betMoney.Set(-m, 3, 1);
				if( g > 0 ) gainMoney.Set(-g, 3, 1);
				stepLevel = 1;
				runStartTick = 1;
			}
			else
			{
				// One card back to the shoe every 2 ticks, the last dealt first.
				if( runStartTick%2 == 1 )
				{
					for( int pp=0; pp<PLAYER_MAXNUM; pp++ )
						for( int ii=players[pp].curCardCnt-1; ii>=0; ii-- )
							if( players[pp].state[ii] == 4 )
							{
								players[pp].state[ii] = 5;
								players[pp].tick[ii] = 0;
								return 0;
							}
				}
				if( runStartTick > 10 && u.GetCardCount()+d.GetCardCount() == 0 && GetMoveMoney() == 0 )
					SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			}
			break;

		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	/**
	 * A loss takes the stake; a win adds 1:1, a blackjack 3:2 (a stake of 100 gains 150); a push
	 * leaves the stake. A winning round adds 1 to the streak and sends 1 to the mission gauge.
	 */
	public void CheckSlotMachineScore()
	{
		long bet = GetBetTotalMoney_Game();
		if( winner == RESULT_LOSE )
		{
			if( bet > 0 )
				betMoney.Set(-bet, 3, 0);
			SetStraightWin_Game((short)0);
		}
		else if( winner != RESULT_DRAW )
		{
			gainMoney.Set(bet*winMulty[winner]/100, 2, 0);
			AddStraightWin_Game((short)1);
			GameMain.SetEvent(1,1,Graph.lcd_cw,Graph.lcd_h+BET_POS_Y,GameMain.GetMissionGagePosX(),GameMain.GetMissionGagePosY(),0,0);
		}
	}

	// Empties the spot.
	public void BetBoardClear()
	{
		betTotal_ = gainTotal_ = Pack(0);
		betMoney.init();
		gainMoney.init();
	}

	public void DrawSlotBoard(int x, int y)
	{
		if( img_machine == null )
			return;

		Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
			Graph.DrawImage(img_handName, x-330, y+handPosY[ii]-80, 0, ii, 0, 0, 1, 0, null);

		// The spot pulses while a win waits to be collected.
		boolean shown = (step == SLOT_MAC_STEP_RESULT_PRE && stepLevel > 0 || step == SLOT_MAC_STEP_RESULT) && winner >= 0;
		Applet.gPixelOp.kind = 0;
		PixelOp.set(Applet.gPixelOp, 4, cons.ABS(20-(tick%40))*2+120, 0xff00aaff);
		Graph.DrawImage(img_betSpot, x, y+BET_POS_Y, 0, 0, 0, 1, 1, 0, shown && winMulty[winner] > 0 ? Applet.gPixelOp : null);

		DrawCard(x, y);
		DrawBetMoney(x, y+BET_POS_Y);
		if( shown )	// the result, named right of the spot
			Graph.DrawImageScale(winner == RESULT_LOSE ? img_txtYouLose : winner == RESULT_DRAW ? img_txtYouDraw : img_txtYouWin,
					x+220, y+BET_POS_Y, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);

		GameMain.DrawMissionGage(img_bonusIconSm,0);
		DrawMoneyUi(x-320, y-690);
		DrawTableResult(GetBoardMoney()+spinBetMoney, x, y-585);
		GameMain.DrawBoardTopUi(x, y-689);
		DrawBoardBottomBtns(x, y-2);
		DrawTableOver();
	}

	// Cards 85 px apart in each row (closer from 6 cards on); they fly from and back to the shoe
	// at the top right. The open cards' score sits left of the row, a blackjack or a bust is
	// named over it.
	public void DrawCard(int x, int y)
	{
		for( int pp=0; pp<PLAYER_MAXNUM; pp++ )
		{
			bjHand h = players[pp];
			int open = 0, rowy = y+handPosY[pp], gap = Math.min(85, 440/Math.max(1, h.curCardCnt));
			for( int ii=0; ii<h.curCardCnt; ii++ )
			{
				int st = h.state[ii], t = h.tick[ii];
				if( st == 0 )
					continue;
				int px = x-200+ii*gap, py = rowy;
				if( (st == 1 || st == 2) && t < 10 )
				{
					px = x+360+(px-x-360)*t/10;
					py = y-900+(py-y+900)*t/10;
				}
				else if( st == 5 )
				{
					px += (x+360-px)*t/10;
					py += (y-900-py)*t/10;
				}
				if( st == 4 )
					open++;
				Graph.DrawImage(img_cardShadow, px+5, py+5, 0, 0, 0, 1, 1, 0, null);
				if( st == 2 && t >= 10 )	// turns over: the back narrows, the face widens
					Graph.DrawImageScale(img_card, px, py, t < 13 ? 52 : h.index[ii], 0, 0, cons.ABS(t*2-25)*20, 100, 1, 1, 0, 0, null);
				else
					Graph.DrawImage(img_card, px, py, st >= 4 ? h.index[ii] : 52, 0, 0, 1, 1, 0, null);
			}

			if( open > 0 && step <= SLOT_MAC_STEP_WRAP_UP )
			{
				int sc = h.GetScore();
				Graph.DrawImage(img_numRect, x-290, rowy, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum_Ex(sc > 21 ? img_numRed : img_numBlue, x-287, rowy, 0, sc, 1, 1, 100, 100, -5, false, 0, null);
				if( sc > 21 || open == 2 && h.IsBlackJack() )
					Graph.DrawImage(img_handTag, x-200+(h.curCardCnt-1)*gap/2, rowy+30, 0, sc > 21 ? 1 : 0, 0, 1, 1, 0, null);
			}
		}
	}

	// The stake on the spot, the gain 40 px right; moving stacks come from / go to the dealer
	// above (stateParam 0) or the player below (1), 3 px a tick.
	public void DrawBetMoney(int x, int y)
	{
		DrawStackMoney(img_betChipMiddle, GetBetTotalMoney_Game(), x, y, null);
		DrawStackMoney(img_betChipMiddle, GetGainTotalMoney_Game(), x+40, y-20, null);
		for( int ii=0; ii<2; ii++ )
		{
			bjMoney m = ii == 0 ? betMoney : gainMoney;
			if( m.state == 0 )
				continue;
			int d = (m.state == 2 ? 30-m.tick : m.tick)*3;
			Applet.gPixelOp.kind = 0;
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-m.tick*(m.state == 2 ? 4 : 8), 0xff000000L);
			DrawStackMoney(img_betChipMiddle, m.GetMoney_Game(), x+ii*40, y-ii*20+(m.stateParam == 0 ? -d : d), Applet.gPixelOp);
		}
	}

	public void DrawBoardBottomBtns(int x, int y)
	{
		int dyy = step != SLOT_MAC_STEP_INPUT_START ? 30 : runState != 2 && tick < 5 ? (5-tick)*6 : 0;

		DrawChipRow(img_betChip, img_selectArrow, x, y, dyy, -2);

		int dy2 = runState != 2 && tick < 10 ? (10-tick)*10 : 0;
		if( step == SLOT_MAC_STEP_INPUT_START )
			DrawDealBtns(img_btnDeal, GetBetMoney() != 0, Unpack(beforeBet_) > 0, x, y+40+dy2);
		else if( step == SLOT_MAC_STEP_RUN )
		{
			Applet.gPixelOp.kind = 0;
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);	// dimmed
			PixelOp op = stepLevel != 0 ? Applet.gPixelOp : null;
			DrawBtn(img_btnHit, 15, x+210, y+dy2, op);	// on their touch areas
			DrawBtn(img_btnStand, 16, x+310, y+dy2, op);
		}
		else if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
			DrawCollectBtn(img_btnChipResult, img_selectArrow, GetBoardMoney(), x, y);
	}

	// The stake panel; for 15 ticks after a change the amount fades in and narrows.
	public void DrawMoneyUi(int x, int y)
	{
		Applet.gPixelOp.kind = 0;
		if( stageTick > 0 )
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-stageTick*15, 0xff000000L);
		Graph.DrawImage(img_moneyRect, x-5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x+180, y, 2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 100+stageTick*10, Applet.gPixelOp);
	}
}
