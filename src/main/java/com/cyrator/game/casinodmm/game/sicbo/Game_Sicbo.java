/*
 * Runs a three-dice betting table as a stepped state machine. Touch buttons and key input place
 * chips on fifty bet spots, and SpinSlot charges the stake. The RUN step shakes and settles the
 * dice, RESULT_PRE takes the losing chips and pays winners by each spot's multiplier, and WRAP_UP
 * reports the result and clears the board before betting reopens. Each spot is a ChkBet subclass
 * whose Check gives the payout multiplier for the three values in resultNums; chip moves live in a
 * bjMoney in state 2 (arriving) or 3 (leaving) until Update folds them into the spot's settled
 * totals, so settlement waits until GetMoveMoney is zero. Money counters are stored through
 * ClbUtil.PackValueCipher and must be read and written only through their accessors.
 */
package com.cyrator.game.casinodmm.game.sicbo;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.lib.stVector2;

public class Game_Sicbo implements GameInterface {

	/**
	 * Kind values index betKindPosCnts and are also passed to the img_bingoRect draw call for a
	 * winning spot, so their order must match both.
	 */
	public static final int BET_KIND_ONE_DICE				= 0;
	public static final int BET_KIND_TWO_DICE				= 1;
	public static final int BET_KIND_SUM_DICE				= 2;
	public static final int BET_KIND_BIG_SMALL				= 3;
	public static final int BET_KIND_EACH_DOUBLE 			= 4;
	public static final int BET_KIND_TRIPLE_ONE 			= 5;
	public static final int BET_KIND_ANY_TRIPLE 			= 6;
	public static final int BET_KIND_MAXNUM 				= 7;
	
	/**
	 * Highest die face; it bounds the random rolls and the 1..6 check in DrawDice.
	 */
	public static final int DICE_NUM_MAX					= 6;
	
	public static final int MISSION_GAGE_MAXNUM = 999;

    /**
     * Step values stored in step. Several checks compare ranges (RUN..WRAP_UP for the chip row and
     * dice, below RESULT_PRE for bet display updates, below WRAP_UP for spot highlights), so the
     * numeric order of 3..6 matters.
     */
    public static final int SLOT_MAC_STEP_READY = 0;
    public static final int SLOT_MAC_STEP_INPUT_START = 1;
    public static final int SLOT_MAC_STEP_RUN = 3;
    public static final int SLOT_MAC_STEP_RESULT_PRE = 4;
    public static final int SLOT_MAC_STEP_RESULT = 5;
    public static final int SLOT_MAC_STEP_WRAP_UP = 6;
    
    /**
     * Steps 20 to 22 are overlays; VIEW_RULE and BONUS return to GameMain.stepStore with runState
     * 0 when they finish.
     */
    public static final int SLOT_MAC_STEP_VIEW_RULE = 20;//payoutShow
    public static final int SLOT_MAC_STEP_BONUS = 21;
    public static final int SLOT_MAC_STEP_STAGE_CLEAR = 22;

	/**
	 * PLAYER_MAXNUM+1 sizes the dice arrays, giving three dice, and PLAYER_MAXNUM sizes the two
	 * faces of a pair bet.
	 */
	public static final int PLAYER_DEALER 		= 0;
	public static final int PLAYER_USER	  		= 1;
	public static final int PLAYER_MAXNUM 		= 2;
    
	
    public static byte numberOrder[] = { 1,2,3,4,5,6 };
    
	/**
	 * Spot geometry in pixels, offset from the horizontal screen centre and the screen bottom, so
	 * negative y is up; x steps by the gap per spot. E.g. the third one-dice spot (face 3) sits at
	 * x = -289 + 2*115 = -59.
	 */
	public static int betPosX_oneDice		= -289;
	public static int betPosY_oneDice		= -200;
	public static int betWidth_oneDice		= 118;
	public static int betHeight_oneDice		= 73;
	public static int betGapX_oneDice		= 115;
	
	public static int betPosX_twoDice		= -324;
	public static int betPosY_twoDice		= -300;
	public static int betWidth_twoDice		= 49;
	public static int betHeight_twoDice		= 133;
	public static int betGapX_twoDice		= 46;
	
	public static int betPosX_sumDice		= -326;
	public static int betPosY_sumDice		= -420;
	public static int betWidth_sumDice		= 53;
	public static int betHeight_sumDice		= 113;
	public static int betGapX_sumDice		= 50;
	
	public static int betPosX_small			= -301;
	public static int betPosY_small			= -550;
	public static int betWidth_small		= 95;
	public static int betHeight_small		= 153;
	
	/**
	 * The big spot reuses the small spot's y, width and height.
	 */
	public static int betPosX_big			= 299;
	
	public static int betPosX_eachDouble	= -232;
	public static int betPosY_eachDouble	= -550;
	public static int betWidth_eachDouble	= 49;
	public static int betHeight_eachDouble	= 153;
	public static int betGapX_eachDouble	= 46;
	public static int betPosX_eachDoubleR	= 138;
	
	public static int betPosX_tripleOne		= -79;
	public static int betPosY_tripleOne		= -600;
	public static int betWidth_tripleOne	= 79;
	public static int betHeight_tripleOne	= 53;
	public static int betGapY_tripleOne		= 50;
	public static int betPosX_tripleOneR	= 77;
	
	public static int betPosX_aniTriple		= -1;
	public static int betPosY_aniTriple		= -550;
	public static int betWidth_aniTriple	= 82;
	public static int betHeight_aniTriple	= 153;
	
	/**
	 * Spot count per bet kind in BET_KIND order; SetBetSicbo sums them to 50 and must create
	 * exactly this many spots of each kind.
	 */
	public static byte betKindPosCnts[]		= { 6, 15, 14, 2, 6, 6, 1 };
	/**
	 * Number of spots in chkBet (50); every loop over spots uses it as the bound.
	 */
	public int chkBetTotalCnt;
	
	
    public int tick;
    /**
     * Negated stake of the current spin, set by SpinSlot (a 100 stake stores -100). It is added to
     * board money to get the net result and is cleared in ApplyAddChipCount and on entering
     * INPUT_START.
     */
    public long spinBetMoney;
    /**
     * Sum of settled stakes shown by DrawMoneyUi; stageBetTotalTick is set to 15 whenever it
     * changes and counts down once per frame to drive the pulse.
     */
    public long stageBetTotalMoney;
    public int stageBetTotalTick;
    public int luckCnt;
    /**
     * 1 on a fresh step entry, which makes SetStepState run entry actions; 0 when a step resumes
     * without them; 2 when input asks RESULT or VIEW_RULE to close.
     */
    public byte runState;
    /**
     * Per-phase frame counter for RUN, RESULT_PRE and WRAP_UP, reset at most stepLevel changes;
     * stepLevel is the phase inside those steps.
     */
    public int runStartTick;
    public int runCount;
    public int bigModeTick;
    public int stepLevel;
    /**
     * runBoardY slides 0..120 by 10 during RUN; runChipY slides 0..20 by 2 from RUN to WRAP_UP and
     * lowers the chip buttons.
     */
    public int runBoardY;
    public int runChipY;
    /**
     * Once set to -10 it counts up by one each frame and stops at 0.
     */
    public int resultBoard;
    public int menuSelect;

    /**
     * Game Value
     */
    public byte step;
    /**
     * Packed values, whose raw contents differ from the amounts, so read them only through the
     * getters; SaveFile and LoadFile copy three of them raw.
     */
    private long curChipGain_;
    private long batCnt_;
    private int batIndex_;
    private short missionGageCnt_;    
    private long chipCount_;

    /**
     * Three dice values, 1..6 once rolled; they start at 0, which DrawDice skips.
     */
    public byte resultNums[] = new byte[PLAYER_MAXNUM+1];
    /**
     * Random shake offset of the cup during RUN, zeroed when the dice settle.
     */
    public stVector2 diceHandOffset = new stVector2();
    /**
     * Last spun board for rebet: byte 0 is the spot count, then each spot takes one index byte and
     * a 4-byte int amount. All 50 spots need 1+50*5 = 251 of the 300 bytes.
     */
    public byte chkBetData[] = new byte[100*3];
    
    public ChkBet chkBet[];
    
    /**
     * One bet spot: its screen rectangle, its kind, chips in flight (betMoney, gainMoney) and
     * settled totals. Subclasses supply Check, which returns the payout multiplier for three dice
     * and 0 on a loss; a win adds stake*multiplier as gain while the stake stays on the spot.
     */
    public abstract class ChkBet {
    	public stVector2 pos = new stVector2();
    	public stVector2 range = new stVector2();
    	public byte kind;
    	public bjMoney betMoney = new bjMoney();
    	public bjMoney gainMoney = new bjMoney();
    	/**
    	 * Settled stake and winnings, kept packed; use the _Game accessors.
    	 */
    	public long totalBetMoney;
    	public long totalGainMoney;
    	/**
    	 * Display timers set to 15 on a change and counted down in Update.
    	 */
    	public int updateBetTick;
    	public int updateGainTick;
    	/**
    	 * chkOk is 1 when the last result pays on this spot and is drawn as a highlight; moneyOn
    	 * is 1 while the spot holds a stake and is drawn as an outline.
    	 */
    	public byte chkOk;
    	public byte moneyOn;
    	
    	public void SetTotalBetMoney_Game(long money) {
    		totalBetMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
    	}
    	public long GetTotalBetMoney_Game() {
    		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalBetMoney);
    	}
    	/**
    	 * Adds a signed amount (negative when chips leave) and floors the total at 0, so removing
    	 * more than is staked leaves 0. Only before RESULT_PRE does it refresh the outline, pulse
    	 * and stage total through GameMain.gameSicbo; during payout and wrap-up the stage total
    	 * keeps showing the stake.
    	 */
    	public void AddTotalBetMoney_Game(long money){
    		long total = GetTotalBetMoney_Game()+money;
    		if( total < 0 ) total = 0;
    		SetTotalBetMoney_Game(total);
    		if(GameMain.gameSicbo.step<SLOT_MAC_STEP_RESULT_PRE) {
	    		moneyOn = (byte) ((total>0)?1:0);
	    		updateBetTick = 15;
	    		GameMain.gameSicbo.UpdateBetTotalMoney();
    		}
    	}
    	public void SetTotalGainMoney_Game(long money) {
    		totalGainMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
    	}
    	public long GetTotalGainMoney_Game() {
    		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalGainMoney);
    	}
    	/**
    	 * Same floor at 0 as the stake, with no display update.
    	 */
    	public void AddTotalGainMoney_Game(long money){
    		long total = GetTotalGainMoney_Game()+money;
    		if( total < 0 ) total = 0;
    		SetTotalGainMoney_Game(total);
    	}
    	public void Paint(int x, int y){
    		
    	}
    	/**
    	 * Zeroes totals and in-flight chips without any refund; used before each betting round and
    	 * by BetBoardClear.
    	 */
    	public void init()
    	{
    		SetTotalBetMoney_Game(0);
    		SetTotalGainMoney_Game(0);
    		betMoney.init();
    		gainMoney.init();
    		updateBetTick = 0;
    		updateGainTick = 0;
    		chkOk = 0;
    		moneyOn = 0;
    	}
    	public void AddBetMoney( long money, int state, int sParam ) {
    		betMoney.Set(money, state, sParam);
    	}
    	public void AddGainMoney( long money, int state, int sParam ) {
    		gainMoney.Set(money, state, sParam);
    	}
    	/**
    	 * Ends an in-flight move with a zero amount and ChangeState(0,0); InputKey only places
    	 * chips on a spot whose betMoney state is 0.
    	 */
    	public void DeleteBetMoney() {
    		betMoney.SetMoney_Game(0);
    		betMoney.ChangeState(0,0);
    	}
    	public void DeleteGainMoney() {
    		gainMoney.SetMoney_Game(0);
    		gainMoney.ChangeState(0,0);
    	}
    	public abstract int Check( byte number[] );
    	/**
    	 * Caches whether Check pays, for the winning highlight.
    	 */
    	public void CheckOk(byte number[]) {
    		if(Check(number)>0) chkOk = 1;
    		else chkOk = 0;
    	}
    	/**
    	 * Run once per frame for every spot by ChkBetUpdate: counts the display timers down and
    	 * advances both in-flight chips.
    	 */
    	public int Update(){
    		if( updateBetTick>0 ) updateBetTick--;
    		if( updateGainTick>0 ) updateGainTick--;
    		
    		betMoney.tick++;
    		switch( betMoney.state )
    		{
    		// Leaving chips (state 3, negative amount): the total drops on the first frame the
    		// tick reads 1, so board sums settle at once, while the chips keep animating until
    		// tick 30.
    		case 3:
    			if(betMoney.tick>30){
    				DeleteBetMoney();
    			}
    			else if(betMoney.tick==1){
    				AddTotalBetMoney_Game(betMoney.GetMoney_Game());
    			}
    		break;
    		// Arriving chips (state 2) join the total only after tick passes 30, when the
    		// animation lands; until then the Static sums leave them out.
    		case 2:
    			if(betMoney.tick>30){
    				AddTotalBetMoney_Game(betMoney.GetMoney_Game());
    				DeleteBetMoney();
    			}
    		break;
    		}
    		
    		gainMoney.tick++;
    		switch( gainMoney.state )
    		{
    		case 3:
    			if(gainMoney.tick>30){
    				DeleteGainMoney();
    			}
    			else if(gainMoney.tick==1){
    				AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
    			}
    		break;
    		case 2:
    			if(gainMoney.tick>30){
    				AddTotalGainMoney_Game(gainMoney.GetMoney_Game());
    				DeleteGainMoney();
    			}
    		break;
    		}
    		
    		return 0;
    	}
    }
    
    /**
     * Pays 1, 2 or 3 for one, two or three dice showing num. E.g. num 4 with dice 4,4,1 returns 2.
     */
    public class ChkBet_OneDice extends ChkBet {
    	public byte num;
    	
    	public ChkBet_OneDice(int x, int y, int width, int height, byte b_num) {
    		kind = BET_KIND_ONE_DICE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	num = b_num;
    	}
    	public int Check(byte dice[]) {
    		int ret = 0;
    		for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ ) {
    			if( num == dice[i] ) {
    				ret++;
    			}
    		}
    		return ret;
    	}
    }
    
    /**
     * Pays 6 when both of its faces appear among the dice. E.g. pair 2-5 with dice 5,2,2 finds
     * face 2 and face 5, so ret is 2 and it pays 6; dice 2,2,3 give ret 1 and pay 0.
     */
    public class ChkBet_TwoDice extends ChkBet {
    	public byte nums[] = new byte[PLAYER_MAXNUM];
    	
    	public ChkBet_TwoDice(int x, int y, int width, int height, byte b_num, byte b_num2) {
    		kind = BET_KIND_TWO_DICE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	nums[0] = b_num;
	    	nums[1] = b_num2;
    	}
    	public int Check(byte dice[]) {
    		int ret = 0;
    		for( int i=0 ; i<PLAYER_MAXNUM ; i++ ) {
    			if( dice[0] == nums[i] ||
    				dice[1] == nums[i] ||
    				dice[2] == nums[i] ) {
    				ret++;
    			}
    		}
    		if( ret>=2 ) return 6;
    		return 0;
    	}
    }
    
    /**
     * Pays when the three dice add up to num; the rate falls toward the middle totals, symmetric
     * about 10.5. Totals 4 and 17 pay 60, 9 to 12 pay 6, and no spot exists for 3 or 18.
     */
    public class ChkBet_SumDice extends ChkBet {
    	public byte num;
    	
    	public ChkBet_SumDice(int x, int y, int width, int height, byte b_num) {
    		kind = BET_KIND_SUM_DICE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	num = b_num;
    	}
    	public int Check(byte dice[]) {
    		int rate = 0;
    		int sum = dice[0]+dice[1]+dice[2];
    		if( sum == num ) {
    			switch( num ) {
    			case 4:
    			case 17:
    				rate = 60;
    				break;
    			case 5:
    			case 16:
    				rate = 30;
    				break;
    			case 6:
    			case 15:
    				rate = 17;
    				break;
    			case 7:
    			case 14:
    				rate = 12;
    				break;
    			case 8:
    			case 13:
    				rate = 8;
    				break;
    			case 9:
    			case 10:
    			case 11:
    			case 12:
    				rate = 6;
    				break;
    			}
    		}
    		return rate;
    	}
    }
    
    /**
     * Pays 1 when the dice total lies in [num_st, num_end]; SetBetSicbo uses 4..10 for small and
     * 11..17 for big, and only the range is checked.
     */
    public class ChkBet_BigSmall extends ChkBet {
    	int num_st,num_end;
    	
    	public ChkBet_BigSmall(int x, int y, int width, int height, byte st, byte end ) {
    		kind = BET_KIND_BIG_SMALL;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	num_st = st;
	    	num_end = end;
    	}
    	public int Check(byte dice[]) {
    		int sum = dice[0]+dice[1]+dice[2];
    		if( sum >= num_st && sum <= num_end ) {
    			return 1;
    		}
    		else return 0;
    	}
    }
    
    /**
     * Pays 11 when at least two dice show num, so a triple of num also pays 11.
     */
    public class ChkBet_EachDouble extends ChkBet {
    	public byte num;
    	
    	public ChkBet_EachDouble(int x, int y, int width, int height, byte b_num) {
    		kind = BET_KIND_EACH_DOUBLE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	num = b_num;
    	}
    	public int Check(byte dice[]) {
    		int ret = 0;
    		for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ ) {
    			if( num == dice[i] ) {
    				ret++;
    			}
    		}
    		if( ret>=2 ) return 11;
    		return 0;
    	}
    }
    
    /**
     * Pays 180 only when all three dice show num.
     */
    public class ChkBet_TripleOne extends ChkBet {
    	public byte num;
    	
    	public ChkBet_TripleOne(int x, int y, int width, int height, byte b_num) {
    		kind = BET_KIND_TRIPLE_ONE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
	    	num = b_num;
    	}
    	public int Check(byte dice[]) {
    		int ret = 0;
    		for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ ) {
    			if( num == dice[i] ) {
    				ret++;
    			}
    		}
    		if( ret>=3 ) return 180;
    		return 0;
    	}
    }
    
    
    /**
     * Pays 30 for any triple.
     */
    public class ChkBet_AniTriple extends ChkBet {
    	
    	public ChkBet_AniTriple(int x, int y, int width, int height) {
    		kind = BET_KIND_ANY_TRIPLE;
	    	pos.x = x;
	    	pos.y = y;
	    	range.x = width;
	    	range.y = height;
    	}
    	public int Check(byte dice[]) {
    		if( dice[0]==dice[1] && dice[0]==dice[2] ) {
    			return 30;
    		}
    		return 0;
    	}
    }
    
    /**
     * Stores the selected chip index packed and also passes it to GameMain; InputKey sets -1 when
     * no chip is selected.
     */
    public void SetBatIndex(int index) {
        batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
        GameMain.SetCurGameBatIndex(index);
    }
    public int GetBatIndex() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
    }
    
    public void AddBatIndex(int value) {
        SetBatIndex(GetBatIndex() + value);
    }
    /**
     * Value of one chip of the selected kind, which is what a tap on a spot stakes; 0 makes a spot
     * tap remove that spot's stake.
     */
    public void SetBatCnt(long cnt) {
        batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }
    public long GetBatCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
    }
    public void SetCurChip_Game(long chip) {
        curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, chip);
    }
    public long GetCurChip_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_);
    }
    public void AddCurChip_Game(long chip) {
        SetCurChip_Game(GetCurChip_Game() + chip);
    }
    public void SetChipCount_Game(long chip) {
        chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, chip);
    }
    public long GetChipCount_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_);
    }
    public void AddChipCount_Game(long chip) {
        SetChipCount_Game(GetChipCount_Game() + chip);
    }
    /**
     * Stored as a short, and AddMissionGageCnt_Game casts the sum to short.
     */
    public void SetMissionGageCnt_Game(short cnt) {
        missionGageCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt);
    }
    public int GetMissionGageCnt_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionGageCnt_);
    }
    public int GetMissionGageMaxCnt_Game() {
        return (MISSION_GAGE_MAXNUM);
    }
    public void AddMissionGageCnt_Game(int cnt) {
        SetMissionGageCnt_Game((short) (GetMissionGageCnt_Game() + cnt));
    }

    /**
     * True while the result is being settled or shown.
     */
    public boolean CheckResultState() {
        return (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE);
    }

    /**
     * Only file 11 is handled; other indices return true without writing. The packed fields go out
     * raw as short, int, long, which LoadFile must read in the same order, and slot 11 + gameKind
     * keeps one save per game kind. close runs whether or not open succeeded.
     */
    public boolean SaveFile(int fileIndex, int param, int param2) {
        boolean success = true;
       if (fileIndex == 11) {
             if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], true, 30)) {
                ClbRms.writeShort(missionGageCnt_);
                 ClbRms.writeInt(batIndex_);
                 ClbRms.writeLong(batCnt_);
             } else {
                 success = false;
            }
             ClbRms.close();
         }
         return (success);
    }

    /**
     * Reads the packed values straight into the fields, matching SaveFile. If the file can't be
     * opened it sets the gauge and chip index to 0 and the chip value to the first table amount,
     * and returns false.
     */
    public boolean LoadFile(int fileIndex, int param, int param2) {
        boolean success = true;
        if (fileIndex == 11) {
             if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], false, 30)) {
                missionGageCnt_ = ClbRms.readShort();
                 batIndex_ = ClbRms.readInt();
                 batCnt_ = ClbRms.readLong();
              } else {
                 SetMissionGageCnt_Game((short) 0);
                 SetBatIndex(0);
                 SetBatCnt(GameMain.TableBetMoneyByIndex(0));
                  success = false;
              }
              ClbRms.close();
        }
        return success;
    }

    /**
     * Uses fileKind as the slot directly, without the gameKind offset that SaveFile and LoadFile
     * add.
     */
    public boolean DeleteFile(int fileKind, int param, int param2) {
    	return ClbRms.Delete(cons.saveFileName[fileKind]);
    }

    /**
     * Spots are built once per instance; InitSetting only resets their money.
     */
    public Game_Sicbo() {
		SetBetSicbo();
    }
    
    /**
     * Fills chkBet in kind order, so a spot's index is the sum of the earlier betKindPosCnts plus
     * its place in its kind: one-dice 0-5, pairs 6-20, sums 21-34, small 35, big 36, doubles
     * 37-42, triples 43-48, any triple 49. These indices are the button params in TouchSetting and
     * the ids saved in chkBetData.
     */
    public boolean SetBetSicbo() {
    	chkBetTotalCnt = 0;
    	for( int i=0 ; i<betKindPosCnts.length ; i++ ) {
    		chkBetTotalCnt+=betKindPosCnts[i];
    	}
		chkBet = new ChkBet[chkBetTotalCnt];
		int spot = 0;
		for( int k=0 ; k<betKindPosCnts.length ; k++ ) {
			switch( k ) {
			case BET_KIND_ONE_DICE:
				for( int i=0 ; i<DICE_NUM_MAX ; i++ ) {
					chkBet[spot] = new ChkBet_OneDice(betPosX_oneDice+betGapX_oneDice*i, betPosY_oneDice, betWidth_oneDice, betHeight_oneDice, (byte)(i+1));
					spot++;
				}
				break;
			case BET_KIND_TWO_DICE:
				int index = 0;
				// Enumerates the 15 distinct pairs in order 1-2..1-6, 2-3..2-6, up to 5-6. i is
				// the number of pairs left for the lower face: i=5 gives lower face 1 with upper
				// faces 2..6, and i=1 gives 5-6. index advances once per pair for the x step.
				for( int i=DICE_NUM_MAX-1; i>0 ; i-- ) {
					for( int j=0; j<i ; j++ ) {
						chkBet[spot] = new ChkBet_TwoDice(betPosX_twoDice+betGapX_twoDice*index, betPosY_twoDice, betWidth_twoDice, betHeight_twoDice,
								(byte)(DICE_NUM_MAX-i),(byte)(DICE_NUM_MAX+1-i+j));
						spot++;
						index++;
					}
				}
				break;
			case BET_KIND_SUM_DICE:
				// 14 spots for totals 4..17.
				for( int i=0 ; i<14 ; i++ ) {
					chkBet[spot] = new ChkBet_SumDice(betPosX_sumDice+betGapX_sumDice*i, betPosY_sumDice, betWidth_sumDice, betHeight_sumDice, (byte)(4+i));
					spot++;
				}
				break;
			case BET_KIND_BIG_SMALL:
				chkBet[spot] = new ChkBet_BigSmall(betPosX_small, betPosY_small, betWidth_small, betHeight_small, (byte)4, (byte)10);
				spot++;
				chkBet[spot] = new ChkBet_BigSmall(betPosX_big, betPosY_small, betWidth_small, betHeight_small, (byte)11, (byte)17);
				spot++;
				break;
			case BET_KIND_EACH_DOUBLE:
				// Doubles and triples are split into faces 1-3 on the left and 4-6 on the right;
				// doubles run along x, triples stack along y.
				for( int i=0 ; i<3; i++ ) {
					chkBet[spot] = new ChkBet_EachDouble(betPosX_eachDouble+betGapX_eachDouble*i, betPosY_eachDouble, betWidth_eachDouble, betHeight_eachDouble, (byte)(1+i));
					spot++;
				}
				for( int i=0 ; i<3; i++ ) {
					chkBet[spot] = new ChkBet_EachDouble(betPosX_eachDoubleR+betGapX_eachDouble*i, betPosY_eachDouble, betWidth_eachDouble, betHeight_eachDouble, (byte)(4+i));
					spot++;
				}
				break;
			case BET_KIND_TRIPLE_ONE:
				for( int i=0 ; i<3; i++ ) {
					chkBet[spot] = new ChkBet_TripleOne(betPosX_tripleOne, betPosY_tripleOne+betGapY_tripleOne*i, betWidth_tripleOne, betHeight_tripleOne, (byte)(1+i));
					spot++;
				}
				for( int i=0 ; i<3; i++ ) {
					chkBet[spot] = new ChkBet_TripleOne(betPosX_tripleOneR, betPosY_tripleOne+betGapY_tripleOne*i, betWidth_tripleOne, betHeight_tripleOne, (byte)(4+i));
					spot++;
				}
				break;
			case BET_KIND_ANY_TRIPLE:
				chkBet[spot] = new ChkBet_AniTriple(betPosX_aniTriple, betPosY_aniTriple, betWidth_aniTriple, betHeight_aniTriple);
				spot++;
				break;
			}
			
		}
		return true;
    }

    public boolean Initialize(int procFlag) {
        return (true);
    }

    /**
     * Starts a session: zeroes counters, re-derives the chip selection through ApplyBettingUp
     * (which also saves), empties every spot and enters READY, which PlayControl leaves once
     * GameMain.board_draw_y is 0.
     */
    public boolean InitSetting(int mode) {
        SetCurChip_Game(0);
        SetChipCount_Game(0);
        stageBetTotalMoney = 0;
        stageBetTotalTick = 0;
        spinBetMoney = 0;
        tick = 0;
        runCount = 0;
        runStartTick = 0;
        luckCnt = 1;
        runBoardY = 0;
        runChipY = 0;
        resultBoard = 0;
        ApplyBettingUp();
        ChkBetInit();
        SetStepState(SLOT_MAC_STEP_READY, 1, 0);
        return (true);
    }

    /**
     * img_machine is the guard, so repeat calls keep the loaded set; FreeResource nulls every
     * image, so the next call reloads them all.
     */
    public boolean LoadResource(int resFlag) {
        if (img_machine == null) {
            img_machine = ClbLoader.CreateImage(455, 0, 0);
            img_betChip = ClbLoader.CreateImage(433, 0xFF, 0);
            img_betChipSmall = ClbLoader.CreateImage(440, 0xFF, 0);
            img_betChipMiddle = ClbLoader.CreateImage(439, 0xFF, 0);
            img_btnSpin = ClbLoader.CreateImage(456, 15, 0);
            img_btnRebet = ClbLoader.CreateImage(446, 15, 0);
            img_btnClear = ClbLoader.CreateImage(484, 15, 0);
            img_btnChipResult = ClbLoader.CreateImage(441, 0, 0);
            img_resultBoard = ClbLoader.CreateImage(442, 15, 0);
            img_bonusIcon = ClbLoader.CreateImage(32, 0, 0);
            img_bonusIconSm = ClbLoader.CreateImage(31, 0, 0);
            img_moneyRect = ClbLoader.CreateImage(429, 0, 0);
            img_chipIcon = ClbLoader.CreateImage(430, 0, 0);
            img_resultBack = ClbLoader.CreateImage(431, 0, 0);
            img_numChip = ClbLoader.CreateImage(427, 0, 0);
            img_moneyUnitChip = ClbLoader.CreateImage(487, 0, 0);
            img_dotSign = ClbLoader.CreateImage(4410, 15, 0);
            img_selectArrow = ClbLoader.CreateImage(4431, 0, 0);
            img_bingoRect = ClbLoader.CreateImage(458, 4095, 0);
            img_dice = ClbLoader.CreateImage(457, 4095, 0);
            img_diceCup = ClbLoader.CreateImage(460, 0, 0);
            img_diceCupBottom = ClbLoader.CreateImage(459, 0, 0);
        }
        return (true);
    }

    public boolean FreeResource(int procFlag) {
        cons.SAFE_DELETE_IMAGE(img_machine);
        img_machine = null;
        cons.SAFE_DELETE_IMAGE(img_betChip);
        img_betChip = null;
        cons.SAFE_DELETE_IMAGE(img_betChipSmall);
        img_betChipSmall = null;
        cons.SAFE_DELETE_IMAGE(img_betChipMiddle);
        img_betChipMiddle = null;
        cons.SAFE_DELETE_IMAGE(img_btnSpin);
        img_btnSpin = null;
        cons.SAFE_DELETE_IMAGE(img_btnRebet);
        img_btnRebet = null;
        cons.SAFE_DELETE_IMAGE(img_btnClear);
        img_btnClear = null;
        cons.SAFE_DELETE_IMAGE(img_btnChipResult);
        img_btnChipResult = null;
        cons.SAFE_DELETE_IMAGE(img_resultBoard);
        img_resultBoard = null;
        cons.SAFE_DELETE_IMAGE(img_bonusIcon);
        img_bonusIcon = null;
        cons.SAFE_DELETE_IMAGE(img_bonusIconSm);
        img_bonusIconSm = null;
        cons.SAFE_DELETE_IMAGE(img_moneyRect);
        img_moneyRect = null;
        cons.SAFE_DELETE_IMAGE(img_chipIcon);
        img_chipIcon = null;
        cons.SAFE_DELETE_IMAGE(img_resultBack);
        img_resultBack = null;
        cons.SAFE_DELETE_IMAGE(img_numChip);
        img_numChip = null;
        cons.SAFE_DELETE_IMAGE(img_moneyUnitChip);
        img_moneyUnitChip = null;
        cons.SAFE_DELETE_IMAGE(img_dotSign);
        img_dotSign = null;
        cons.SAFE_DELETE_IMAGE(img_selectArrow);
        img_selectArrow = null;
        cons.SAFE_DELETE_IMAGE(img_bingoRect);
        img_bingoRect = null;
        cons.SAFE_DELETE_IMAGE(img_dice);
        img_dice = null;
        cons.SAFE_DELETE_IMAGE(img_diceCup);
        img_diceCup = null;
        cons.SAFE_DELETE_IMAGE(img_diceCupBottom);
        img_diceCupBottom = null;
        return (true);
    }

    public void GameStart() {
    }

    public void Update() {
        UpdateGame();
    }

    public void ChangeProcState(int procEvent) {
    }

    public void UpdateProcState() {
    }

    public int GetProcState() {
        return 0;
    }

    public void Paint() {
        PaintGame();
    }

    public void DrawEffect() {
    }

    public void DrawTutorial(int tutoStep, int realx, int realy) {
    }

    public boolean TouchClick(int x, int y) {
        return (true);
    }

    public boolean TouchDrag(int x, int y) {
        return (true);
    }

    /**
     * Rebuilds the buttons on each call. Ids match InputKey: 16 spin (or close the result), 15
     * rebet, 14 clear, 13 chip selector with params 0..5 spaced 60 px apart, and 12 one button per
     * bet spot with the spot index as param. Positions are offsets from the screen centre and
     * bottom, like the spot geometry.
     */
    public void TouchSetting(int realx, int realy) {
        TouchScreen.initTouch();
        if ((step == SLOT_MAC_STEP_INPUT_START) || (step == SLOT_MAC_STEP_RESULT)) {
             GameMain.SetBaseTouch();
        }
        if (step == SLOT_MAC_STEP_INPUT_START) {
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 310, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+210, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
        	TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+110, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			for( int i=0 ; i<6 ; i++ )
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-320+i*60, Graph.lcd_h, 60, 90, 1, 2, 0, i);
			for( int i=0 ; i<chkBetTotalCnt ; i++ )
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+chkBet[i].pos.x, Graph.lcd_h+chkBet[i].pos.y, chkBet[i].range.x, chkBet[i].range.y, 1, 1, 0, i);
        } else if (step == SLOT_MAC_STEP_RESULT) {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250, Graph.lcd_h, 200, 80, 1, 2, 0, 0);
        } else if (step == SLOT_MAC_STEP_VIEW_RULE) {
            GameMain.SetTouchPayout();
        }
    }

    public boolean TouchRelease(int x, int y) {
        GameMain.SetPressKey(-1, 0);
        return (true);
    }

    public boolean InputProcess(int keyEvent) {
        return (InputKey(keyEvent));
    }

    /**
     * Implementation
     */
    public void ApplyAddChipCount() {
        // Runs on WRAP_UP entry, before the board chips are cleared, because netWin reads the board
        // totals. When chips were counted, netWin is the board money plus spinBetMoney (the negated
        // stake), floored at 0. For example, stake 100 with 250 on the board gives 150.
        // spinBetMoney is reported together with chip and then cleared so it counts only once. The
        // stage ends when the opponent's money is 0 or less.
        long chip = GetChipCount_Game();
        if (chip > 0) {
            long netWin = GetCurBoardMoneyStatic()+spinBetMoney;
            if (netWin <= 0) {
                netWin = 0;
            }
            GameMain.ApplyAddChipCountDirect(chip, netWin);
        }
        if (spinBetMoney != 0) {
            GameMain.ResultPlusMinusChip(chip+spinBetMoney);
            spinBetMoney = 0;
        }

        SetChipCount_Game(0);
        SetCurChip_Game(0);
        if (GameMain.scoreBoardY > 0) {
             GameMain.scoreBoardY = -10;
        }
        if (GameMain.countBoardY > 0) {
             GameMain.countBoardY = -10;
        }

        if (CharacterManager.enemyData.GetMoney() <= 0) {
             GameMain.StageSuccess();
             SetStepState(SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
        }
    }

    public void ChkBetInit() {
    	for( int i=0 ; i<chkBetTotalCnt ; i++ )
    		chkBet[i].init();
    }
    
    public void ChkBetUpdate() {
    	for( int i=0 ; i<chkBetTotalCnt ; i++ )
    		chkBet[i].Update();
    }
    
    /**
     * Called from AddTotalBetMoney_Game on each settled stake change; sums settled stakes into
     * stageBetTotalMoney and restarts the 15-frame pulse.
     */
    public void UpdateBetTotalMoney() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ )
    		total+=chkBet[i].GetTotalBetMoney_Game();
		stageBetTotalMoney = total;
		stageBetTotalTick = 15;
    }
    public void UpdateGainTotalMoney() {
    	for( int i=0 ; i<chkBetTotalCnt ; i++ )
    		chkBet[i].GetTotalGainMoney_Game();
    }
    
    /**
     * Snapshots staked spots into chkBetData in the layout noted at that field; spots with no
     * stake are skipped and amounts are cast to int. CheckSlotMachineScore calls it at each spin,
     * so rebet replays the last spun board.
     */
    public void WriteTotalMoney() {
		ClbUtil.memset(chkBetData,0,0,chkBetData.length);
		int num=0;
		int writePos = 1;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		int money = (int) chkBet[i].GetTotalBetMoney_Game();
    		if( money > 0 ) {
    			chkBetData[writePos++] = (byte)(i);
    			ClbUtil.writeInt(money, chkBetData, writePos);
    			writePos+=4;
    			num++;
    		}
    	}
    	chkBetData[0] = (byte)(num);
    }
    
    /**
     * The Static variants sum settled totals only. The three without it also add chips still in
     * flight, so a bet placed this frame already counts. SpinSlot charges GetBetTotalMoney, so
     * in-flight chips are paid for too.
     */
    public long GetCurBoardMoneyStatic() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalBetMoney_Game()+chkBet[i].GetTotalGainMoney_Game();
    	}
    	return total;
    }
    
    public long GetBetTotalMoneyStatic() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalBetMoney_Game();
    	}
    	return total;
    }
    
    public long GetGainTotalMoneyStatic() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalGainMoney_Game();
    	}
    	return total;
    }
    
    public long GetCurBoardMoney() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalBetMoney_Game()+chkBet[i].betMoney.GetMoney_Game()
    				 +chkBet[i].GetTotalGainMoney_Game()+chkBet[i].gainMoney.GetMoney_Game();
    	}
    	return total;
    }
    
    public long GetBetTotalMoney() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalBetMoney_Game()+chkBet[i].betMoney.GetMoney_Game();
    	}
    	return total;
    }
    
    public long GetGainTotalMoney() {
    	long total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		total+=chkBet[i].GetTotalGainMoney_Game()+chkBet[i].gainMoney.GetMoney_Game();
    	}
    	return total;
    }
    
    /**
     * Counts chip moves in flight (state 2 or 3), at most two per spot; the settlement and wrap-up
     * phases wait until it is 0.
     */
    public int GetMoveMoney() {
    	int total=0;
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		if( chkBet[i].betMoney.state==3 || chkBet[i].betMoney.state==2 ) total++;
    		if( chkBet[i].gainMoney.state==3 || chkBet[i].gainMoney.state==2 ) total++;
    	}
    	return total;
    }
    
    /**
     * Replays chkBetData as arriving chips rising from the chip row (state 2, param 1). Each
     * amount is trimmed so the spot's settled stake plus it stays within TableBettingMaxMoneyAt;
     * e.g. settled 800, saved 500 and a limit of 1000 places 200.
     */
    public void BetBoardRebet() {
		int max = chkBetData[0]&0xFF;
    	int readPos = 1;
    	for( int i=0 ; i<max ; i++ ) {
    		int idx = chkBetData[readPos++]&0xFF;
    		long money = ClbUtil.readInt(chkBetData, readPos);
    		readPos+=4;
    		if( idx>=0 && idx<chkBetTotalCnt ) {
    			long bmoney = chkBet[idx].GetTotalBetMoney_Game();
    			if( bmoney+money > GameMain.TableBettingMaxMoneyAt() ) {
    				money = GameMain.TableBettingMaxMoneyAt()-bmoney;
    			}
    			if( money>0 )
    				chkBet[idx].betMoney.Set(money,2,1);
    		}
    	}
    }
    
    /**
     * Clears every spot at once, with no animation or refund.
     */
    public void BetBoardClear() {
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) 
    		chkBet[i].init();
    }
    
    /**
     * Sends every settled stake and gain off the board downward (state 3, param 1); the totals
     * drop on the first frame, as ChkBet.Update shows.
     */
    public void BetBoardClearMoney() {
    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    		long money = chkBet[i].GetTotalBetMoney_Game();
    		if( money>0 ) {
				chkBet[i].betMoney.Set(-money, 3, 1);
    		}
    		money = chkBet[i].GetTotalGainMoney_Game();
    		if( money>0 ) {
				chkBet[i].gainMoney.Set(-money, 3, 1);
    		}
    	}
    }
    
    /**
     * Draws the amount as a stack of small chip images, largest chip first, each 4 px above the
     * one before. Chip values are tableBattingCnt[i] times GetBettingUpMulty; with values 10, 50
     * and 100, for example, 160 draws 100, 50, 10. Negative amounts are drawn by magnitude and 0
     * draws nothing.
     */
    public void DrawStackMoney( long money, int posx,int posy, PixelOp pDestPixelOp ) {
    	if(money==0) return;
    	if(money<0) money=-money;
    	int cnt = 0;
    	// Stack the largest chips that still fit into the remaining amount
    	while( money>0 ) {
    		for( int i=5; i>=0 ; i-- ) {
    			if( money>=GameMain.tableBattingCnt[i]*GameMain.GetBettingUpMulty() ) {
    				Graph.DrawImage(img_betChipSmall, posx, posy-(cnt)*4, 0, i, 0, 1, 1, 0, pDestPixelOp);
    				cnt+=1;
    				money-=GameMain.tableBattingCnt[i]*GameMain.GetBettingUpMulty();
    				break;
    			}
    		}
    	}
    }
    
    /**
     * Before WRAP_UP it highlights winning spots with a pulsing value between 100 and 160 (|30 -
     * tick%60|*2 adds 0..60) and outlines spots holding money. Then for each spot it draws the
     * settled gain 20 px right and 30 px up, the settled stake, and any in-flight chips over them.
     */
    public void DrawRouletteBoard( int x,int y ) {
    	if( step < SLOT_MAC_STEP_WRAP_UP ) {
	    	PixelOp.set(Applet.gPixelOp, 1, (160), -43776L );
	    	PixelOp.set(Applet.gPixelOp_2, 1, 100+cons.ABS(30-tick%60)*2, -16777216L );
	    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
	    		if( chkBet[i].chkOk>0 )
	    			Graph.DrawImage(img_bingoRect, x+chkBet[i].pos.x, y+chkBet[i].pos.y,
	    					0, chkBet[i].kind, 0, 1, 1, 0, Applet.gPixelOp_2);
	    		if( chkBet[i].moneyOn>0 )
	    			Graph.DrawRect_Ex(x+chkBet[i].pos.x, y+chkBet[i].pos.y, chkBet[i].range.x-4, chkBet[i].range.y-4, 1, 1, 0, 0, Applet.gPixelOp);
	    	}
    	}
		for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
			// An exception while drawing one spot is swallowed so the rest of the board still
			// draws.
			try{
				// Arriving chips move 3 px per frame into place: param 0 starts 87 px above and
				// drops (gains paid in RESULT_PRE), param 1 starts 87 px below and rises (bets
				// from the chip row). The PixelOp value changes by 4 per frame.
				if( chkBet[i].gainMoney.state==2 ) {
					int adder = (chkBet[i].gainMoney.stateParam==0)?(chkBet[i].gainMoney.tick-30)*3:(30-chkBet[i].gainMoney.tick)*3;
					long money = chkBet[i].gainMoney.GetMoney_Game();
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX-chkBet[i].gainMoney.tick*4), -16777216L );
					DrawStackMoney( money, x+chkBet[i].pos.x+20, y+chkBet[i].pos.y+adder-30, Applet.gPixelOp);
				}
				else if( chkBet[i].gainMoney.state==3 ) {
					int adder = (chkBet[i].gainMoney.stateParam==0)?(-chkBet[i].gainMoney.tick)*3:(chkBet[i].gainMoney.tick)*3;
					long money = cons.ABS(chkBet[i].gainMoney.GetMoney_Game());
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX-chkBet[i].gainMoney.tick*8), -16777216L );
					DrawStackMoney( money, x+chkBet[i].pos.x+20, y+chkBet[i].pos.y+adder-30, Applet.gPixelOp);
				}
				
				long betMoney = chkBet[i].GetTotalBetMoney_Game();
				long gainMoney = chkBet[i].GetTotalGainMoney_Game();
				if( gainMoney>0 ) {
					DrawStackMoney(gainMoney, x+chkBet[i].pos.x+20, y+chkBet[i].pos.y-30, null );
				}
				if( betMoney>0 ) {
					DrawStackMoney(betMoney, x+chkBet[i].pos.x, y+chkBet[i].pos.y, null );
				}
				
				if( chkBet[i].betMoney.state==2 ) {
					int adder = (chkBet[i].betMoney.stateParam==0)?(chkBet[i].betMoney.tick-30)*3:(30-chkBet[i].betMoney.tick)*3;
					long money = chkBet[i].betMoney.GetMoney_Game();
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX-chkBet[i].betMoney.tick*4), -16777216L );
					DrawStackMoney( money, x+chkBet[i].pos.x, y+chkBet[i].pos.y+adder, Applet.gPixelOp);
				}
				else if( chkBet[i].betMoney.state==3 ) {
					int adder = (chkBet[i].betMoney.stateParam==0)?(-chkBet[i].betMoney.tick)*3:(chkBet[i].betMoney.tick)*3;
					long money = cons.ABS(chkBet[i].betMoney.GetMoney_Game());
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX-chkBet[i].betMoney.tick*8), -16777216L );
					DrawStackMoney( money, x+chkBet[i].pos.x, y+chkBet[i].pos.y+adder, Applet.gPixelOp);
				}
			}catch(Exception e) {}
		}	
    }
    
    /**
     * Sets the step and resets tick, and runs a new step's entry actions only when runState is 1;
     * RESULT and STAGE_CLEAR also accept 0, and VIEW_RULE any value. Entering INPUT_START empties
     * the spots and the stake, RUN and RESULT_PRE reset their phase counters, and WRAP_UP settles
     * chips through ApplyAddChipCount first. BONUS returns before SetTouch is called.
     */
    public void SetStepState(int state_, int runState_, int jump_) {
        step = (byte) state_;
        runState = (byte) runState_;
        tick = 0;

        // Fresh entries free GameMain's three temp images.
        if (runState == 1) {
            for( int i=0 ; i<3 ; i++ ){
            	cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
            	GameMain.imgTemp[i] = null;
            }
        }

        if ((state_ == SLOT_MAC_STEP_INPUT_START) && (runState == 1)) {
        	
        	ChkBetInit();
        	stageBetTotalMoney = 0;
            stageBetTotalTick = 0;
            spinBetMoney = 0;
            if(resultBoard>0) resultBoard = -10;
            
            GameMain.SoundEff(18, 1, 0, 0);
        } else if ((state_ == SLOT_MAC_STEP_RUN) && (runState == 1)) {
            stepLevel = 0;
            runStartTick = 1;
            GameMain.SoundEff(2, 1, 0, 0);
            
            GameMain.GameOperationCheck();
        } else if ((state_ == SLOT_MAC_STEP_RESULT_PRE) && (runState == 1)) {
            stepLevel = 0;
            runStartTick = 1;
            
        } else if ((state_ == SLOT_MAC_STEP_RESULT) && ((runState == 1) || (runState == 0))) {
            if (runState == 1) {
                 GameMain.SoundEff(4, 0, 0, 0);
                 
            }
        } else if ((state_ == SLOT_MAC_STEP_WRAP_UP) && (runState == 1)) {
        	ApplyAddChipCount();
            stepLevel = 0;
            runStartTick = 1;
            GameMain.SoundEff(2, 0, 0, 0);
        } else if ((state_ == SLOT_MAC_STEP_VIEW_RULE)) {
            GameMain.SetPayoutTable(runState);
        } else if ((state_ == SLOT_MAC_STEP_BONUS) && (runState == 1)) {
            GameMain.bonusGame.SetStepState(0, 1, 5);
            return;
        } else if ((state_ == SLOT_MAC_STEP_STAGE_CLEAR) && ((runState == 1) || (runState == 0))) {
            GameMain.SetStageClear(runState, 0);
        }

        GameMain.SetTouch(0, 0);
    }

    public int GetStepState() {
        return (step);
    }

    /**
     * Lets GameMain pick the chip index from the current one, sets the chip value to that table
     * amount, and saves file 11.
     */
    public void ApplyBettingUp() {
    	int index = GameMain.TableBatBestIndex(GetBatIndex());
    	SetBatIndex(index);
        SetBatCnt(GameMain.TableBetMoneyByIndex(index));
        SaveFile(11, 0, 0);
    }

    /**
     * Events get the key first, then the base buttons; every path through the step handling resets
     * the pressed key before returning.
     */
    public boolean InputKey( int input_key ) {
        if (Applet.keyInput == 0) {
            return (false);
        }

         if (GameMain.gameEvent.eventCnt > 0) {
             if (GameMain.gameEvent.InputKey(Applet.keyInput)) {
                 Applet.KeyPressReset();
                 return (true);
             }
         }

        if ((step == SLOT_MAC_STEP_INPUT_START) || (step == SLOT_MAC_STEP_RESULT)) {
             if (GameMain.InputBaseBtn()) {
                 Applet.KeyPressReset();
                 return (false);
             }
             if( step == SLOT_MAC_STEP_INPUT_START ) {
	            if( Applet.KeyPressCheck_Ctrl(16) ) {
	            	SpinSlot();
	            } else if( Applet.KeyPressCheck_Ctrl(14) ) {
	            	Applet.ChangeMoveTick(-5, 14);
	            	BetBoardClearMoney();
	            } else if( Applet.KeyPressCheck_Ctrl(15) ) {
	            	Applet.ChangeMoveTick(-5, 15);
	            	BetBoardRebet();
	            } else if( Applet.KeyPressCheck_Ctrl(13) ){
	            	// Chip selector: tapping another chip selects it if the table allows it,
	            	// otherwise it shows an error with that chip's amounts. Tapping the selected
	            	// chip again deselects it (index -1, chip value 0), after which spot taps
	            	// remove stakes.
	            	if( TouchScreen.paramStore>=0 && TouchScreen.paramStore<6 ) {
						if( GetBatIndex() != TouchScreen.paramStore ) {
							if(GameMain.CheckTableBatIndexEnable(TouchScreen.paramStore))
							{
								if( GetBatIndex() != TouchScreen.paramStore ) {
									SetBatIndex(TouchScreen.paramStore);
									ApplyBettingUp();
								}
								Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
								GameMain.SoundEff(7, 1, 0, 0);
							}
							else {
								Sound.SetEf(3);
					            Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE]
					            		, Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(TouchScreen.paramStore))
					            		, Applet.ConvertMoneyString(GameMain.tableBattingCnt[TouchScreen.paramStore]));
					            GameMain.SetErrorLineString( Applet.tempString, 3);
							}
						}
						else {
							SetBatIndex(-1);
							SetBatCnt(0);
							Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, false);
		                	GameMain.SoundEff(10, 1, 0, 0);
	            		}
	            	}
	            } else if( Applet.KeyPressCheck_Ctrl(12) ) {
	            	// Spot tap: with no chip selected it sends the spot's settled stake off
	            	// downward. Otherwise it rejects a chip that would push the settled stake past
	            	// TableBettingMaxMoneyAt, and else starts one chip rising onto the spot. Taps
	            	// on a spot whose chip is still moving do nothing.
	            	if( TouchScreen.paramStore>=0 && TouchScreen.paramStore<chkBetTotalCnt ) {
	            		if( GetBatCnt() == 0 ) {
	            			if( chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game()>0 && chkBet[TouchScreen.paramStore].betMoney.state==0)
	            				chkBet[TouchScreen.paramStore].betMoney.Set(-chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game(), 3, 1);
	            		}
	            		else if( chkBet[TouchScreen.paramStore].GetTotalBetMoney_Game()+GetBatCnt()>GameMain.TableBettingMaxMoneyAt() ) {
	            			Sound.SetEf(3);
	            			Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TABLE_BAT_AT_MAX], Applet.ConvertMoneyString(GameMain.TableBettingMaxMoneyAt()));
	            			GameMain.SetErrorLineString(Applet.tempString, 3);
	            		}
	            		else if( chkBet[TouchScreen.paramStore].betMoney.state==0)
            				chkBet[TouchScreen.paramStore].betMoney.Set(GetBatCnt(), 2, 1);
	            	}
	            }
             }
             else if( step == SLOT_MAC_STEP_RESULT ) {
            	 // Closing the result only sets runState 2; PlayControl moves to WRAP_UP once tick
            	 // passes 5.
            	 if( Applet.KeyPressCheck(16) ) {
            		 Applet.ChangeMoveTick(-5, 16, 0, false);
            		 GameMain.SoundEff(26, 1, 0, 0);
            		 SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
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
        return (false);
    }

    /**
     * Per-frame update: advances timers and slides the board and chip-row offsets; the chip row
     * stays lowered through RESULT_PRE and RESULT as well. Then it runs PlayControl.
     */
    public int UpdateGame() {
        tick++;
        
    	if(stageBetTotalTick>0) {
    		stageBetTotalTick--;
    	}
    	
        if( step == SLOT_MAC_STEP_RUN ) {
        	if( runBoardY<120 ) {
        		runBoardY += 10;
        	}
        }
        else {
        	if( runBoardY>0 ) {
        		runBoardY -= 10;
        		if( runBoardY<0 ) runBoardY = 0;
        	}
        }
        
        if( step>=SLOT_MAC_STEP_RUN && step<=SLOT_MAC_STEP_WRAP_UP ) {
        	if( runChipY<20 ) {
        		runChipY += 2;
        	}
        }
        else {
        	if( runChipY>0 ) {
        		runChipY -= 2;
        		if( runChipY<0 ) runChipY = 0;
        	}        	
        }
        
        if( resultBoard!=0 ) {
        	resultBoard+=1;
        }
        
        return (PlayControl());
    }

    /**
     * With GameMain.gameOperation nonzero it rerolls up to five times and keeps the first roll
     * whose winnings are below the stake times gameOperationLimit; the winnings are the sum of
     * stake times multiplier over staked spots, without the stake. If no roll gets under, the
     * fifth stands. With operation 0 the last shake values stay as the result. E.g. a 100 stake
     * and a limit of 2 set the bound at 200, so a roll winning 300 is rerolled.
     */
    public int GameOperation() {
    	 if(GameMain.gameOperation!=0)
         {
	    	long gain=0;
	    	// Reroll up to five times until the payout drops below the operation limit
    		for( int j=0 ; j<5 ; j++ ) {
	    		for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ ) {
	    			resultNums[i] = (byte)ClbUtil.Rand_2(1, DICE_NUM_MAX+1);
	    		}
    		
	    		gain=0;
		    	for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
		    		long money = chkBet[i].GetTotalBetMoney_Game();
		    		if( money>0 ) {
		    			int mul = chkBet[i].Check(resultNums);
		    			if( mul>0 ) gain+=(money)*mul;
		    		}
		    	}
		    	
		    	if( gain<(long)(-spinBetMoney*GameMain.gameOperationLimit) ) {
		    		break;
		    	}
    		}
        }
        return 0;
    }

    /**
     * Advances every spot's chips, then steps the state machine; most phases below wait for a
     * frame count or for GetMoveMoney to reach 0 before moving on.
     */
    public int PlayControl() {
    	
    	ChkBetUpdate();
    	
    	switch( step )
    	{
    	case SLOT_MAC_STEP_READY:
    		if( GameMain.board_draw_y == 0 ) {
    			SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
    		}
    		break;
    	case SLOT_MAC_STEP_INPUT_START:
        	break;
    	// runStartTick starts at 1 and is incremented first. Level 0 waits 20 frames for the cup
    	// to drop. Level 1 restarts at -1, so frames 0..29 shake, frame 30 fixes the roll through
    	// GameOperation, and after frame 40 level 2 starts. Level 2 lifts the cup and scores after
    	// 20 more frames.
    	case SLOT_MAC_STEP_RUN:
    		runStartTick++;
    		switch( stepLevel )
    		{
    		case 0:
    			if(runStartTick>20) {
    				stepLevel = 1;
    				runStartTick = -1;
    				GameMain.SoundEff(7,11,0,0);
    			}
    		break;
    		case 1:
    			if( runStartTick<30 ) {
		    		for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ ) {
		    			resultNums[i] = (byte)ClbUtil.Rand_2(1, DICE_NUM_MAX+1);
		    			dicePosOffset[i].x=ClbUtil.Rand(20)-10;
		    			dicePosOffset[i].y=ClbUtil.Rand(6)-3;
		    			diceHandOffset.x = ClbUtil.Rand(10);
		    			diceHandOffset.y = ClbUtil.Rand(30)*((tick%2==0)?1:-1);
		    			
		    		}
		    		// Plays one of six shake sound variants per frame, cycling.
		    		if( runStartTick%6==0 ) GameMain.SoundEff(6,0,0,0);
		    		else if( runStartTick%6==1 ) GameMain.SoundEff(6,1,0,0);
		    		else if( runStartTick%6==2 ) GameMain.SoundEff(6,2,0,0);
		    		else if( runStartTick%6==3 ) GameMain.SoundEff(6,3,0,0);
		    		else if( runStartTick%6==4 ) GameMain.SoundEff(6,4,0,0);
		    		else if( runStartTick%6==5 ) GameMain.SoundEff(6,5,0,0);
    			}
    			else if( runStartTick==30 ){
    				diceHandOffset.x=diceHandOffset.y=0;
    				GameOperation();
    			}
    			else if( runStartTick>40 ) {
    				stepLevel = 2;
    				runStartTick = 1;
    			}
    		break;
    		case 2:
    			if(runStartTick>20) {
    				// CheckSlotMachineScore leaves RUN, so this fires once.
    				CheckSlotMachineScore();
    				GameMain.SoundEff(24,1,0,0);
    			}
    		break;
    		}
    	break;
    	// After a 10-frame pause, losing stakes fly off upward. Once they are gone, winners get
    	// stake*multiplier as arriving gain chips plus a GameMain event each. Three frames after
    	// those land, a positive board total (stakes plus gains) goes to GameMain.AddChip and
    	// RESULT begins. E.g. 100 on a one-dice spot with two matches gains 200 and credits 300.
    	case SLOT_MAC_STEP_RESULT_PRE:
    		switch( stepLevel )
    		{
    		case 0:
    			runStartTick++;
    			if(runStartTick>10) {
    				stepLevel = 1;
    				runStartTick = 1;
    			}
    		break;
    		case 1:
    			/* take back the losing bets */
    			for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    				long money = chkBet[i].GetTotalBetMoney_Game();
    				if( money > 0 && chkBet[i].Check(resultNums) <= 0 ) {
    					chkBet[i].betMoney.Set(-money, 3, 0);
    				}
    			}
    			GameMain.SoundEff(13,0,0,0);
    			stepLevel = 2;
    		break;
    		case 2:
    			/* pay out the winning bets */
    			if( GetMoveMoney()==0 ) {
    				for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
    					long money = chkBet[i].GetTotalBetMoney_Game();
    					if( money > 0 ) {
    						int mul = chkBet[i].Check(resultNums);
    						if( mul > 0 ) {
    							chkBet[i].gainMoney.Set(money*mul, 2, 0);
    							GameMain.SetEvent(1, mul, Graph.lcd_cw+chkBet[i].pos.x, Graph.lcd_h+chkBet[i].pos.y,
    									GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
    						}
    					}
    				}
    				stepLevel = 3;
    			}
    		break;
    		case 3:
    			if( GetMoveMoney()==0 ) {
    				runStartTick++;
    				if(runStartTick>3) {
    					long money = GetCurBoardMoneyStatic();
    					if( money > 0 ) {
    						GameMain.AddChip(money);
    						SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
    					}
    					else {
    						SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
    					}
    					GameMain.SetBoardEffectMoney(money);
    				}
    			}
    		break;
    		}
        	break;
    	// Waits for the close key (runState 2) and then 5 frames.
    	case SLOT_MAC_STEP_RESULT:
    		if( runState == 2 && tick>5 ) {
    			SetStepState(SLOT_MAC_STEP_WRAP_UP, 1, 0);
        	}
    		break;
    	// ApplyAddChipCount has run on entry. After 5 frames every remaining stake and gain is
    	// sent down off the board; once nothing moves and 20 more frames pass, betting reopens.
    	case SLOT_MAC_STEP_WRAP_UP:
        	runStartTick+=1;
            switch( stepLevel )
            {
	            case 0:
	            	if(runStartTick>5) {
	        			stepLevel = 1;
	        			for( int i=0 ; i<chkBetTotalCnt ; i++ ) {
	        				long money = chkBet[i].GetTotalBetMoney_Game();
	        				if( money > 0 ) {
	        					chkBet[i].betMoney.Set(-money, 3, 1);
	        				}
	        				money = chkBet[i].GetTotalGainMoney_Game();
	        				if( money > 0 ) {
	        					chkBet[i].gainMoney.Set(-money, 3, 1);
	        				}
	        			}
	        			runStartTick=1;
	        		}
	            break;
	            case 1:
	            	if( GetMoveMoney()==0 ) {
	            		if(runStartTick>20) {
	            			SetStepState(SLOT_MAC_STEP_INPUT_START, 1, 0);
	            		}
	            	}
	            break;
            }
    		break;
    	// Closes after the key sets runState 2 and returns to stepStore with runState 0, so that
    	// step's entry actions don't repeat.
    	case SLOT_MAC_STEP_VIEW_RULE:
    		if( runState==2 && tick>5 ) {
    			GameMain.TempImageDeleteAll();
    			SetStepState(GameMain.stepStore, 0, 0);
    		}
    		break;
    	case SLOT_MAC_STEP_BONUS:
    		// The bonus ends when bonusGame.Update returns a positive value, resuming stepStore
    		// without entry actions.
    		if( GameMain.bonusGame.Update() > 0 ) {
    			GameMain.scoreBoardY = -10;
                GameMain.countBoardY = -10;
                SetStepState(GameMain.stepStore, 0, 0);
    		}
    		break;
    	case SLOT_MAC_STEP_STAGE_CLEAR:
    		GameMain.UpdateStageClear(step, runState, tick);
    		break;
    	}
    	
        return 0;
    }

	/**
	 * Saves the board for rebet, marks winning spots, then starts RESULT_PRE.
	 */
	public void CheckSlotMachineScore() {
		WriteTotalMoney();
		for( int i=0 ; i<chkBetTotalCnt ; i++ )
			chkBet[i].CheckOk(resultNums);
		SetStepState(SLOT_MAC_STEP_RESULT_PRE, 1, 0);
	}
    
    /**
     * Draws cup bottom, dice and cup from RUN to WRAP_UP. In RUN level 0 the group rises from 45
     * px below over the first 10 frames ((10-t)*5). Then the cup falls from above: at t=15
     * offsetY2 is -150 and its PixelOp value (t-10)*50 is 250, capped at ALPHA_MAX. Level 2 lifts
     * the cup 30 px per frame, and WRAP_UP slides everything down 5 px per frame.
     */
    public void DrawDice( int x, int y ) {
    	if( step>=SLOT_MAC_STEP_RUN && step<=SLOT_MAC_STEP_WRAP_UP ) {
			PixelOp.set(Applet.gPixelOp_2, 1, 0x00, -16777216L );
			
			int offsetY=0, offsetY2=0;
			if( step==SLOT_MAC_STEP_RUN ) {
				switch( stepLevel )
				{
				case 0:
					if(runStartTick<10) {
						offsetY += (10-runStartTick)*5;
					}
					else if(runStartTick>=20) {
		    			
		    		}
					else {
						offsetY2 = -(20-runStartTick)*30;
						PixelOp.set(Applet.gPixelOp_2, 1, ((runStartTick-10)*50)>Graph.ALPHA_MAX?Graph.ALPHA_MAX:(runStartTick-10)*50, -16777216L );
					}
				break;
				case 1:
					PixelOp.set(Applet.gPixelOp_2, 1, (Graph.ALPHA_MAX), -16777216L );
				break;
				case 2:
					offsetY2 = -(runStartTick)*30;
					PixelOp.set(Applet.gPixelOp_2, 1, ((10-runStartTick)*50)>Graph.ALPHA_MAX?Graph.ALPHA_MAX:(10-runStartTick)*50, -16777216L );
				break;
				}
			}
			else if( step == SLOT_MAC_STEP_WRAP_UP ) {
				offsetY += tick*5;
			}
			
			Graph.DrawImage(img_diceCupBottom, x+diceHandOffset.x, y+diceHandOffset.y+offsetY,
					0, 0, 0, 1, 1, 0, null);
			
			// Values outside 1..6, such as 0 before the first roll, are skipped; the frame drawn
			// is value-1.
			for( int i=0 ; i<PLAYER_MAXNUM+1 ; i++ )
				if( resultNums[i]>=1 && resultNums[i]<=DICE_NUM_MAX )
					Graph.DrawImage(img_dice, x+dicePos[i].x+dicePosOffset[i].x, y+dicePos[i].y+dicePosOffset[i].y+offsetY,
							0, resultNums[i]-1, 0, 1, 2, 0, null);
			
			Graph.DrawImage(img_diceCup, x+diceHandOffset.x, y+diceHandOffset.y+56+offsetY+offsetY2,
					0, 0, 0, 1, 2, 0, Applet.gPixelOp_2);
    	}
    }
    
	/**
	 * dicePos holds fixed spots for the three dice around the cup; dicePosOffset is per-die jitter
	 * set while shaking and left at its last values afterwards.
	 */
	public stVector2 dicePos[];
	public stVector2 dicePosOffset[] ;
	{
		dicePos = new stVector2[PLAYER_MAXNUM+1];
		dicePos[0] = new stVector2(0,-10);
		dicePos[1] = new stVector2(-25,25);
		dicePos[2] = new stVector2(25,40);
		dicePosOffset = new stVector2[PLAYER_MAXNUM+1];
		dicePosOffset[0] = new stVector2();
		dicePosOffset[1] = new stVector2();
		dicePosOffset[2] = new stVector2();
	}
    
    /**
     * Draws board, spot chips, gauges, panels, buttons and dice, back to front; nothing is drawn
     * until LoadResource has loaded img_machine.
     */
    public void DrawSlotBoard( int x, int y )
    {
        if (img_machine != null) {
        	Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
        	
        	/*draw bet board view*/
        	DrawRouletteBoard(x, y);
        	
            /**
             * Mission gage
             */
            GameMain.DrawMissionGage(img_bonusIconSm, 0);
            
			GameMain.DrawTouchGage(x+230, y-500);

             /**
              * Info panel money
              */
            DrawMoneyUi(x-330, y-690);
            
            /**
             * Info panel result
             */
            DrawResultUi(x, y-690);
            
            /*bat money*/
            GameMain.DrawBoardTopUi(x, y-689);
            
            /*draw buttons*/
    		DrawBoardBottomBtns( x, y-2, false );
    		
    		/*draw dice*/
    		DrawDice(x-220, y-50);
    		
    		GameMain.DrawPayoutAndClr();
    		
    	    if( step == SLOT_MAC_STEP_STAGE_CLEAR ) {
    	        GameMain.DrawStageClear(step, runState, tick, tick);
    	    }
        }

    }
    
    /**
     * Draws the six chip buttons, unselected ones first and the selected one 10 px higher with a
     * bobbing arrow, so it paints on top. In RESULT and WRAP_UP it shows the board total on the
     * result button, sliding 10 px per frame. In INPUT_START and RUN it shows spin, rebet and
     * clear, dimming spin when nothing is bet and dimming rebet and clear outside INPUT_START.
     */
    public void DrawBoardBottomBtns( int x, int y, boolean resultMode ) {

		// The chip label is tableBattingCnt[i] times GetBettingUpMulty, the same value
		// DrawStackMoney stacks by.
		for( int i=0;i<6;i++ ) {
			if( i != GetBatIndex() ) {
				Graph.DrawImage(img_betChip, x-310+i*60, y-30+runChipY,
						0, i, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, x-310+i*60, y-36+runChipY, 0,
						GameMain.tableBattingCnt[i]*GameMain.GetBettingUpMulty(), 1, 1, -1, false);
			}
		}
		for( int i=0;i<6;i++ ) {
			if( i == GetBatIndex() ) {
				Graph.DrawImage(img_betChip, x-310+i*60, y-40+runChipY,
						0, i, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, x-310+i*60, y-46+runChipY, 0,
						GameMain.tableBattingCnt[i]*GameMain.GetBettingUpMulty(), 1, 1, -1, false);
				
				Graph.DrawImageScale(img_selectArrow, x-310+i*60, y-5+(cons.ABS(10-tick%20)>>1)+runChipY, 0, 0,
	    				0, 75, 75, 1, 1, 2, 0, null);
			}
		}

		boolean resultMoneyPaint = (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP);
		
		if (resultMoneyPaint)
		{
			if( step == SLOT_MAC_STEP_RESULT && runState!=2 && tick<15 ) {
				y+=(15-tick)*10;
			}
			else if (step == SLOT_MAC_STEP_WRAP_UP) {
				if (runState >= 2) {
					y = 150;
				} else {
					y += tick*10;
				}
			}
			// The 5 px drop marks button 16 as pressed while move_tick is negative and moveValue
			// is 16.
			Graph.DrawImage(img_btnChipResult, x+250, y+60+(Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0), 0, 0, 0, 1, 2, 0, null);
			Applet.DrawMoneyAndUnit(GetCurBoardMoneyStatic(), x+250, y-30+(Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0), 1, 1, 0xFFFFFF, -3,
	                Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			Graph.DrawImageScale(img_selectArrow, x+250-110, y-20+(cons.ABS(10-tick%20)>>1), 0,
    				0, 0, 100, 100, 1, 1, 0, 0, null);
		}
		else if (step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RUN)
		{
			if( step == SLOT_MAC_STEP_RUN && tick>15 ) {
				y+=(tick-15)*10;
			}
			else if( step == SLOT_MAC_STEP_INPUT_START && runState!=2 && tick<10) {
				y+=(10-tick)*10;
			}
			
			Applet.gPixelOp.kind = 0;
			if( GetBetTotalMoney() == 0 ) {
				PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			}
			Graph.DrawImage(img_btnSpin, x+310, y+50+(Applet.move_tick < 0 && Applet.moveValue == 16 ? 5 : 0), 0, (Applet.move_tick < 0 && Applet.moveValue == 16 ? 1 : 0), 0, 1, 2, 0, Applet.gPixelOp);
			Applet.gPixelOp.kind = 0;
			if( step != SLOT_MAC_STEP_INPUT_START ) {
				PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
			}
			Graph.DrawImage(img_btnRebet, x+210, y+50+(Applet.move_tick < 0 && Applet.moveValue == 15 ? 5 : 0), 0, (Applet.move_tick < 0 && Applet.moveValue == 15 ? 1 : 0), 0, 1, 2, 0, Applet.gPixelOp);
			Graph.DrawImage(img_btnClear, x+110, y+50+(Applet.move_tick < 0 && Applet.moveValue == 14 ? 5 : 0), 0, (Applet.move_tick < 0 && Applet.moveValue == 14 ? 1 : 0), 0, 1, 2, 0, Applet.gPixelOp);
		}
	}
	
	/**
	 * Draws the staked total; for 15 frames after a change the PixelOp value and width pulse, e.g.
	 * at stageBetTotalTick 15 the width is 100+150=250, easing back to 100.
	 */
	public void DrawMoneyUi(int x, int y) {
		Applet.gPixelOp.kind = 0;
		int width = 100;
		if(stageBetTotalTick>0) {
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX-stageBetTotalTick*15, -16777216L);
			width += stageBetTotalTick*10;
		}
		
		Graph.DrawImage(img_moneyRect, x-5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x+180, y, 2, 1, 0xFFFFFF, -3,
                Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, width, Applet.gPixelOp);
	}
	/**
	 * Fades the result panel in over RESULT's first 5 frames and out over WRAP_UP's. In RESULT the
	 * net move is board money plus the negated stake, so a 100 stake that loses everything shows
	 * -100; the amount slides in from 400 px right over 20 frames.
	 */
	public void DrawResultUi(int x, int y) {
		if (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP)
		{
			Applet.gPixelOp.kind = 0;
			if( step == SLOT_MAC_STEP_RESULT && runState!=2 && tick<5 ) {
				PixelOp.set( Applet.gPixelOp, 1, tick*50, -16777216L);
			}
			else if (step == SLOT_MAC_STEP_WRAP_UP) {
				if (runState != 2 && tick<5) {
					PixelOp.set( Applet.gPixelOp, 1, (5-tick)*50, -16777216L);
				} else {
					PixelOp.set( Applet.gPixelOp, 1, 0, -16777216L);
				}
			}
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w+50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
			
			/**
			 * Draw Result Money
			 */
			if(step == SLOT_MAC_STEP_RESULT) {
				long move = GetCurBoardMoneyStatic()+spinBetMoney;
				int offsetXMoney = x+330;
				if( step == SLOT_MAC_STEP_RESULT && runState!=2 && tick<20 ) {
					offsetXMoney+=(20-tick)*20;
				}
				else if (step == SLOT_MAC_STEP_WRAP_UP) {
					offsetXMoney+=tick*20;
				}
				Applet.DrawMoneyAndUnit(move, offsetXMoney, y, 2, 1, 0xFFFFFF, -4,
		                img_numChip, img_moneyUnitChip, 100, 100, Applet.gPixelOp, true);
			}
		}
	}
		
    /**
     * The board is anchored at the horizontal centre and screen bottom, shifted by board_draw_y;
     * the bonus and payout overlays draw over it.
     */
    public void PaintGame() {
    	int offsetX = Graph.lcd_cw;
        final int offsetY = Graph.lcd_h+GameMain.board_draw_y;
        DrawSlotBoard(offsetX, offsetY);

        GameMain.EVE_Draw();

        if( step == SLOT_MAC_STEP_BONUS ) {
            GameMain.bonusGame.Paint();
        }
        
        if( step == SLOT_MAC_STEP_VIEW_RULE ) {
            GameMain.DrawPayoutTable(offsetX, offsetY, runState, tick);
        }
    }

    public int CheckButton(int idx, int key) {
        return key;
    }

    
    
    /**
     * Charges GetBetTotalMoney, which counts chips still arriving, from the hero in one step. A
     * zero stake only plays a sound. Too little money calls changeNextScreenDirect and keeps the
     * current step. On success it stores the negated stake in spinBetMoney and enters RUN.
     */
    public boolean SpinSlot() {
    	long money = GetBetTotalMoney();
    	if( money<=0 ) {
    		Applet.ChangeMoveTick(-5, 16, 0, false);
    		GameMain.SoundEff(3,0,0,0);
    		return false;
    	}
    	
        if (CharacterManager.defaultHeroData.GetMoney() >= money) {
        	Applet.ChangeMoveTick(-5, 16, 0, false);
            GameMain.SoundEff(24, 0, 0, 0);
            runCount += 1;
            money=-money;
            GameMain.AddCoinHero(money);
            spinBetMoney = money;
            SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
            return true;
        } else {
            Applet.changeNextScreenDirect(40, 1, 0, 2);
        }
        return false;
    }

    /**
     * Loaded by LoadResource and released and nulled by FreeResource.
     */
    public myImage img_machine;
    public myImage img_betChip;
    public myImage img_betChipSmall;
    public myImage img_betChipMiddle;
    public myImage img_btnSpin;
    public myImage img_btnRebet;
    public myImage img_btnClear;
    public myImage img_btnChipResult;
    public myImage img_resultBoard;
    public myImage img_bonusIcon;
    public myImage img_bonusIconSm;
    public myImage img_moneyRect;
    public myImage img_chipIcon;
    public myImage img_resultBack;
    public myImage img_numChip;
    public myImage img_moneyUnitChip;
    public myImage img_dotSign;
    public myImage img_selectArrow;
    public myImage img_bingoRect;
    public myImage img_dice;
    public myImage img_diceCup;
    public myImage img_diceCupBottom;
}
