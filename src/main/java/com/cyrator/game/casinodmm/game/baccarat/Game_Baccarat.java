/*
 * Runs one baccarat table where the user bets on the dealer hand, the user hand or a tie, then
 * watches the cards get dealt and the bets settled. Update drives PlayControl, a state machine
 * over step that moves READY → INPUT_START → INIT_TWO → RUN → RESULT_PRE → RESULT → WRAP_UP and
 * then back to INPUT_START. Inside a step, stepLevel marks the phase and runStartTick counts
 * updates. InputKey reacts to the control codes that TouchSetting maps onto buttons, and every
 * step change goes through SetStepState, which zeroes tick and does that step's entry work. Bets
 * and payouts live in moneyManager and cards come from pockerManager's stack, while the chip
 * counters are stored packed through ClbUtil's cipher and unpacked by their getters.
 */
package com.cyrator.game.casinodmm.game.baccarat;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.blackjack.bjPockerManager;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

//====================================================
//내용		: 바카라게임
//====================================================

public class Game_Baccarat implements GameInterface
{
	/**
	 * Maps a card index modulo 13 to its baccarat points: remainders 0 to 7 score 2 to 9, 8 to 11
	 * score 0, and 12 scores 1. For example, index 25 gives 25%13 = 12 and so 1 point.
	 */
	public static  int[] 	cardScoreTable={2,3,4,5,6,7,8,9,0,0,0,0,1};
	/**
	 * Payout percentages per bet area, in the order dealer, user, tie. CheckSlotMachineScore gains
	 * bet*rate/100, so a 1000 dealer bet gains 950 and a 1000 tie bet gains 8000.
	 */
	public static  int[] 	winMulty={95,100,800};
	/**
	 * Card-area offsets from the board anchor as x,y pairs indexed by player: the dealer sits at
	 * (175,-420) and the user at (-175,-420).
	 */
	public static  int[]	playerCardPos={175,-420 , -175,-420};
	public static final int MISSION_GAGE_MAXNUM = 199;
	/**
	 * Number of past rounds kept in historyData and drawn on the history board.
	 */
	public static final int HISTORY_MAXNUM = 6;
	public static final int PLAYER_MAXNUM = 2;
	/**
	 * PLAYER_DEALER and PLAYER_USER are 0 and 1, the same numbers as RESULT_LOSE and RESULT_WIN.
	 * So winner also works as an index into players, the moneyManager bet areas and betKindPos.
	 */
	public static final int PLAYER_DEALER = 0;
	public static final int PLAYER_USER = 1;
	/**
	 * Bet-area offsets as x,y pairs indexed by area: dealer 0, user 1, tie 2. Drawing, the touch
	 * buttons and the win event origin all use them, so changing one pair moves every one of these
	 * together.
	 */
	public static int[] 	betKindPos={210,-200 , -210,-200,0,-190};
	
	/**
	 * Written to sideValue by ResultPlayerScore to record which path ended the round; nothing in
	 * this class reads it back.
	 */
	public static final int SIDE_VALUE_NATURAL = 0;
	public static final int SIDE_VALUE_STAND = 1;
	public static final int SIDE_VALUE_NOTHING = 2;
	
	/**
	 * Outcomes held in winner. A tie is stored as -1, not as RESULT_DRAW.
	 */
	public static final int RESULT_LOSE = 0;
	public static final int RESULT_WIN = 1;
	public static final int RESULT_DRAW = 2;
	

	// step 的 种类
	public static final int SLOT_MAC_STEP_READY = 0;	//初始步骤。等待画面
	public static final int SLOT_MAC_STEP_INPUT_START = 1;//下注步骤
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;//发纸牌。开形象
	public static final int SLOT_MAC_STEP_RUN = 3;//通过玩家的形象，决定接近的牌。
	public static final int SLOT_MAC_STEP_RESULT_PRE = 4;//辨别胜负结果。
	public static final int SLOT_MAC_STEP_RESULT = 5;//按A键结账。
	public static final int SLOT_MAC_STEP_WRAP_UP = 6;//筹码处理
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20;//显示规则
	public static final int SLOT_MAC_STEP_BONUS = 21;//bonus game。
	public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;//stage clear

	/**
	 * These counters hold values packed by ClbUtil.PackValueCipher with Applet.testValue. Read and
	 * change them only through their Get/Set/Add methods, because the raw field is not the plain
	 * number.
	 */
	private long chipCount_;//・当前的累积筹码
	private long curChipGain_;//・当前的累积筹码
	/**
	 * batIndex_ is the selected chip among the six table chips. batCnt_ is the amount one tap on a
	 * bet area adds.
	 */
	private int batIndex_;	//多压率
	private long batCnt_;	//多压数
	public short missionGageCnt_;
	private short straightWin_;
	
	public myImage img_machine;
	public myImage img_card;
	public myImage img_chipIcon;
	public myImage img_betChip,img_betChipMiddle,img_betChip5;
	public myImage img_selectArrow;

	public myImage img_btnDeal;
	public myImage img_btnRebet;
	public myImage img_btnClear;
	
	public myImage img_bonusIcon;
	public myImage img_bonusIconSm;
	public myImage img_cardShadow;
	public myImage img_historyBoard;
	
	/**
	 * Packed past results, newest at index 0. Bits 16 and up hold winner, bits 8 to 15 the dealer
	 * score, and bits 0 to 7 the user score. historyCnt counts the filled slots, up to
	 * HISTORY_MAXNUM.
	 */
	public int[] historyData = new int[HISTORY_MAXNUM];
	public int historyCnt;
	
	public myImage img_numRect;
	public myImage img_moneyRect;
	public myImage img_numChip,img_moneyUnitChip;
	public myImage img_numBlue,img_numRed;
	
	public myImage img_btnChipResult;
	
	public myImage img_resultBack;
	public myImage img_txtYouWin,img_txtYouLose,img_txtYouDraw;
	
	public myImage img_cardRange,img_betRange;

	/**
	 * runState 1 marks a fresh entry into step. InputKey sets it to 2 to ask RESULT or VIEW_RULE
	 * to leave, and 0 resumes a step after the rules or bonus screen. tick is zeroed on every
	 * SetStepState.
	 */
	public byte step;						//・步骤
	public byte runState;	//・步骤内等级
	public int tick;						//・步骤内 counter
	public int runCount;				//・游戏的进行次数
	/**
	 * runStartTick and stepLevel are the counter and phase that INIT_TWO, RUN, RESULT_PRE and
	 * WRAP_UP use inside PlayControl.
	 */
	public int runStartTick;				//・步骤内 tick
	public int stepLevel;				//・步骤内等级
	public int luckCnt;

	public int menuSelect;
	
	/**
	 * Holds three bet areas, indexed like betKindPos: dealer, user, tie.
	 */
	public baccMoneyManager moneyManager = new baccMoneyManager(3);
	public bjPockerManager pockerManager = new bjPockerManager();
	public baccPlayer[] players = new baccPlayer[PLAYER_MAXNUM];
	/**
	 * Both are reset to -1 when a betting round begins.
	 */
	public int winner,sideValue;
	/**
	 * Holds the negative of the stake from SpinSlot until ApplyAddChipCount reports the net and
	 * zeroes it.
	 */
	public long spinBetMoney;

	public int cardStore;
	

	//----------------------------------------------------
	// 内容：当前的筹码・Index设定, 同时原封不动储存这个值。
	//----------------------------------------------------
	public void SetBatIndex(int index) 	
	{	
		// The field keeps the packed form, while GameMain is given the plain index.
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
		GameMain.SetCurGameBatIndex(index);
	}

	//----------------------------------------------------
	// 内容：当前的筹码・Index
	//----------------------------------------------------
	public int GetBatIndex(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);}
	public void AddBatIndex(int value) {SetBatIndex(GetBatIndex() +  value);}

	//----------------------------------------------------
	// 内容：当前的筹码数 设定, 同时原封不动储存这个值。
	//----------------------------------------------------
	public void SetBatCnt(long cnt){ batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public long GetBatCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);}

	//----------------------------------------------------
	// 内容：当前所得到的籌碼
	//----------------------------------------------------
	public void SetCurChip_Game(long cnt){ curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public long GetCurChip_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);}
	public void AddCurChip_Game(long cnt){	SetCurChip_Game(GetCurChip_Game()+cnt);}

	//----------------------------------------------------
	// 内容：当前获得的籌碼, 暂时保存
	//----------------------------------------------------
	public void SetChipCount_Game(long cnt){ chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);	}
	public long GetChipCount_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);}
	public void AddChipCount_Game(long cnt){	SetChipCount_Game(GetChipCount_Game()+cnt);}
	
	//----------------------------------------------------
	// 内容：　随时进行筹码蓄积的数设定。  
	//----------------------------------------------------
	public void SetMissionGageCnt_Game(short cnt){ missionGageCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	public int GetMissionGageMaxCnt_Game(){ return MISSION_GAGE_MAXNUM;}
	public int GetMissionGageCnt_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionGageCnt_);}
	public void AddMissionGageCnt_Game(int cnt){
		SetMissionGageCnt_Game((short) (GetMissionGageCnt_Game()+cnt));
	}
	
	
	/**
	 * True while a round's outcome is on screen, from the win highlight in RESULT_PRE through the
	 * settle screen in RESULT.
	 */
	public boolean CheckResultState()
	{
		return SLOT_MAC_STEP_RESULT == step || SLOT_MAC_STEP_RESULT_PRE == step; 
	}
	
	//----------------------------------------------------
	// 内容：　连胜次数
	//----------------------------------------------------
	public void SetStraightWin_Game(short cnt){ straightWin_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);}
	public short GetStraightWin_Game(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, straightWin_);	}
	public void AddStraightWin_Game(short cnt){	SetStraightWin_Game((short) (GetStraightWin_Game()+cnt));}
	
	//----------------------------------------------------
	// 内容：　Save data.
	//----------------------------------------------------
	public boolean SaveFile(int situation, int step, int state)
	{
		// Only situation 11 writes anything. It writes the packed gauge, chip index and per-tap
		// bet exactly as stored, without unpacking, into 14 bytes. Any other situation returns
		// true without touching storage, and close runs even when open failed.
		boolean ret = true;
		
		// situation
		switch(situation)
		{
		case 11:		// event slot save
				// The record is chosen as 11 plus GameMain.gameKind, so each game kind keeps its
				// own slot.
				if(ClbRms.open(cons.saveFileName[11+GameMain.gameKind], true, 30))
				{
					// data   size =  2+4+8 = 14
					ClbRms.writeShort(missionGageCnt_);
					ClbRms.writeInt(batIndex_);
					ClbRms.writeLong(batCnt_);
				}
				else
					ret = false;

				ClbRms.close();
			break;
			
		case 100:
			break;
		}

				
		return ret;
	}
	
	//----------------------------------------------------
	// 内容：　Load data.
	//----------------------------------------------------
	public boolean LoadFile(int situation, int step, int state)
	{
		// Situation 11 reads the three fields back raw, in the order SaveFile wrote them, so they
		// stay in packed form. If the record cannot be opened, it falls back to gauge 0, chip
		// index 0 and the table bet for index 0, and returns false.
		boolean ret = true;
		
		// situation
		switch(situation)
		{
		case 11:	// event slot load
				if(ClbRms.open(cons.saveFileName[11+GameMain.gameKind], false, 30))
				{
					// data   size =  2 + 4+8 = 14
					missionGageCnt_ = ClbRms.readShort();
 					batIndex_ = ClbRms.readInt();
					batCnt_ = ClbRms.readLong();
				}
				else
				{
					SetMissionGageCnt_Game((short)0);
					SetBatIndex(0);    
					SetBatCnt(GameMain.TableBetMoneyByIndex(0)); 
					ret = false;
				}
				
				ClbRms.close();
			break;
			
		case 100:
			break;
		}

		return ret;
	}
	
	//----------------------------------------------------
	// 内容：　Delete saved data.
	//----------------------------------------------------
	public boolean DeleteFile(int situation, int step, int state)
	{
		// Indexes saveFileName by situation directly, unlike SaveFile and LoadFile, which add
		// gameKind to 11.
		return ClbRms.Delete(cons.saveFileName[situation]);
	}

	public Game_Baccarat()
	{
		// Creates both hands and places each at its playerCardPos pair.
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
		{
			players[ii] = new baccPlayer(ii);
			players[ii].cardPos.x=playerCardPos[ii*2];
			players[ii].cardPos.y=playerCardPos[ii*2+1];
		}
	}

	public boolean InitSetting(int mode)
	{
		// Zeroes the session counters and history, then re-picks the bet chip through
		// ApplyBettingUp, which also saves. It then enters READY, after which the deck, both hands
		// and the bet areas are reset.
		long coin_game = 0;
	
		SetCurChip_Game(coin_game);
		SetChipCount_Game(coin_game);
		SetStraightWin_Game((short) 0);
		
		tick = 0;
		runCount = 0;
		runStartTick = 0;
		luckCnt = 1;
		
		ApplyBettingUp();
		
		historyCnt = 0;
		
		spinBetMoney = 0;
		
		SetStepState(SLOT_MAC_STEP_READY,1,0);
		pockerManager.initCard();
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].initCard();
		
		moneyManager.InitAll();

		return true;
	}
	
	public boolean LoadResource(int resFlag)
	{
		// img_machine acts as the loaded flag: every image is created together only while it is
		// null. FreeResource nulls it, so a later call loads everything again.
		if( img_machine == null )
		{
			img_machine = ClbLoader.CreateImage( 451, 0, 0 );
			img_card = ClbLoader.CreateImage( 4006, 0, 0 );
			img_betChip = ClbLoader.CreateImage( 433, 255, 0 );
			img_betChipMiddle = ClbLoader.CreateImage( 439, 255, 0 );
			img_betChip5 = ClbLoader.CreateImage( 439, 0, 0 );
			img_btnDeal = ClbLoader.CreateImage( 445, 0x0f, 0 );
			img_btnRebet = ClbLoader.CreateImage( 446, 0x0f, 0 );
			img_btnClear = ClbLoader.CreateImage( 484, 0x0f, 0 );
			img_cardShadow = ClbLoader.CreateImage( 428, 0, 0 );
			img_bonusIcon = ClbLoader.CreateImage( 32, 0, 0 );
			img_bonusIconSm = ClbLoader.CreateImage( 31, 0, 0 );
			img_numRect = ClbLoader.CreateImage( 421, 0, 0 );
			img_moneyRect = ClbLoader.CreateImage( 429, 0, 0 );
			img_numChip = ClbLoader.CreateImage( 427, 0, 0 );
			img_moneyUnitChip = ClbLoader.CreateImage( 487, 0, 0 );
			img_selectArrow = ClbLoader.CreateImage( 4431, 0, 0 );
			img_numBlue = ClbLoader.CreateImage( 415, 0, 0 );
			img_numRed = ClbLoader.CreateImage( 416, 0, 0 );
			
			img_btnChipResult = ClbLoader.CreateImage( 441, 0, 0 );
			
			img_resultBack = ClbLoader.CreateImage( 431, 0, 0 );
			img_txtYouWin = ClbLoader.CreateImage( 410, 0, 0 );
			img_txtYouLose = ClbLoader.CreateImage( 411, 0, 0 );
			img_txtYouDraw = ClbLoader.CreateImage( 412, 0, 0 );
			
			img_historyBoard = ClbLoader.CreateImage( 452, 0, 0 );
			img_cardRange = ClbLoader.CreateImage( 454, 0x0f, 0 );
			img_betRange = ClbLoader.CreateImage( 453, 0x0f, 0 );
			
			img_chipIcon = ClbLoader.CreateImage( 430, 0, 0 );
		}

		return true;
	}

	public boolean FreeResource(int procFlag)
	{
		// Each image is deleted and its field nulled, so LoadResource's null check and
		// DrawSlotBoard's img_machine check both see the resources as gone.
		cons.SAFE_DELETE_IMAGE(img_machine);img_machine=null;
		cons.SAFE_DELETE_IMAGE(img_card);img_card=null;
		cons.SAFE_DELETE_IMAGE(img_betChip);img_betChip=null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle);img_betChipMiddle=null;
		cons.SAFE_DELETE_IMAGE(img_betChip5);img_betChip5=null;
		
		cons.SAFE_DELETE_IMAGE(img_btnDeal);img_btnDeal=null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet);img_btnRebet=null;
		cons.SAFE_DELETE_IMAGE(img_btnClear);img_btnClear=null;
		
		cons.SAFE_DELETE_IMAGE(img_cardShadow);img_cardShadow=null;
		cons.SAFE_DELETE_IMAGE(img_bonusIcon);img_bonusIcon=null;
		cons.SAFE_DELETE_IMAGE(img_bonusIconSm);img_bonusIconSm=null;
		cons.SAFE_DELETE_IMAGE(img_numRect);img_numRect=null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect);img_moneyRect=null;
		cons.SAFE_DELETE_IMAGE(img_numChip);img_numChip=null;
		cons.SAFE_DELETE_IMAGE(img_moneyUnitChip);img_moneyUnitChip=null;
		cons.SAFE_DELETE_IMAGE(img_selectArrow);img_selectArrow=null;
		cons.SAFE_DELETE_IMAGE(img_numBlue);img_numBlue=null;
		cons.SAFE_DELETE_IMAGE(img_numRed);img_numRed=null;
		
		cons.SAFE_DELETE_IMAGE(img_btnChipResult);img_btnChipResult=null;

		cons.SAFE_DELETE_IMAGE(img_resultBack);img_resultBack=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouWin);img_txtYouWin=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouLose);img_txtYouLose=null;
		cons.SAFE_DELETE_IMAGE(img_txtYouDraw);img_txtYouDraw=null;
		
		cons.SAFE_DELETE_IMAGE(img_historyBoard);img_historyBoard=null;
		cons.SAFE_DELETE_IMAGE(img_cardRange);img_cardRange=null;
		cons.SAFE_DELETE_IMAGE(img_betRange);img_betRange=null;
		
		cons.SAFE_DELETE_IMAGE(img_chipIcon);img_chipIcon = null;
		
		return true;
	}

	public void Update()
	{
		UpdateGame();
	}

	public void Paint()
	{
		PaintGame();
	}

	//====================================================================================
	//					Function - Input - Key
	//====================================================================================

	public int CheckButton(int step,int key_input)
	{
		return key_input;
	}
	
	public void TouchSetting(int realx, int realy)
	{
		
		// Rebuilds the button list for the current step. The first argument of each button is the
		// control code InputKey checks: 16 is Deal or settle, 15 ReBet, 14 Clear, 13 chip select
		// and 12 bet area. The last argument matches the TouchScreen.paramStore value that
		// InputKey reads for codes 12 and 13.
		TouchScreen.initTouch();
		
		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
			GameMain.SetBaseTouch();
		
		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310,Graph.lcd_h, 100, 90 , 1,2,0,0); // 「Deal」button
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+210,Graph.lcd_h, 100, 90 , 1,2,0,0); // 「ReBet」button
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+110,Graph.lcd_h, 100, 90 , 1,2,0,0); // 「Clear」button
			// Bet-area buttons sit at betKindPos, so touch regions line up with the drawn areas.
			// Their parameters are 0 for dealer, 1 for user and 2 for tie.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+betKindPos[0],Graph.lcd_h+betKindPos[1], 240, 120 , 1,1,0,0); //  dealer 筹码 setting button
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+betKindPos[2],Graph.lcd_h+betKindPos[3], 240, 120 , 1,1, 0,1); //  player 筹码setting button
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+betKindPos[4],Graph.lcd_h+betKindPos[5], 160, 120 , 1,1,0,2); //  tie(draw) 筹码 setting button
			
			// Six chip buttons, each 60 px wide, starting 320 px left of centre, with the chip
			// index as parameter. For example, chip 2 starts at centre minus 200.
			for( int ii=0; ii<6; ii++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-320+(ii*60),Graph.lcd_h+0, 60, 90 , 1,2,0,ii); //  筹码 选择 button
		}	
		else if( step==  SLOT_MAC_STEP_RESULT )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250,Graph.lcd_h+0, 200, 80 , 1,2,0,0); // 结账 button
		}
		else if( step== SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetTouchPayout();
	}

	public boolean TouchClick(int realx, int realy)
	{
		return true;
	}
	
	public boolean TouchDrag(int realx, int realy)
	{		
		return true;
	}

	public boolean TouchRelease(int realx, int realy)
	{
		// Clears the pressed-key record when the touch ends.
		GameMain.SetPressKey(-1,0);
		return true;
	}
	
	// 处理键盘的 input 
	public boolean InputProcess(int key)
	{
		return InputKey( key);
	}
	
    //----------------------------------------------------
    //        /*
    //        	 * Input	:      key_input : input key data
    //        	 * Output	:      none
    //        	 * return	:      event handled=true
    //        	 * explain	:      处理para key input
    //        	 */
    //----------------------------------------------------
	public boolean InputKey( int key_input)
	{
		// Returns true only when a running game event consumes the key. Every other path resets
		// the key and returns false, even after a press was handled.
		if( Applet.keyInput == 0 )
		{
			return false;
		}
		
		// Pending game events get the key before the table does.
		if( GameMain.gameEvent.eventCnt > 0 )
		{
			if( GameMain.gameEvent.InputKey(Applet.keyInput) )
			{
				Applet.KeyPressReset();
				return true;
			}
		}
		
		
		
		if( step ==  SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
		{
			// Buttons shared by all games are checked first; if one of them takes the press, the
			// table ignores it.
			if( GameMain.InputBaseBtn() )
			{
				Applet.KeyPressReset();
				return false;
			}
			
			if( step ==  SLOT_MAC_STEP_INPUT_START )
			{
				 // Deal with nothing bet plays an error sound and leaves the step unchanged.
				 // Otherwise SpinSlot charges the stake and starts dealing.
				 if( Applet.KeyPressCheck_Ctrl(16) )
				 {
					Applet.ChangeMoveTick(-5,16,0,false);
					if( moneyManager.GetTotalBetMoney() == 0 )
					{
						GameMain.SoundEff( 3, 0, 0, 0 );
						return false;
					}
					
					SpinSlot();
				 }
				 else if( Applet.KeyPressCheck_Ctrl(14) )
				 {
					Applet.ChangeMoveTick(-5,14);
					BetBoardClearMoney();
				 }
				 else if( Applet.KeyPressCheck_Ctrl(15) )
				 {
					Applet.ChangeMoveTick(-5,15);
					// ReBet acts only when bets from a previous round are recorded.
					if(  moneyManager.GetBeforeBetMoneyAll()  > 0 )
						BetBoardRebet();
				 }
				 else if( Applet.KeyPressCheck_Ctrl(13) )
				 {
					 // A chip index must be 0 to 5 and allowed by the table. Picking a different
					 // chip reruns ApplyBettingUp, which may replace the index with the table's
					 // choice and then saves. A disallowed chip shows an error built from that
					 // chip's required money and count.
					 if( TouchScreen.paramStore>= 0 && TouchScreen.paramStore<6 )
					 {
						 if( GameMain.CheckTableBatIndexEnable(TouchScreen.paramStore) )
						 {
							 if( GetBatIndex() != TouchScreen.paramStore )
							 {
								 SetBatIndex(TouchScreen.paramStore);
								 ApplyBettingUp();
							 }
							 
							Applet.ChangeMoveTick(-5,13,TouchScreen.paramStore,false);
							GameMain.SoundEff( 7, 1, 0, 0 );
						 }
						 else
						 {
							Sound.SetEf(3);
							Applet.tempString = String.format(
									LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE]
									,Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore)),
									Applet.ConvertMoneyString(GameMain.tableBattingCnt[TouchScreen.paramStore]));
							GameMain.SetErrorLineString(Applet.tempString,3);
						 }
					 }
				 }
				 else if( Applet.KeyPressCheck_Ctrl(12) )
				 {
					 // Placing a bet needs a positive chip value, an area index of 0 to 2 and a
					 // betMoneyCnt below 3 in that area. A user bet clears any dealer bet, and a
					 // dealer bet clears any user bet. The bet is added only if the area total
					 // stays within the table maximum; for example, with a 5000 maximum, 4000
					 // placed and a 1000 chip, one more tap passes and the next is refused.
					 if( GetBatCnt() > 0 )
					 {
						if( TouchScreen.paramStore >= 0 && TouchScreen.paramStore<3 && moneyManager.moneyManager[TouchScreen.paramStore].betMoneyCnt < 3 )
						{
							 // player 和 dealer 不能同时下注
							 if( TouchScreen.paramStore == 1 && moneyManager.moneyManager[0].GetTotalBettingMoney()>0 )
								 moneyManager.moneyManager[0].DeleteTotalMoney();
							 else if( TouchScreen.paramStore == 0 && moneyManager.moneyManager[1].GetTotalBettingMoney()>0 )
								 moneyManager.moneyManager[1].DeleteTotalMoney();
							
							if( moneyManager.moneyManager[TouchScreen.paramStore].GetTotalBettingMoney()+GetBatCnt() <= GameMain.TableBettingMaxMoneyAt() )
								moneyManager.moneyManager[TouchScreen.paramStore].AddBetMoney(GetBatCnt(), 2, 1);
							else
							{
								Sound.SetEf(3);
								Applet.tempString = String.format(
										LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TABLE_BAT_AT_MAX]
										,Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
								GameMain.SetErrorLineString(Applet.tempString,3);
							}
						}
					 }
				 }
			}
			else if( step ==  SLOT_MAC_STEP_RESULT )
			{
				// The settle press sets runState 2. PlayControl then waits until tick passes 5
				// before entering WRAP_UP.
				if( Applet.KeyPressCheck(16) )
				{
					Applet.ChangeMoveTick(-5,16,0,false);
					GameMain.SoundEff( 26, 1, 0, 0 );
					SetStepState(SLOT_MAC_STEP_RESULT,2,0);
				}
			}
			
		}
		else if( step== SLOT_MAC_STEP_VIEW_RULE )
		{
			 // Code 17 closes the rules by setting runState 2, which PlayControl picks up after 5
			 // ticks.
			 if( Applet.KeyPressCheck(17) )
			 {
				SetStepState(step,2,0);
			 }
		}
		else if( step == SLOT_MAC_STEP_BONUS )
			GameMain.bonusGame.InputKey(key_input);
		
		Applet.KeyPressReset();
		return false;
	}

	public void ApplyAddChipCount()
	{
		// final result
		long totalMoney_  = GetChipCount_Game(); 
		if( totalMoney_> 0 )
		{
			GameMain.ApplyAddChipCountDirect(totalMoney_,moneyManager.GetTotalGainMoney());
		}
		
		// This runs both when WRAP_UP starts and when INPUT_START starts; zeroing spinBetMoney
		// stops the second call from reporting the stake again.
		if( spinBetMoney != 0 )
		{
			GameMain.ResultPlusMinusChip(spinBetMoney + totalMoney_);
			spinBetMoney = 0;
		}
		
		SetChipCount_Game(0);
		SetCurChip_Game(0);
		
		// A board showing at a positive Y is set to -10.
		if( GameMain.scoreBoardY > 0 )
			GameMain.scoreBoardY = -10;
		if( GameMain.countBoardY > 0 )
			GameMain.countBoardY = -10;
		
		// SetStepState assigns step before doing entry work. So when this switch to STAGE_CLEAR
		// happens inside INPUT_START's entry, step stays STAGE_CLEAR after the outer call
		// finishes.
		if( CharacterManager.enemyData.GetMoney() <= 0 )
		{
			GameMain.StageSuccess();
			SetStepState( SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
		}
	}
	
	public int GetStepState()
	{
		return step;
	}
	
	public void SetStepState(int state_, int runState_, int jump_)
	{
		// Stores the step and runState and zeroes tick. On a fresh entry (runState 1), it first
		// frees GameMain.imgTemp's three temporary images, then does the step-specific setup
		// below.
		step = (byte) state_;
		runState = (byte) runState_;
		tick = 0;					// current tick = 0

		if( runState_ == 1 )
		{
			for( int ii=0; ii<3; ii++ )
			{
				cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[ii]);		GameMain.imgTemp[ii] = null;
			}
		}

		if( state_ == SLOT_MAC_STEP_READY && runState_ == 1 )
		{
		}
		else if( state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1 )
		{
			// Starting a betting round settles the previous one, then resets the deck, both hands,
			// the bet areas, winner and sideValue.
			ApplyAddChipCount();
			runStartTick = 0;
			pockerManager.initCard();
					
			for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].initCard();
			moneyManager.InitAll();
			winner = -1;
			sideValue = -1;
			
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if( state_ ==  SLOT_MAC_STEP_INIT_TWO && runState_ == 1 )
		{
			// Dealing starts with runStartTick at 1, which sets the card cadence in PlayControl.
			// GameOperation may move the deck's start position here, before the first card is
			// drawn.
			stepLevel = 0;
			runStartTick = 1;
			GameMain.GameOperationCheck();
			GameOperation();
		}
		else if( state_ ==  SLOT_MAC_STEP_RUN && runState_ == 1 )
		{
			stepLevel = 0;
			runStartTick = 1;
		}
		else if( state_ ==  SLOT_MAC_STEP_RESULT_PRE && runState_ == 1 )
		{
			stepLevel = 0;
			runStartTick = 1;
		}
		else if( state_ ==  SLOT_MAC_STEP_RESULT && (runState_ == 1 ||runState_ == 0) )
		{
			// The score board rises only when the round produced chips.
			if( GetChipCount_Game()  > 0 )
				GameMain.scoreBoardY = 1;
			
		}
		else if( state_ ==  SLOT_MAC_STEP_WRAP_UP && runState_ == 1 )
		{
			ApplyAddChipCount();
			stepLevel = 0;
			runStartTick = 1;
			
			GameMain.SoundEff( 2, 0, 0, 0 );
		}
		else if( state_ ==  SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetPayoutTable(runState_);
		else if( state_ ==  SLOT_MAC_STEP_BONUS && runState_ == 1 )
		{
			// Hands control to the bonus game; the return skips the GameMain.SetTouch call at the
			// end.
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return;
		}
		else if( state_ ==  SLOT_MAC_STEP_STAGE_CLEAR && (runState_ == 1 ||runState_ == 0) )
		{
			GameMain.SetStageClear(runState_,0);
		}

		GameMain.SetTouch(0,0);
	}
	
	public void ApplyBettingUp()
	{
		// Lets TableBatBestIndex replace the chip index, sets the per-tap bet for that index, then
		// saves the state with SaveFile(11).
		int ii = GameMain.TableBatBestIndex(GetBatIndex());
		SetBatIndex(ii);
		SetBatCnt(GameMain.TableBetMoneyByIndex(ii));
		
		SaveFile( 11,0,0);
	}
	
	public int UpdateGame()
	{
		// Advances tick and the hand and chip animations, then runs PlayControl, which returns 0
		// on every path.
		tick++;
		
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ ) players[ii].Update();
		moneyManager.Update();
		
		return PlayControl();
	}
	
	public void PaintGame()
	{
		// The board anchor is screen centre horizontally and the screen bottom shifted by
		// board_draw_y; the bonus and rule overlays are drawn after the board so they appear above
		// it.
		int realx=Graph.lcd_cw, realy=Graph.lcd_h+GameMain.board_draw_y;

		DrawSlotBoard(realx,realy);
		GameMain.EVE_Draw();
		
		if( step == SLOT_MAC_STEP_BONUS )
			GameMain.bonusGame.Paint();
		if( step == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.DrawPayoutTable(realx,realy,runState,tick);
	}
	
	public boolean SpinSlot()
	{
		// If the hero's money covers the whole bet, this counts the round, records the stake as a
		// negative spinBetMoney, deducts it and starts dealing. Otherwise it switches to screen 40
		// and returns false.
		if( CharacterManager.defaultHeroData.GetMoney() >= moneyManager.GetTotalBetMoney() )
		{
			runCount++;
			spinBetMoney = -moneyManager.GetTotalBetMoney();
			GameMain.AddCoinHero(-moneyManager.GetTotalBetMoney());
		
			SetStepState(SLOT_MAC_STEP_INIT_TWO,1,0);
			
			GameMain.SoundEff( 0, 0, 0, 0 );
			
			return true;
		}
		else
		{
			Applet.changeNextScreenDirect(40, 1, 0,2);		
		}
		return false;
	}
	
	public int PlayControl()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_READY:
				// READY waits until the board has finished moving, when board_draw_y reaches 0.
				if( GameMain.board_draw_y == 0 )
				{
					SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
				}
			break;
			
		case SLOT_MAC_STEP_INPUT_START:
				
			break;
			
		case SLOT_MAC_STEP_INIT_TWO:	//发纸牌。开形象 
				{
					// runStartTick starts at 1, so cards are drawn at 10, 30, 50 and 70.
					// runStartTick/20 gives 0 to 3, dealing user, dealer, user, dealer. This
					// matches the order GameOperationSimul assumes: the user takes stack positions
					// 0 and 2 from the start, the dealer 1 and 3.
					runStartTick++;
					
					if( stepLevel == 0 )
					{
						if( runStartTick%20 == 10 )
						{
							int slotcnt = runStartTick / 20;
							if( slotcnt == 0 || slotcnt == 2 )
								players[PLAYER_USER].AddNextCard( pockerManager.NextCard(), 2 );
							else if( slotcnt == 1 || slotcnt == 3 )
								players[PLAYER_DEALER].AddNextCard( pockerManager.NextCard(), 2 );
						}
						
						
						// After tick 30, this waits until both hands report GetSameCardState(4) as
						// 2 before the pause phase.
						if( runStartTick > 30 )
						{
							if( players[PLAYER_USER].GetSameCardState(4) == 2 && players[PLAYER_DEALER].GetSameCardState(4) == 2 )
							{
								stepLevel = 1;
								runStartTick = 1;
							}
						}
					}
					else if( stepLevel == 1 )
					{
						if( runStartTick > 20 )
						{
							// After 20 more ticks, CheckInitTwo changes the step. Setting -1
							// afterwards overwrites the 1 that the step change stored, so the next
							// step's counter starts two ticks further back.
							WriteTotalMoney();
							CheckInitTwo();
							runStartTick = -1;
						}
					}
				
				}
			break;

		case SLOT_MAC_STEP_RUN:
				{
					runStartTick++;
					
					if( stepLevel == 0 )
					{
						// Picks a path from the two-card scores; naturals have already ended in
						// CheckInitTwo. For example, user 4 and dealer 2 go to 15 (both draw), and
						// user 3 with dealer 5 goes to 20 (the dealer follows the third-card
						// rule).
						int sc_user = players[PLAYER_USER].GetScore();
						int sc_deal = players[PLAYER_DEALER].GetScore();	
						
						// 参与者 nature
						if( sc_user >= 6 && sc_deal >= 6 )
						{
							ResultPlayerScore(sc_user,sc_deal,SIDE_VALUE_STAND);
						}
						else if( sc_user >= 6 )
						{
							stepLevel = 5;
							runStartTick = 1;
						}
						else if( sc_deal >= 7 )
						{
							stepLevel = 10;
							runStartTick = 1;
						}
						else if( sc_user <= 5 && sc_deal <= 6 )
						{
							if( sc_deal <= 2 )
							{
								stepLevel = 15;
								runStartTick = 1;
							}
							else
							{
								stepLevel = 20;
								runStartTick = 1;
							}
						}
					}
					else if( stepLevel == 5 ) // 玩家 S, 庄家补牌
					{
						// The dealer draws at tick 5, and the round settles from tick 30 on.
						if( runStartTick == 5 )
							players[PLAYER_DEALER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick >= 30)
						{
							ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_STAND);
						}
					}
					else if( stepLevel == 10 ) // 庄家 S, 玩家补牌
					{
						if( runStartTick == 5 )
							players[PLAYER_USER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick >= 30)
						{
							ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_STAND);
						}
					}
					else if( stepLevel == 15 ) // 双方补牌
					{
						
						// The user draws at tick 5 and the dealer at 25, then the round settles at
						// 50.
						if( runStartTick == 5 )
							players[PLAYER_USER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick == 25 )
							players[PLAYER_DEALER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick >= 50)
						{
							ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_NOTHING);
						}
					}
					else if( stepLevel == 20 )
					{
						if( runStartTick == 5 )
							players[PLAYER_USER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick == 30)
						{
							// 庄家按玩家第三张牌决定是否补牌
							int thirdScore = cardScoreTable[players[PLAYER_USER].card[2].index%13];
							int sc_deal = players[PLAYER_DEALER].GetScore();
							
							int stand = 1;
							if( sc_deal == 6)
							{
								// stand 1 means the dealer stands and 0 means the dealer draws
								// a third card, based on the dealer's score and the score of the
								// user's third card. Dealer 6 draws on 6 or 7, 5 draws on 4 to 7,
								// 4 draws on 2 to 7, and 3 draws unless the card scores 8. Dealer
								// scores 0 to 2 went to stepLevel 15 earlier, so every reachable
								// score is covered.
								stand = thirdScore==6 || thirdScore==7 ? 0:1;
							}
							else if( sc_deal == 5)
							{
								stand = thirdScore>=4 && thirdScore<=7 ? 0:1;
							}
							else if( sc_deal == 4)
							{
								stand = thirdScore>=2 && thirdScore<=7 ? 0:1;
							}
							else if( sc_deal == 3)
							{
								stand = thirdScore==8 ? 1:0;
							}
							
							if( 1 == stand )
							{
								ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_NOTHING);
							}
							else
							{
								stepLevel = 21;
								runStartTick = 1;
							}
						}
					}
					else if( stepLevel == 21 ) // 庄家补牌
					{
						// The dealer draws at tick 5 and the round settles at 30.
						if( runStartTick == 5 )
							players[PLAYER_DEALER].AddNextCard( pockerManager.NextCard(), 2 );
						else if( runStartTick == 30)
						{
							ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_NOTHING);
						}
					}
				}
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
				{
					// After 20 ticks, the bets are settled. DrawMachine shrinks the winning area
					// during ticks 11 to 20 of this same phase.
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
					else if( stepLevel == 1 )
					{
						// Waits until moneyManager's count reaches 0. If money came back, it adds
						// the chips and enters RESULT at once, with a sound chosen by whether the
						// return beat this round's stake. With nothing returned, it plays a sound
						// at tick 22 and waits past tick 40.
						if( moneyManager.GetTotalMoneyCnt() == 0 )
						{
							if( moneyManager.GetTotalMoney() > 0 )
							{
								GameMain.AddChip(moneyManager.GetTotalMoney());
								SetStepState(SLOT_MAC_STEP_RESULT,1,0);
								
								if( moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney > 0 )
									GameMain.SoundEff( 29, 0, 0, 0 );
								else
									GameMain.SoundEff( 13, 0, 0, 0 );
								
								GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney());
							}
							else if( runStartTick > 40 )
							{
								SetStepState(SLOT_MAC_STEP_RESULT,1,0);
								GameMain.SetBoardEffectMoney(moneyManager.GetTotalMoney());
							}
							else if( runStartTick == 22 )
							{
								GameMain.SoundEff( 45, 1, 0, 0 );
							}
						}
					}
					
				}
			break;

		case SLOT_MAC_STEP_RESULT:
				// Leaves RESULT only after the settle press set runState 2 and 5 more ticks have
				// passed.
				if( runState == 2 && tick > 5 )
				{
					SetStepState(SLOT_MAC_STEP_WRAP_UP,1,0);
				}
			break;
			
		case SLOT_MAC_STEP_WRAP_UP:
				{
					// Phase 0 pops the bet money once. Phase 1 removes one card on each odd
					// runStartTick: the user's last card in state 4 or 2 first, then the dealer's,
					// and the early return ends that update after a single removal. After tick 10,
					// when both hands are empty, the next betting round begins.
					runStartTick++;
					if( stepLevel == 0 )
					{
						moneyManager.PopTotalMoney(1);
						
						stepLevel = 1;
						runStartTick = 1;
					}
					else if( stepLevel == 1 )
					{
						// 每两个 tick 收回一张牌
						if( runStartTick%2 == 1 )
						{
							for( int ii2=players[PLAYER_USER].curCardCnt-1; ii2>=0; ii2-- )
							{
								if( players[PLAYER_USER].card[ii2].state == 4 || players[PLAYER_USER].card[ii2].state == 2 )
								{
									players[PLAYER_USER].PopCard(ii2);
									return 0;
								}
							}
							
							for( int ii2=players[PLAYER_DEALER].curCardCnt-1; ii2>=0; ii2-- )
							{
								if( players[PLAYER_DEALER].card[ii2].state == 4 || players[PLAYER_DEALER].card[ii2].state == 2 )
								{
									players[PLAYER_DEALER].PopCard(ii2);
									return 0;
								}
							}
						}
						
						if( runStartTick > 10 )
						{
							int cardCnt = 0;
							for( int ii2=0; ii2 <PLAYER_MAXNUM; ii2++  )
							{
								cardCnt += players[ii2].GetCardCount();
							}
							
							if( cardCnt == 0 )
								SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
						}
					}
				}
			break;
			
		case SLOT_MAC_STEP_STAGE_CLEAR:
			// Stage-clear animation and exit are handled by GameMain.
			GameMain.UpdateStageClear(step,runState,tick);
			break;
			
		case SLOT_MAC_STEP_VIEW_RULE:
				// Returns to GameMain.stepStore with runState 0. For most steps this resumes
				// without repeating their entry setup.
				if( runState == 2 && tick > 5 )
				{
					GameMain.TempImageDeleteAll();
					SetStepState(GameMain.stepStore,0,0);
				}
			break;
			
		case SLOT_MAC_STEP_BONUS:
				// The bonus game ends when its Update returns a positive value; both boards are
				// hidden before returning to the stored step.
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
	
	public int GameOperation()
	{
		// Does nothing while GameMain.gameOperation is 0. Otherwise it tries deck start positions
		// from curCardOrder in steps of 3, below 40, simulating each one with GameOperationSimul.
		// It stops at the first non-tie outcome where there is no dealer or user bet, the user
		// wins against a dealer bet, or the dealer wins against a user bet. The loop's final value
		// is stored either way; for example, start 0 with only a user bet, a user win at 0 and a
		// dealer win at 3 give curCardOrder 3.
		if( GameMain.gameOperation == 0 )
			return 0;
		
		int result_;
		
		boolean searching = true;
		int ii=pockerManager.curCardOrder;
		for( ; ii<40; ii+=3 )
		{
			result_ = GameOperationSimul(ii);
			if( result_ != -1 )	// not a tie
			{
				if( (moneyManager.moneyManager[0].GetBetTotalMoney_Game() == 0 && moneyManager.moneyManager[1].GetBetTotalMoney_Game() == 0 ) || //相对赛有任何一枚筹码  
					( result_ == 1 && moneyManager.moneyManager[0].GetBetTotalMoney_Game() > 0 ) ||
					( result_ == 0 && moneyManager.moneyManager[1].GetBetTotalMoney_Game() > 0 ) )
				{
					searching = false;
				}
			}
			
			if( searching == false )
				break;
		}
		
		pockerManager.curCardOrder = ii;
		
		return 0;
	}
	
	// Pocker Simulation
	public int GameOperationSimul(int curOrder)
	{
		// making card
		int[] inCard0 = new int[3];
		int[] inCard1 = new int[3];
		inCard0[0] = pockerManager.cardStack[  curOrder  ];
		inCard0[1] = pockerManager.cardStack[  curOrder+2];
		inCard1[0] = pockerManager.cardStack[  curOrder+1];
		inCard1[1] = pockerManager.cardStack[  curOrder+3];
		
		int curInputCardNum = 2;
		int inCardNum0,inCardNum1;
		inCardNum0 = inCardNum1 = curInputCardNum;
		
		// 开形象
		int sc_user = players[PLAYER_DEALER].CalcCardValueTest(inCard0,curInputCardNum);
		int sc_deal = players[PLAYER_DEALER].CalcCardValueTest(inCard1,curInputCardNum);	
		
		// 参与者  nature
		if( sc_user >= 8 || sc_deal >= 8 )
		{
			if( sc_user > sc_deal )
			{
				return 1;
			}
			else if( sc_user < sc_deal )
			{
				return 0;
			}
		}
		else
		{
			if( sc_user >= 6 && sc_deal >= 6 ) //为了2 张牌面结束自动 
			{
			}
			else if( sc_user >= 6 ) // deal S
			{
				// When only the user stands, the dealer takes +4, the next card in the deal.
				inCard1[inCardNum1] = pockerManager.cardStack[  curOrder+4];
				
				inCardNum1++;
			}
			else
			{
				if( sc_deal >= 7 )		// user S
				{
					inCard0[inCardNum0] = pockerManager.cardStack[  curOrder+4];
					
					inCardNum0++;
				}
				else if( sc_user <= 5 && sc_deal <= 6 )		//依次进行
				{
					if( sc_deal <= 2 )
					{
						inCard0[inCardNum0] = pockerManager.cardStack[  curOrder+4];
						
						inCardNum0++;
						
						// When both draw, the user takes +4 and the dealer +5, in the same order
						// as stepLevel 15.
						inCard1[inCardNum1] = pockerManager.cardStack[  curOrder+5];
						
						inCardNum1++;
					}
					else
					{
						inCard0[inCardNum0] = pockerManager.cardStack[  curOrder+4];
						
						inCardNum0++;
						
						// The dealer rule reads the points of the user's third card at +4.
						int thirdScore = cardScoreTable[pockerManager.cardStack[  curOrder+4]%13];
						
						int stand = 1;
						if( sc_deal == 6)
						{
							stand = thirdScore==6 || thirdScore==7 ? 0:1;
						}
						else if( sc_deal == 5)
						{
							stand = thirdScore>=4 && thirdScore<=7 ? 0:1;
						}
						else if( sc_deal == 4)
						{
							stand = thirdScore>=2 && thirdScore<=7 ? 0:1;
						}
						else if( sc_deal == 3)
						{
							stand = thirdScore==8 ? 1:0;
						}
						
						if( 0 == stand )
						{
							inCard1[inCardNum1] = pockerManager.cardStack[  curOrder+5];
							
							inCardNum1++;
						}
					}
				}
			}
			
			// Both hands are rescored with any drawn cards before comparing.
			sc_user = players[PLAYER_USER].CalcCardValueTest(inCard0,inCardNum0);
			sc_deal = players[PLAYER_DEALER].CalcCardValueTest(inCard1,inCardNum1);
			
			if( sc_user > sc_deal )
			{
				return 1;
			}
			else if( sc_user < sc_deal )
			{
				return 0;
			}
		}

		return -1;
	}
	
	public void CheckInitTwo()
	{
		// CalcCardValue runs for each hand and its return value is discarded; the scores are then
		// read through GetScore. Any 8 or more ends the round as a natural; otherwise the round
		// moves on to RUN.
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
		{
			CheckPlayerScore( ii );
		}

		if( players[PLAYER_USER].GetScore() >= 8 || players[PLAYER_DEALER].GetScore() >= 8 ) // NATURE
		{
			ResultPlayerScore(players[PLAYER_USER].GetScore(),players[PLAYER_DEALER].GetScore(),SIDE_VALUE_NATURAL);
		}
		else
		{
			SetStepState(SLOT_MAC_STEP_RUN,1,0);
		}
	}
	
	// 结帐 得分
	public void ResultPlayerScore(int user,int deal,int state)
	{
		// The higher score wins, and equal scores give -1 for a tie; the round then moves to
		// RESULT_PRE.
		sideValue = state;
		
		if( user> deal )
			winner = RESULT_WIN;
		else if( user < deal )
			winner = RESULT_LOSE;
		else
			winner = -1;	// 和局

		SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
	}
	
	public void CheckSlotMachineScore()
	{
		// On a tie, only a tie bet gains, at 800%, and dealer or user bets neither gain nor lose
		// here. A tie also adds no history entry and leaves the streak unchanged.
		if( winner < 0 ) // 和局
		{
			if( moneyManager.moneyManager[2].GetBetTotalMoney_Game() > 0 )
				moneyManager.moneyManager[2].AddGainMoney(moneyManager.moneyManager[2].GetBetTotalMoney_Game()*winMulty[2]/100,2,0);
		}
		else
		{
			boolean won = false;

			// Each area holding a bet either gains (the winner's area) or has its bet removed. The
			// tie area always loses here, because winner is 0 or 1 in this branch.
			for( int ii=0; ii<=2; ii++ )
			{
				if( moneyManager.moneyManager[ii].GetBetTotalMoney_Game() > 0 )
				{
					if( winner == ii )
					{
						moneyManager.moneyManager[ii].AddGainMoney(moneyManager.moneyManager[ii].GetBetTotalMoney_Game()*winMulty[ii]/100,2,0);
						won = true;
					}
					else
					{
						moneyManager.moneyManager[ii].AddBetMoney(-moneyManager.moneyManager[ii].GetBetTotalMoney_Game(), 3, 0);
					}
				}
			}


			// Shifts history one slot toward the end, dropping the oldest, so the newest sits at
			// index 0.
			for( int ii=HISTORY_MAXNUM-1; ii>0; ii-- )
				historyData[ii] = historyData[ii-1];
			
			// For example, winner 1, dealer 5 and user 7 pack to 0x10507.
			historyData[0] = (winner<<16)|(players[PLAYER_DEALER].GetScore()<<8)|players[PLAYER_USER].GetScore();
			if( historyCnt < HISTORY_MAXNUM )
				historyCnt++;
			
			// A paying area raises the streak and starts an event from that area toward the
			// mission gauge; otherwise the streak resets to 0.
			if( won == true )
			{
				AddStraightWin_Game((short)(1));
				GameMain.SetEvent(1,1,Graph.lcd_cw+betKindPos[winner<<1],Graph.lcd_h+betKindPos[(winner<<1)+1],GameMain.GetMissionGagePosX(),GameMain.GetMissionGagePosY(),0,0);
			}
			else
			{
				SetStraightWin_Game((short)(0) );
				
			}
			
		}
		
	}
	
	public int CheckPlayerScore(int pocker_index)
	{
		// An index out of range returns 0 without touching any hand.
		if( pocker_index >= PLAYER_MAXNUM )
			return 0;
		
		return players[pocker_index].CalcCardValue();
	}
	
	public void WriteTotalMoney()
	{
		moneyManager.WriteTotalMoney();
	}
	
	public void BetBoardRebet()
	{
		moneyManager.AddBoardRebet(1);
	}
	
	public void BetBoardClear()
	{
		moneyManager.BetBoardClear();
	}
	public void BetBoardClearMoney()
	{
		moneyManager.BetBoardClearMoney();
	}
	
	public void DrawSlotBoard(int drawx, int drawy )
	{
		// Nothing is drawn until resources are loaded. The call order sets the layering, from the
		// machine and cards up to the bottom buttons and the payout overlay.
		if( img_machine != null )
		{
			DrawMachine(drawx, drawy);
			DrawCard(drawx-60, drawy);
			DrawBetMoney(drawx,drawy);

			GameMain.DrawMissionGage(img_bonusIconSm,0);
			GameMain.DrawTouchGage(drawx+230,drawy-500);
			
			DrawMoneyUi(drawx-320,drawy-690);
			DrawResultUi(drawx,drawy-585);
			GameMain.DrawBoardTopUi(drawx,drawy-689);

			DrawBoardBottomBtns(drawx,drawy-2);
			
			if( step != SLOT_MAC_STEP_VIEW_RULE )
				GameMain.DrawPayoutAndClr();
			
			if(step == SLOT_MAC_STEP_STAGE_CLEAR)
				GameMain.DrawStageClear(step,runState,tick,tick);
		}
	}
	
	public void DrawMachine(int x, int y)
	{
		Graph.DrawImage(img_machine, x, y, 0, 0, 0,1,2,0, null);
		
		// Outside RESULT_PRE and RESULT, every card area and bet area is drawn plainly.
		if( step != SLOT_MAC_STEP_RESULT_PRE && step != SLOT_MAC_STEP_RESULT )
		{
			for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
				Graph.DrawImage(img_cardRange, x+playerCardPos[ii*2], y+playerCardPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
			
			for( int ii=0; ii<3; ii++ )
				Graph.DrawImage(img_betRange, x+betKindPos[ii*2], y+betKindPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
		}
		else
		{
			int[] sizeRate={100,100};
			Applet.gPixelOp.kind = 0;
			if( step == SLOT_MAC_STEP_RESULT_PRE && stepLevel == 0 )
			{
				if( runStartTick > 10 ) // 赢的区域缩小
				{
					// The scale is (20-runStartTick)*10+100, so at tick 11 it is 190% and at tick
					// 20 it is 100%. The winning area shrinks into place before settling at tick
					// 21; before tick 11 it stays at 100.
					sizeRate[0] = sizeRate[1] = (20-runStartTick)*10+100;
					PixelOp.set(Applet.gPixelOp, 4,(20-runStartTick)*10+100, 0xffffffff);
				}
			}
			else
			{
				// Otherwise the highlight pulses, since ABS(20-(tick%40))*2+120 moves between 120
				// and 160 over a 40-tick cycle.
				PixelOp.set(Applet.gPixelOp, 4,(cons.ABS(20-(tick%40))*2)+120, 0xff00aaff);
			}

			for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
			{
				if( winner == ii )
				{
					Graph.DrawImage(img_cardRange, x+playerCardPos[ii*2], y+playerCardPos[ii*2+1], 0, ii, 0, 1, 1, 0, Applet.gPixelOp);
				}
				else
				{
					Graph.DrawImage(img_cardRange, x+playerCardPos[ii*2], y+playerCardPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
				}
			}
			
			for( int ii=0; ii<3; ii++ )
			{
				// On a tie, the tie area is the one highlighted.
				if( winner >= 0 )
				{
					if( winner == ii )
					{
						Graph.DrawImageScale(img_betRange, x+betKindPos[ii*2], y+betKindPos[ii*2+1], 0, ii, 0,sizeRate[0],sizeRate[1],1, 1 , 0,0, Applet.gPixelOp);
					}
					else
					{
						Graph.DrawImage(img_betRange, x+betKindPos[ii*2], y+betKindPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
					}
				}
				else
				{
					if( ii==2 )
						Graph.DrawImageScale(img_betRange, x+betKindPos[ii*2], y+betKindPos[ii*2+1], 0, ii, 0,sizeRate[0],sizeRate[1],1, 1 , 0,0, Applet.gPixelOp);
					else
						Graph.DrawImage(img_betRange, x+betKindPos[ii*2], y+betKindPos[ii*2+1], 0, ii, 0, 1, 1, 0, null);
				}
			}
		}
		
		// historyData    
		Graph.DrawImage(img_historyBoard, x+180, y-710, 0, 0, 0,1,0,0, null);
		// Each round takes a 40 px column. A win fills the upper cell and a loss the lower one,
		// with the user score drawn in the top row and the dealer score below.
		for( int ii=0; ii<historyCnt; ii++ )
		{
			int historyDraw = (historyData[ii]>>16)&0xff;
			if( historyDraw == RESULT_WIN )
			{
				PixelOp.set(Applet.gPixelOp, 1, 120, 0xffff00ff);
				Graph.FillRect_Ex(x+180-76+ii*40,y-710+22,37,37,1,1,0,Applet.gPixelOp);
			}
			else if( historyDraw == RESULT_LOSE )
			{
				PixelOp.set(Applet.gPixelOp, 1, 120,0xffff0000); 
				Graph.FillRect_Ex(x+180-76+ii*40,y-710+61,37,37,1,1,0,Applet.gPixelOp);
			}
			
			Graph.DrawNum(Applet.imgNumber_chip_middle, x+180-76+ii*40, y-710+22, 0, historyData[ii]&0xff, 1, 1, 0, false);
			Graph.DrawNum(Applet.imgNumber_chip_middle, x+180-76+ii*40, y-710+61, 0, (historyData[ii]>>8)&0xff, 1, 1, 0, false);
		}
		
	}

	public void DrawBoardBottomBtns(int realx, int realy)
	{
		// Slides the chip row: in INPUT_START it moves from 30 at tick 0 to 6 at tick 4 and then
		// 0, in INIT_TWO it drops by tick*6, and elsewhere it sits 30 lower.
		int dyy = 0;
		
		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			if( runState != 2 && tick < 5 )
				dyy += (5-tick)*6;
		}
		else if( step == SLOT_MAC_STEP_INIT_TWO && runState != 2 && tick < 5 )
		{
			dyy += tick*6;
		}
		else
		{
			dyy += 30;
		}
		
		// Unselected chips are drawn first. The selected chip is drawn by the second loop so it
		// lies on top, 10 px higher, with an arrow bobbing ABS(10-(tick%20))>>1, which is 0 to 5
		// px.
		for( int ii=0; ii<6; ii++ )
		{
			if( ii == GetBatIndex() )
				continue;
			Graph.DrawImage(img_betChip, realx-310+ii*60, realy-30+dyy, 0, ii, 0, 1, 1,0, null);
			// Each chip's shown value is its table count times GetBettingUpMulty.
			Graph.DrawNum(Applet.imgNumber_chip_small, realx-310+ii*60, realy-30-6+dyy, 0, GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty(), 1, 1, -2, false);
		}
		for( int ii=0; ii<6; ii++ )
		{
			if( ii != GetBatIndex() )
				continue;
			Graph.DrawImage(img_betChip, realx+-310+ii*60, realy-40+dyy, 0, ii, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_chip_small, realx-310+ii*60, realy-30-16+dyy, 0, GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty(), 1, 1,-2, false);
			
			Graph.DrawImageScale(img_selectArrow,realx+-310+ii*60,  realy-5+(cons.ABS(10-(tick%20))>>1)+dyy, 0, 0, 0,75,75,1,1,2,0, null);
		}
		
		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_INIT_TWO )
		{
			int dyy2 = 0;
			if( step == SLOT_MAC_STEP_INPUT_START )
			{
				if( runState != 2 && tick < 10 )
					dyy2 += (10-tick)*10;
			}
			else if( step == SLOT_MAC_STEP_INIT_TWO )
			{
				if( tick > 15 )
					dyy2 += (tick-15)*10;
			}
			
			Applet.gPixelOp.kind = 0;
			// The Deal button is tinted when nothing is bet, matching InputKey's refusal.
			if( moneyManager.GetTotalBetMoney() == 0 )
			{
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
				
			}
			
			// A pressed button drops 5 px and shows frame 1 while move_tick is negative and
			// moveValue equals its control code, both set by ChangeMoveTick in InputKey.
			Graph.DrawImage(img_btnDeal, realx+310, realy+40+dyy2+(  Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0 ), 0, Applet.move_tick < 0 && Applet.moveValue == 16 ? 1 : 0, 0, 1, 2, 0, Applet.gPixelOp );
			
			if( moneyManager.GetBeforeBetMoneyAll() > 0 )
				Graph.DrawImage(img_btnRebet, realx+210, realy+40+dyy2+(  Applet.move_tick < 0 && Applet.moveValue == 15 ? 5 : 0 ), 0, Applet.move_tick < 0 && Applet.moveValue == 15 ? 1 : 0, 0, 1, 2, 0, null );
			Graph.DrawImage(img_btnClear, realx+110, realy+40+dyy2+(  Applet.move_tick < 0 && Applet.moveValue == 14 ? 5 : 0 ), 0, Applet.move_tick < 0 && Applet.moveValue == 14 ? 1 : 0, 0, 1, 2, 0, null );
		}
		
		
		if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
		{
			int dyy2 = 0;
			
			if( step == SLOT_MAC_STEP_RESULT )
			{
				if( runState != 2 && tick < 15 )
					dyy2 += (15-tick)*10;
			}
			else if( step == SLOT_MAC_STEP_WRAP_UP )
			{
				// In WRAP_UP, the settle button slides out by tick*10; once runState is 2 or more,
				// it is held at 150.
				if( runState >= 2 )
					dyy2 += 150;	//15*10
				else
					dyy2 += tick*10;
			}
			
			Graph.DrawImage(img_btnChipResult, realx+250, realy+50+(  Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0 )+dyy2, 0, 0, 0, 1, 2, 0, null );
			
			Applet.DrawMoneyAndUnit(moneyManager.GetTotalMoney(),realx+250,realy-30+dyy2+(  Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0 ),1,1,0xffffff,-3,Applet.imgNumber_chip_middle,Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow,realx+140,  realy-20+(cons.ABS(10-(tick%20))>>1)+dyy2, 0, 0, 0, 100,100,1,1,0, 0,null);
		}
	}
	
	public void DrawCard(int realx, int realy )
	{
		// A hand's score box appears once GetSameCardState(4) is at least 1, in red when its state
		// is 3 and in blue otherwise. In WRAP_UP the box fades by 30 alpha per tick.
		for( int ii=0; ii<PLAYER_MAXNUM; ii++ )
		{
			players[ii].Paint(realx, realy);
			
			if( step <= SLOT_MAC_STEP_WRAP_UP )
			{
				Applet.gPixelOp.kind = 0;
				if( step == SLOT_MAC_STEP_WRAP_UP )
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-tick*30, 0xff000000);
				
				if( players[ii].GetSameCardState(4) >= 1 ) // 完成卡
				{
					int posx=realx+players[ii].cardPos.x+180,posy=realy+players[ii].cardPos.y+80;
					Graph.DrawImage(img_numRect, posx-3, posy, 0, 0,0,1,1,0, Applet.gPixelOp);
					Graph.DrawImage(img_numRect, posx-3, posy, 0, 0,0,1,1,0, Applet.gPixelOp);
					if( players[ii].GetState() == 3 )
					{
						Graph.DrawNum_Ex(img_numRed, posx, posy,0, players[ii].GetScore(), 1, 1, 100, 100, -5, false,0,Applet.gPixelOp);
					}
					else
					{
						Graph.DrawNum_Ex(img_numBlue, posx, posy,0, players[ii].GetScore(), 1, 1, 100, 100, -5, false,0,Applet.gPixelOp);
					}
				}
			}
		}
	}
	
	public void DrawBetMoney(int realx, int realy )
	{
		moneyManager.Paint(realx, realy );
	}
	
	public void DrawMoneyUi(int realx, int realy)
	{
		moneyManager.DrawMoneyUi(realx, realy);
	}

	public void DrawResultUi(int realx, int realy)
	{
		if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
		{
			Applet.gPixelOp.kind = 0;
			
			// The banner fades in by 50 alpha per tick over the first 5 ticks of RESULT, fades out
			// the same way in WRAP_UP, and is drawn at alpha 0 after that.
			if( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 5 )
				PixelOp.set(Applet.gPixelOp, 1, 50*tick, 0xff000000);
			else if( step == SLOT_MAC_STEP_WRAP_UP )
			{
				if( runState != 2 && tick < 5 )
					PixelOp.set(Applet.gPixelOp, 1, 50*(5-tick), 0xff000000);
				else
					PixelOp.set(Applet.gPixelOp, 1, 0, 0xff000000);
			}
			
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w+30, realy, 0, 0, 0,100,60,2,1,0, 0, Applet.gPixelOp);
			
			// 画面 本局的输赢筹码
			if(step == SLOT_MAC_STEP_RESULT )
			{
				// The shown amount is the money returned minus this round's stake, so a loss shows
				// as negative. It slides in from 200 px right at tick 0 to its place at tick 10.
				long winSc = moneyManager.GetTotalMoney()-moneyManager.stageBetTotalMoney;
				if( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 10 )
				{
					realx += (10-tick)*20;
				}
				
				Applet.DrawMoneyAndUnit(winSc,realx+320,realy,2,1,0xffffff,-4,img_numChip,img_moneyUnitChip, 100,100,Applet.gPixelOp,true);
			}
		}
	}
	
	/**
	 * These GameInterface hooks do no work here; Initialize reports success and GetProcState
	 * always returns 0.
	 */
	public void DrawTutorial(int tutoStep, int realx, int realy) {}
	
	public void DrawEffect() {}
	public void GameStart() {}
	public void ChangeProcState(int nextState) {}
	public int GetProcState() { return 0;}
	public void UpdateProcState() {}
	public boolean Initialize(int _procFlag) { return true;}
}
