package com.cyrator.game.casinodmm.game.caribbean;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.myImage;

//====================================================
// Caribbean Poker: ante, five cards each, CALL (twice the ante) or FOLD against the dealer.
//====================================================

public class Game_Caribbean extends GameBase
{
	/** Call payout per hand category (HandValue >> 20): high card and one pair 1:1 … royal flush 100:1. */
	public static int[] callMulty = {1,1,2,3,4,5,7,20,50,100};
	/** Lowest dealer hand that qualifies: Ace-King high (HandValue packs the ranks A=12, K=11 first). */
	public static final int QUALIFY_VALUE = 0xCB000;
	public static final int MISSION_GAGE_MAXNUM = 199;
	public static final int PLAYER_DEALER = 0;
	public static final int PLAYER_USER = 1;
	public static final int PLAYER_MAXNUM = 2;
	// money slots: ante, call, and what each gained
	public static final int MONEY_ANTE = 0, MONEY_CALL = 1, MONEY_ANTE_GAIN = 2, MONEY_CALL_GAIN = 3;
	public static int[] moneyPos = {-110,-190 , 110,-190 , -70,-210 , 150,-210};
	public static int[] cardPosY = {-540, -350};	// dealer, user

	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	public static final int RESULT_NOT_QUALIFY = 3;
	public static final int RESULT_FOLD = 4;

	// steps as GameBase numbers them: 1 ante, 3 CALL or FOLD, 6 settles, clears the table
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;		// deals five cards each
	private long beforeAnte_;	// last round's ante, for REBET; the record's second long

	public myImage img_betRange, img_btnCall, img_btnFold;

	public int luckCnt;
	public int menuSelect;

	public bjMoney[] money = {new bjMoney(), new bjMoney(), new bjMoney(), new bjMoney()};
	/** Cards 0-4 the dealer's, 5-9 the user's; cardCnt dealt, openMask one bit per face-up card. */
	public int[] cards = new int[10];
	public int cardCnt, openMask;
	public int result;
	public void SetBeforeAnte(long cnt){ beforeAnte_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	public long GetBeforeAnte(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, beforeAnte_);}
	public int GetMissionGageMaxCnt_Game(){ return MISSION_GAGE_MAXNUM;}

	//----------------------------------------------------
	// Save data: short gauge, int chip index, long chip amount, long last ante (all packed, 22 bytes).
	//----------------------------------------------------
	public boolean SaveFile(int situation, int step, int state)
	{
		boolean ret = true;
		if( situation == 11 )
		{
			if( ClbRms.open(cons.saveFileName[11+GameMain.gameKind], true, 30) )
			{
				ClbRms.writeShort(missionGageCnt_);
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
				ClbRms.writeLong(beforeAnte_);
			}
			else
				ret = false;
			ClbRms.close();
		}
		return ret;
	}

	public boolean LoadFile(int situation, int step, int state)
	{
		boolean ret = true;
		if( situation == 11 )
		{
			if( ClbRms.open(cons.saveFileName[11+GameMain.gameKind], false, 30) )
			{
				missionGageCnt_ = ClbRms.readShort();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
				beforeAnte_ = ClbRms.readLong();
			}
			else
			{
				SetMissionGageCnt_Game((short)0);
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				SetBeforeAnte(0);
				ret = false;
			}
			ClbRms.close();
		}
		return ret;
	}

	public Game_Caribbean()
	{
		for( bjMoney m : money ) m.init();
	}

	public boolean InitSetting(int mode)
	{
		luckCnt = 1;
		InitTable();
		return InitTableSetting();
	}

	void InitTable()
	{
		pockerManager.initCard();
		for( bjMoney m : money ) m.init();
		cardCnt = openMask = 0;
		result = -1;
	}

	protected void LoadGameImages()
	{
		img_machine = ClbLoader.CreateImage( 6600, 0, 0 );
		img_btnCall = ClbLoader.CreateImage( 6601, 0x0f, 0 );
		img_btnFold = ClbLoader.CreateImage( 6602, 0x0f, 0 );
		img_betRange = ClbLoader.CreateImage( 6603, 0x0f, 0 );
		LoadFullCardImages();
	}

	protected void FreeGameImages()
	{
		cons.SAFE_DELETE_IMAGE(img_btnCall);img_btnCall=null;
		cons.SAFE_DELETE_IMAGE(img_btnFold);img_btnFold=null;
		cons.SAFE_DELETE_IMAGE(img_betRange);img_betRange=null;
	}

	protected void TouchBetSpots() { TouchAnteSpot(moneyPos[0], moneyPos[1], 180, 110); }

	protected void TouchRunKeys()
	{
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310,Graph.lcd_h, 100, 90 , 1,2,0,0); // CALL
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+190,Graph.lcd_h, 100, 90 , 1,2,0,0); // FOLD
	}

	public boolean InputKey(int key_input) { return InputTable(key_input); }

	protected void InputBetKeys()
	{
		long ante = money[MONEY_ANTE].GetMoney_Game();
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			if( ante == 0 )
				GameMain.SoundEff( 3, 0, 0, 0 );
			else
				SpinSlot();
		}
		else if( Applet.KeyPressCheck_Ctrl(14) )
		{
			Applet.ChangeMoveTick(-5,14);
			if( ante > 0 )
				money[MONEY_ANTE].ChangeState(3, 1);
		}
		else if( Applet.KeyPressCheck_Ctrl(15) )
		{
			Applet.ChangeMoveTick(-5,15);
			if( GetBeforeAnte() > 0 )
				AddAnte(GetBeforeAnte());
		}
		else if( Applet.KeyPressCheck_Ctrl(13) )
		{
			int pp = TouchScreen.paramStore;
			if( pp >= 0 && pp < 6 )
				SelectChip(pp);
		}
		else if( Applet.KeyPressCheck_Ctrl(12) && GetBatCnt() > 0 )
			AddAnte(GetBatCnt());
	}

	protected void InputRunKeys()
	{
		if( runState == 2 )
			return;
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			Call();
		}
		else if( Applet.KeyPressCheck_Ctrl(14) )
		{
			Applet.ChangeMoveTick(-5,14);
			Fold();
		}
	}

	// The ante may grow to a third of the hero's money, so that the call (twice the ante) can always be paid.
	void AddAnte(long add)
	{
		long m = money[MONEY_ANTE].GetMoney_Game() + add;
		if( m * 3 <= GameMain.TableBettingMaxMoneyAt() )
			money[MONEY_ANTE].Set(m, 2, 1);
		else
			ShowTableMax(GameMain.TableBettingMaxMoneyAt() / 3);
	}

	/** Takes the ante and deals; without the money for ante and call the out-of-chips popup opens instead. */
	public boolean SpinSlot()
	{
		long ante = money[MONEY_ANTE].GetMoney_Game();
		if( !TakeStake(ante, ante * 3) )
			return false;
		WriteTotalMoney();
		SetStepState(SLOT_MAC_STEP_INIT_TWO,1,0);
		GameMain.SoundEff( 0, 0, 0, 0 );
		return true;
	}

	/** CALL: a second stake of twice the ante, then the dealer's hand turns. */
	public void Call()
	{
		long call = money[MONEY_ANTE].GetMoney_Game()*2;
		if( !CanStake(call) )
			return;
		spinBetMoney -= call;
		GameMain.AddCoinHero(-call);
		money[MONEY_CALL].Set(call, 2, 1);
		GameMain.SoundEff( 0, 0, 0, 0 );
		SetStepState(SLOT_MAC_STEP_RUN,2,0);
	}

	/** FOLD: the ante goes to the dealer. */
	public void Fold()
	{
		result = RESULT_FOLD;
		money[MONEY_ANTE].ChangeState(3, 0);
		GameMain.SoundEff( 13, 0, 0, 0 );
		SetStepState(SLOT_MAC_STEP_RUN,2,0);
	}

	public void WriteTotalMoney()
	{
		SetBeforeAnte(money[MONEY_ANTE].GetMoney_Game());
		SaveFile(11,0,0);
	}

	public void SetStepState(int state_, int runState_, int jump_)
	{
		if( EnterTableStep(state_, runState_) )
			return;

		if( state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1 )
		{
			InitTable();
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if( state_ == SLOT_MAC_STEP_INIT_TWO && runState_ == 1 )
		{
			runStartTick = 0;
			GameMain.GameOperationCheck();
		}
		else if( state_ == SLOT_MAC_STEP_RESULT_PRE && runState_ == 1 )
		{
			stepLevel = 0;
			runStartTick = 0;
		}
		else if( state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1 && !SettleTable() )
			return;		// stage clear took over

		GameMain.SetTouch(0,0);
	}

	public int UpdateGame()
	{
		tick++;
		for( bjMoney m : money )
		{
			// a stack moves for 20 ticks; a leaving one is gone after it
			if( m.state != 0 && ++m.tick >= 20 )
			{
				if( m.state == 3 ) m.SetMoney_Game(0);
				m.ChangeState(0, 0);
			}
		}
		return PlayControl();
	}

	// The call pay table over the rules page.
	public void PaintGame()
	{
		PaintTable();
		PaintPayPage();
	}

	// Money on the table: stakes and gains not leaving.
	public long GetBoardMoney()
	{
		long m = 0;
		for( bjMoney mm : money )
			if( mm.state != 3 ) m += mm.GetMoney_Game();
		return m;
	}

	boolean MoneyMoving()
	{
		for( bjMoney m : money )
			if( m.state != 0 ) return true;
		return false;
	}

	public int PlayControl()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_INIT_TWO:
			// one card every 6 ticks, user first; the dealer's first card lands face up
			if( ++runStartTick % 6 == 0 && cardCnt < 10 )
			{
				int k = (cardCnt & 1) == 0 ? 5 + cardCnt/2 : cardCnt/2;
				cards[k] = pockerManager.NextCard();
				cardCnt++;
				if( k == 0 || k >= 5 )
					openMask |= 1 << k;
				GameMain.SoundEff( 0, 0, 0, 0 );
			}
			else if( cardCnt == 10 && runStartTick > 70 )
				SetStepState(SLOT_MAC_STEP_RUN,1,0);
			break;

		case SLOT_MAC_STEP_RUN:
			if( runState == 2 && tick > 5 )
				SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if( stepLevel == 0 )
			{
				// the dealer's four closed cards turn one by one
				if( runStartTick % 10 == 0 )
					for( int k=1; k<5; k++ )
						if( (openMask>>k & 1) == 0 )
						{
							openMask |= 1<<k;
							GameMain.SoundEff( 0, 0, 0, 0 );
							break;
						}
				if( openMask == 0x3ff && runStartTick > 50 && !MoneyMoving() )
				{
					CheckSlotMachineScore();
					stepLevel = 1;
					runStartTick = 0;
				}
			}
			else if( !MoneyMoving() )
			{
				long back = GetBoardMoney();
				if( back > 0 )
				{
					GameMain.AddChip(back);
					GameMain.SoundEff( back + spinBetMoney > 0 ? 29 : 13, 0, 0, 0 );
				}
				else if( runStartTick < 40 )
				{
					if( runStartTick == 22 )
						GameMain.SoundEff( 45, 1, 0, 0 );
					break;
				}
				GameMain.SetBoardEffectMoney(back);
				SetStepState(SLOT_MAC_STEP_RESULT,1,0);
			}
			break;

		case SLOT_MAC_STEP_WRAP_UP:
			if( stepLevel == 0 )
			{
				for( bjMoney m : money )
					if( m.GetMoney_Game() > 0 ) m.ChangeState(3, 1);
				stepLevel = 1;
			}
			else if( tick > 20 && !MoneyMoving() )
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;

		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	//----------------------------------------------------
	// Hand value of cards[off..off+4]: category << 20 | tie-break ranks, 4 bits each, most
	// important first. Category 0 high card, 1 one pair … 8 straight flush, 9 royal flush
	// (GameMain.cardJockboName[category-1]). A-2-3-4-5 is the lowest straight.
	//----------------------------------------------------
	public static int HandValue(int[] c, int off)
	{
		int[] cnt = new int[13];
		boolean flush = true;
		for( int ii=0; ii<5; ii++ )
		{
			cnt[c[off+ii]%13]++;
			if( c[off+ii]/13 != c[off]/13 ) flush = false;
		}
		int v = 0, pat = 0;
		for( int n=4; n>=1; n-- )
			for( int r=12; r>=0; r-- )
				if( cnt[r] == n ) { v = v<<4 | r; pat = pat*10+n; }
		int cat;
		if( pat == 41 ) cat = 7;
		else if( pat == 32 ) cat = 6;
		else if( pat == 311 ) cat = 3;
		else if( pat == 221 ) cat = 2;
		else if( pat == 2111 ) cat = 1;
		else
		{
			int top = v>>16;
			boolean straight = top-(v&15) == 4;
			if( v == 0xC3210 ) { straight = true; top = 3; }
			if( straight ) v = top;
			cat = straight && flush ? (top == 12 ? 9 : 8) : flush ? 5 : straight ? 4 : 0;
		}
		return cat<<20 | v;
	}

	/** Name of a hand value: "ACE HIGH", "PAIR OF KINGS", "FLUSH". */
	public static String HandName(int value)
	{
		int cat = value>>20;
		if( cat == 0 )
			return GameMain.cardNumberName[(value>>16)&15]+" "+GameMain.cardNumberName[13];
		if( cat == 1 )
			return GameMain.cardPairNumberName[13]+" "+GameMain.cardPairNumberName[(value>>12)&15];
		return GameMain.cardJockboName[cat-1];
	}

	/**
	 * Pays the hands: a folded hand has lost its ante already; a dealer below Ace-King pays the
	 * ante 1:1 and returns the call; else a better user hand wins the ante 1:1 and the call by
	 * callMulty, a worse one loses both, a tie returns both.
	 */
	public void CheckSlotMachineScore()
	{
		if( result == RESULT_FOLD )
			return;
		int user = HandValue(cards, 5), deal = HandValue(cards, 0);
		long ante = money[MONEY_ANTE].GetMoney_Game(), call = money[MONEY_CALL].GetMoney_Game();
		if( deal < QUALIFY_VALUE )
			result = RESULT_NOT_QUALIFY;
		else
			result = user > deal ? RESULT_WIN : user < deal ? RESULT_LOSE : RESULT_DRAW;

		if( result == RESULT_LOSE )
		{
			money[MONEY_ANTE].ChangeState(3, 0);
			money[MONEY_CALL].ChangeState(3, 0);
		}
		else if( result != RESULT_DRAW )
		{
			money[MONEY_ANTE_GAIN].Set(ante, 2, 0);
			if( result == RESULT_WIN )
				money[MONEY_CALL_GAIN].Set(call*callMulty[user>>20], 2, 0);
			GameMain.SetEvent(1,1,Graph.lcd_cw+moneyPos[0],Graph.lcd_h+moneyPos[1],GameMain.GetMissionGagePosX(),GameMain.GetMissionGagePosY(),0,0);
		}
	}

	//====================================================================================
	//					Drawing
	//====================================================================================

	public void DrawSlotBoard(int drawx, int drawy)
	{
		if( img_machine == null )
			return;
		Graph.DrawImage(img_machine, drawx, drawy, 0, 0, 0, 1, 2, 0, null);
		for( int ii=0; ii<2; ii++ )
			Graph.DrawImage(img_betRange, drawx+moneyPos[ii*2], drawy+moneyPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
		DrawCard(drawx, drawy);
		DrawBetMoney(drawx, drawy);

		GameMain.DrawMissionGage(img_bonusIconSm,0);
		DrawMoneyBox(drawx-320, drawy-760, step >= SLOT_MAC_STEP_INIT_TWO && step <= SLOT_MAC_STEP_WRAP_UP ? -spinBetMoney : money[MONEY_ANTE].GetMoney_Game());
		DrawResultUi(drawx,drawy-655);
		GameMain.DrawBoardTopUi(drawx,drawy-759);
		DrawBoardBottomBtns(drawx,drawy-2);
		DrawTableOver();
	}

	// Cards fly in from the shoe at the top right; in WRAP_UP they fly back.
	public void DrawCard(int x, int y)
	{
		int sx = x+300, sy = y-800;
		for( int k=0; k<10; k++ )
		{
			int n = (k%5)*2 + (k < 5 ? 1 : 0);	// deal order
			if( n >= cardCnt )
				continue;
			int px = x-190+(k%5)*95, py = y+cardPosY[k/5], t = 8;
			if( step == SLOT_MAC_STEP_INIT_TWO )
				t = Math.min(8, runStartTick-(n+1)*6);
			else if( step == SLOT_MAC_STEP_WRAP_UP )
				t = 8-tick;
			if( t <= 0 )
				continue;
			px = sx+(px-sx)*t/8;
			py = sy+(py-sy)*t/8;
			Graph.DrawImage(img_cardShadow, px+5, py+5, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(img_card, px, py, (openMask>>k & 1) != 0 ? cards[k] : 52, 0, 0, 1, 1, 0, null);
		}
		if( step >= SLOT_MAC_STEP_RUN && step <= SLOT_MAC_STEP_RESULT && cardCnt == 10 )
		{
			Applet.DrawShadowString(x, y+cardPosY[1]+80, 1, 1, 0xffffffff, 0xff000000,
					result == RESULT_FOLD ? LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_FOLD] : HandName(HandValue(cards, 5)));
			if( openMask == 0x3ff )
				Applet.DrawShadowString(x, y+cardPosY[0]+80, 1, 1, 0xffffffff, 0xff000000,
						HandName(HandValue(cards, 0)) + (result == RESULT_NOT_QUALIFY ? " - NOT QUALIFIED" : ""));
		}
	}

	// Stacks on their spots; arriving or leaving ones move 4 px a tick from below (param 1) or above.
	public void DrawBetMoney(int x, int y)
	{
		for( int ii=0; ii<4; ii++ )
		{
			bjMoney m = money[ii];
			int d = m.state == 2 ? (20-m.tick)*4 : m.state == 3 ? m.tick*4 : 0;
			if( m.stateParam == 0 ) d = -d;
			DrawStackMoney(img_betChipMiddle, m.GetMoney_Game(), x+moneyPos[ii*2], y+moneyPos[ii*2+1]+d, null);
		}
	}

	// The result word and the round's net.
	public void DrawResultUi(int x, int y)
	{
		if( step != SLOT_MAC_STEP_RESULT )
			return;
		long net = GetBoardMoney() + spinBetMoney;
		Graph.DrawImageScale(result == RESULT_DRAW ? img_txtYouDraw : net > 0 ? img_txtYouWin : img_txtYouLose, x-170, y, 0, 0, 0, 60, 60, 1, 1, 0, 0, null);
		Graph.DrawImageScale(img_resultBack, Graph.lcd_w+30, y, 0, 0, 0, 60, 60, 2, 1, 0, 0, null);
		Applet.DrawMoneyAndUnit(net, x+320, y, 2, 1, 0xffffff, -4, img_numChip, img_moneyUnitChip, 100, 100, null, true);
	}

	public void DrawBoardBottomBtns(int realx, int realy)
	{
		int dyy = step == SLOT_MAC_STEP_INPUT_START ? (runState != 2 && tick < 5 ? (5-tick)*6 : 0) : 30;
		DrawChipRow(img_betChip, img_selectArrow, realx, realy, dyy, -2);

		if( step == SLOT_MAC_STEP_INPUT_START )
			DrawDealBtns(img_btnDeal, money[MONEY_ANTE].GetMoney_Game() != 0, GetBeforeAnte() > 0, realx, realy);
		else if( step == SLOT_MAC_STEP_RUN && runState != 2 )
		{
			DrawBtn(img_btnCall, 16, realx+310, realy, null);
			DrawBtn(img_btnFold, 14, realx+190, realy, null);
		}
		else if( step == SLOT_MAC_STEP_RESULT )
		{
			int dyy2 = (runState != 2 && tick < 15 ? (15-tick)*10 : 0) + (Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0);
			Graph.DrawImage(img_btnChipResult, realx+250, realy+dyy2, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetBoardMoney(), realx+250, realy-40+dyy2, 1, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
		}
	}

	// The call pay table over the rules page (image 1408 frame 8).
	protected void DrawPayPage(int x, int y)
	{
		y -= 440;
		Applet.DrawShadowString(x, y, 1, 1, 0xffb00000, 0, "ANTE 1:1 - CALL (2 x ANTE) PAYS");
		for( int ii=9; ii>=1; ii-- )
			Applet.DrawShadowString(x, y+(10-ii)*40, 1, 1, 0xff202020, 0, GameMain.cardJockboName[ii-1]+"  "+callMulty[ii]+":1");
		Applet.DrawShadowString(x, y+400, 1, 1, 0xff202020, 0, "ACE KING  1:1");
		Applet.DrawShadowString(x, y+460, 1, 1, 0xffb00000, 0, "DEALER QUALIFIES WITH ACE KING");
	}
}
