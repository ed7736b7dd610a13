/*
 * Runs the shared shell around whichever casino table or slot game is active. Init picks, or
 * reuses, one game object per kind and makes it curGame, and LoadResource and FreeResource bracket
 * the images and music of a play session. Each frame, Update advances the shared animations, the
 * mission and level checks and a small state machine (ready, run, play result, clear, end), then
 * hands control to curGame. Paint then draws the character, board, game and popups in that order.
 * InputKey handles the state popups and the touch-me area before passing any other key to curGame.
 * All state is static and shared across games, and bet limits combine the bet tables with a
 * multiplier step read from packed fields.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.EffectList;
import com.cyrator.game.casinodmm.TouchDragArea;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.GameEvtAction;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.cdata.Particle_Money;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.fbrconfig;
import com.cyrator.game.casinodmm.game.baccarat.Game_Baccarat;
import com.cyrator.game.casinodmm.game.blackjack.Game_BlackJack;
import com.cyrator.game.casinodmm.game.caribbean.Game_Caribbean;
import com.cyrator.game.casinodmm.game.craps.Game_Craps;
import com.cyrator.game.casinodmm.game.holdem.Game_Holdem;
import com.cyrator.game.casinodmm.game.poker3.Game_3Poker;
import com.cyrator.game.casinodmm.game.rill15.Game_Rill15;
import com.cyrator.game.casinodmm.game.rill9.Game_Rill9;
import com.cyrator.game.casinodmm.game.roulette.Game_Roulette;
import com.cyrator.game.casinodmm.game.sicbo.Game_Sicbo;
import com.cyrator.game.casinodmm.game.vpoker.Game_VPocker;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

public class GameMain {
	/**
	 * Sub-step of the play-result popup: 0 while it is shown and waiting for input, 1 once the
	 * confirm key has started its closing slide.
	 */
	static public int  stepLevel;
	/**
	 * Vertical offset of the background picture when it is touched. Negative values lift it.
	 * Update eases it back to 0 and never lets it go below -Graph.lcd_ch.
	 */
	static public int 				touchmeMoveUp;
	/**
	 * Lift added per touch. It grows by 5 per touch up to 20 and drops by 1 each frame, so rapid
	 * touches lift the picture further.
	 */
	static public int touchmeInc;
	/**
	 * Per-frame return speed. Each touch resets it to -5, so the picture keeps rising for about
	 * five frames. It then turns positive, grows by 1 per frame up to 50 and pulls the picture
	 * back down.
	 */
	static public int touchmeDec;
	/**
	 * Game kind codes are the values Init accepts and index gameName; GAME_KIND_MAXNUM is their
	 * count.
	 */
	final static public byte GAME_KIND_RILL15 = 0;//video rill15
	final static public byte GAME_KIND_RILL9 = 1; //video rill9
	final static public byte GAME_KIND_VPOCKER = 2;
	final static public byte GAME_KIND_BLACKJACK = 3;
	final static public byte GAME_KIND_BACCARAT = 4;
    final static public byte GAME_KIND_3POKER =5;
    final static public byte GAME_KIND_HOLDEM =6;
    final static public byte GAME_KIND_CARIBBEAN =7;
    final static public byte GAME_KIND_CRAPS =8;
    final static public byte GAME_KIND_ROULETTE =9;
    final static public byte GAME_KIND_SICBO =10;
	final static public byte GAME_KIND_MAXNUM = 11;
	static public String[] gameName = {"Video Slots", "Pachi Slot", "Video Poker","Black Jack","Baccarat","Three Card Poker","Texas Hold\u2019em","Caribbean Poker","Craps","Roulette","Sic bo"};
	/**
	 * Base bet per slot bet index. The amount actually bet is this value times GetBettingUpMulty,
	 * e.g. index 2 at step 1 bets 500 × 5 = 2500.
	 */
	static public int[] slotBattingCnt = {50,100,500,1000,5000,10000,50000,100000};
	/**
	 * Money the hero must hold, times the same multiplier, before a slot bet index is allowed. For
	 * example, index 3 at step 0 needs 500000 to bet 1000.
	 */
	static public int[] slotBatHasMoney    = {10000,50000,100000,500000,3000000,5000000,30000000,100000000};

	/**
	 * Table-game base bet per index. The matching tableBatHasMoney entry is ten times the bet at
	 * every index, e.g. a 1000 bet needs 10000 at step 0.
	 */
	static public int[] tableBattingCnt = {100,1000,10000,100000,1000000,10000000};
	static public long[] tableBatHasMoney    = {1000,10000,100000,1000000,10000000,100000000};


	final static public int TIP_MAXNUM = 3;
	static int[] operateCnt = {20,20,20,20,20,20,20,20,20,20,20,20};
	static public int gameOperateCnt;
    /**
     * Poker hand names in rank order from one pair up to royal flush.
     */
    static public String[] cardJockboName = {"ONE PAIR", "TWO PAIR", "3 OF A CARD", "STRAIGHT", "FLUSH","FULL HOUSE" ,"4 OF A CARD" , "STRAIGHT FLUSH", "ROYAL FLUSH"};
	/**
	 * Card ranks from two (index 0) up to ace (index 12), followed by a joining word at index 13;
	 * cardNumberName uses the same order.
	 */
	static public String[] cardPairNumberName = {"TWOS","THREES","FOURS","FIVES" ,"SIXES", "SEVENS" ,"EIGHTS" , "NINES","TENS","JACKS","QUEENS","KINGS","ACES" ,"PAIR OF"};
	static public String[] cardNumberName = {"TWO","THREE","FOUR","FIVE" ,"SIX", "SEVEN" ,"EIGHT" , "NINE","TEN","JACK","QUEEN","KING","ACE" ,"HIGH"};
	static public int gameKind;
	// the following values are kept packed with Applet.testValue
	static private long resStackGainChip;//최종적으로 얻은 chip누계계산
	/**
	 * Net chips since the last play-result popup closed; UpdateGameState zeroes it as the popup
	 * leaves.
	 */
	static private long resGainChip;
	
	/**
	 * Bet multiplier step, packed. Always read it through GetBettingUpStep, which clamps it into
	 * 0..BETTING_UP_MAXNUM-1.
	 */
	static private byte bettingUpStep;
	/**
	 * Stores the bet index in packed form; read it back only with GetCurGameBatIndex, because the
	 * field itself never holds the plain value.
	 */
	public static void SetCurGameBatIndex(int intdata){
		 curGameBatIndex = ClbUtil.PackValueCipher(Applet.testValue, intdata);
	}
	public static int GetCurGameBatIndex(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGameBatIndex);
	}
	static private int curGameBatIndex;
	/**
	 * Rounds played since InitStructure, packed. ResultPlusMinusChip adds one per round, and Paint
	 * shows the count once it is above zero.
	 */
	static private int resRillRotCnt;
	/**
	 * Unpacks the step and clamps it, so a stored -1 reads as 0 and a stored 7 reads as 3, and
	 * callers always get a valid step.
	 */
	public static byte GetBettingUpStep(){
		byte res = ClbUtil.GetUnpackValueCipher(Applet.testValue, bettingUpStep);
		if(res<0)
			res = 0;
		else if(res>=BETTING_UP_MAXNUM)
			res = BETTING_UP_MAXNUM-1;
		return res;
	}
	public static void SetBettingUpStep(byte value) {
		bettingUpStep = ClbUtil.PackValueCipher(Applet.testValue,value);
	}
	/**
	 * Maps steps 0, 1, 2 and 3 to multipliers 1, 5, 10 and 50. Every bet amount and required
	 * holding in this class is scaled by this value.
	 */
	public static int GetBettingUpMulty(){
		byte res = GetBettingUpStep();
		if(res>2)
			return 50;
		else if(res>1)
			return 10;
		else if(res>0)
			return 5;
		else 
			return 1;
	}
	/**
	 * An out-of-range index is clamped to the nearest end instead of being rejected. The product
	 * is taken as long, so the largest case, 100000000 × 50, does not overflow int.
	 */
	public static boolean CheckSlotBatIndexEnable(int index){
		if(index<0)
			index = 0;
		else if(index>=slotBatHasMoney.length)
			index = slotBatHasMoney.length-1;
		if((long)slotBatHasMoney[index]*GetBettingUpMulty() > CharacterManager.defaultHeroData.GetMoney())
			return false;
		return true;
	}
	public static boolean CheckTableBatIndexEnable(int index){
		if(index<0)
			index = 0;
		else if(index>=tableBatHasMoney.length)
			index = tableBatHasMoney.length-1;
		if(tableBatHasMoney[index]*GetBettingUpMulty() > CharacterManager.defaultHeroData.GetMoney())
			return false;
		return true;
	}
	/**
	 * Scans from the top index down and returns the first index the hero can afford. The loop
	 * stops at 1, so 0 comes back even when index 0 itself is unaffordable. Example: with 600000
	 * at step 0, index 4 needs 3000000 and is skipped, while index 3 needs 500000 and is returned.
	 */
	public static int SlotBatMaxIndex(){
		long heroMoney = CharacterManager.defaultHeroData.GetMoney();
		int index = GameMain.slotBatHasMoney.length-1;
		while(index>0){
			if((long)GameMain.slotBatHasMoney[index]*GetBettingUpMulty() <= heroMoney)
				break;
			index--;
		}
		return index;
	}
	/**
	 * Same scan for tables. With 50000 at step 1, index 2 needs 100000 × 5 = 500000 and fails,
	 * while index 1 needs 10000 × 5 = 50000 and is returned.
	 */
	public static int TableBatMaxIndex(){
		long heroMoney = CharacterManager.defaultHeroData.GetMoney();
		int index = GameMain.tableBatHasMoney.length-1;
		while(index>0){
			if(GameMain.tableBatHasMoney[index]*GetBettingUpMulty() <= heroMoney)
				break;
			index--;
		}
		return index;
	}

	/**
	 * Keeps the requested index when the hero can afford it and otherwise drops to the highest
	 * affordable one, so an index chosen earlier shrinks after a loss.
	 */
	public static int SlotBatBestIndex(int index){
		if(index<0)
			index = 0;
		else if(index>=GameMain.slotBattingCnt.length)
			index = GameMain.slotBattingCnt.length-1;
		if(!CheckSlotBatIndexEnable(index))
			index = SlotBatMaxIndex();
		return index;
	}
	public static int TableBatBestIndex(int index){
		if(index<0)
			index = 0;
		else if(index>=GameMain.tableBattingCnt.length)
			index = GameMain.tableBattingCnt.length-1;
		if(!CheckTableBatIndexEnable(index))
			index = TableBatMaxIndex();
		return index;
	}

	/**
	 * An invalid index falls back to 0 here, while SlotBettingMoneyByIndex falls back to 1. The
	 * product stays within int: the largest is 100000 × 50 = 5000000.
	 */
	public static long SlotBetMoneyByIndex(int betIndex){
		if(betIndex<0||betIndex>=GameMain.slotBattingCnt.length)
			betIndex = 0;
		return GameMain.slotBattingCnt[betIndex]*GetBettingUpMulty();
	}
	/**
	 * The largest table amount, 10000000 × 50 = 500000000, is computed in int and still fits
	 * before it is widened to long.
	 */
	public static long TableBetMoneyByIndex(int betIndex){
		if(betIndex<0||betIndex>=GameMain.tableBattingCnt.length)
			betIndex = 0;
		return GameMain.tableBattingCnt[betIndex]*GetBettingUpMulty();
	}
	/**
	 * The table bet cap is all the money the hero holds, with no per-index limit.
	 */
	public static long TableBettingMaxMoneyAt(){
		return CharacterManager.defaultHeroData.GetMoney();
	}

	/**
	 * Returns the required holding for an index without the multiplier; a bad index reads index 1.
	 */
	public static long SlotBettingMoneyByIndex(int betting) {
		if(betting<0 || betting >= GameMain.slotBattingCnt.length) betting = 1;
		return GameMain.slotBatHasMoney[betting];
	}
	public static long TableBettingMoneyByIndex(int betting) {
		if(betting<0 ||betting >=  GameMain.tableBattingCnt.length) betting = 1;
		return GameMain.tableBatHasMoney[betting];
	}

	public static void SetResRillRotCnt(int intdata){
		 resRillRotCnt = ClbUtil.PackValueCipher(Applet.testValue, intdata);
	}
	public static int GetResRillRotCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resRillRotCnt);
	}
	/**
	 * Unpacks, adds and repacks. Adding to the field directly would corrupt it, because it holds
	 * the packed form; the two Add methods below follow the same pattern.
	 */
	public static void AddResRillRotCnt(int add){
		 int temp = GetResRillRotCnt(); 
		 temp += add;
		 SetResRillRotCnt(temp);
	}
	
	public static void SetResGainChip(long intdata){
		resGainChip= ClbUtil.PackValueCipher(Applet.testValue, intdata);
	}
	public static long GetResGainChip(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resGainChip);
	}
	public static void AddResGainChip(long add){
		 long temp = GetResGainChip();
		 temp += add;
		 SetResGainChip(temp);
	}
	
	public static void SetResStackGainChip(long intdata){
		resStackGainChip = ClbUtil.PackValueCipher(Applet.testValue, intdata);
	}
	public static long GetResStackGainChip(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resStackGainChip);
	}
	public static void AddResStackGainChip(long add){
		 long temp = GetResStackGainChip();
		 temp += add;
		 SetResStackGainChip(temp);
	}

	static public myImage imgBack;
	static public int gameState;
	public static int press_tick;
	public static int press_key;
	static public int gameState_tick;
	public static boolean bReturnDragChar;
	public static TouchDragArea touchDragChar;
	final static public int GAME_STATE_READY = 0;
	final static public int GAME_STATE_RUN = 1;
	final static public int GAME_STATE_CLEAR = 4;
	final static public int GAME_STATE_END = 3;
	final static public int GAME_STATE_PLAYRESULT = 5;
	final static public int GAME_STATE_MAXNUM = 6;
	
	final public static int BETTING_UP_MAXNUM = 4;
	final public static int BET_CHIP_MAXNUM = 6;

	public static GameInterface curGame;
	public static Game_Rill15 gameRill15;
	public static Game_Rill9 gameRill9;
	public static Game_VPocker gameVpocker;
	public static Game_BlackJack gameBlackJack;
	public static Game_Roulette gameRoulette;
	public static Game_Baccarat gameBaccarat;
	public static Game_Sicbo gameSicbo;
	public static Game_Holdem gameHoldem;
	public static Game_Caribbean gameCarib;
	public static Game_3Poker game3Poker;
	public static Game_Craps gameCraps;

	final public static int TEMP_IMG_MAXNUM = 3;
	static public int stepStore;

	final static public byte EFFECT_MAXNUM = 1;
	final static public byte GAME_EFF_MISSION_SUCCESS = 1;
	final static public byte GAME_EFF_GAME_LEVEL_SUCCESS = 2;
	final static public byte GAME_EFF_COMBO = 3; 

	static public EffectList[] effectList;

	final static public byte EFFECT_LIST_MAXNUM = 30;
	static public int effectListCount = 0;
	static public int touchGage;
	static public int touchGageChangeTick;
	static public myImage imgEffSpot;
	static public myImage img_btnBuyChip;
	static public int missionGageChangeTick = 0;
	static public myImage img_scoreBoard;
	static public myImage img_countBoard;
	static public myImage img_num_digit;
	static public myImage img_num_scoreRed;
	static public myImage img_moneyUnit_scoreRed;
	static public int countBoardY;
	static public myImage img_frameLevel;
	static public myImage img_rectLevel;
	static public myImage img_num_level;
	static public myImage img_gageLevel;
	static public myImage img_betUpFrame;
	static public myImage img_betUpLamp;
	
	

	static public myImage imgPayout;
	static public myImage imgBtnClr;
	static public int scoreBoardY;
	static public int chipAniCnt;
	
	static public float gameOperationLimit = 1.1f;
	
	static public int gameOperation;
	public static int board_draw_x;
	public static int board_draw_y;
	public static long myChipGap;
	public static long myChipInc;
	public static long comChipInc;
	public static long comChipGap;
	public static int myChipChange_tick;
	public static int comChipChange_tick;
	public static int runStartTick;
	
	public static long beforeMedalTime;
	public static long startMedalTime;
	
	
	/**
	 * Zeroes the three packed round counters. Init does not call this, so the totals carry across
	 * games until it runs.
	 */
	public static void InitStructure(){
		SetResRillRotCnt(0);
		SetResGainChip(0);
		SetResStackGainChip(0);
	}
	/**
	 * Selects the game for a kind, resets all shared per-session state, lays out the board for
	 * that kind and ends in READY. Scene, drag and effect objects must already exist.
	 */
	public static void Init(int spec) {
		gameKind = spec ;
		// Each kind keeps one lazily created game object that later Init calls reuse, so its
		// fields survive switching games. A kind with no branch leaves curGame as it was.
		if(gameKind == GAME_KIND_RILL9){
			if(gameRill9 ==null)
				gameRill9 = new Game_Rill9();
			curGame = gameRill9;
		}
		else if(gameKind == GAME_KIND_RILL15){
			if(gameRill15 ==null)
				gameRill15 = new Game_Rill15();
			curGame = gameRill15;
		}
		else if(gameKind == GAME_KIND_VPOCKER){
			if(gameVpocker == null)
				gameVpocker = new Game_VPocker();
			curGame = gameVpocker;
		}else if(gameKind == GAME_KIND_BLACKJACK){
			if(gameBlackJack == null)
				gameBlackJack = new Game_BlackJack();
			curGame = gameBlackJack;
		}else if(gameKind == GAME_KIND_ROULETTE){
			if(gameRoulette == null)
				gameRoulette = new Game_Roulette();
			curGame = gameRoulette;
		}else if(gameKind == GAME_KIND_BACCARAT){
			if(gameBaccarat == null)
				gameBaccarat = new Game_Baccarat();
			curGame = gameBaccarat;
		}else if(gameKind == GAME_KIND_SICBO){
			if(gameSicbo == null)
				gameSicbo = new Game_Sicbo();
			curGame = gameSicbo;
		}else if(gameKind == GAME_KIND_HOLDEM){
			if(gameHoldem == null)
				gameHoldem = new Game_Holdem();
			curGame = gameHoldem;
		}else if(gameKind == GAME_KIND_CARIBBEAN){
			if(gameCarib == null)
				gameCarib = new Game_Caribbean();
			curGame = gameCarib;
		}else if(gameKind == GAME_KIND_3POKER){
			if(game3Poker == null)
				game3Poker = new Game_3Poker();
			curGame = game3Poker;
		}else if(gameKind == GAME_KIND_CRAPS){
			if(gameCraps == null)
				gameCraps = new Game_Craps();

			curGame = gameCraps;
		}
		if(touchDragChar == null)
			touchDragChar = new TouchDragArea();
		// The drag state and both offsets are zeroed, so the character starts at its home
		// position.
		touchDragChar.init();
		touchDragChar.curDrag.x = touchDragChar.touchDragMove.x = 0;
		touchDragChar.curDrag.y = touchDragChar.touchDragMove.y = 0;
		// The multiplier step is the GetMonthByDayCnt value for the current page divided by 3. For
		// example, 7 gives step 2 (×10); results above 11 read back as step 3 because of the
		// clamp.
		GameMain.SetBettingUpStep((byte) (CharacterManager.GetMonthByDayCnt( Applet.GetCDataIndex2(0))/3));
		touchGage = 0;
		touchGageChangeTick = 0;
		bReturnDragChar = false;
		missionGageChangeTick = 0;
		press_tick = 0;
		press_key = -1;
		stepStore = 0;
		chipAniCnt = 0;
		scoreBoardY = 0;
		countBoardY = 0;
		touchmeMoveUp = 0;
		touchmeInc = 0;
		touchmeDec = 0;

		// board_draw_y starts 900 px below its resting place; UpdateGameState slides it up during
		// READY.
		board_draw_x = 0;
		board_draw_y = 900;
		
		// Hold'em, Caribbean, three-card poker and craps use a taller board: the UI sits 70 px
		// higher and the board-effect side strips are 410 high instead of 480. Slot kinds pass
		// board kind 1 to the effect init, and all other kinds pass 0.
		if(spec ==GAME_KIND_HOLDEM||spec == GAME_KIND_CARIBBEAN||spec == GAME_KIND_3POKER||spec == GAME_KIND_CRAPS){
			GameMain.ui_draw_y = 839;
			GameMain.ui_board_y = 872;
			GameMain.boardEffectControl.SetPosition(Graph.lcd_cw-340, Graph.lcd_h-1075, 32, 410, Graph.lcd_cw+340, Graph.lcd_h-1075, 32, 410, Graph.lcd_cw  , Graph.lcd_h -916, 702, 129);
			GameMain.boardEffectControl.init(0);
		}else{
			GameMain.ui_draw_y = 769;
			GameMain.ui_board_y = 802;
			int boardKind;
			if(spec == GAME_KIND_RILL9 || spec ==GAME_KIND_RILL15)
				boardKind = 1;
			else
				boardKind = 0;
			GameMain.boardEffectControl.SetPosition(Graph.lcd_cw-340, Graph.lcd_h-1040, 32, 480, Graph.lcd_cw+340, Graph.lcd_h-1040, 32, 480, Graph.lcd_cw  , Graph.lcd_h -866, 702, 129);
			GameMain.boardEffectControl.init(boardKind);
		}
			
		
		// The scenes take their positions from ui_draw_y, so they must be initialized after the
		// layout branch above.
		GameMain.sceneChar.Initialize();
		GameMain.sceneMoney.Init(Graph.lcd_h-GameMain.ui_draw_y);
		CharacterManager.defaultHeroData.levelupViewTick = 100;
		GameMain.sceneCoin.Init(Graph.lcd_h -GameMain.ui_draw_y-50);
		GameMain.moveApplyEffect.init();
		
		myChipInc = comChipInc = 0;
	    comChipGap= myChipGap = 0;
		myChipChange_tick =  comChipChange_tick = 0;
		GameMain.gameEvent.init();
		// Applet.LoadFile runs before curGame.InitSetting. ChangeGameState comes last so that its
		// SetTouch builds buttons for the new game.
		Applet.LoadFile(11, 0, 0);
		curGame.InitSetting(gameKind);
		ChangeGameState(GAME_STATE_READY);
		
	}
	/**
	 * Sets the playing flag and allocates the 30-slot effect pool once. It then builds the
	 * background for the current enemy, loads the game's own resources and the shared board
	 * images, and starts background track 59 on channel 16 unless it is already playing.
	 */
	public static boolean LoadResource(int index) {
		Applet.bPlaying = true; 
		if(GameMain.effectList ==null){
			GameMain.effectList = new EffectList[EFFECT_LIST_MAXNUM];
			for(int i=0;i<EFFECT_LIST_MAXNUM;i++)
				GameMain.effectList[i] = new EffectList();
		}
		
		Applet.MakeBackImage(1,  CharacterManager.curEnemyIndex, 0);
		curGame.LoadResource(0);
		// imgEffSpot serves as the flag for the whole shared image set, imgBack included, which
		// loads together. FreeResource nulls every one of them, so the next session reloads the
		// full set.
		if(GameMain.imgEffSpot ==null){
			imgBack = ClbLoader.CreateImage(CharacterManager.GetResIdByDayCnt(Applet.GetCDataIndex2(0))); 
			imgEffSpot = ClbLoader.CreateImage(1603, 255,0);
			img_btnBuyChip= ClbLoader.CreateImage(1009, 0,0);
			img_scoreBoard= ClbLoader.CreateImage(8, 0,0);
			img_countBoard= ClbLoader.CreateImage(27, 0,0);
			img_num_digit= ClbLoader.CreateImage(4208, 0,0);
			img_num_scoreRed= ClbLoader.CreateImage(10, 0,0);
			img_moneyUnit_scoreRed = ClbLoader.CreateImage(4425, 0,0);
			img_num_level= ClbLoader.CreateImage(4213, 0,0);
			img_gageLevel= ClbLoader.CreateImage(21, 0,0);
			img_frameLevel= ClbLoader.CreateImage(37, 0,0);
			img_rectLevel= ClbLoader.CreateImage(13, 0,0);
			
			img_betUpFrame= ClbLoader.CreateImage(38, 0,0);
			img_betUpLamp= ClbLoader.CreateImage(39, 255,0);

			imgBtnClr= ClbLoader.CreateImage(1007, 0,0);
			imgPayout= ClbLoader.CreateImage(1008, 0,0);
		}
		
		GameMain.boardEffectControl.LoadResource();
		
		// channel 16 is the background music
		if(Sound.getCurPlayingIndex(16) != 59)
			Sound.play(59, 0, true, 16);
    	ClbUtil.SystemGC();
		
		return true;
	}
	/**
	 * Releases the game's images, the shared and temp images, and all character data, then
	 * switches channel 16 to track 60 unless it already plays. The effect pool stays allocated for
	 * reuse.
	 */
	public static boolean FreeResource(int index) {
		
		Applet.bPlaying = false; 
		if(curGame !=null)
			curGame.FreeResource(0);
		GameMain.bonusGame.Free();
		cons.SAFE_DELETE_IMAGE(imgBack);
		imgBack = null;
		cons.SAFE_DELETE_IMAGE(imgEffSpot);
		imgEffSpot = null;
		cons.SAFE_DELETE_IMAGE(img_btnBuyChip);
		img_btnBuyChip = null;
		cons.SAFE_DELETE_IMAGE(img_scoreBoard);
		img_scoreBoard = null;
		cons.SAFE_DELETE_IMAGE(img_countBoard);
		img_countBoard = null;
		cons.SAFE_DELETE_IMAGE(img_num_digit);
		img_num_digit = null;
		cons.SAFE_DELETE_IMAGE(img_num_scoreRed);
		img_num_scoreRed = null;
		cons.SAFE_DELETE_IMAGE(img_moneyUnit_scoreRed);
		img_moneyUnit_scoreRed = null;
		cons.SAFE_DELETE_IMAGE(img_num_level);
		img_num_level = null;
		cons.SAFE_DELETE_IMAGE(img_gageLevel);
		img_gageLevel = null;
		cons.SAFE_DELETE_IMAGE(img_frameLevel);
		img_frameLevel = null;
		cons.SAFE_DELETE_IMAGE(img_rectLevel);
		img_rectLevel = null;
		cons.SAFE_DELETE_IMAGE(img_betUpFrame);
		img_betUpFrame = null;
		cons.SAFE_DELETE_IMAGE(img_betUpLamp);
		img_betUpLamp = null;
		cons.SAFE_DELETE_IMAGE(GameMain.imgBtnClr);
		GameMain.imgBtnClr = null;
		cons.SAFE_DELETE_IMAGE(GameMain.imgPayout);
		GameMain.imgPayout = null;
		
		for(int i=0;i<TEMP_IMG_MAXNUM;i++){
			cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
			GameMain.imgTemp[i] = null;
		}
		
		GameMain.boardEffectControl.FreeResource();

		CharacterManager.FreeDataAllCharacter();
		if(Sound.getCurPlayingIndex(16) != 60)
			Sound.play(60, 0, true, 16);
		ClbUtil.SystemGC();
		return true;
		}
	
	public static void TempImageDeleteAll(){
		for(int i=0;i<TEMP_IMG_MAXNUM;i++){
			cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
			GameMain.imgTemp[i] = null;
		}
	}
	/**
	 * index must be 0..TEMP_IMG_MAXNUM-1; the slot is deleted and nulled so later loaders see it
	 * as empty.
	 */
	public static void TempImageDelete(int index){
		cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[index]);
		GameMain.imgTemp[index] = null;
	}

	/**
	 * Returns false when no key is pending. In CLEAR and PLAYRESULT it consumes every key; in
	 * other states key 9 is the touch-me area, and any other key goes to curGame.InputProcess.
	 */
	public static boolean InputKey(int button_id) {
		if(Applet.keyInput == 0) 
			return false;
		
		// gameEvent sees every key first, in every state.
		GameMain.gameEvent.InputKey(button_id);
		
		if(gameState == GameMain.GAME_STATE_CLEAR){
			// Keys are ignored while the page transition is still sliding.
			if(GameMain.board_draw_x!=0){
				Applet.KeyPressReset();
				return true;
			}
			// Key 16 replays: it prepares the character for the current page, rebuilds the
			// background and runs Init again for the same game kind.
			if(Applet.KeyPressCheck(16)){
				short pageIndex = Applet.GetCDataIndex2(0);
				int characterIndex = CharacterManager.GetWomanByDayCnt(pageIndex);
				CharacterManager.Prepare(characterIndex, Applet.playMode, 0,pageIndex);
				CharacterManager.SetEnemy(characterIndex);
				int res_id = CharacterManager.GetResIdByDayCnt(pageIndex);
				cons.SAFE_DELETE_IMAGE(GameMain.imgBack);
				GameMain.imgBack = ClbLoader.CreateImage(res_id);
				Applet.m_BackImage_kind = -1;
				Applet.MakeBackImage(1, 0,0);
				Sound.SetEf(33);
				GameMain.Init(GameMain.gameKind);
			
			}
			else if(Applet.KeyPressCheck(17)){
				// Key 17 ends play, clears the canvas stack and moves to screen 4.
				Applet.GamePlayFinish();
				Applet.popCanvasStackAll();
				Applet.changeNextScreenPush(4, 0, 1, 0);
			}
			Applet.KeyPressReset();
			return true;
		}
		else if(gameState == GameMain.GAME_STATE_PLAYRESULT){
			// Input waits until frame 16 of the popup and stops once the close has begun. Key 16
			// closes it. Key 15 opens screen 16 when a reward button is available. Key 14 shows
			// the survey ads when survey chips are offered, and the offerwall otherwise.
			if (gameState_tick > 15&& stepLevel<=0){	 
				if (Applet.KeyPressCheck(16)){ 
					if(stepLevel<=0){
						Sound.SetEf(2);
						stepLevel= 1;
						gameState_tick = 0;
					}
				}else if (Applet.KeyPressCheck(15)){ 
					if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
						Applet.ChangeMoveTick(-5, 15);
						Applet.changeNextScreenDirect(16, 1, 0, 0);
					}
				}else if (Applet.KeyPressCheck(14)){ 
					Applet.ChangeMoveTick(-5, 14);
					if(Applet.netManager.adControl.GetSurveyChips()>0){
						Applet.netManager.adControl.ShowSurveyAds();
					}
					else
						Applet.netManager.adControl.ShowOfferwall();
				}
			}
			Applet.KeyPressReset();
			return true;
		}
		if(Applet.KeyPressCheck(9)){
			// paramStore 1: touched point, 2: random point, 3: reward video button
			if(TouchScreen.paramStore ==1||TouchScreen.paramStore ==2){
				int touchX,touchY;
				if(TouchScreen.paramStore ==1){
					touchX = TouchScreen.pointerX;
					touchY = TouchScreen.pointerY;
				}else{
					// Random point: a spot around the centre line, above the board top, so touches
					// made by key alone still land on the picture.
					touchX = Graph.lcd_cw -150+ClbUtil.Rand(300);
					touchY=Graph.lcd_h -GameMain.ui_draw_y -120-ClbUtil.Rand(200);
				}
				GameMain.sceneChar.ChangeState(3, 0);
				Applet.AddEffectList(10, touchX, touchY, 1, 0, 0);

				// Touches pay out only while the hero has touch-me coins left; each paying touch
				// spends one.
				if(CharacterManager.defaultHeroData.GetTouchmeCoinCnt() >0){
					int coinGageVal;
					// In 20 of 100 rolls the touch is a big hit worth (step+5)×5, otherwise it is
					// worth (step+1)×5. At step 2 that is 35 or 15.
					if(ClbUtil.Rand(100)<20){
						GameMain.sceneChar.ChangeState(1, -1);
						coinGageVal=(GetBettingUpStep()+5)*5;
						Applet.AddEffectList(11, touchX, touchY, 80, 0, 0);
						Sound.SetEf(8);
						GameMain.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 1, 0, 0,0);
					}else{
						coinGageVal = (GetBettingUpStep()+1)*5;
					}
					
					// The enemy pays no more than it holds, so realVal can be smaller than asked,
					// or 0. Emptying the enemy ends the stage at once.
					int realVal = SubCoinEnemy(coinGageVal);
					if(realVal>0){ 
						// Coins spawn in coin-scene space, hence the subtraction of worldY.
						GameMain.MakeCoinByTouch(touchX,touchY-GameMain.sceneCoin.worldY, realVal);
						if(CharacterManager.enemyData.GetMoney() <=0){
							GameMain.StageSuccess();
							curGame.SetStepState(GameBase.SLOT_MAC_STEP_STAGE_CLEAR, 1, 0);
						}
					}
					// Restarts the bounce described at touchmeDec and touchmeInc.
					touchmeDec = -5;
					touchmeInc += 5;
					if(touchmeInc>20)
						touchmeInc = 20;
					touchmeMoveUp -=touchmeInc; 
					Sound.SetEf(12);

					// Jumping the RUN tick to 200 ends the touch-me prompt, which DrawTouchMe
					// shows only between frames 100 and 200.
					if(gameState ==GAME_STATE_RUN&&gameState_tick<200)
						gameState_tick = 200;
				}else{
					// With no touch-me coins left, a reward-video offer shows for 120 frames and
					// the touch list is rebuilt. Any reward-video wait that still lies in the
					// future is moved to now, so the offer can be used at once.
					Sound.SetEf(3);
					CharacterManager.defaultHeroData.touchmeAdsViewTick = 120;
					Applet.TouchSetting(0,0);
					if(Applet.netManager.adControl.videoRewardEnableTick >ClbUtil.CurrentTimeMs()){
						Applet.netManager.adControl.videoRewardEnableTick  = ClbUtil.CurrentTimeMs();
						for(int i=0;i<2;i++){
							Applet.netManager.adControl.videoRewardEnableTime[Applet.netManager.adControl.use_rv[i]] = ClbUtil.CurrentTimeMs();
						}
					}
				}
			}else if(TouchScreen.paramStore ==3){
				// The reward video plays only while the offer is up and available; the offer is
				// then hidden and the buttons rebuilt.
				if(CharacterManager.defaultHeroData.touchmeAdsViewTick>0&&Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0)){
					Applet.ChangeMoveTick(-5, 2);   
					Applet.netManager.adControl.ShowRewardVideo();
					CharacterManager.defaultHeroData.touchmeAdsViewTick = 0;
					Applet.TouchSetting(0,0);
				}
			}
			Applet.KeyPressReset();
			return true;
		}
		return curGame.InputProcess(Applet.keyInput);
	}
	public static boolean TouchDrag(int screenX, int screenY){
		return curGame.TouchDrag(screenX, screenY);
	}
	public static boolean TouchClick(int screenX, int screenY ){
		return curGame.TouchClick(screenX, screenY);
	}
	public static boolean TouchRelease(int screenX, int screenY){
		return curGame.TouchRelease(screenX, screenY);
	}
	/**
	 * Handles the three base buttons that SetBaseTouch places, and returns true when it consumes
	 * one. Key 17 saves game file 11 before leaving for screen 5.
	 */
	public static boolean InputBaseBtn(){
		if(Applet.KeyPressCheck(17)){
 			 Applet.ChangeMoveTick(-5, 17);   
			 Applet.changeNextScreenDirect(5, 1, 0, 0);
			 GameMain.SaveFile(11, 0, 0);
			 Applet.KeyPressReset();	
			 return true;
		}
		 else if(Applet.KeyPressCheck(10)){
			 // stepStore keeps the step that was active before the rule view replaces it.
			 stepStore = curGame.GetStepState();
			 Applet.ChangeMoveTick(-5, 10);  
			 curGame.SetStepState(GameBase.SLOT_MAC_STEP_VIEW_RULE, 1, 0);
			 Applet.KeyPressReset();	
			 return true;
		}
		else if(Applet.KeyPressCheck(11)){
			Applet.ChangeMoveTick(-5, 11);  
			Applet.changeNextScreenDirect(6, 1, 0, 0);
			 Applet.KeyPressReset();	
			 return true;
		 } 
		return false;
	}
	public static void GameOperationCheck(){
		gameOperation = 0	   ;
	}

	/**
	 * enemyLoss is taken from the enemy, and add is credited to the hero's experience and money
	 * display.
	 */
	public static void ApplyAddChipCountDirect(long add,long enemyLoss){
		// The enemy loses enemyLoss through AddCoinEnemy, which also starts its counter animation.
		// add is cast to int for the experience, the character reaction and the touch gauge (a
		// tenth of it). chipAniCnt gives 3 frames of chip animation.
		AddCoinEnemy(  -enemyLoss  );
		CharacterManager.defaultHeroData.AddExperience((int) add);
		GameMain.sceneMoney.AddMoney(add);
		CharacterManager.charControl.SetActionByScore(CharacterManager.curEnemyIndex, (int) add);
		AddTouchGage((int) ( add/10));
		chipAniCnt = 3;
		
	}
	/**
	 * rotCnt is the count after this round. Every getRESULT_RILL_CNT rounds the result popup opens.
	 * With a count of 10, it opens on rounds 10, 20 and so on.
	 */
	public static void ResultPlusMinusChip(long net){
		int rotCnt;
		rotCnt = GetResRillRotCnt()+1;
		AddResRillRotCnt(1);
		// The net is added to both totals before the check, so the popup already includes this
		// round.
		AddResGainChip(net);
		AddResStackGainChip(net);
		if((rotCnt % fbrconfig.getRESULT_RILL_CNT())==0)
			ChangeGameState(GAME_STATE_PLAYRESULT);
	}

	/**
	 * Saves the hero record (type 3) right away, and checks best money only for gains. It clears
	 * the hero counter animation and starts the 15-frame highlight that DrawBoardTopUi fades out.
	 */
	public static void AddCoinHero(long add){ 
		long resultChip = CharacterManager.defaultHeroData.GetMoney() +     add;
		CharacterManager.defaultHeroData.SetMoney(resultChip);
		if(add>0)
			CharacterManager.defaultHeroData.CheckSlotBestMoney(add);
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);// 저장해 놔야한다.
		myChipInc = 0;
		myChipGap = 0;
		myChipChange_tick=15;
	}
 
	/**
	 * Returns the negated amount, i.e. the hero's side of the change. Changes of 100 or more
	 * animate: DrawBoardTopUi shows money minus comChipGap, so the old value moves toward the new.
	 * Example: add 105 gives an increment of -10, and the gap steps 95, 85 ... 5, -5, then clamps
	 * to 0 after 11 steps, or 22 frames.
	 */
	public static long AddCoinEnemy(long add){
		long result = -add;
		CharacterManager.enemyData.AddMoney(add);
		Applet.SaveFile(3, CharacterManager.curEnemyIndex, 0);// 저장해 놔야한다.
		comChipInc = 0;
		comChipGap = 0;
		if(cons.ABS(add)>=100){
			comChipGap = add;
			comChipInc = -(comChipGap/10);
		}
		return result;
	}

	
	/**
	 * Only money above 0 triggers the board effect and the combo events. The character state is
	 * updated for any amount.
	 */
	public static void SetBoardEffectMoney(long money){
		int paramCombo = 0;
		if(money>0){
			GameMain.boardEffectControl.SetPattern(ClbUtil.Rand_2(6,11), 38, (int) money, 0, 0);
			
			Applet.AddEffectList(8, Graph.lcd_cw, Graph.lcd_h-GameMain.ui_draw_y-120, (int) money, 2, 0);
		
		 	CharacterManager.charControl.ChangeCharFace(CharacterManager.curEnemyIndex, 2, 120, false);
			// paramCombo measures the win size per game. For slots it is the win over the total
			// line bet, e.g. 5000 on 10 × 25 lines gives 20. Video poker, roulette and sic bo use
			// five times the win over the stake. Blackjack and baccarat give 15 per straight win
			// once the streak exceeds 3. Other kinds keep 0.
			switch(gameKind){
			case GAME_KIND_RILL15: 
				if(GameMain.gameRill15!=null)
					paramCombo =(int) ( money/(GameMain.gameRill15.GetBatCnt()*GameMain.gameRill15.GetLineCnt()));
				break;
			case GAME_KIND_RILL9:
				if(GameMain.gameRill9!=null)
					paramCombo =(int) ( money/(GameMain.gameRill9.GetBatCnt()*GameMain.gameRill9.GetLineCnt()));
				break;
				
			case GAME_KIND_VPOCKER:
				
				if(GameMain.gameVpocker!=null)
					paramCombo =(int) ( money/GameMain.gameVpocker.GetBatCnt())*5;
				break;
			case GAME_KIND_BLACKJACK:
				
				if(GameMain.gameBlackJack!=null&&GameMain.gameBlackJack.GetStraightWin_Game()>3)
					paramCombo =GameMain.gameBlackJack.GetStraightWin_Game()*15;
				break;
			case GAME_KIND_BACCARAT:
				
				if(GameMain.gameBaccarat!=null&&GameMain.gameBaccarat.GetStraightWin_Game()>3)
					paramCombo =GameMain.gameBaccarat.GetStraightWin_Game()*15;
				break;
			case GAME_KIND_ROULETTE:
				
				if(GameMain.gameRoulette!=null)
					paramCombo =(int) ( money/GameMain.gameRoulette.GetBetTotalMoney())*5;
				break;
			case GAME_KIND_SICBO:
				if(GameMain.gameSicbo!=null)
					paramCombo =(int) ( money/GameMain.gameSicbo.GetBetTotalMoney())*5;
				break;
				
			default:
				break;
			}

			// a win above a fifth of the hero's money counts as a big combo
			if(money>CharacterManager.defaultHeroData.GetMoney()/5){
				// calcCombo expresses the win in fiftieths of current money, so a win equal to
				// that money gives 50. It replaces paramCombo only when larger. Example: with
				// 10000 held, a win of 3000 passes the fifth test and gives 15.
				int calcCombo = (int) ((money*50)/CharacterManager.defaultHeroData.GetMoney());
				if(calcCombo>paramCombo)
					paramCombo = calcCombo;
			}
			// At 100 or more event 6 fires, from 20 to 99 event 5 fires, and below 20 no event
			// fires.
			if(paramCombo>=100){
				GameMain.gameEvent.Set(0, 6, 1, (int) money, 0, 0, 0, 0, 0);
			}else if(paramCombo>=20){
				GameMain.gameEvent.Set(0, 5, 1, (int) money, 0, 0, 0, 0, 0);
			}
			
		}

		// The character state is updated for every amount, including zero and losses.
		GameMain.sceneChar.ChangeStateByParam(money, 0);
	}
	/**
	 * Resets gameState_tick, runs one-time entry actions for the new state, and always rebuilds
	 * the touch buttons through SetTouch.
	 */
	public static void ChangeGameState(int stateValue){
		gameState = stateValue;
		gameState_tick = 0;
		if(stateValue == GAME_STATE_READY){
			
		}
		else if(stateValue == GAME_STATE_RUN){
		}
		else if(stateValue == GAME_STATE_PLAYRESULT){
			// Entering the result popup stops slot auto-spin and releases the held key, so
			// spinning pauses behind the popup.
			stepLevel = 0;
			if(GameMain.gameKind == GameMain.GAME_KIND_RILL15){
				if(GameMain.gameRill15!=null){
					GameMain.gameRill15.bAutoMode = false;
					SetPressKey(-1, 0);
				}
			}else if(GameMain.gameKind == GameMain.GAME_KIND_RILL9){
				if(GameMain.gameRill9!=null){
					GameMain.gameRill9.bAutoMode = false;
					SetPressKey(-1, 0);
				}
			}
			
			CharacterManager.ChangeFace(CharacterManager.curEnemyIndex, 1);
			GameMain.SetVoiceSound(CharacterManager.character[CharacterManager.curEnemyIndex].m_style, 0, CharacterManager.enemyData.GetStripCount_Game(), 0,0);	
     
		}
		else if(stateValue == GAME_STATE_END){
			GameMain.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 22, CharacterManager.enemyData.GetStripCount_Game(), 0,0);	
		}
		else if(stateValue == GAME_STATE_CLEAR){
			GameMain.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 22, CharacterManager.enemyData.GetStripCount_Game(), 0,0);	
			// CLEAR loads three temp images: [1] the current page picture, [0] the previous page's
			// picture, and [2] an overlay. Pages 0 and 1 both use page 0 as the previous one,
			// because of the clamp below.
			GameMain.TempImageDeleteAll();
			short pageIndex = Applet.GetCDataIndex2(0);
 			int resid =  CharacterManager.GetResIdByDayCnt(pageIndex);
			GameMain.imgTemp[1] = ClbLoader.CreateImage(resid,  0,0);
			int pageIndexPrev =  pageIndex;
			if(pageIndexPrev<1)
				pageIndexPrev = 1;
			 int resid2 =  CharacterManager.GetResIdByDayCnt(pageIndexPrev-1);	
			GameMain.imgTemp[0] = ClbLoader.CreateImage(resid2,  0,0);
			GameMain.imgTemp[2]= ClbLoader.CreateImage(4620,  0,0);
   
			// board_draw_x starts one screen width to the right. Paint draws [0] and [1] one width
			// apart, so the previous page slides out left while the new one comes in.
			GameMain.board_draw_x =Graph.lcd_w; 
		}
		GameMain.SetTouch(0,0);
	}
	/**
	 * Advances the current state by one frame. It returns 1 only once END has run for more than 30
	 * frames, and 0 otherwise.
	 */
	public static int UpdateGameState(){
		int res = 0;
		gameState_tick++;
		if(gameState == GAME_STATE_READY){
			// At frame 5 of READY the enemy voice plays, and slot kinds also show the auto-spin
			// hints.
			if(gameState_tick ==5){
				GameMain.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 21, CharacterManager.enemyData.GetStripCount_Game(), 0,0);	
				if(GameMain.gameKind == GameMain.GAME_KIND_RILL15||GameMain.gameKind == GameMain.GAME_KIND_RILL9){
					Applet.AddLineString("AUTO : press the 'SPIN' button for 1 second.", Graph.lcd_cw, 120, 4, 180);
					Applet.AddNoticeString("Toggle the 'SPIN' button and 'AUTO' button.", 4, 200, 180);
				}
			}
			
			// The board rises 20 px per frame, reaching 0 after 45 frames from 900. RUN starts on
			// the following frame.
			if(board_draw_y>0){
				board_draw_y-=20;
				if(board_draw_y<=0){
					board_draw_y = 0;
				
				}
				}
			else{
				GameMain.boardEffectControl.ChangeBoardState(0);
				 
				GameMain.ChangeGameState(GAME_STATE_RUN);
			}
		}
		else if(gameState == GAME_STATE_RUN){
			 
		}
		else if(gameState == GAME_STATE_END){
			if(gameState_tick >30){
				res = 1;
			}
		}
		else if(gameState == GAME_STATE_PLAYRESULT){
			// With stepLevel 0, a full-screen ad shows at frame 15. After the close starts
			// (stepLevel 1, tick reset), the banner hides at frame 5, and at frame 16 the
			// since-popup total is cleared and play resumes.
			if(stepLevel == 0){
				if(gameState_tick == 15)
					Applet.netManager.adControl.ShowFullAd(1, 1);
			}else{
				if(gameState_tick == 5){
					Applet.netManager.adControl.HideBannerAd();
				}else if(gameState_tick > 15){
					SetResGainChip(0);
					Applet.netManager.adControl.HideBannerAd();
					GameMain.ChangeGameState(GAME_STATE_RUN);
				}
			}
		}
		else if(gameState == GAME_STATE_CLEAR){
			// The clear transition moves board_draw_x 20 px per frame toward 0 from either side
			// and stops exactly at 0.
			if(GameMain.board_draw_x!=0){
				if(GameMain.board_draw_x>0){
					GameMain.board_draw_x-=20; 
					if(GameMain.board_draw_x<=0){
						GameMain.board_draw_x = 0;  
					}
				}else{
					GameMain.board_draw_x+=20;
					if(GameMain.board_draw_x>=0){
						GameMain.board_draw_x = 0;  
					}
				}
			}	
		}
		return res;
	}
	/**
	 * Height of the bottom UI, measured up from the screen bottom and set by Init per game kind;
	 * many positions are computed as lcd_h minus this.
	 */
	static public int ui_draw_y;

	static public int ui_board_y;
	
	/**
	 * Runs one frame. A running script takes the whole frame and returns 0. Otherwise Update steps
	 * the shared timers and animations, then the scenes, curGame and the state machine, and
	 * returns the result of UpdateGameState.
	 */
	public static int Update(){
		if(UpdateScript() ==true)
			return 0;
		// While the screen is touched, the touch gauge drains by 10 per frame.
		if(TouchScreen.bTouch&&touchGage>0){
			GameMain.AddTouchGage(-10);
		}
		// The character follows dragging unless it is returning home. Once back, its drag vector
		// resets and dragging resumes on the next frame.
		if (bReturnDragChar == false) {
			touchDragChar.Update();
		}
		else {
			if(touchDragChar.ReturnPosInit()==true){
			touchDragChar.initVector();
			bReturnDragChar = false;
			
			}
		}
		
		if(GameMain.touchGageChangeTick>0) GameMain.touchGageChangeTick--;
		CharacterManager.charControl.CharControl(CharacterManager.curEnemyIndex);
		if(myChipChange_tick>0)myChipChange_tick--;
		if(comChipChange_tick>0)comChipChange_tick--;
		
		// Counter animations step on every second frame. Clamping when the gap crosses zero keeps
		// the shown value from overshooting; AddCoinEnemy has a worked example.
		if(myChipGap !=0&&Applet.tick %2 ==0){
			if(myChipGap>0){
				myChipGap+=myChipInc;
				if(myChipGap<=0){
					myChipInc = 0; myChipGap = 0;
				}
			}else{
				myChipGap+=myChipInc;
				if(myChipGap>=0){
					myChipInc = 0; myChipGap = 0;
				}
			}
		}
		if(comChipGap !=0&&Applet.tick %2 ==0){
			if(comChipGap>0){
				comChipGap+=comChipInc;
				if(comChipGap<=0){
					comChipInc = 0; comChipGap = 0;
				}
			}else{
				comChipGap+=comChipInc;
				if(comChipGap>=0){
					comChipInc = 0; comChipGap = 0;
				}
			}
		}
		if(press_tick>0) press_tick--;
		if(chipAniCnt>0)chipAniCnt--;
		if(missionGageChangeTick>0)missionGageChangeTick--;
		// A nonzero board offset moves up by 1 per frame, so a negative value climbs back and
		// stops at 0.
		if(scoreBoardY!=0) scoreBoardY++;
		if(countBoardY!=0) countBoardY++;
		if(GameMain.gameEvent.eventCnt > 0)EVE_Control();
		if(touchmeInc>0)
			touchmeInc--;
		if(touchmeMoveUp < 0){
			touchmeDec++;
			if(touchmeDec>50)touchmeDec = 50;
			touchmeMoveUp+=touchmeDec;
			if(touchmeMoveUp>0)
				touchmeMoveUp=0;
			if(touchmeMoveUp<-Graph.lcd_ch)
				touchmeMoveUp=-Graph.lcd_ch;
		}
		
		// A level-up or completed mission starts its event and returns early, so the board, scenes
		// and game do not update on that frame.
		if(CharacterManager.defaultHeroData.CheckUpdateGameLevel()){
			CharacterManager.defaultHeroData.UpdateGameLevel();
			GameMain.SetGameEffect(GAME_EFF_GAME_LEVEL_SUCCESS, CharacterManager.defaultHeroData.GetGameLevel_Game(), 0);
			return 0;
		}
		if(CheckSuccessMission()){
			GameMain.SetGameEffect(GAME_EFF_MISSION_SUCCESS, 0, 0);
			// The mission gauge is zeroed after success, so the same success is not reported
			// again.
			curGame.SetMissionGageCnt_Game((short)0);
			return 0;
		}
		// A board effect pattern stays only while the game is showing a result.
		if(boardEffectControl.pattern!=0&&curGame.CheckResultState()==false)
			boardEffectControl.SetPattern(0,-1,0,0,0);
		boardEffectControl.Update();
		
		sceneChar.Update();
		GameMain.sceneCoin.Update();
		GameMain.sceneMoney.Update();
		GameMain.geoRect.Update();
		moveApplyEffect.UpdateMoveApplyEffect();
		curGame.Update();
		return UpdateGameState();
	}
	static public boolean UpdateScript(){
		int scriptMode = Applet.gameScript.scriptMode;
		if(scriptMode >0){
			
			Applet.gameScript.Run();
			return true;
		}
		else return false; 
	}
	/**
	 * Marks the enemy as beaten: face and movement change, sound 44 plays, the board switches to
	 * state 2 and the game rebuilds its touch list.
	 */
	static public void StageSuccess(){ 
		CharacterManager.charControl.ChangeCharFace(CharacterManager.curEnemyIndex, 4, 120, true);
		CharacterManager.charControl.SetMovePattern(CharacterManager.curEnemyIndex, 1, 1, 120, 0, 0, 0);
		Sound.SetEf(44);
		GameMain.boardEffectControl.ChangeBoardState(2);
		curGame.TouchSetting(0,0);
	}
	/**
	 * Adds the drag area that scrolls the payout page and button 17 to close it. The scroll range
	 * is written into mTouchArea[0], so the drag area must be the first one in the list. A page
	 * 1600 px tall allows dragging up to -500; any page under 1100 px does not scroll.
	 */
	public static void SetTouchPayout(){
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch-553,680, 1015, 1, 0, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+490,200,60, 1, 1, 0, 0);
		TouchScreen.dragTime = 50;
		int page_height;
		// The page height comes from frame gameKind+1 of the payout image; 2000 is used when no
		// image is loaded.
		if(GameMain.imgTemp[1] !=null)
			page_height =  myImage.getHeight_Image(GameMain.imgTemp[1], (gameKind+1));
		else
			page_height =  2000;
		if(page_height<1100)
			page_height = 1100;
		TouchScreen.mTouchArea[0].minmax_height.x = -(page_height-1100);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
	}
	/**
	 * Value 1 replaces the temp images with the window frame and the payout page, passing
	 * 1<<(gameKind+1) to the page load, e.g. 1<<4 for baccarat. Value 2 only plays a sound.
	 */
	public static void SetPayoutTable(int value){
		if(value == 1){
			TempImageDeleteAll();
			Sound.SetEf(4,0);
			GameMain.imgTemp[0] = ClbLoader.CreateImage(1404, 0,0);
			GameMain.imgTemp[1] = ClbLoader.CreateImage(1408, 1<<(gameKind+1),0);
		}else if(value == 2){
			Sound.SetEf(2,0); 
		}
	}
	/**
	 * In state 2 the window slides out 150 px per frame and stops at 750 after 5 frames; other
	 * states use the shared popup motion. The page is drawn clipped, at the current drag offset,
	 * and the frame last so it covers the page edges.
	 */
	public static void DrawPayoutTable(int posX,int posY,int state,int tick){
		int start_x,start_y;
		if(state==2)
			start_x = posX -150*(tick>5?5:tick);
		else
			start_x = posX -Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick,1);
		start_y = posY - (Graph.lcd_ch+50);
		
		Graph.SetColor(0xff091113);
		Graph.FillRect(start_x, start_y, 680, 1030, 1, 1);
		Graph.SetClip(start_x,start_y-503,700,1015,1,0);
		Graph.DrawImage(GameMain.imgTemp[1], start_x, start_y-555+TouchScreen.mTouchArea[0].curDrag.y, 0, gameKind+1, 0, 1, 0, 0, null);
		Graph.ResetClip();
		Applet.DrawTitleWindow(start_x, start_y, 690, 1150, 1, 1, 0, 0, -1, GameMain.imgTemp[0], null);
	}
	/**
	 * Saves game file 11, then replaces the temp images with the clear banner in slot 0, which
	 * DrawStageClear draws.
	 */
	public static void SetStageClear( int param,int param2){
		GameMain.TempImageDeleteAll();
		GameMain.SaveFile(11, 0,0);
		GameMain.imgTemp[0] = ClbLoader.CreateImage(20, 0,0);
	}
	/**
	 * In states 0 and 1 it waits for the coin particles to finish after frame 100, or until frame
	 * 300 at most, then moves to state 2 and shows a full ad. In state 2, after 20 frames, the
	 * board drops 20 px per frame, and StageClear runs once it passes 900.
	 */
	public static void UpdateStageClear(int stepState, int state,int tick){
		if(state == 0||state ==1){
			if((tick >100&&GameMain.sceneCoin.particleCount==0)||tick > 300){
				curGame.SetStepState(stepState, 2, 0);
				Applet.netManager.adControl.ShowFullAd(1, 1);
			}
		}else if(state == 2){
			if(tick > 20){
				GameMain.board_draw_y += 20;
				if(GameMain.board_draw_y>900)
					GameMain.StageClear();
			}
		}
	}
	
	/**
	 * In state 1 the banner rises from 500 px below at 20 px per frame and rests at param2 25. It
	 * appears from param2 21, with the pixel value ramping 25, 50 ... 225 until 29. In state 2 it
	 * follows the dropping board.
	 */
	public static void DrawStageClear(int stepState, int state,int tick,int param2){
		
		int offset_y=0;
		if(state == 2)
			offset_y = GameMain.board_draw_y;
		else if(state == 1 ){
			offset_y = (500-param2*20);
			if(offset_y<0)
				offset_y = 0;
		}
		
		if(state == 1){
			if(param2> 20){
				Applet.gPixelOp.kind = 0;
				if(param2<30){
					PixelOp.set(Applet.gPixelOp, 1, (param2-20)*25, 0xff000000);
				}
				Graph.DrawImage(GameMain.imgTemp[0], Graph.lcd_cw, offset_y +Graph.lcd_h-400, 0, 0, 0, 1, 1, 0, Applet.gPixelOp); 
			}
		}else if(state == 2){ 
			Graph.DrawImage(GameMain.imgTemp[0], Graph.lcd_cw, offset_y +Graph.lcd_h-400, 0, 0, 0, 1, 1, 0, null); 
		}
		
		
	}
	public static void StageClear(){
		StageClearApply();
		StageClearNext(); 
	}
	public static void StageClearApply(){
	}
	/**
	 * The page advances only below modeEntryMaxnum, so the last page is replayed; the advance is
	 * saved (type 2) at once. Play then finishes, the state becomes CLEAR and the game step is set
	 * to -1.
	 */
	public static void StageClearNext(){ 
		if(Applet.GetCDataIndex2(0)<CharacterManager.modeEntryMaxnum){
			Applet.AddCDataIndex2(0, (short) 1);
			Applet.works.UpdateResult(0);
			Applet.SaveFile(2, 0, 0);// 저장해 놔야한다.
		}
		Applet.GamePlayFinish();
		GameMain.ChangeGameState(GAME_STATE_CLEAR);
		curGame.SetStepState(-1, 0, 0);
		Sound.SetEf(2, 0); 
	}
	static public void MakeBackImage(int backid,int backunit, int backoff) {
	}
	/**
	 * When the event reports true from Run, the touch buttons are rebuilt for the new situation.
	 */
	public static boolean EVE_Control(){
		if(GameMain.gameEvent.Run())
			GameMain.SetTouch(0,0);
		return true;
	}
	/**
	 * Type -1 ends the current event instead of starting one.
	 */
	public static void SetEvent(int type,int param1,int param2,int param3,int param4,int param5,int param6,int paramEnding){
		if(type!= -1)
			GameMain.gameEvent.Set(0, type, param1, param2, param3, param4, param5, param6, paramEnding);
		else
			GameMain.gameEvent.ForceExit();
	}
	public static void EVE_Draw(){
		if(GameMain.gameEvent.eventCnt<=0)
			return;
		GameMain.gameEvent.Draw();
	}
	public static void AddMissionGage(int add){
		curGame.AddMissionGageCnt_Game(add);
		GameMain.missionGageChangeTick = 5;
		GameMain.SoundEff(11, 0, 0, 0);
	}
	public static void AddChip(long add){
		curGame.AddCurChip_Game(add);  
		curGame.AddChipCount_Game(add);
	}
	public static void GameTimerStart(){
	}
	public static void GameTimerStop(){
	}
	public static void GameTimerPause(){
	}
	public static void GameTimerResume(){
	}
	/**
	 * Key -1 releases the pressed key without a sound.
	 */
	public static void SetPressKey(int key, int tick) {
		press_key = key;
		press_tick = tick;
		if(key>=0)
			GameMain.SoundEff(1, 1, 0, 0);
		
	}
	public static boolean GameTouchEnable(){
		return true;
	}
	public static int GetMissionGagePosX(){
		return Graph.lcd_cw+257;
	}
	public static int GetCoinGageX(){
		return 240;
	}
	/**
	 * Gauge positions include board_draw_y, so they follow the board while it slides.
	 */
	public static int GetMissionGagePosY(){
		return Graph.lcd_h-GameMain.ui_draw_y + GameMain.board_draw_y;
	}
	public static int GetCoinGageY(){
		return Graph.lcd_h-GameMain.ui_draw_y + GameMain.board_draw_y- 10;
	}
	/**
	 * The mission counts as done only when the game step is above 0 and the gauge has reached its
	 * maximum.
	 */
	public static boolean CheckSuccessMission(){
		if(curGame.GetStepState()>0&&curGame.GetMissionGageCnt_Game()  >= curGame.GetMissionGageMaxCnt_Game())
			return true;
		return false;
	}
	/**
	 * The enemy always gets the move pattern first; a type not listed below triggers nothing else.
	 * Mission success starts event 4 at the gauge, a combo starts event 2, and a level-up passes
	 * the new level to event 3.
	 */
	public static void SetGameEffect(int type,long param1,long param2){
		CharacterManager.charControl.SetMovePattern(CharacterManager.curEnemyIndex, 1, 3, 120, 0, 0, 0);
		
		switch(type){
		case GAME_EFF_MISSION_SUCCESS:
			GameMain.SetEvent(4, GetMissionGagePosX(), GetMissionGagePosY(),0,0, 0, 0, 0);
			break;
		case GAME_EFF_COMBO:
			GameMain.SetEvent(2, (int) param1, (int) param2, 0,0, 0, 0, 0);
			break;
		case GAME_EFF_GAME_LEVEL_SUCCESS:
			GameMain.SetEvent(3, (int) param1, 0, 0,0, 0, 0, 0);
			break;
		}
	}
	/**
	 * A negative sound id plays nothing.
	 */
	public static void SoundEff(int sound,int param,int param2,int param3){
		if(sound<0)
			return;
		Sound.SetEf(sound,param);
	}

	/**
	 * In RUN the game adds its own buttons first. Then come the reward button (present only while
	 * the prompt shows), the touch-me area above the board and the one below it. The bonus game
	 * (step 21 in every game) keeps only its own buttons. The other states clear the touch list
	 * and set only their own buttons.
	 */
	public static void SetTouch(int param1,int param2){
		// Does nothing until a game has been selected by Init.
		if(GameMain.curGame ==null)
			return;
		if(GameMain.gameState == GAME_STATE_RUN && GameMain.curGame.GetStepState() == GameBase.SLOT_MAC_STEP_BONUS){
			GameMain.bonusGame.SetTouch(GameMain.bonusGame.step);
		}else if(GameMain.gameState == GAME_STATE_RUN){
			GameMain.curGame.TouchSetting(param1, param2);
			if(CharacterManager.defaultHeroData.touchmeAdsViewTick >0)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, Graph.lcd_cw-200, 150, 190, 90, 1, 1, 0, 3);
			 
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, Graph.lcd_cw, 60, 640, Graph.lcd_h-GameMain.ui_draw_y-90, 1, 0, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, Graph.lcd_cw, Graph.lcd_h -120, Graph.lcd_w-40, GameMain.ui_draw_y-160, 1, 2, 0, 2);
		}else if(GameMain.gameState == GAME_STATE_PLAYRESULT){
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_h -240, 280, 120, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+160, Graph.lcd_h -550, 200, 100, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-160, Graph.lcd_h -550, 110, 110, 1, 1, 0, 0);
		}else if(GameMain.gameState == GAME_STATE_CLEAR){
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+160, Graph.lcd_h -90, 260, 90, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw-160, Graph.lcd_h -90, 260, 90, 1, 1, 0, 0);
		}else{
			TouchScreen.initTouch();
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);		
		}
	}
	/**
	 * Appends to the current list without clearing it. Key 11 sits on the buy-chip image at the
	 * board top, and keys 10 and 17 sit on the top corners where DrawPayoutAndClr draws their
	 * images. InputBaseBtn handles all three.
	 */
	public static void SetBaseTouch(){ 
  
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-50, Graph.lcd_h -ui_draw_y, 60, 60, 1, 1, 0, 0);   
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 27, 27, 60, 60, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w-27, 27, 60, 60, 1, 1, 0, 0);
	}	
	public static int CheckButton(int index ,int key){
		if(GameMain.curGame == null)
			return 0;
		return GameMain.curGame.CheckButton(index,key);
	}
	public static boolean SaveFile(int type, int value,int c){
		if(GameMain.curGame == null)
			return false;
		return GameMain.curGame.SaveFile(type, value, c);
	}
	/**
	 * On failure it calls the game's SaveFile with the same type and zero arguments, and still
	 * returns false.
	 */
	public static boolean LoadFile(int type, int value,int c){
		boolean res = false;
		if(GameMain.curGame == null)
			return res;
		res = GameMain.curGame.LoadFile(type, value, c);
		if(res ==false)
			GameMain.curGame.SaveFile(type,0,0);
		return res;
	}
	public static boolean DeleteFile(int type, int value,int c){
		if(GameMain.curGame == null)
			return false;
		return GameMain.curGame.DeleteFile(type, value, c);
	}
	public static void GameInitialize(){
		if(GameMain.curGame == null)
			return ;
		GameMain.curGame.Initialize(0);
	}
	
	public static void DrawTouchGage(int param1,int param2){
		
	}
	public static void AddTouchGage(int value){
		
	}
	/**
	 * Shows the number left, max minus current, e.g. 7 for a maximum of 10 and a count of 3. It
	 * flashes for 5 frames after AddMissionGage, with the pixel value tick × 40.
	 */
	public static void DrawMissionGage(myImage img,int param){
		int gageMax;
		int gageCur;
	
		gageMax=curGame.GetMissionGageMaxCnt_Game()-1;
		gageCur=	curGame.GetMissionGageCnt_Game();
		int graph_y = Graph.lcd_h -GameMain.ui_draw_y+GameMain.board_draw_y;
		Applet.gPixelOp.kind = 0;  
		if(missionGageChangeTick>0)PixelOp.set(Applet.gPixelOp, 4, missionGageChangeTick*40, -1L);
		Graph.DrawImage(img, Graph.lcd_cw+257, graph_y, 0, param, 0, 1, 1, 0, Applet.gPixelOp); 
		Graph.DrawNum(Applet.imgNumber_chip_middle, Graph.lcd_cw+318, graph_y, 0, gageMax-gageCur+1, 1, 1, -4, false);
	}
	/**
	 * When all 30 slots are in use, the new effect is dropped.
	 */
	static public void AddEffectList(int kind,int x,int y,int magni,int depthstyle,int paramIE) {   
		if (GameMain.effectListCount >= EFFECT_LIST_MAXNUM )   
			{return;}      
		GameMain.effectList[GameMain.effectListCount].x = x;  
		GameMain.effectList[GameMain.effectListCount].y = y;  
		GameMain.effectList[GameMain.effectListCount].kind = (byte)kind;  
		GameMain.effectList[GameMain.effectListCount].depth = 0;
		GameMain.effectList[GameMain.effectListCount].param = magni;  
		GameMain.effectListCount++; 
	}
	/**
	 * Each frame counts every effect down once; expired effects are removed by moving the last one
	 * into their place, so list order is not kept.
	 */
	public static void UpdateEffectList(){
		for (int i = 0; i < GameMain.effectListCount; i++) {
			GameMain.effectList[i].tick--;
			if (GameMain.effectList[i].tick <= 0) {
				// move the last effect into the expired slot and check it again
				GameMain.effectListCount--;
				GameMain.effectList[i].Copy(GameMain.effectList[GameMain.effectListCount]);
				i--;
			}
		}
	}

	
	static public void DrawEffectList(){
		for (int i_draw_order = 0; i_draw_order <= 2; i_draw_order++)
		for (int i_effect = 0; i_effect < effectListCount; i_effect++) {
			EffectList eff = effectList[i_effect];
			if (eff.depth != i_draw_order)
			continue;
			int IE_kind = eff.kind;
		}
	}
	/**
	 * Draws the hero and enemy money at the board top. While a counter gap is nonzero, the moving
	 * value is drawn larger. Otherwise a change highlight fades, e.g. tick 15 gives scale value
	 * 250 and pixel value ALPHA_MAX-225, returning to 100 as the tick runs out.
	 */
	public static void DrawBoardTopUi(int param,int param2){
		int top_x = Graph.lcd_cw;
		int top_y = Graph.lcd_h  - ui_draw_y+ board_draw_y ;
		
		long heroMoney = CharacterManager.defaultHeroData.GetMoney();
		long enemyMoney = CharacterManager.enemyData.GetMoney();
		int cLevel = CharacterManager.defaultHeroData.GetGameLevel_Game();
		long cExperience = CharacterManager.defaultHeroData.GetExperience_Game();
		long cExperMax = CharacterManager.defaultHeroData.GetExperMax_Game();
		int alpha;  
		
		if(myChipGap==0){
			Applet.gPixelOp.kind = 0;
			alpha = 100;
			if(myChipChange_tick>0){
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-myChipChange_tick*15, 0xff000000);
					alpha +=myChipChange_tick*10;
			}
				
			Applet.DrawMoneyAndUnit(heroMoney ,top_x - 90, top_y-CharacterManager.defaultHeroData.coin_change_tick, 2  , 1, 0xffffff , -3 
					, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 	alpha, Applet.gPixelOp	);
		}else{
			Applet.DrawMoneyAndUnit(heroMoney-myChipGap ,top_x - 90, top_y-CharacterManager.defaultHeroData.coin_change_tick, 2  , 1, 0xffffff , -3 
					, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 150,150, null);
		}
		if(comChipGap==0){
			Applet.gPixelOp.kind = 0; 
			if(comChipChange_tick>0){
				alpha = 100+comChipChange_tick*10;
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-comChipChange_tick*15, 0xff000000);
			}else
				alpha = 100;
		
			Applet.DrawMoneyAndUnit(enemyMoney ,top_x + 210, top_y-CharacterManager.enemyData.coin_change_tick, 2 ,1, 0xffffff   , -3 
					, img_num_scoreRed, img_moneyUnit_scoreRed, 100, 	alpha, Applet.gPixelOp	);
		}
		else{
			Applet.DrawMoneyAndUnit(enemyMoney-comChipGap ,top_x + 210, top_y-CharacterManager.enemyData.coin_change_tick, 2 , 1, 0xffffff , -3 
					, img_num_scoreRed, img_moneyUnit_scoreRed, 100,150, null	) ;
		}
		if(CharacterManager.defaultHeroData.levelupViewTick>0){
			int level_gageW = myImage.getWidth_Image(GameMain.img_gageLevel, 0);
			int level_gageH = myImage.getHeight_Image(GameMain.img_gageLevel, 0);
			// The fill height scales with experience and is cut from the bottom of the image: a
			// 200 px image at 30 of 120 shows its lowest 50 px.
			int level_gageH2 =(int) (cExperience*level_gageH/cExperMax);
			int move;
			move = 0;
			// slide the level gauge in and out at the start and end of its display time
			if(CharacterManager.defaultHeroData.levelupViewTick<10)
				move = -(10-CharacterManager.defaultHeroData.levelupViewTick)*4;
			else if(CharacterManager.defaultHeroData.levelupViewTick>190)
				move = -(CharacterManager.defaultHeroData.levelupViewTick-190)*4;
			Graph.DrawImage(GameMain.img_frameLevel, move+18, top_y-100, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImagePart(GameMain.img_gageLevel, move+18, top_y-105, level_gageW, level_gageH2, 0, level_gageH-level_gageH2, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(GameMain.img_rectLevel, move+16, top_y-260, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(GameMain.img_num_level, move+18, top_y-268, 14, 0, 0, 1, 1, 0, null);
			Graph.DrawNum(GameMain.img_num_level, move+18, top_y-252, 0, cLevel, 1, 1,-2, false);
		
		}
		Applet.DrawImageScaleByMoveTick( GameMain.img_btnBuyChip, top_x -50, top_y -2, 0, 0, 0, 1, 1, 0, null, 11, 0, 0,0);
	
		
	}
	/**
	 * Digits are drawn right to left, 19 px apart, starting 59 px right of graph_x. The do-while
	 * still draws a single 0 when num is 0.
	 */
	public static void DrawScoreBoard(int graph_x, int graph_y, long num){
		Graph.DrawImage(GameMain.img_scoreBoard, graph_x, graph_y,0, 0, 0, 1, 1, 0, null);

		Graph.DrawImage(GameMain.img_num_digit, graph_x+55, graph_y+1,10, 0, 0, 0, 1, 0, null);
		int digitX = graph_x+59;
		
		do{
			Graph.DrawImage(GameMain.img_num_digit, digitX, graph_y+1,(int) (num%10), 0, 0, 2, 1, 0, null);
			digitX-=19;
			num/=10;
		}
		while(num!=0);
		
	}
	/**
	 * Same right-to-left digit layout as DrawScoreBoard, using the aura digits.
	 */
	public static void DrawCountBoard(int graph_x, int graph_y, int num){
		Graph.DrawImage(GameMain.img_countBoard, graph_x, graph_y, 0, 0, 0, 1, 1, 0, null);
		int digitX = graph_x+59;
		do{
			Graph.DrawImage(Applet.imgNumber_Aura, digitX, graph_y+1, num%10, 0, 0, 2, 1, 0, null);
			digitX-=19;
			num/=10; 
		}
		while(num!=0);
	}
	/**
	 * Drawn only in RUN and PLAYRESULT, where the matching buttons exist.
	 */
	public static void DrawPayoutAndClr(){
		if(GameMain.gameState ==GameMain.GAME_STATE_RUN||GameMain.gameState ==GameMain.GAME_STATE_PLAYRESULT){
			Applet.DrawImageScaleByMoveTick(imgPayout, 26, 27, 0, 0, 0, 1, 1, 0, null,  10, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(imgBtnClr, Graph.lcd_w-27, 27, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}
	}

	public static void DrawCharacter(){
		int draw_x, draw_y;
		int charIndex = CharacterManager.curEnemyIndex;
	

		// The character moves at a quarter of the board's slide, e.g. 100 px when the board is 400
		// px down.
		draw_y = board_draw_y>>2;
		if(GameNetConnect.bander_kind != 1){
			if(gameKind == GAME_KIND_HOLDEM ||gameKind == GAME_KIND_CARIBBEAN ||gameKind == GAME_KIND_3POKER  ||gameKind == GAME_KIND_CRAPS )
			 	draw_y -=30;
		}
		draw_y = touchDragChar.curDrag.y+draw_y;
		draw_x = touchDragChar.curDrag.x;
		
		// Clipping stops 20 px above the board top, so the character never overlaps the board.
		Graph.SetClip(0, 0, Graph.lcd_w, Graph.lcd_h -GameMain.ui_draw_y +GameMain.board_draw_y - 20, 0, 0); 
		
		// In READY the full board offset is added as well, so the character rises together with
		// the board.
		if(gameState==GAME_STATE_READY){
			draw_y +=board_draw_y;
		}
		  
		 
		sceneChar.Draw(imgBack, Graph.lcd_cw, Graph.lcd_ch+touchmeMoveUp);
		CharacterManager.DrawStrip(charIndex, CharacterManager.charControl.charX+CharacterManager.charControl.shake_x+draw_x, CharacterManager.charControl.charY+CharacterManager.charControl.shake_y+draw_y, CharacterManager.charControl.magnify, -1, CharacterManager.charControl.bAni, CharacterManager.STRIP_MAXNUM_NORMAL, true, CharacterManager.charControl.char_pixel);
 		Graph.ResetClip();  
	}

	/**
	 * Draws the reward-video offer while it is up and available, and the touch-me prompt between
	 * frames 100 and 200 of RUN.
	 */
	static public void DrawTouchMe(){
		 if(CharacterManager.defaultHeroData.touchmeAdsViewTick >0&&Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0)){
			Graph.DrawImageScale( Applet.imgSpeechBalloon, Graph.lcd_cw-120, 50, 0,0, 0, 60, 50, 1,1, 2, 0, null);
			ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CONTINUE_TOUCH_ME], Graph.lcd_cw-120, 45, 400, 80, -1, 1, 1, -1L, 3, 3);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, Graph.lcd_cw-200, 150, 0, 1, 0, 1, 1, 0, null, 2, 0, 0, 0);  
		}
		if(gameState ==GAME_STATE_RUN&&gameState_tick>100&&gameState_tick<200){
			 Graph.DrawImageScale( Applet.imgSpeechBalloon, Graph.lcd_cw-120, 40, 0,0, 0, 50, 40, 1,1, 2, 0, null);
			ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TOUCH_ME], Graph.lcd_cw-120, 35, 400, 80, -1, 1, 1, -1L, 3, 3);
		}
	}

	static public void SetErrorLineString(String string,int param) {
		// Shows the message 940 px above the screen bottom.
		Applet.AddLineString(string, Graph.lcd_cw, Graph.lcd_h - 940, 2);
	}
	/**
	 * For each unit in COIN_SCENE_CNT, from index 5 down to 0, it spawns realVal divided by that
	 * unit coins of that unit and keeps the remainder. A remainder smaller than the index 0 unit
	 * spawns nothing.
	 */
	public static void MakeCoinsScene(int parentX,int parentY,int realVal){
		// split the amount into coins, largest unit first
		for(int lo=5;lo>=0;lo--){
			if(realVal >= CharacterManager.COIN_SCENE_CNT[lo]){
				GameMain.sceneCoin.CoinGenerateByAttack(parentX, parentY, realVal/CharacterManager.COIN_SCENE_CNT[lo], CharacterManager.COIN_SCENE_CNT[lo]);
				realVal -= realVal/CharacterManager.COIN_SCENE_CNT[lo] *CharacterManager.COIN_SCENE_CNT[lo] ;
			}
		}
	}
	public static void MakeCoinSplatterSnd(){
		if(ClbUtil.Rand(100)<50)
			Sound.SetEf(42);
		else
			Sound.SetEf(43);
	}
 
	static public void AddCoinAdd(int add){
		CharacterManager.defaultHeroData.AddMoney(add);
	}
	/**
	 * Returns what was actually taken. An enemy at 30 asked for 50 gives 30 and ends at 0; an
	 * enemy at 0 or below gives 0.
	 */
	public static int SubCoinEnemy(int val){
		int taken = val;
		if(CharacterManager.enemyData.GetMoney()<=0)
			taken = 0;
		else if(CharacterManager.enemyData.GetMoney()>=val)
			CharacterManager.enemyData.AddMoney(-val);
		else{
			// This cast fits int because the enemy holds less than val here.
			taken = (int) CharacterManager.enemyData.GetMoney();
			CharacterManager.enemyData.AddMoney(-taken);
		}
		return taken;
	}

	public static void MakeCoinByTouch(int touchX,int touchY,int realVal){
		CharacterManager.defaultHeroData.AddTouchmeCoinCnt(-1);
		MakeCoinsScene(touchX,touchY,realVal);
	}
	
 	public static void SetVoiceSound(int style, int voice_kind, int char_state, long param2,int val) {
 		// styles 0 and 1 use their own voice sets, 200 sound ids apart
 		int charstyle = 0;
		if(style == 0||style == 1)
 			charstyle = style*200;
		// Unlisted voice kinds, like 4, 5 and 10, play nothing.
		switch(voice_kind){
		case 0:
			Sound.SetEf(ClbUtil.Rand(2)+806+charstyle ,10);
			break;
		case 1:
			Sound.SetEf(ClbUtil.Rand(2)+804+charstyle ,10);
			break;
		case 2:
			Sound.SetEf(ClbUtil.Rand(4)+800+charstyle ,10);
			break;
		case 3:
			Sound.SetEf(charstyle+808 ,10);
			break;
		case 4:
		case 5:
		case 10:
			break;
		case 11:
			Sound.SetEf(charstyle+811 ,10);
			break;
		// Overall odds are 40% for 809, 24% for 810 (40% of the remaining 60%) and 36% for one of
		// 806 and 807.
		case 30:
			if(ClbUtil.Rand(100)<40)
				Sound.SetEf(charstyle+809 ,10);
			else if(ClbUtil.Rand(100)<40)
				Sound.SetEf(charstyle+810 ,10);
			else
				Sound.SetEf(ClbUtil.Rand(2)+806+charstyle ,10);
			break;
		case 31:
			Sound.SetEf(charstyle+809 ,10);
			break;
		case 40:
			Sound.SetEf(ClbUtil.Rand(4)+800+charstyle ,10);
			break;
		case 41:
			Sound.SetEf(charstyle+808 ,10);
			break;
		case 20:
			Sound.SetEf(charstyle+812 ,10);
 			break;
		case 21:
			Sound.SetEf(charstyle+814 ,10);
 			break;
		case 22:
			Sound.SetEf(charstyle+813 ,10);
 			break;
		}
		
	}
	
	 /**
	  * These shared scene and effect objects are created once with the class and reused by every
	  * game and session.
	  */
	 static public  Particle_Money particleMoney = new  Particle_Money();
	
	static int gameOperStackCnt = 0;
	
	static public SceneCharacter sceneChar =new SceneCharacter();
	public static MoveApplyEffectManager moveApplyEffect = new MoveApplyEffectManager();
	static public SceneCoin sceneCoin = new  SceneCoin();
	static public SceneMoneyControl sceneMoney = new  SceneMoneyControl();
	static public BoardEffectControl boardEffectControl = new BoardEffectControl();	
	static public GeoRectEff geoRect = new GeoRectEff();
	static public GameEvtAction gameEvent = new GameEvtAction();
	static public BonusGame bonusGame = new BonusGame();
    /**
     * Three temp image slots shared by the clear transition, the payout table and the stage-clear
     * banner; each loader deletes the current contents first.
     */
    public static myImage[] imgTemp = new myImage[3];
    static public HighLowBatting highLowBatting = new HighLowBatting();

	/**
	 * Draws one frame: the character and board, or the clear screen, then the game, its effects,
	 * coins and the touch-me prompt, and finally the end fade or the result popup.
	 */
	public static void Paint() {
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		
		if(gameState ==GAME_STATE_CLEAR){
			// While sliding, only the two pages, a 2 px divider at the seam and the overlay are
			// drawn; the return skips everything else.
			if(GameMain.board_draw_x!=0){
				for(int k=0;k<2;k++)
					Applet.DrawPictureFull(GameMain.imgTemp[k], GameMain.board_draw_x+Graph.lcd_w*k-Graph.lcd_cw, Graph.lcd_h, 1,2,null);
				
				
				PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
				Graph.FillRect(GameMain.board_draw_x, 0, 2, Graph.lcd_h, 1, 0);
				Graph.DrawImage(GameMain.imgTemp[2], GameMain.board_draw_x, -1, 0, 0, 0, 0, 0, 0, null);
				return;
			}else{
				Applet.DrawPictureFull(GameMain.imgTemp[1], Graph.lcd_cw, Graph.lcd_h, 1,2,null);
				Graph.DrawImage(GameMain.imgTemp[2], 0, -1, 0, 0, 0, 0, 0, 0, null);
				Applet.DrawBtnCommString( Graph.lcd_cw+160, Graph.lcd_h-90,  0, 2, 16, 0, 0);
				Applet.DrawBtnCommString( Graph.lcd_cw-160, Graph.lcd_h-90,  3, 6, 17, 0, 0);
			}
		}
		else{
			DrawCharacter();
			GameMain.boardEffectControl.Paint(0,0);
		}
		if(GetResRillRotCnt()>0){
			int rotCntY = GameMain.board_draw_y + 450;
			// The round count sits 70 px higher for the four table games with the taller board.
			if(gameKind == GAME_KIND_HOLDEM ||gameKind == GAME_KIND_CARIBBEAN ||gameKind == GAME_KIND_3POKER  ||gameKind == GAME_KIND_CRAPS )
				rotCntY -= 70;
			Graph.DrawNum(Applet.imgNumber_chip_middle, Graph.lcd_w-3, rotCntY , 0, 	GameMain.GetResRillRotCnt(), 2, 1, -5, false);			
		}
		GameMain.geoRect.Paint();
		
		
		GameMain.curGame.Paint();
		GameMain.curGame.DrawEffect();
		GameMain.sceneCoin.Paint();
		GameMain.moveApplyEffect.DrawMoveApplyEffect();
		GameMain.DrawTouchMe();
		if(gameState == GAME_STATE_END){
			PixelOp.set(Applet.gPixelOp, 1, gameState_tick*8, -1L); //페이드효과
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}else if(gameState == GAME_STATE_PLAYRESULT){
			int draw_x = Graph.lcd_cw, draw_y;
			draw_y = Graph.lcd_h-200;
			// With stepLevel 0 the popup slides in over its first 15 frames; with stepLevel 1 it
			// slides out.
			if(stepLevel==0&&gameState_tick<15){
				draw_x +=Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, gameState_tick,1);
			}else if(stepLevel==1){
				draw_x +=Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, gameState_tick,2);
			}
			Applet.DrawTitleWindow(draw_x, draw_y, 680, 500, 1, 2,0,     0,2, null, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAIN_CHIP]);
			
			{
				PixelOp.set(Applet.gPixelOp, 1, 100, 0xff000000);
				Graph.FillRect_Ex (draw_x, draw_y-225, 666, 80, 1, 1, 0,Applet.gPixelOp);
				
				Applet.DrawOutlineString(draw_x-190,draw_y-240, 0, 1, 0xffffbd0a, 0xff000000, fbrconfig.getRESULT_RILL_CNT()+LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TH], 3, 4);
				
				Applet.DrawMoneyAndUnit(GetResGainChip() ,  draw_x+140, draw_y-210, 2, 1,  0xffff,  -3, Applet.imgNumber_chip_middle,Applet.imgMoneyUnitChipMiddle, 150,150,null,true);
				 
				PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
				Graph.FillRect_Ex (draw_x, draw_y-145, 666, 80, 1, 1, 0,Applet.gPixelOp);
				 
				Applet.DrawOutlineString(draw_x-150,draw_y-160, 1, 1, 0xffffbd0a, 0xff000000, "Total", 2, 4);
				Applet.DrawMoneyAndUnit(GetResStackGainChip() ,  draw_x+150, draw_y-130, 2, 1,  0xffff,  -3, Applet.imgNumber_chip_middle,Applet.imgMoneyUnitChipMiddle, 130,130,null,true);
				
				if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
					Applet.netManager.adControl.DrawRvBtn(draw_x+160, draw_y-340, 15, 0, 0, 0, null);
				
				int draw_delay = 0;
				// The flower button sinks by move_tick × 2 while it is the one being pressed
				// (moveValue 14).
				if(Applet.move_tick<0&&Applet.moveValue == 14)
					draw_delay+=Applet.move_tick*2;
				Graph.DrawImage(Applet.imgBtnFlower, draw_x-160, draw_y-340+draw_delay, 0, 0, 0, 1, 1, 0, null);
				if(Applet.netManager.adControl.GetSurveyChips()>0){
					Graph.DrawImage(Applet.imgIconMainmenu, draw_x-159, draw_y-343+draw_delay, 0, 6, 0, 1, 1, 0, null);
					Applet.DrawMoneyAndUnit(Applet.netManager.adControl.GetSurveyChips(), draw_x-159, draw_y-302+draw_delay, 1,1, 0xffffff, -4,  
							Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 100, null);
				}
				else
					Graph.DrawImage(Applet.imgIconMainmenu, draw_x-159, draw_y-343+draw_delay, 0, 5, 0, 1, 1, 0, null);
			}
			
		}
	
	}



}
