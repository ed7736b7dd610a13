package com.cyrator.game.casinodmm.game.caribbean;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.game.blackjack.bjPockerManager;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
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

	public static final int SLOT_MAC_STEP_READY = 0;		// waits for the board
	public static final int SLOT_MAC_STEP_INPUT_START = 1;	// ante
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;		// deals five cards each
	public static final int SLOT_MAC_STEP_RUN = 3;			// CALL or FOLD
	public static final int SLOT_MAC_STEP_RESULT_PRE = 4;	// dealer's hand turns, pays
	public static final int SLOT_MAC_STEP_RESULT = 5;		// collect
	public static final int SLOT_MAC_STEP_WRAP_UP = 6;		// settles, clears the table
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;
	public static final int SLOT_MAC_STEP_BONUS = 21;
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;
	private long beforeAnte_;	// last round's ante, for REBET; the record's second long

	public myImage img_machine, img_card, img_cardShadow, img_betRange;
	public myImage img_betChip, img_betChipMiddle, img_selectArrow;
	public myImage img_btnDeal, img_btnRebet, img_btnClear, img_btnCall, img_btnFold, img_btnChipResult;
	public myImage img_bonusIcon, img_bonusIconSm;
	public myImage img_moneyRect, img_chipIcon, img_resultBack, img_numChip, img_moneyUnitChip;
	public myImage img_txtYouWin, img_txtYouLose, img_txtYouDraw;

	public byte step;
	public byte runState;
	public int tick;
	public int runCount;
	public int runStartTick;
	public int stepLevel;
	public int luckCnt;
	public int menuSelect;
	public long spinBetMoney;

	public bjPockerManager pockerManager = new bjPockerManager();
	public bjMoney[] money = {new bjMoney(), new bjMoney(), new bjMoney(), new bjMoney()};
	/** Cards 0-4 the dealer's, 5-9 the user's; cardCnt dealt, openMask one bit per face-up card. */
	public int[] cards = new int[10];
	public int cardCnt, openMask;
	public int result;
	public void SetBeforeAnte(long cnt){ beforeAnte_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	public long GetBeforeAnte(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, beforeAnte_);}
	public int GetMissionGageMaxCnt_Game(){ return MISSION_GAGE_MAXNUM;}

	public boolean CheckResultState()
	{
		return SLOT_MAC_STEP_RESULT == step || SLOT_MAC_STEP_RESULT_PRE == step;
	}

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
				missionGageCnt_ = (short)ClbRms.readShort();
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
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		tick = 0;
		runCount = 0;
		runStartTick = 0;
		luckCnt = 1;
		spinBetMoney = 0;
		ApplyBettingUp();
		SetStepState(SLOT_MAC_STEP_READY,1,0);
		InitTable();
		return true;
	}

	void InitTable()
	{
		pockerManager.initCard();
		for( bjMoney m : money ) m.init();
		cardCnt = openMask = 0;
		result = -1;
	}

	public boolean LoadResource(int resFlag)
	{
		if( img_machine == null )
		{
			img_machine = ClbLoader.CreateImage( 6600, 0, 0 );
			img_btnCall = ClbLoader.CreateImage( 6601, 0x0f, 0 );
			img_btnFold = ClbLoader.CreateImage( 6602, 0x0f, 0 );
			img_betRange = ClbLoader.CreateImage( 6603, 0x0f, 0 );
			img_card = ClbLoader.CreateImage( 4006, 0, 0 );
			img_cardShadow = ClbLoader.CreateImage( 428, 0, 0 );
			img_betChip = ClbLoader.CreateImage( 433, 255, 0 );
			img_betChipMiddle = ClbLoader.CreateImage( 439, 255, 0 );
			img_btnDeal = ClbLoader.CreateImage( 445, 0x0f, 0 );
			img_btnRebet = ClbLoader.CreateImage( 446, 0x0f, 0 );
			img_btnClear = ClbLoader.CreateImage( 484, 0x0f, 0 );
			img_btnChipResult = ClbLoader.CreateImage( 441, 0, 0 );
			img_bonusIcon = ClbLoader.CreateImage( 32, 0, 0 );
			img_bonusIconSm = ClbLoader.CreateImage( 31, 0, 0 );
			img_moneyRect = ClbLoader.CreateImage( 429, 0, 0 );
			img_chipIcon = ClbLoader.CreateImage( 430, 0, 0 );
			img_resultBack = ClbLoader.CreateImage( 431, 0, 0 );
			img_numChip = ClbLoader.CreateImage( 427, 0, 0 );
			img_moneyUnitChip = ClbLoader.CreateImage( 487, 0, 0 );
			img_selectArrow = ClbLoader.CreateImage( 4431, 0, 0 );
			img_txtYouWin = ClbLoader.CreateImage( 410, 0, 0 );
			img_txtYouLose = ClbLoader.CreateImage( 411, 0, 0 );
			img_txtYouDraw = ClbLoader.CreateImage( 412, 0, 0 );
		}
		return true;
	}

	public boolean FreeResource(int procFlag)
	{
		cons.SAFE_DELETE_IMAGE(img_machine);img_machine=null;
		cons.SAFE_DELETE_IMAGE(img_btnCall);img_btnCall=null;
		cons.SAFE_DELETE_IMAGE(img_btnFold);img_btnFold=null;
		cons.SAFE_DELETE_IMAGE(img_betRange);img_betRange=null;
		cons.SAFE_DELETE_IMAGE(img_card);img_card=null;
		cons.SAFE_DELETE_IMAGE(img_cardShadow);img_cardShadow=null;
		cons.SAFE_DELETE_IMAGE(img_betChip);img_betChip=null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle);img_betChipMiddle=null;
		cons.SAFE_DELETE_IMAGE(img_btnDeal);img_btnDeal=null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet);img_btnRebet=null;
		cons.SAFE_DELETE_IMAGE(img_btnClear);img_btnClear=null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult);img_btnChipResult=null;
		cons.SAFE_DELETE_IMAGE(img_bonusIcon);img_bonusIcon=null;
		cons.SAFE_DELETE_IMAGE(img_bonusIconSm);img_bonusIconSm=null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect);img_moneyRect=null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon);img_chipIcon=null;
		cons.SAFE_DELETE_IMAGE(img_resultBack);img_resultBack=null;
		cons.SAFE_DELETE_IMAGE(img_numChip);img_numChip=null;
		cons.SAFE_DELETE_IMAGE(img_moneyUnitChip);img_moneyUnitChip=null;
		cons.SAFE_DELETE_IMAGE(img_selectArrow);img_selectArrow=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouWin);img_txtYouWin=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouLose);img_txtYouLose=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouDraw);img_txtYouDraw=null;
		return true;
	}

	public void TouchSetting(int realx, int realy)
	{
		TouchScreen.initTouch();

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
			GameMain.SetBaseTouch();

		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310,Graph.lcd_h, 100, 90 , 1,2,0,0); // DEAL
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+210,Graph.lcd_h, 100, 90 , 1,2,0,0); // REBET
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+110,Graph.lcd_h, 100, 90 , 1,2,0,0); // CLEAR
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+moneyPos[0],Graph.lcd_h+moneyPos[1], 180, 110 , 1,1,0,0); // ante spot
			for( int ii=0; ii<6; ii++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-320+(ii*60),Graph.lcd_h, 60, 90 , 1,2,0,ii); // chips
		}
		else if( step == SLOT_MAC_STEP_RUN )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310,Graph.lcd_h, 100, 90 , 1,2,0,0); // CALL
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+190,Graph.lcd_h, 100, 90 , 1,2,0,0); // FOLD
		}
		else if( step == SLOT_MAC_STEP_RESULT )
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250,Graph.lcd_h, 200, 80 , 1,2,0,0); // collect
		else if( step == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetTouchPayout();
	}

	public boolean InputKey(int key_input)
	{
		if( Applet.keyInput == 0 )
			return false;

		if( GameMain.gameEvent.eventCnt > 0 && GameMain.gameEvent.InputKey(Applet.keyInput) )
		{
			Applet.KeyPressReset();
			return true;
		}

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
		{
			if( GameMain.InputBaseBtn() )
			{
				Applet.KeyPressReset();
				return false;
			}

			if( step == SLOT_MAC_STEP_INPUT_START )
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
					{
						if( GameMain.CheckTableBatIndexEnable(pp) )
						{
							if( GetBatIndex() != pp )
							{
								SetBatIndex(pp);
								ApplyBettingUp();
							}
							Applet.ChangeMoveTick(-5,13,pp,false);
							GameMain.SoundEff( 7, 1, 0, 0 );
						}
						else
						{
							Sound.SetEf(3);
							Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE],
									Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(pp)),
									Applet.ConvertMoneyString(GameMain.tableBattingCnt[pp]));
							GameMain.SetErrorLineString(Applet.tempString,3);
						}
					}
				}
				else if( Applet.KeyPressCheck_Ctrl(12) && GetBatCnt() > 0 )
					AddAnte(GetBatCnt());
			}
			else if( Applet.KeyPressCheck(16) )
			{
				Applet.ChangeMoveTick(-5,16,0,false);
				GameMain.SoundEff( 26, 1, 0, 0 );
				SetStepState(SLOT_MAC_STEP_RESULT,2,0);
			}
		}
		else if( step == SLOT_MAC_STEP_RUN && runState != 2 )
		{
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
		else if( step == SLOT_MAC_STEP_VIEW_RULE )
		{
			if( Applet.KeyPressCheck(17) )
				SetStepState(step,2,0);
		}
		else if( step == SLOT_MAC_STEP_BONUS )
			GameMain.bonusGame.InputKey(key_input);

		Applet.KeyPressReset();
		return false;
	}

	// The ante may grow to a third of the hero's money, so that the call (twice the ante) can always be paid.
	void AddAnte(long add)
	{
		long m = money[MONEY_ANTE].GetMoney_Game() + add;
		if( m * 3 <= GameMain.TableBettingMaxMoneyAt() )
			money[MONEY_ANTE].Set(m, 2, 1);
		else
		{
			Sound.SetEf(3);
			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TABLE_BAT_AT_MAX],
					Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt() / 3));
			GameMain.SetErrorLineString(Applet.tempString,3);
		}
	}

	/** Takes the ante and deals; without the money for ante and call the out-of-chips popup opens instead. */
	public boolean SpinSlot()
	{
		long ante = money[MONEY_ANTE].GetMoney_Game();
		if( CharacterManager.defaultHeroData.GetMoney() >= ante * 3 )
		{
			runCount++;
			spinBetMoney = -ante;
			GameMain.AddCoinHero(-ante);
			WriteTotalMoney();
			SetStepState(SLOT_MAC_STEP_INIT_TWO,1,0);
			GameMain.SoundEff( 0, 0, 0, 0 );
			return true;
		}
		Applet.changeNextScreenDirect(40, 1, 0,2);
		return false;
	}

	/** CALL: a second stake of twice the ante, then the dealer's hand turns. */
	public void Call()
	{
		long call = money[MONEY_ANTE].GetMoney_Game()*2;
		if( CharacterManager.defaultHeroData.GetMoney() < call )
		{
			Applet.changeNextScreenDirect(40, 1, 0,2);
			return;
		}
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

	/** Settles: the return to the hero, the net win taken from the opponent, the round's result. */
	public void ApplyAddChipCount()
	{
		long chip = GetChipCount_Game();
		if( chip > 0 )
			GameMain.ApplyAddChipCountDirect(chip, Math.max(0, chip + spinBetMoney));
		if( spinBetMoney != 0 )
		{
			GameMain.ResultPlusMinusChip(chip + spinBetMoney);
			spinBetMoney = 0;
		}
		SetChipCount_Game(0);
		SetCurChip_Game(0);
		if( GameMain.scoreBoardY > 0 )
			GameMain.scoreBoardY = -10;
		if( GameMain.countBoardY > 0 )
			GameMain.countBoardY = -10;
		if( CharacterManager.enemyData.GetMoney() <= 0 )
		{
			GameMain.StageSuccess();
			SetStepState( SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}

	public int GetStepState() { return step; }

	public void SetStepState(int state_, int runState_, int jump_)
	{
		step = (byte) state_;
		runState = (byte) runState_;
		tick = 0;

		if( runState_ == 1 )
			GameMain.TempImageDeleteAll();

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
		else if( state_ == SLOT_MAC_STEP_RESULT && (runState_ == 1 || runState_ == 0) )
		{
			if( GetChipCount_Game() > 0 )
				GameMain.scoreBoardY = 1;
		}
		else if( state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1 )
		{
			ApplyAddChipCount();
			if( step != SLOT_MAC_STEP_WRAP_UP )
				return;
			stepLevel = 0;
			GameMain.SoundEff( 2, 0, 0, 0 );
		}
		else if( state_ == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetPayoutTable(runState_);
		else if( state_ == SLOT_MAC_STEP_BONUS && runState_ == 1 )
		{
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return;
		}
		else if( state_ == SLOT_MAC_STEP_STAGE_CLEAR && (runState_ == 1 || runState_ == 0) )
			GameMain.SetStageClear(runState_,0);

		GameMain.SetTouch(0,0);
	}

	public void ApplyBettingUp()
	{
		int ii = GameMain.TableBatBestIndex(GetBatIndex());
		SetBatIndex(ii);
		SetBatCnt(GameMain.TableBetMoneyByIndex(ii));
		SaveFile( 11,0,0);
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

	public void PaintGame()
	{
		int realx=Graph.lcd_cw, realy=Graph.lcd_h+GameMain.board_draw_y;
		DrawSlotBoard(realx,realy);
		GameMain.EVE_Draw();
		if( step == SLOT_MAC_STEP_BONUS )
			GameMain.bonusGame.Paint();
		if( step == SLOT_MAC_STEP_VIEW_RULE )
		{
			GameMain.DrawPayoutTable(realx,realy,runState,tick);
			DrawPayTable(runState == 2 ? realx-150*Math.min(tick,5) : realx-Applet.PopupMoveTick(75, 15, tick,1), realy-(Graph.lcd_ch+50));
		}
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
		case SLOT_MAC_STEP_READY:
			if( GameMain.board_draw_y == 0 )
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;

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
				long ret = GetBoardMoney();
				if( ret > 0 )
				{
					GameMain.AddChip(ret);
					GameMain.SoundEff( ret + spinBetMoney > 0 ? 29 : 13, 0, 0, 0 );
				}
				else if( runStartTick < 40 )
				{
					if( runStartTick == 22 )
						GameMain.SoundEff( 45, 1, 0, 0 );
					break;
				}
				GameMain.SetBoardEffectMoney(ret);
				SetStepState(SLOT_MAC_STEP_RESULT,1,0);
			}
			break;

		case SLOT_MAC_STEP_RESULT:
			if( runState == 2 && tick > 5 )
				SetStepState(SLOT_MAC_STEP_WRAP_UP,1,0);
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

		case SLOT_MAC_STEP_STAGE_CLEAR:
			GameMain.UpdateStageClear(step,runState,tick);
			break;

		case SLOT_MAC_STEP_VIEW_RULE:
			if( runState == 2 && tick > 5 )
			{
				GameMain.TempImageDeleteAll();
				SetStepState(GameMain.stepStore,0,0);
			}
			break;

		case SLOT_MAC_STEP_BONUS:
			if( GameMain.bonusGame.Update() > 0 )
			{
				GameMain.scoreBoardY = -10;
				GameMain.countBoardY = -10;
				SetStepState(GameMain.stepStore,0,0);
			}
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
		DrawMoneyUi(drawx-320,drawy-760);
		DrawResultUi(drawx,drawy-655);
		GameMain.DrawBoardTopUi(drawx,drawy-759);
		DrawBoardBottomBtns(drawx,drawy-2);

		if( step != SLOT_MAC_STEP_VIEW_RULE )
			GameMain.DrawPayoutAndClr();
		if( step == SLOT_MAC_STEP_STAGE_CLEAR )
			GameMain.DrawStageClear(step,runState,tick,tick);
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

	// Largest chips first, 4 px apart.
	void DrawStack(long m, int x, int y, PixelOp op)
	{
		for( int ii=5, cnt=0; ii>=0; )
		{
			long d = (long) GameMain.tableBattingCnt[ii] * GameMain.GetBettingUpMulty();
			if( m >= d )
			{
				Graph.DrawImage(img_betChipMiddle, x, y-cnt++*4, 0, ii, 0, 1, 1, 0, op);
				m -= d;
			}
			else ii--;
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
			DrawStack(m.GetMoney_Game(), x+moneyPos[ii*2], y+moneyPos[ii*2+1]+d, null);
		}
	}

	// The round's stake.
	public void DrawMoneyUi(int x, int y)
	{
		Graph.DrawImage(img_moneyRect, x-5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		long stake = step >= SLOT_MAC_STEP_INIT_TWO && step <= SLOT_MAC_STEP_WRAP_UP ? -spinBetMoney : money[MONEY_ANTE].GetMoney_Game();
		Applet.DrawMoneyAndUnit(stake, x+180, y, 2, 1, 0xFFFFFF, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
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
		for( int pass=0; pass<2; pass++ )
			for( int ii=0; ii<6; ii++ )
			{
				boolean sel = ii == GetBatIndex();
				if( sel != (pass == 1) )
					continue;
				int up = sel ? 10 : 0;
				Graph.DrawImage(img_betChip, realx-310+ii*60, realy-30-up+dyy, 0, ii, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, realx-310+ii*60, realy-36-up+dyy, 0, GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty(), 1, 1, -2, false);
				if( sel )
					Graph.DrawImageScale(img_selectArrow, realx-310+ii*60, realy-5+(cons.ABS(10-(tick%20))>>1)+dyy, 0, 0, 0, 75, 75, 1, 1, 2, 0, null);
			}

		int press = Applet.move_tick < 0 ? Applet.moveValue : -1;
		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			Applet.gPixelOp.kind = 0;
			if( money[MONEY_ANTE].GetMoney_Game() == 0 )
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
			Graph.DrawImage(img_btnDeal, realx+310, realy+(press == 16 ? 5 : 0), 0, press == 16 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp);
			if( GetBeforeAnte() > 0 )
				Graph.DrawImage(img_btnRebet, realx+210, realy+(press == 15 ? 5 : 0), 0, press == 15 ? 1 : 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnClear, realx+110, realy+(press == 14 ? 5 : 0), 0, press == 14 ? 1 : 0, 0, 1, 2, 0, null);
		}
		else if( step == SLOT_MAC_STEP_RUN && runState != 2 )
		{
			Graph.DrawImage(img_btnCall, realx+310, realy+(press == 16 ? 5 : 0), 0, press == 16 ? 1 : 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_btnFold, realx+190, realy+(press == 14 ? 5 : 0), 0, press == 14 ? 1 : 0, 0, 1, 2, 0, null);
		}
		else if( step == SLOT_MAC_STEP_RESULT )
		{
			int dyy2 = (runState != 2 && tick < 15 ? (15-tick)*10 : 0) + (press == 16 ? 5 : 0);
			Graph.DrawImage(img_btnChipResult, realx+250, realy+dyy2, 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetBoardMoney(), realx+250, realy-40+dyy2, 1, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
		}
	}

	// The call pay table over the rules page (image 1408 frame 8).
	void DrawPayTable(int x, int y)
	{
		Graph.SetClip(x, y-503, 700, 1015, 1, 0);
		y += TouchScreen.mTouchArea[0].curDrag.y - 440;
		Applet.DrawShadowString(x, y, 1, 1, 0xffb00000, 0, "ANTE 1:1 - CALL (2 x ANTE) PAYS");
		for( int ii=9; ii>=1; ii-- )
			Applet.DrawShadowString(x, y+(10-ii)*40, 1, 1, 0xff202020, 0, GameMain.cardJockboName[ii-1]+"  "+callMulty[ii]+":1");
		Applet.DrawShadowString(x, y+400, 1, 1, 0xff202020, 0, "ACE KING  1:1");
		Applet.DrawShadowString(x, y+460, 1, 1, 0xffb00000, 0, "DEALER QUALIFIES WITH ACE KING");
		Graph.ResetClip();
	}

	public void DrawTutorial(int tutoStep, int realx, int realy) {}
	public void GameStart() {}
	public void ChangeProcState(int nextState) {}
	public int GetProcState() { return 0;}
	public void UpdateProcState() {}
}
