package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.game.blackjack.bjPockerManager;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * What the nine later games share: the chip, bet and gauge values, packed with Applet.testValue as
 * Game_Baccarat and Game_Sicbo keep theirs, the steps, the record, and the step, key, touch and
 * drawing code they had each copied from those two.
 */
public abstract class GameBase implements GameInterface {
	protected long chipCount_, curChipGain_, batCnt_;
	protected int batIndex_;
	protected short missionGageCnt_;
	public byte step;

	// the steps every later game numbers alike (step 2 is each game's own)
	public static final int SLOT_MAC_STEP_READY = 0, SLOT_MAC_STEP_INPUT_START = 1, SLOT_MAC_STEP_RUN = 3;
	public static final int SLOT_MAC_STEP_RESULT_PRE = 4, SLOT_MAC_STEP_RESULT = 5, SLOT_MAC_STEP_WRAP_UP = 6;
	public static final int SLOT_MAC_STEP_VIEW_RULE = 20, SLOT_MAC_STEP_BONUS = 21, SLOT_MAC_STEP_STAGE_CLEAR = 22;

	public void SetBatIndex(int index) {
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
		GameMain.SetCurGameBatIndex(index);
	}
	public int GetBatIndex() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_); }
	public void SetBatCnt(long cnt) { batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetBatCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_); }
	public void SetCurChip_Game(long cnt) { curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetCurChip_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_); }
	public void AddCurChip_Game(long cnt) { SetCurChip_Game(GetCurChip_Game() + cnt); }
	public void SetChipCount_Game(long cnt) { chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetChipCount_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_); }
	public void AddChipCount_Game(long cnt) { SetChipCount_Game(GetChipCount_Game() + cnt); }
	public void SetMissionGageCnt_Game(short cnt) { missionGageCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public int GetMissionGageCnt_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionGageCnt_); }
	public void AddMissionGageCnt_Game(int cnt) { SetMissionGageCnt_Game((short) (GetMissionGageCnt_Game() + cnt)); }

	public boolean CheckResultState() { return step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE; }
	public int GetStepState() { return step; }

	// Record cons.saveFileName[11 + kind] of a table game: gauge (short), chip index (int), chip
	// amount (long), written as packed.
	public boolean SaveFile(int fileIndex, int posX, int posY) {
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
		return success;
	}

	public boolean LoadFile(int fileIndex, int posX, int posY) {
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], false, 30)) {
				missionGageCnt_ = (short) ClbRms.readShort();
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

	// --- shared by the card tables (Black Jack, Caribbean, Video Poker, Hold'em, Three Card Poker);
	// Craps, Roulette and the slots use the steps, keys and painting too ---
	public byte runState;	// 1 a step entered afresh, 0 resumed after the rules or the bonus, 2 leaving
	public int tick;	// ticks in the step
	public long spinBetMoney;	// the round's stakes, negated, until it is settled
	public int runCount, runStartTick, stepLevel;	// rounds dealt; ticks and phase within a step
	public bjPockerManager pockerManager = new bjPockerManager();

	// InitSetting's part all card tables share: nothing on the board, the chip checked, the board comes in.
	protected boolean InitTableSetting()
	{
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		tick = runCount = runStartTick = 0;
		spinBetMoney = 0;
		ApplyBettingUp();
		SetStepState(SLOT_MAC_STEP_READY,1,0);
		return true;
	}

	// The hero holds need; else the out-of-chips popup (to the shop) opens.
	protected boolean CanStake(long need)
	{
		if( CharacterManager.defaultHeroData.GetMoney() >= need )
			return true;
		Applet.changeNextScreenDirect(40, 1, 0, 2);
		return false;
	}

	// A round begins: stake leaves the hero's money if he holds need.
	protected boolean TakeStake(long stake, long need)
	{
		if( !CanStake(need) )
			return false;
		runCount++;
		spinBetMoney = -stake;
		GameMain.AddCoinHero(-stake);
		return true;
	}

	// WRAP_UP entered: the round is settled; false when the stage clear took over.
	protected boolean SettleTable()
	{
		ApplyAddChipCount();
		if( step != SLOT_MAC_STEP_WRAP_UP )
			return false;
		stepLevel = 0;
		GameMain.SoundEff( 2, 0, 0, 0 );
		return true;
	}

	// Clamps the chip index to one the table allows, sets its amount and saves.
	public void ApplyBettingUp()
	{
		int ii = GameMain.TableBatBestIndex(GetBatIndex());
		SetBatIndex(ii);
		SetBatCnt(GameMain.TableBetMoneyByIndex(ii));
		SaveFile( 11,0,0);
	}

	/**
	 * Settles the round on WRAP_UP entry: the return goes to the hero, OpponentLoss of it leaves the
	 * opponent's money, the net result is reported; an opponent without money clears the stage.
	 */
	public void ApplyAddChipCount()
	{
		long totalMoney_ = GetChipCount_Game();
		if( totalMoney_ > 0 )
			GameMain.ApplyAddChipCountDirect(totalMoney_, OpponentLoss(totalMoney_));
		if( spinBetMoney != 0 )
		{
			GameMain.ResultPlusMinusChip(spinBetMoney + totalMoney_);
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

	// What the opponent loses of the return: the net win (return minus stake, never below 0).
	protected long OpponentLoss(long back) { return Math.max(0, back + spinBetMoney); }

	/**
	 * First part of a card table's SetStepState: sets the step and sets up the steps all tables
	 * share (collect, rules page, bonus, stage clear); false leaves the game's own steps to it.
	 */
	protected boolean EnterTableStep(int state_, int runState_)
	{
		step = (byte) state_;
		runState = (byte) runState_;
		tick = 0;

		if( runState_ == 1 )
			GameMain.TempImageDeleteAll();

		if( state_ == SLOT_MAC_STEP_RESULT && runState_ <= 1 )
		{
			if( GetChipCount_Game() > 0 )
				GameMain.scoreBoardY = 1;
		}
		else if( state_ == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetPayoutTable(runState_);
		else if( state_ == SLOT_MAC_STEP_BONUS && runState_ == 1 )
		{
			GameMain.bonusGame.SetStepState(0, 1, 5);
			return true;	// the bonus game sets its own buttons
		}
		else if( state_ == SLOT_MAC_STEP_STAGE_CLEAR && runState_ <= 1 )
			GameMain.SetStageClear(runState_,0);
		else
			return false;

		GameMain.SetTouch(0,0);
		return true;
	}

	// The steps a card table's PlayControl runs alike: the board comes in, collect, stage clear, rules, bonus.
	protected void PlayTableStep()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_READY:
			if( GameMain.board_draw_y == 0 )
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;

		case SLOT_MAC_STEP_RESULT:
			if( runState == 2 && tick > 5 )
				SetStepState(SLOT_MAC_STEP_WRAP_UP,1,0);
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
	}

	/**
	 * A card table's InputKey: events, the base buttons, collect, rules page and bonus here; the
	 * betting keys go to InputBetKeys, the keys of the play to InputRunKeys.
	 */
	protected boolean InputTable(int key_input)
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
				InputBetKeys();
			else if( Applet.KeyPressCheck(16) )
			{
				Applet.ChangeMoveTick(-5,16,0,false);
				GameMain.SoundEff( 26, 1, 0, 0 );
				SetStepState(SLOT_MAC_STEP_RESULT,2,0);
			}
		}
		else if( step == SLOT_MAC_STEP_RUN )
			InputRunKeys();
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

	// A card table's keys while betting (INPUT_START) and while playing (RUN).
	protected void InputBetKeys() {}
	protected void InputRunKeys() {}

	// Chip ii tapped: an open chip is chosen (its amount set and saved), a locked one shows what it needs.
	protected void SelectChip(int ii)
	{
		if( GameMain.CheckTableBatIndexEnable(ii) )
		{
			if( GetBatIndex() != ii )
			{
				SetBatIndex(ii);
				ApplyBettingUp();
			}
			Applet.ChangeMoveTick(-5,13,ii,false);
			GameMain.SoundEff( 7, 1, 0, 0 );
		}
		else
			ShowChipLocked(ii);
	}

	// The money chip ii needs.
	protected void ShowChipLocked(int ii)
	{
		Sound.SetEf(3);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE],
				Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(ii)),
				Applet.ConvertMoneyString(GameMain.tableBattingCnt[ii]));
		GameMain.SetErrorLineString(Applet.tempString,3);
	}

	// A bet past the table's maximum max.
	protected void ShowTableMax(long max)
	{
		Sound.SetEf(3);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TABLE_BAT_AT_MAX],
				Applet.ConvertMoneyString(max));
		GameMain.SetErrorLineString(Applet.tempString,3);
	}

	/**
	 * A table's touch areas: the base buttons, DEAL, the spots of TouchBetSpots and the six
	 * chips while betting, the play's buttons of TouchRunKeys, collect, the rules page.
	 */
	public void TouchSetting(int realx, int realy)
	{
		TouchScreen.initTouch();

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT )
			GameMain.SetBaseTouch();

		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310, Graph.lcd_h, 100, 90, 1,2,0,0); // DEAL
			TouchBetSpots();
			for( int ii=0; ii<6; ii++ )
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-320+ii*60, Graph.lcd_h, 60, 90, 1,2,0,ii); // chips
		}
		else if( step == SLOT_MAC_STEP_RUN )
			TouchRunKeys();
		else if( step == SLOT_MAC_STEP_RESULT )
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+250, Graph.lcd_h, 200, 80, 1,2,0,0); // collect
		else if( step == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.SetTouchPayout();
	}

	// A table's touch areas between DEAL and the chips (TouchBetSpots), and those of the play (RUN).
	protected void TouchRunKeys() {}

	// REBET and CLEAR beside DEAL, and the ante spot w × h at (x, y) from the board's bottom centre.
	protected void TouchAnteSpot(int x, int y, int w, int h)
	{
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+210, Graph.lcd_h, 100, 90, 1,2,0,0); // REBET
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw+110, Graph.lcd_h, 100, 90, 1,2,0,0); // CLEAR
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+x, Graph.lcd_h+y, w, h, 1,1,0,0); // the spot
	}

	// The board (DrawSlotBoard), the events, the bonus game and the rules page.
	protected void PaintTable()
	{
		int realx = Graph.lcd_cw, realy = Graph.lcd_h+GameMain.board_draw_y;

		DrawSlotBoard(realx,realy);
		GameMain.EVE_Draw();

		if( step == SLOT_MAC_STEP_BONUS )
			GameMain.bonusGame.Paint();
		if( step == SLOT_MAC_STEP_VIEW_RULE )
			GameMain.DrawPayoutTable(realx,realy,runState,tick);
	}

	// The game's board, from its bottom centre.
	public abstract void DrawSlotBoard(int x, int y);

	// Over the board: the payout and clear buttons (not on the rules page), the stage clear.
	protected void DrawTableOver()
	{
		if( step != SLOT_MAC_STEP_VIEW_RULE )
			GameMain.DrawPayoutAndClr();
		if( step == SLOT_MAC_STEP_STAGE_CLEAR )
			GameMain.DrawStageClear(step,runState,tick,tick);
	}

	// On the rules page: the game's own pay table (DrawPayPage), placed, clipped and scrolled as the page.
	protected void PaintPayPage()
	{
		if( step != SLOT_MAC_STEP_VIEW_RULE )
			return;
		int x = runState == 2 ? Graph.lcd_cw-150*Math.min(tick,5) : Graph.lcd_cw-Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
		int y = Graph.lcd_h+GameMain.board_draw_y-Graph.lcd_ch-50;
		Graph.SetClip(x, y-503, 700, 1015, 1, 0);
		DrawPayPage(x, y+TouchScreen.mTouchArea[0].curDrag.y);
		Graph.ResetClip();
	}
	protected void DrawPayPage(int x, int y) {}

	// The six chips, the chosen one last, 10 px higher, with the arrow; dyy lowers the row, space
	// spaces the amounts' digits.
	protected void DrawChipRow(myImage chip, myImage arrow, int x, int y, int dyy, int space)
	{
		for( int kk=0; kk<2; kk++ )
			for( int ii=0; ii<6; ii++ )
			{
				if( (ii == GetBatIndex()) != (kk == 1) )
					continue;
				Graph.DrawImage(chip, x-310+ii*60, y-30-kk*10+dyy, 0, ii, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, x-310+ii*60, y-36-kk*10+dyy, 0, GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty(), 1, 1, space, false);
				if( kk == 1 )
					Graph.DrawImageScale(arrow, x-310+ii*60, y-5+(cons.ABS(10-(tick%20))>>1)+dyy, 0, 0, 0, 75, 75, 1, 1, 2, 0, null);
			}
	}

	// Money as a stack of chips, largest first, 4 px apart; a rest below the smallest chip is not drawn.
	protected void DrawStackMoney(myImage chip, long money, int x, int y, PixelOp op)
	{
		money = Math.abs(money);
		for( int ii=5, cnt=0; ii>=0; )
		{
			long d = (long)GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty();
			if( money >= d )
			{
				Graph.DrawImage(chip, x, y-cnt++*4, 0, ii, 0, 1, 1, 0, op);
				money -= d;
			}
			else
				ii--;
		}
	}

	// 5 px down while button id is held
	public int Pressed(int id) {
		return Applet.move_tick < 0 && Applet.moveValue == id ? 5 : 0;
	}

	// A button at its bottom centre, 5 px lower and on its pressed frame while key id is down.
	protected void DrawBtn(myImage img, int id, int x, int y, PixelOp op)
	{
		int on = Pressed(id);
		Graph.DrawImage(img, x, y+on, 0, on/5, 0, 1, 2, 0, op);
	}

	// DEAL (dimmed while nothing is staked), REBET (while a last stake is kept) and CLEAR.
	protected void DrawDealBtns(myImage deal, boolean staked, boolean rebet, int x, int y)
	{
		Applet.gPixelOp.kind = 0;
		if( !staked )
			PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000L);
		DrawBtn(deal, 16, x+310, y, Applet.gPixelOp);
		if( rebet )
			DrawBtn(img_btnRebet, 15, x+210, y, null);
		DrawBtn(img_btnClear, 14, x+110, y, null);
	}

	// The round's net result slides in and fades in RESULT, fades out in WRAP_UP.
	protected void DrawTableResult(long net, int x, int y)
	{
		if( step != SLOT_MAC_STEP_RESULT && step != SLOT_MAC_STEP_WRAP_UP )
			return;
		Applet.gPixelOp.kind = 0;
		if( step == SLOT_MAC_STEP_RESULT && runState != 2 && tick < 5 )
			PixelOp.set(Applet.gPixelOp, 1, 50*tick, 0xff000000);
		else if( step == SLOT_MAC_STEP_WRAP_UP )
			PixelOp.set(Applet.gPixelOp, 1, tick < 5 ? 50*(5-tick) : 0, 0xff000000);

		Graph.DrawImageScale(img_resultBack, Graph.lcd_w+30, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
		if( step == SLOT_MAC_STEP_RESULT )
			Applet.DrawMoneyAndUnit(net, x+320+(runState != 2 && tick < 10 ? (10-tick)*20 : 0), y, 2, 1, 0xffffff, -4,
					img_numChip, img_moneyUnitChip, 100, 100, Applet.gPixelOp, true);
	}

	// The collect button with the board's money and the arrow, rising in RESULT, sinking in WRAP_UP.
	protected void DrawCollectBtn(myImage btn, myImage arrow, long money, int x, int y)
	{
		int dy = step == SLOT_MAC_STEP_WRAP_UP ? tick*10 : runState != 2 && tick < 15 ? (15-tick)*10 : 0;
		int on = Pressed(16);
		Graph.DrawImage(btn, x+250, y+50+on+dy, 0, 0, 0, 1, 2, 0, null);
		Applet.DrawMoneyAndUnit(money, x+250, y-30+dy+on, 1, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
		Graph.DrawImageScale(arrow, x+140, y-20+(cons.ABS(10-(tick%20))>>1)+dy, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
	}


	// --- shared by Craps and Roulette ---
	// The bet spots (each game's ChkBet array), the rebet record (count, then a spot index byte and
	// an int amount each) and the round's stake on show, growing for 15 frames after it changes.
	public BetSpot spots[];
	public int chkBetTotalCnt;
	public byte chkBetData[];
	public long stageBetTotalMoney;
	public int stageBetTotalTick;
	// the chip row sinks by this (0-20) while the round runs
	public int runChipY;

	public void SetSpots(BetSpot s[]) {
		spots = s;
		chkBetTotalCnt = s.length;
		chkBetData = new byte[1 + s.length * 5];
	}

	public void ChkBetInit() {
		for (int i = 0; i < chkBetTotalCnt; i++) spots[i].init();
	}

	public void UpdateBetTotalMoney() {
		stageBetTotalMoney = GetBetTotalMoneyStatic();
		stageBetTotalTick = 15;
	}

	public long GetBetTotalMoneyStatic() {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++) total += spots[i].GetTotalBetMoney_Game();
		return total;
	}

	// spots' chips still moving
	public int GetMoveMoney() {
		int total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++) {
			if (spots[i].betMoney.state >= 2) total++;
			if (spots[i].gainMoney.state >= 2) total++;
		}
		return total;
	}

	/** Records this round's stakes for BetBoardRebet. */
	public void WriteTotalMoney() {
		ClbUtil.memset(chkBetData, 0, 0, chkBetData.length);
		int num = 0, writePos = 1;
		for (int i = 0; i < chkBetTotalCnt; i++) {
			int money = (int) spots[i].GetTotalBetMoney_Game();
			if (money > 0) {
				chkBetData[writePos++] = (byte) i;
				ClbUtil.writeInt(money, chkBetData, writePos);
				writePos += 4;
				num++;
			}
		}
		chkBetData[0] = (byte) num;
	}

	/** Puts the recorded stakes back on the open spots, up to the table limit. */
	public void BetBoardRebet() {
		int max = chkBetData[0] & 0xFF, readPos = 1;
		for (int i = 0; i < max; i++) {
			int idx = chkBetData[readPos++] & 0xFF;
			long money = ClbUtil.readInt(chkBetData, readPos);
			readPos += 4;
			if (idx < chkBetTotalCnt && spots[idx].Open()) {
				long bmoney = spots[idx].GetTotalBetMoney_Game();
				if (bmoney + money > GameMain.TableBettingMaxMoneyAt()) money = GameMain.TableBettingMaxMoneyAt() - bmoney;
				if (money > 0) spots[idx].betMoney.Set(money, 2, 1);
			}
		}
	}

	// REBET and CLEAR beside the roll button, then the spots (a card table sets its own)
	protected void TouchBetSpots() {
		if (spots == null) return;
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 210, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 110, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
		for (int i = 0; i < chkBetTotalCnt; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + spots[i].pos.x, Graph.lcd_h + spots[i].pos.y, spots[i].range.x, spots[i].range.y, 1, 1, 0, i);
	}

	// InitSetting's part for the spots: nothing staked, collected or on show, the chip's amount, READY.
	protected void InitSpots() {
		SetCurChip_Game(0);
		SetChipCount_Game(0);
		stageBetTotalMoney = 0;
		stageBetTotalTick = 0;
		spinBetMoney = 0;
		tick = 0;
		runChipY = 0;
		ApplyBettingUp();
		ChkBetInit();
		SetStepState(SLOT_MAC_STEP_READY, 1, 0);
	}

	// The images of the spot tables besides a game's own (the middle chip for Craps).
	protected void LoadSpotImages(boolean middle) {
		LoadCommonImages();
		img_betChipSmall = ClbLoader.CreateImage(440, 0xFF, 0);
		LoadStakeImages(middle);
		LoadTableImages();
		LoadMoneyNumImages();
	}

	// A frame's start: the stake on show settles, the chip row sinks while the round runs (RUN to
	// WRAP_UP) and comes back after, the spots' chips move.
	protected void UpdateSpots() {
		tick++;
		if (stageBetTotalTick > 0) stageBetTotalTick--;
		if (step >= SLOT_MAC_STEP_RUN && step <= SLOT_MAC_STEP_WRAP_UP) {
			if (runChipY < 20) runChipY += 2;
		} else if (runChipY > 0) {
			runChipY -= 2;
		}
		for (int i = 0; i < chkBetTotalCnt; i++) spots[i].Update();
	}

	// The keys while betting: ROLL or SPIN, CLEAR, REBET, the chips (the chosen one again puts it
	// back: no chip, and a spot tap lifts its bet) and the spots (TapSpot).
	protected void InputSpotKeys() {
		int p = TouchScreen.paramStore;
		if (Applet.KeyPressCheck_Ctrl(16)) {
			SpinSlot();
		} else if (Applet.KeyPressCheck_Ctrl(14)) {
			Applet.ChangeMoveTick(-5, 14);
			BetBoardClearMoney();
		} else if (Applet.KeyPressCheck_Ctrl(15)) {
			Applet.ChangeMoveTick(-5, 15);
			BetBoardRebet();
		} else if (Applet.KeyPressCheck_Ctrl(13) && p >= 0 && p < 6) {
			if (GetBatIndex() == p) {
				SetBatIndex(-1);
				SetBatCnt(0);
				Applet.ChangeMoveTick(-5, 13, p, false);
				GameMain.SoundEff(10, 1, 0, 0);
			} else {
				SelectChip(p);
			}
		} else if (Applet.KeyPressCheck_Ctrl(12) && p >= 0 && p < chkBetTotalCnt) {
			TapSpot(spots[p]);
		}
	}

	// CLEAR: the bets the player may lift leave the board; a spot tapped while betting.
	public void BetBoardClearMoney() {}
	protected void TapSpot(BetSpot b) {}

	// The round's stake at the top left, growing and fading in for 15 frames after it changes.
	public void DrawStakeBox(int x, int y) {
		Applet.gPixelOp.kind = 0;
		int width = 100;
		if (stageBetTotalTick > 0) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - stageBetTotalTick * 15, -16777216L);
			width += stageBetTotalTick * 10;
		}
		Graph.DrawImage(img_moneyRect, x - 5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x + 180, y, 2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, width, Applet.gPixelOp);
	}

	// moving chips: arriving ones come from 90 px away, leaving ones move 3 px a tick and fade
	void DrawMoveMoney(myImage img, bjMoney m, int x, int y) {
		if (m.state == 2) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - m.tick * 4, -16777216L);
			DrawStackMoney(img, m.GetMoney_Game(), x, y + (m.stateParam == 0 ? (m.tick - 30) * 3 : (30 - m.tick) * 3), Applet.gPixelOp);
		} else if (m.state == 3) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - m.tick * 8, -16777216L);
			DrawStackMoney(img, m.GetMoney_Game(), x, y + (m.stateParam == 0 ? -m.tick * 3 : m.tick * 3), Applet.gPixelOp);
		}
	}

	/** Each spot's stake at (x, y) from its centre, its gain (gx, gy) further, then their moving chips. */
	public void DrawSpotMoney(myImage img, int x, int y, int gx, int gy) {
		for (int i = 0; i < chkBetTotalCnt; i++) {
			BetSpot b = spots[i];
			int bx = x + b.pos.x, by = y + b.pos.y;
			DrawStackMoney(img, b.GetTotalGainMoney_Game(), bx + gx, by + gy, null);
			DrawStackMoney(img, b.GetTotalBetMoney_Game(), bx, by, null);
			DrawMoveMoney(img, b.gainMoney, bx + gx, by + gy);
			DrawMoveMoney(img, b.betMoney, bx, by);
		}
	}


	// --- shared by the slots and by games of both table kinds ---
	// Images the later games load alike (same id and frames). LoadCommonImages loads those all nine
	// use, LoadTableImages those the seven table games add, LoadCardImages the five card tables',
	// LoadFullCardImages what Black Jack, Caribbean and Three Card Poker add; a game loads the rest
	// it uses itself. FreeCommonImages frees every one of them.
	public myImage img_betChip, img_moneyRect, img_chipIcon, img_resultBack, img_selectArrow;
	public myImage img_bonusIcon, img_bonusIconSm, img_btnChipResult, img_numChip, img_moneyUnitChip;
	public myImage img_betChipMiddle, img_btnRebet, img_btnClear, img_btnSpin, img_betChipSmall;
	public myImage img_card, img_cardShadow, img_btnDeal, img_txtYouWin, img_txtYouLose, img_txtYouDraw;
	public myImage img_machine;

	// A game's images load once (img_machine, loaded first, tells): LoadGameImages loads its own
	// and the shared groups above it uses, FreeGameImages frees its own.
	public boolean LoadResource(int resFlag) {
		if (img_machine == null) LoadGameImages();
		return true;
	}

	public boolean FreeResource(int procFlag) {
		cons.SAFE_DELETE_IMAGE(img_machine); img_machine = null;
		FreeGameImages();
		FreeCommonImages();
		return true;
	}

	protected abstract void LoadGameImages();
	protected abstract void FreeGameImages();

	protected void LoadCommonImages() {
		img_betChip = ClbLoader.CreateImage(433, 0xFF, 0);
		img_moneyRect = ClbLoader.CreateImage(429, 0, 0);
		img_chipIcon = ClbLoader.CreateImage(430, 0, 0);
		img_resultBack = ClbLoader.CreateImage(431, 0, 0);
		img_selectArrow = ClbLoader.CreateImage(4431, 0, 0);
	}

	protected void LoadTableImages() {
		img_bonusIcon = ClbLoader.CreateImage(32, 0, 0);
		img_bonusIconSm = ClbLoader.CreateImage(31, 0, 0);
		img_btnChipResult = ClbLoader.CreateImage(441, 0, 0);
	}

	// The card tables: common and table images, the cards and DEAL.
	protected void LoadCardImages() {
		LoadCommonImages();
		LoadTableImages();
		img_card = ClbLoader.CreateImage(4006, 0, 0);
		img_btnDeal = ClbLoader.CreateImage(445, 15, 0);
	}

	// Black Jack, Caribbean and Three Card Poker also show card shadows, REBET and CLEAR, the
	// round's money and the result words.
	protected void LoadFullCardImages() {
		LoadCardImages();
		img_cardShadow = ClbLoader.CreateImage(428, 0, 0);
		LoadStakeImages(true);
		LoadMoneyNumImages();
		img_txtYouWin = ClbLoader.CreateImage(410, 0, 0);
		img_txtYouLose = ClbLoader.CreateImage(411, 0, 0);
		img_txtYouDraw = ClbLoader.CreateImage(412, 0, 0);
	}

	// REBET and CLEAR, with the middle chip when asked (Roulette has none).
	protected void LoadStakeImages(boolean middle) {
		if (middle) img_betChipMiddle = ClbLoader.CreateImage(439, 0xFF, 0);
		img_btnRebet = ClbLoader.CreateImage(446, 15, 0);
		img_btnClear = ClbLoader.CreateImage(484, 15, 0);
	}

	// The money digits and units (every later game but Hold'em).
	protected void LoadMoneyNumImages() {
		img_numChip = ClbLoader.CreateImage(427, 0, 0);
		img_moneyUnitChip = ClbLoader.CreateImage(487, 0, 0);
	}

	protected void FreeCommonImages() {
		cons.SAFE_DELETE_IMAGE(img_betChip); img_betChip = null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect); img_moneyRect = null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon); img_chipIcon = null;
		cons.SAFE_DELETE_IMAGE(img_resultBack); img_resultBack = null;
		cons.SAFE_DELETE_IMAGE(img_selectArrow); img_selectArrow = null;
		cons.SAFE_DELETE_IMAGE(img_bonusIcon); img_bonusIcon = null;
		cons.SAFE_DELETE_IMAGE(img_bonusIconSm); img_bonusIconSm = null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult); img_btnChipResult = null;
		cons.SAFE_DELETE_IMAGE(img_numChip); img_numChip = null;
		cons.SAFE_DELETE_IMAGE(img_moneyUnitChip); img_moneyUnitChip = null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle); img_betChipMiddle = null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet); img_btnRebet = null;
		cons.SAFE_DELETE_IMAGE(img_btnClear); img_btnClear = null;
		cons.SAFE_DELETE_IMAGE(img_btnSpin); img_btnSpin = null;
		cons.SAFE_DELETE_IMAGE(img_betChipSmall); img_betChipSmall = null;
		cons.SAFE_DELETE_IMAGE(img_card); img_card = null;
		cons.SAFE_DELETE_IMAGE(img_cardShadow); img_cardShadow = null;
		cons.SAFE_DELETE_IMAGE(img_btnDeal); img_btnDeal = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouWin); img_txtYouWin = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouLose); img_txtYouLose = null;
		cons.SAFE_DELETE_IMAGE(img_txtYouDraw); img_txtYouDraw = null;
	}

	// The money box at the top left: box, chip icon and the amount (a spin's or a round's stake).
	public void DrawMoneyBox(int x, int y, long money) {
		Graph.DrawImage(img_moneyRect, x - 5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(money, x + 180, y, 2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
	}

	// The round's start (DEAL, ROLL, SPIN): charges the stake and starts RUN.
	public abstract boolean SpinSlot();

	/**
	 * First part of SetStepState for Craps, Roulette and the slots: EnterTableStep, but RESULT
	 * entered afresh plays its sound and leaves the score board to the game.
	 */
	protected boolean EnterSpinStep(int state_, int runState_) {
		if (state_ != SLOT_MAC_STEP_RESULT)
			return EnterTableStep(state_, runState_);
		step = (byte) state_;
		runState = (byte) runState_;
		tick = 0;
		if (runState_ == 1) {
			GameMain.TempImageDeleteAll();
			GameMain.SoundEff(4, 0, 0, 0);
		}
		GameMain.SetTouch(0, 0);
		return true;
	}

	// In RESULT: the result's back fading in and money on the right, sliding in when slide is set.
	protected void DrawResultMoney(long money, int x, int y, boolean slide) {
		Applet.gPixelOp.kind = 0;
		if (runState != 2 && tick < 5) PixelOp.set(Applet.gPixelOp, 1, tick * 50, -16777216L);
		Graph.DrawImageScale(img_resultBack, Graph.lcd_w + 50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
		int dx = slide && runState != 2 && tick < 20 ? (20 - tick) * 20 : 0;
		Applet.DrawMoneyAndUnit(money, x + 330 + dx, y, 2, 1, 0xFFFFFF, -4,
				img_numChip, img_moneyUnitChip, 100, 100, Applet.gPixelOp, true);
	}

	// The slots' pay line count, packed; their records keep it.
	protected byte lineCnt_;
	public void SetLineCnt(int cnt) { lineCnt_ = ClbUtil.PackValueCipher(Applet.testValue, (byte) cnt); }
	public int GetLineCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, lineCnt_); }

	// Slots: the chosen chip, or the best one the hero's money allows; saved at once.
	public void ApplySlotBettingUp() {
		int index = GameMain.SlotBatBestIndex(GetBatIndex());
		SetBatIndex(index);
		SetBatCnt(GameMain.SlotBetMoneyByIndex(index));
		SaveFile(11, 0, 0);
	}


	public abstract int UpdateGame();
	public abstract void PaintGame();
	public abstract boolean InputKey(int key);

	public void Update() { UpdateGame(); }
	public void Paint() { PaintGame(); }
	public boolean InputProcess(int key) { return InputKey(key); }
	public int CheckButton(int index, int key) { return key; }
	public boolean TouchClick(int x, int y) { return true; }
	public boolean TouchDrag(int x, int y) { return true; }
	public boolean TouchRelease(int x, int y) {
		GameMain.SetPressKey(-1, 0);
		return true;
	}
	// The game's chips and banners are drawn in PaintGame.
	public void DrawEffect() {}
	public boolean Initialize(int param) { return true; }
	public boolean DeleteFile(int kind, int param, int param2) { return ClbRms.Delete(cons.saveFileName[kind]); }
}
