package com.cyrator.game.casinodmm.game.vpoker;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameBase;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * Video poker (five-card draw, jacks or better): DEAL charges the chosen chip and deals five
 * cards; tapped cards are held; DRAW replaces the others and the hand is paid bet × winMulty of
 * its rank. A bet of 100 on a full house returns 900, of which 800 comes from the opponent.
 */
public class Game_VPocker extends GameBase
{
	/** Return per bet by rank, index as GameMain.cardJockboName: 0 a pair of jacks or better … 8 royal flush. */
	public static int[] winMulty = {1, 2, 3, 4, 6, 9, 25, 50, 250};
	public static int[] cardPosX = {-260, -130, 0, 130, 260};
	public static final int CARD_Y = -270;
	public static final int MISSION_GAGE_MAXNUM = 199;

	// steps as GameBase numbers them: 1 chip, DEAL, 3 tap to hold, DRAW
	public static final int SLOT_MAC_STEP_DEAL = 2;			// five cards turn up

	public myImage img_btnDraw;
	public myImage img_hold, img_payBoard;

	public int[] card = new int[5];
	public boolean[] hold = new boolean[5];
	public boolean[] show = new boolean[5];
	// rank of the last hand (-1 no win), its pair (-1 none) and highest card, set by CheckHand
	public int handRank = -1, handPair, handHigh;
	public int GetMissionGageMaxCnt_Game(){ return MISSION_GAGE_MAXNUM;}

	public boolean InitSetting(int mode)
	{
		pockerManager.initCard();
		for( int ii=0; ii<5; ii++ ) show[ii] = hold[ii] = false;
		return InitTableSetting();
	}

	protected void LoadGameImages()
	{
		img_machine = ClbLoader.CreateImage( 6200, 0, 0 );
		img_btnDraw = ClbLoader.CreateImage( 6201, 0x0f, 0 );
		img_hold = ClbLoader.CreateImage( 6202, 0, 0 );
		img_payBoard = ClbLoader.CreateImage( 6203, 0, 0 );
		LoadCardImages();
		LoadMoneyNumImages();
	}

	protected void FreeGameImages()
	{
		cons.SAFE_DELETE_IMAGE(img_btnDraw); img_btnDraw = null;
		cons.SAFE_DELETE_IMAGE(img_hold); img_hold = null;
		cons.SAFE_DELETE_IMAGE(img_payBoard); img_payBoard = null;
	}

	// DRAW, then the five cards to hold
	protected void TouchRunKeys()
	{
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+310, Graph.lcd_h, 100, 90, 1,2,0,0); // DRAW
		for( int ii=0; ii<5; ii++ )
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw+cardPosX[ii], Graph.lcd_h+CARD_Y, 120, 150, 1,1,0,ii); // cards
	}

	public boolean InputKey(int key_input) { return InputTable(key_input); }

	protected void InputBetKeys()
	{
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			SpinSlot();
		}
		else if( Applet.KeyPressCheck_Ctrl(13) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 6 )
			SelectChip(TouchScreen.paramStore);
	}

	protected void InputRunKeys()
	{
		if( Applet.KeyPressCheck_Ctrl(16) )
		{
			Applet.ChangeMoveTick(-5,16,0,false);
			SetStepState(SLOT_MAC_STEP_RESULT_PRE,1,0);
		}
		else if( Applet.KeyPressCheck_Ctrl(12) && TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 5 )
		{
			hold[TouchScreen.paramStore] = !hold[TouchScreen.paramStore];
			GameMain.SoundEff( hold[TouchScreen.paramStore] ? 7 : 10, 1, 0, 0 );
		}
	}

	// runState 1 enters a step; 0 resumes it (after the rules page or the bonus) without its setup.
	public void SetStepState(int state_, int runState_, int jump_)
	{
		if( EnterTableStep(state_, runState_) )
			return;

		if( state_ == SLOT_MAC_STEP_INPUT_START && runState_ == 1 )
		{
			// a new shuffled deck for every hand
			pockerManager.initCard();
			for( int ii=0; ii<5; ii++ ) show[ii] = hold[ii] = false;
			handRank = -1;
			GameMain.SoundEff( 18, 1, 0, 0 );
		}
		else if( state_ == SLOT_MAC_STEP_DEAL && runState_ == 1 )
		{
			runStartTick = 0;
			GameMain.GameOperationCheck();
			for( int ii=0; ii<5; ii++ )
			{
				card[ii] = pockerManager.NextCard();
				show[ii] = hold[ii] = false;
			}
		}
		else if( state_ == SLOT_MAC_STEP_RESULT_PRE && runState_ == 1 )
		{
			runStartTick = 0;
			stepLevel = 0;
			for( int ii=0; ii<5; ii++ )
				if( !hold[ii] ) show[ii] = false;
		}
		else if( state_ == SLOT_MAC_STEP_WRAP_UP && runState_ == 1 )
		{
			runStartTick = 0;
			ApplyAddChipCount();
			GameMain.SoundEff( 2, 0, 0, 0 );
		}

		GameMain.SetTouch(0,0);
	}

	public int UpdateGame()
	{
		tick++;
		return PlayControl();
	}

	public void PaintGame()
	{
		PaintTable();
		PaintPayPage();
	}

	// the pay table on the rules page
	protected void DrawPayPage(int x, int y) { DrawPayTable(x, y-420, 44, 0xff000000L, 3); }

	/** Takes the bet from the hero and deals; with too little money the shop popup opens instead. */
	public boolean SpinSlot()
	{
		if( !TakeStake(GetBatCnt(), GetBatCnt()) )
			return false;
		SetStepState(SLOT_MAC_STEP_DEAL,1,0);
		return true;
	}

	public int PlayControl()
	{
		switch( step )
		{
		case SLOT_MAC_STEP_DEAL:
			// a card turns up every 5 ticks
			if( ++runStartTick % 5 == 0 )
			{
				if( runStartTick/5 <= 5 )
				{
					show[runStartTick/5-1] = true;
					GameMain.SoundEff( 0, 0, 0, 0 );
				}
				else
					SetStepState(SLOT_MAC_STEP_RUN,1,0);
			}
			break;

		case SLOT_MAC_STEP_RESULT_PRE:
			runStartTick++;
			if( stepLevel == 0 )
			{
				// the cards not held are replaced from the deck, left to right, every 5 ticks
				if( runStartTick % 5 == 0 )
				{
					int ii = 0;
					while( ii < 5 && (hold[ii] || show[ii]) ) ii++;
					if( ii < 5 )
					{
						card[ii] = pockerManager.NextCard();
						show[ii] = true;
						GameMain.SoundEff( 0, 0, 0, 0 );
					}
					else
					{
						stepLevel = 1;
						runStartTick = 0;
					}
				}
			}
			else if( runStartTick > 10 )
				CheckSlotMachineScore();
			break;

		case SLOT_MAC_STEP_WRAP_UP:
			if( ++runStartTick > 15 )
				SetStepState(SLOT_MAC_STEP_INPUT_START,1,0);
			break;

		default:
			PlayTableStep();
			break;
		}
		return 0;
	}

	/**
	 * Ranks card[] as an index of GameMain.cardJockboName, or -1 for no win (a pair below jacks
	 * does not pay). A-2-3-4-5 counts as a straight; 10-J-Q-K-A of one suit is the royal flush.
	 */
	public int CheckHand()
	{
		int[] cnt = new int[13];
		boolean flush = true;
		int pairs = 0, three = 0, four = 0, lo = 12;
		handPair = -1;
		for( int ii=0; ii<5; ii++ )
		{
			cnt[card[ii]%13]++;
			if( card[ii]/13 != card[0]/13 ) flush = false;
		}
		for( int rr=0; rr<13; rr++ )
		{
			if( cnt[rr] == 0 ) continue;
			if( cnt[rr] == 2 ) { pairs++; handPair = rr; }
			else if( cnt[rr] == 3 ) three++;
			else if( cnt[rr] == 4 ) four++;
			lo = Math.min(lo, rr);
			handHigh = rr;
		}
		boolean straight = pairs+three+four == 0 && (handHigh-lo == 4 || cnt[12]+cnt[0]+cnt[1]+cnt[2]+cnt[3] == 5);
		if( straight && flush ) return lo == 8 ? 8 : 7;
		if( four > 0 ) return 6;
		if( three > 0 && pairs > 0 ) return 5;
		if( flush ) return 4;
		if( straight ) return 3;
		if( three > 0 ) return 2;
		if( pairs == 2 ) return 1;
		return pairs == 1 && handPair >= 9 ? 0 : -1;
	}

	// "PAIR OF JACKS", "FULL HOUSE", "KING HIGH" …
	public String HandName()
	{
		if( handRank > 0 )
			return GameMain.cardJockboName[handRank];
		if( handPair >= 0 )
			return GameMain.cardPairNumberName[13]+" "+GameMain.cardPairNumberName[handPair];
		return GameMain.cardNumberName[handHigh]+" "+GameMain.cardNumberName[13];
	}

	// Ranks the final hand and books its return (stake × winMulty), one gauge event per winning hand.
	public void CheckSlotMachineScore()
	{
		handRank = CheckHand();
		long win = handRank < 0 ? 0 : -spinBetMoney*winMulty[handRank];
		if( win > 0 )
		{
			GameMain.AddChip(win);
			GameMain.SetEvent(1, winMulty[handRank], Graph.lcd_cw, Graph.lcd_h+CARD_Y, GameMain.GetMissionGagePosX(), GameMain.GetMissionGagePosY(), 0, 0);
			GameMain.SoundEff( win+spinBetMoney > 0 ? 29 : 13, 0, 0, 0 );
		}
		else
			GameMain.SoundEff( 45, 1, 0, 0 );
		SetStepState(SLOT_MAC_STEP_RESULT,1,0);
		GameMain.SetBoardEffectMoney(win);
	}

	public void DrawSlotBoard(int drawx, int drawy)
	{
		if( img_machine != null )
		{
			Graph.DrawImage(img_machine, drawx, drawy, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(img_payBoard, drawx, drawy-504, 0, 0, 0, 1, 1, 0, null);
			DrawPayTable(drawx, drawy-600, 24, 0xffffffffL, 1);
			DrawCard(drawx, drawy);

			GameMain.DrawMissionGage(img_bonusIconSm,0);
			GameMain.DrawTouchGage(drawx+230,drawy-500);

			DrawMoneyBox(drawx-330, drawy-690, GetBatCnt());
			DrawResultUi(drawx,drawy-690);
			GameMain.DrawBoardTopUi(drawx,drawy-689);

			DrawBoardBottomBtns(drawx,drawy-2);
			DrawTableOver();
		}
	}

	// Nine rows, royal flush on top; the paid rank pulses while the result is shown.
	public void DrawPayTable(int x, int y, int dy, long color, int font)
	{
		for( int rr=8; rr>=0; rr-- )
		{
			int yy = y+(8-rr)*dy;
			if( rr == handRank && (step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP) )
			{
				Applet.gPixelOp.kind = 0;
				PixelOp.set(Applet.gPixelOp, 1, 100+cons.ABS(20-tick%40)*4, 0xffff0000);
				Graph.FillRect_Ex(x, yy, 600, dy, 1, 1, 0, Applet.gPixelOp);
			}
			Applet.DrawShadowString(x-280, yy, 0, 1, color, -1, rr == 0 ? GameMain.cardPairNumberName[9]+" OR BETTER" : GameMain.cardJockboName[rr], font);
			Applet.DrawShadowString(x+280, yy, 2, 1, color, -1, "x"+winMulty[rr], font);
		}
	}

	// the five cards (backs until dealt), HELD marks, and the guide line or the hand's name
	public void DrawCard(int x, int y)
	{
		Applet.gPixelOp.kind = 0;
		if( step == SLOT_MAC_STEP_WRAP_UP )
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-tick*20, 0xff000000);
		for( int ii=0; ii<5; ii++ )
		{
			Graph.DrawImage(img_card, x+cardPosX[ii], y+CARD_Y, show[ii] ? card[ii] : 52, 0, 0, 1, 1, 0, Applet.gPixelOp);
			if( hold[ii] )
				Graph.DrawImage(img_hold, x+cardPosX[ii], y+CARD_Y+75, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
		}

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RUN )
			Applet.DrawShadowString(x, y-360, 1, 1, 0xffffffffL, 0xff000000L,
					LanguageGlobal.STR_SRC_SLOT[step == SLOT_MAC_STEP_RUN ? LanguageGlobal.STR_SELECT_CARD_HOLD_TAP_DEAL : LanguageGlobal.STR_PRESS_DEAL_NEW_HAND]);
		else if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
			Applet.DrawShadowString(x, y-360, 1, 1, handRank < 0 ? 0xffc0c0c0L : 0xffffe040L, 0xff000000L, HandName(), 4);
	}

	public void DrawBoardBottomBtns(int realx, int realy)
	{
		int dyy = step == SLOT_MAC_STEP_INPUT_START ? (runState != 2 && tick < 5 ? (5-tick)*6 : 0) : 30;
		DrawChipRow(img_betChip, img_selectArrow, realx, realy, dyy, -2);

		if( step == SLOT_MAC_STEP_INPUT_START || step == SLOT_MAC_STEP_RUN )
			DrawBtn(step == SLOT_MAC_STEP_RUN ? img_btnDraw : img_btnDeal, 16, realx+310, realy+40+(runState != 2 && tick < 10 ? (10-tick)*10 : 0), null);
		else if( step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_WRAP_UP )
			DrawCollectBtn(img_btnChipResult, img_selectArrow, GetChipCount_Game(), realx, realy);
	}

	// the round's net result
	public void DrawResultUi(int x, int y)
	{
		if( step == SLOT_MAC_STEP_RESULT )
		{
			Applet.gPixelOp.kind = 0;
			if( runState != 2 && tick < 5 )
				PixelOp.set(Applet.gPixelOp, 1, tick*50, 0xff000000);
			Graph.DrawImageScale(img_resultBack, Graph.lcd_w+50, y, 0, 0, 0, 100, 60, 2, 1, 0, 0, Applet.gPixelOp);
			Applet.DrawMoneyAndUnit(GetChipCount_Game()+spinBetMoney, x+330+(runState != 2 && tick < 20 ? (20-tick)*20 : 0), y, 2, 1, 0xFFFFFF, -4,
					img_numChip, img_moneyUnitChip, 100, 100, Applet.gPixelOp, true);
		}
	}
}
