package com.cyrator.game.casinodmm.game.holdem;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.GameCharInfo;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * Texas Hold'em heads-up against the stage's opponent. The hero posts the small blind (the chosen
 * chip), she the big blind (twice that) and is the first to act after the flop; the hero is first
 * before it. A raise is one big blind above the highest bet. No bet goes past the smaller of the
 * two stacks (cap), so an all-in needs no side pot. Her bets leave her money only when she loses.
 */
public class Game_Holdem extends GameBase
{
	public static final int MISSION_GAGE_MAXNUM = 99;
	public static final int PLAYER_DEALER = 0;	// the opponent
	public static final int PLAYER_USER = 1;
	public static final int ACT_FOLD = 0, ACT_CALL = 1, ACT_RAISE = 2, ACT_ALLIN = 3;
	public static final int RESULT_LOSE = 0, RESULT_WIN = 1, RESULT_DRAW = 2;

	// steps as GameBase numbers them: 1 chip choice, DEAL posts the blinds, 3 betting rounds, flop, turn, river
	public static final int SLOT_MAC_STEP_INIT_TWO = 2;		// two cards each
	private long[] pot_ = new long[2];	// what each player has put in this hand

	public myImage img_cardSpot, img_btnAct;
	public myImage[] img_txtResult = new myImage[3];	// by winner: lose, win, draw

	// in RUN GameBase's stepLevel is 0 while the hero acts, 1 she acts, 2 deals, 3 hand over

	// 0 and 2 the hero's cards, 1 and 3 hers, 4-8 the board: the order they are dealt in
	public int[] card = new int[9], cardTick = new int[9];
	public int cardCnt;
	public int street;		// 0 before the flop, 1 flop, 2 turn, 3 river
	public int needAct;		// bit p: player p still has to act this betting round
	public int folded, winner;
	public int[] actCell = new int[2];	// last action shown per player: cell of 6501, -1 none
	public long blind, cap;
	public long[] stack = new long[2];	// each one's money when the hand began
	long herLoss;
	boolean herRaised, open;
	public int GetMissionGageMaxCnt_Game(){ return MISSION_GAGE_MAXNUM; }
	public long GetPot(int p){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, pot_[p]); }
	void SetPot(int p, long v){ pot_[p] = ClbUtil.PackValueCipher(Applet.testValue, v); }

	public boolean InitSetting(int mode)
	{
		cardCnt = 0;
		herLoss = 0;
		SetPot(0, 0);
		SetPot(1, 0);
		return InitTableSetting();
	}

	protected void LoadGameImages()
	{
		img_machine = ClbLoader.CreateImage( 6500, 0, 0 );
		img_btnAct = ClbLoader.CreateImage( 6501, 0, 0 );
		img_cardSpot = ClbLoader.CreateImage( 6502, 0, 0 );
		LoadCardImages();
		for( int ii=0; ii<3; ii++ )
			img_txtResult[ii] = ClbLoader.CreateImage( new int[]{411,410,412}[ii], 0, 0 );
	}

	protected void FreeGameImages()
	{
		cons.SAFE_DELETE_IMAGE(img_btnAct);img_btnAct=null;
		cons.SAFE_DELETE_IMAGE(img_cardSpot);img_cardSpot=null;
		for( int ii=0; ii<3; ii++ )
		{
			cons.SAFE_DELETE_IMAGE(img_txtResult[ii]);img_txtResult[ii]=null;
		}
	}

	protected void TouchRunKeys()
	{
		if( stepLevel != 0 )
			return;
		for( int ii=0; ii<4; ii++ )	// FOLD, CHECK/CALL, RAISE, ALL-IN
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw-255+ii*170, Graph.lcd_h, 160, 80, 1,2,0,ii);
	}

	public boolean InputKey(int key_input) { return InputTable(key_input); }

	protected void InputBetKeys()
	{
		int param = TouchScreen.paramStore;
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			SpinSlot();
		}
		else if( Applet.KeyPressCheck_Ctrl(13) && param >= 0 && param < 6 )
		{
			// A locked chip only shows the money it needs.
			if( GameMain.CheckTableBatIndexEnable(param) )
			{
				SetBatIndex(param);
				ApplyBettingUp();
				Applet.ChangeMoveTick(-5,13,param,false);
				GameMain.SoundEff( 7, 1, 0, 0 );
			}
			else
			{
				GameMain.SoundEff( 3, 0, 0, 0 );
				Applet.tempString = String.format(
						LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_BAT_ENABLE]
						,Applet.ConvertMoneyString(GameMain.TableBettingMoneyByIndex(param)),
						Applet.ConvertMoneyString(GameMain.tableBattingCnt[param]));
				GameMain.SetErrorLineString(Applet.tempString,3);
			}
		}
	}

	protected void InputRunKeys()
	{
		int param = TouchScreen.paramStore;
		if( stepLevel == 0 && Applet.KeyPressCheck_Ctrl(12) && param >= 0 && param < 4 )
		{
			Applet.ChangeMoveTick(-5,12,param);
			Act(PLAYER_USER, param);
		}
	}

	// On a won pot her part leaves her money, on a tie nothing.
	protected long OpponentLoss(long back) { return herLoss; }

	// The hand is settled: her part is booked.
	public void ApplyAddChipCount()
	{
		super.ApplyAddChipCount();
		herLoss = 0;
	}

	// runState 1 enters a step; 0 comes back from the rules page or the bonus and keeps the hand.
	public void SetStepState(int state_, int runState_, int jump_)
	{
		if( EnterTableStep(state_, runState_) )
			return;

		if( state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1 )
		{
			pockerManager.initCard();
			cardCnt = 0;
			open = false;
			SetPot(0, 0);
			SetPot(1, 0);
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if( (state_ == SLOT_MAC_STEP_INIT_TWO || state_ == SLOT_MAC_STEP_RESULT_PRE) && runState_ == 1 )
			runStartTick = 0;
		else if( state_ == SLOT_MAC_STEP_RUN && runState_ == 1 )
		{
			street = 0;
			NextTurn();
		}
		else if( state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1 )
		{
			ApplyAddChipCount();
			GameMain.SoundEff( 2, 0, 0, 0 );
		}

		GameMain.SetTouch(0,0);
	}

	// Posts the blinds and deals; with less money than the chip it opens the go-to-shop popup.
	public boolean SpinSlot()
	{
		long hero = CharacterManager.defaultHeroData.GetMoney();
		if( !CanStake(GetBatCnt()) )
			return false;
		runCount++;
		GameMain.GameOperationCheck();
		blind = GetBatCnt();
		stack[PLAYER_USER] = hero;
		stack[PLAYER_DEALER] = CharacterManager.enemyData.GetMoney();
		cap = Math.min(hero, stack[PLAYER_DEALER]);
		folded = -1;
		herRaised = open = false;
		actCell[0] = actCell[1] = -1;
		Put(PLAYER_USER, Math.min(blind, cap));
		Put(PLAYER_DEALER, Math.min(blind*2, cap));
		needAct = 3;
		SetStepState(SLOT_MAC_STEP_INIT_TWO,1,0);
		GameMain.SoundEff( 0, 0, 0, 0 );
		return true;
	}

	// Player p puts money in: the hero's leaves his money at once, hers only if she loses the hand.
	void Put(int p, long money)
	{
		SetPot(p, GetPot(p)+money);
		if( p == PLAYER_USER )
		{
			spinBetMoney -= money;
			GameMain.AddCoinHero(-money);
		}
		if( money > 0 && GetPot(p) == stack[p] )	// all of that one's money
		{
			actCell[p] = 4;
			(p == PLAYER_USER ? CharacterManager.defaultHeroData : CharacterManager.enemyData).m_AllInCnt++;
			GameMain.SetErrorLineString(LanguageGlobal.STR_SRC_ETC_3[p == PLAYER_USER ? LanguageGlobal.STR_ETC_HERO_ALLIN : LanguageGlobal.STR_ETC_OTHER_ALLIN], 3);
		}
	}

	/**
	 * One action of player p: ACT_FOLD, ACT_CALL (a check when nothing is owed), ACT_RAISE (one big
	 * blind above the highest bet) or ACT_ALLIN (up to cap). A raise makes the other one answer.
	 */
	public void Act(int p, int act)
	{
		long lv = Math.max(GetPot(0), GetPot(1));
		long to = Math.min(cap, act == ACT_CALL ? lv : act == ACT_RAISE ? lv+blind*2 : cap);
		needAct &= ~(1 << p);
		if( act == ACT_FOLD )
		{
			folded = p;
			actCell[p] = 0;
			GameMain.SetErrorLineString(LanguageGlobal.STR_SRC_ETC_3[LanguageGlobal.STR_ETC_FOLD], 3);
		}
		else
		{
			if( to > lv )
				needAct = 1 << (1-p);
			actCell[p] = to > lv ? 3 : to > GetPot(p) ? 2 : 1;
			Put(p, to-GetPot(p));
		}
		NextTurn();
	}

	// Whose turn it is; with nobody left to act the next street is dealt, or the hand is over.
	void NextTurn()
	{
		for( int ii=0; ii<2; ii++ )
			if( GetPot(ii) == cap )
				needAct &= ~(1 << ii);	// nothing left to bet with
		int first = street == 0 ? PLAYER_USER : PLAYER_DEALER;
		runStartTick = 0;
		if( folded >= 0 || needAct == 0 && street == 3 )
			stepLevel = 3;
		else if( needAct == 0 )
		{
			street++;
			stepLevel = 2;
		}
		else
			stepLevel = ((needAct >> first & 1) != 0 ? first : 1-first) == PLAYER_USER ? 0 : 1;
		GameMain.SetTouch(0,0);
	}

	// Her plain rule: a weak hand folds to a bet, else checks; a fair one calls; a strong one raises
	// once a betting round, then calls.
	void HerTurn()
	{
		int s = Strength();
		int act = s == 0 && GetPot(PLAYER_USER) > GetPot(PLAYER_DEALER) ? ACT_FOLD : s == 2 && !herRaised && GetPot(PLAYER_USER) < cap ? ACT_RAISE : ACT_CALL;
		herRaised |= act == ACT_RAISE;
		Act(PLAYER_DEALER, act);
	}

	/**
	 * Her hand: 2 strong, 1 fair, 0 weak. Before the flop a pair of tens or better is strong, a
	 * lower pair or two cards from ten up fair; after it two pair or better is strong, a pair fair.
	 */
	public int Strength()
	{
		int v = Value(PLAYER_DEALER), k = v >> 20;
		if( cardCnt < 5 )
			return k == 1 ? ((v >> 16 & 15) >= 8 ? 2 : 1) : (v >> 12 & 15) >= 8 ? 1 : 0;
		return Math.min(k, 2);
	}

	// Best hand of player p from his two cards and the board dealt so far.
	public int Value(int p)
	{
		int[] h = new int[7];
		int n = 0;
		for( int ii=0; ii<cardCnt; ii++ )
			if( ii > 3 || 1-ii%2 == p )
				h[n++] = card[ii];
		return HandValue(h, n);
	}

	/**
	 * Value of the best five of n cards (of all when fewer): kind << 20, then the ranks that decide
	 * ties, 4 bits each, the most important first. Kind 0 high card, 1 pair .. 8 straight flush, as
	 * GameMain.cardJockboName[kind-1] names them. Equal values split the pot.
	 */
	public static int HandValue(int[] c, int n)
	{
		int best = 0, k = Math.min(5, n);
		for( int m=0; m < 1 << n; m++ )
		{
			if( Integer.bitCount(m) != k )
				continue;
			int[] cnt = new int[13];
			int suit = 0, v = 0, d = 0, top = 0, sec = 0;
			for( int ii=0; ii<n; ii++ )
				if( (m >> ii & 1) != 0 )
				{
					cnt[c[ii]%13]++;
					suit |= 1 << c[ii]/13;
				}
			// ranks by how many, then by rank
			for( int x=4; x>0; x-- )
				for( int r=12; r>=0; r-- )
					if( cnt[r] == x )
					{
						v = v << 4 | r;
						if( d++ == 0 ) top = x;
						else if( d == 2 ) sec = x;
					}
			v <<= 4*(5-d);
			boolean flush = k == 5 && Integer.bitCount(suit) == 1;
			boolean straight = d == 5 && ((v >> 16)-(v & 15) == 4 || v == 0xC3210);
			if( straight && v == 0xC3210 )
				v = 0x32100;	// A-2-3-4-5: the five is its top card
			int kind = top == 4 ? 7 : top == 3 ? (sec == 2 ? 6 : 3) : top == 2 ? (sec == 2 ? 2 : 1) : straight ? (flush ? 8 : 4) : flush ? 5 : 0;
			best = Math.max(best, kind << 20 | v);
		}
		return best;
	}

	// "ACE HIGH", "PAIR OF JACKS", then the names of GameMain.cardJockboName.
	public static String HandName(int v)
	{
		int k = v >> 20, r = v >> 16 & 15;
		if( k == 0 )
			return GameMain.cardNumberName[r] + " " + GameMain.cardNumberName[13];
		if( k == 1 )
			return GameMain.cardPairNumberName[13] + " " + GameMain.cardPairNumberName[r];
		return GameMain.cardJockboName[k == 8 && r == 12 ? 8 : k-1];
	}

	// The pot to the better hand, or to the one who did not fold; on a tie each gets his part back.
	public void CheckSlotMachineScore()
	{
		int d = Value(PLAYER_USER) - Value(PLAYER_DEALER);
		winner = folded == PLAYER_USER || folded < 0 && d < 0 ? RESULT_LOSE : folded == PLAYER_DEALER || d > 0 ? RESULT_WIN : RESULT_DRAW;
		long back = winner == RESULT_WIN ? GetPot(0)+GetPot(1) : winner == RESULT_DRAW ? GetPot(PLAYER_USER) : 0;
		herLoss = winner == RESULT_WIN ? GetPot(PLAYER_DEALER) : 0;

		GameCharInfo hero = CharacterManager.defaultHeroData, her = CharacterManager.enemyData;
		if( winner == RESULT_WIN )
		{
			hero.m_win++;
			her.m_loss++;
			GameMain.SetEvent(1,1,Graph.lcd_cw,Graph.lcd_h-320,GameMain.GetMissionGagePosX(),GameMain.GetMissionGagePosY(),0,0);
		}
		else if( winner == RESULT_LOSE )
		{
			hero.m_loss++;
			her.m_win++;
		}
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		Applet.SaveFile(3, CharacterManager.curEnemyIndex, 0);

		if( back > 0 )
			GameMain.AddChip(back);
		SetStepState(SLOT_MAC_STEP_RESULT,1,0);
		GameMain.SoundEff( winner == RESULT_WIN ? 29 : winner == RESULT_LOSE ? 45 : 13, 0, 0, 0 );
		GameMain.SetBoardEffectMoney(back);
	}

	void DealCard()
	{
		card[cardCnt] = pockerManager.NextCard();
		cardTick[cardCnt++] = 0;
		GameMain.SoundEff( 0, 0, 0, 0 );
	}

	public int UpdateGame()
	{
		tick++;
		for( int ii=0; ii<cardCnt; ii++ )
			cardTick[ii]++;
		return PlayControl();
	}

	public int PlayControl()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_INIT_TWO:	// a card every 10 ticks: hero, her, hero, her
			runStartTick++;
			if( runStartTick%10 == 0 && cardCnt < 4 )
				DealCard();
			else if( runStartTick > 60 )
				SetStepState(SLOT_MAC_STEP_RUN,1,0);
			break;

		case SLOT_MAC_STEP_RUN:
			runStartTick++;
			if( stepLevel == 1 && runStartTick == 25 )
				HerTurn();
			else if( stepLevel == 2 )	// flop, turn or river, then a new betting round
			{
				if( runStartTick%10 == 0 && cardCnt < street+6 )
					DealCard();
				else if( runStartTick > 40 && cardCnt == street+6 )
				{
					needAct = 3;
					herRaised = false;
					actCell[0] = actCell[1] = -1;
					NextTurn();
				}
			}
			else if( stepLevel == 3 && runStartTick > 20 )
				SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if( runStartTick == 10 )
				open = folded < 0;	// showdown: her cards turn over
			else if( runStartTick == 40 )
				CheckSlotMachineScore();
			break;

		case SLOT_MAC_STEP_WRAP_UP:	// the cards go back to the shoe
			if( tick > 15 )
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;

		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	public void PaintGame() { PaintTable(); }

	public void DrawSlotBoard(int x, int y)
	{
		if( img_machine == null )
			return;
		Graph.DrawImage(img_machine, x, y, 0, 0, 0, 1, 2, 0, null);
		DrawCard(x, y);
		GameMain.DrawMissionGage(img_bonusIconSm,0);
		DrawMoneyBox(x-320, y-770, GetPot(0)+GetPot(1));
		DrawResultUi(x, y-420);
		GameMain.DrawBoardTopUi(x, y-839);
		DrawBoardBottomBtns(x, y);
		DrawTableOver();
	}

	// Centre of card slot ii from the board's bottom centre: hers at the top, the hero's below.
	static int CardX(int ii) { return ii < 4 ? ii/2*90-45 : ii*100-600; }
	static int CardY(int ii) { return ii > 3 ? -510 : ii%2 == 0 ? -320 : -690; }

	// Cards fly in from the shoe at the top right in 8 ticks (face down till then) and back in WRAP_UP.
	public void DrawCard(int x, int y)
	{
		for( int ii=0; ii<9; ii++ )
			Graph.DrawImage(img_cardSpot, x+CardX(ii), y+CardY(ii), 0, 0, 0, 1, 1, 0, null);
		for( int ii=0; ii<cardCnt; ii++ )
		{
			int t = step == SLOT_MAC_STEP_WRAP_UP ? 8-Math.min(tick, 8) : Math.min(cardTick[ii], 8);
			int sx = x+300, sy = y-800;
			Graph.DrawImage(img_card, sx+(x+CardX(ii)-sx)*t/8, sy+(y+CardY(ii)-sy)*t/8,
					t < 8 || ii < 4 && ii%2 == 1 && !open ? 52 : card[ii], 0, 0, 1, 1, 0, null);
		}
		if( step == SLOT_MAC_STEP_WRAP_UP )
			return;
		if( cardCnt > 2 )
			Applet.DrawOutlineString(x, y-245, 1, 1, 0xffffffffL, 0xff000000L, HandName(Value(PLAYER_USER)), 2);
		if( open )
			Applet.DrawOutlineString(x, y-615, 1, 1, 0xffffffffL, 0xff000000L, HandName(Value(PLAYER_DEALER)), 2);
		for( int p=0; p<2; p++ )
		{
			int py = y+CardY(1-p);	// her row or the hero's
			if( GetPot(p) > 0 )
				Applet.DrawMoneyAndUnit(GetPot(p), x-100, py, 2, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
			if( actCell[p] >= 0 && step == SLOT_MAC_STEP_RUN )
				Graph.DrawImageScale(img_btnAct, x+190, py, actCell[p], 0, 0, 70, 70, 1, 1, 0, 0, null);
		}
	}

	// Won, lost or drawn, and the hand's net result.
	public void DrawResultUi(int x, int y)
	{
		if( step != SLOT_MAC_STEP_RESULT )
			return;
		Graph.DrawImageScale(img_resultBack, Graph.lcd_w+30, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, null);
		Graph.DrawImageScale(img_txtResult[winner], x-200, y, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
		Applet.DrawMoneyAndUnit(GetChipCount_Game()+spinBetMoney, x+320, y, 2, 1, 0xffffff, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 100, null, true);
	}

	// 5 while button id (with its param) shows pressed.
	static int Pressed(int id, int param)
	{
		return Applet.move_tick < 0 && Applet.moveValue == id && Applet.moveParam == param ? 5 : 0;
	}

	public void DrawBoardBottomBtns(int x, int y)
	{
		if( step == SLOT_MAC_STEP_INPUT_START )
		{
			for( int ii=0; ii<6; ii++ )
			{
				int cy = y-45-(ii == GetBatIndex() ? 10 : 0);
				Graph.DrawImage(img_betChip, x-320+ii*60, cy, 0, ii, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, x-320+ii*60, cy, 0, GameMain.tableBattingCnt[ii]*GameMain.GetBettingUpMulty(), 1, 1, -2, false);
			}
			Graph.DrawImageScale(img_selectArrow, x-320+GetBatIndex()*60, y-85+(cons.ABS(10-(tick%20))>>1), 0, 0, 0, 75, 75, 1, 2, 0, 0, null);
			Graph.DrawImage(img_btnDeal, x+310, y+Pressed(16,0), 0, Pressed(16,0)/5, 0, 1, 2, 0, null);
		}
		else if( step == SLOT_MAC_STEP_RUN && stepLevel == 0 )
		{
			for( int ii=0; ii<4; ii++ )	// cells FOLD, CHECK, CALL, RAISE, ALL IN
			{
				int cell = ii == 1 ? (GetPot(PLAYER_DEALER) > GetPot(PLAYER_USER) ? 2 : 1) : ii == 0 ? 0 : ii+1;
				Graph.DrawImage(img_btnAct, x-255+ii*170, y+Pressed(12,ii), cell, Pressed(12,ii)/5, 0, 1, 2, 0, null);
			}
		}
		else if( step == SLOT_MAC_STEP_RESULT )
			Graph.DrawImage(img_btnChipResult, x+250, y+Pressed(16,0), 0, 0, 0, 1, 2, 0, null);
	}
}
