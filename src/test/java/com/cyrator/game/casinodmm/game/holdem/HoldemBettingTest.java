package com.cyrator.game.casinodmm.game.holdem;

import static com.cyrator.game.casinodmm.game.holdem.Game_Holdem.*;
import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.GameCharInfo;
import com.cyrator.game.casinodmm.game.GameMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Hands through GameMain, blinds 100 / 200; the test runs the frames.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HoldemBettingTest {
	Game_Holdem g;
	GameCharInfo hero, her;

	@Before
	public void setUp() {
		Play.StartStepped(GameMain.GAME_KIND_HOLDEM, 10000, 5000);
		g = GameMain.gameHoldem;
		hero = CharacterManager.defaultHeroData;
		her = CharacterManager.enemyData;
	}

	// Cards in dealing order: hero, her, hero, her, flop, turn, river.
	void deal(String cards) {
		String[] s = cards.split(" ");
		for (int i = 0; i < 9; i++) g.pockerManager.cardStack[i] = HoldemRulesTest.c(s[i]);
		g.SetBatCnt(100);
		assertTrue(g.SpinSlot());
		assertEquals(100, g.GetPot(PLAYER_USER));
		assertEquals(200, g.GetPot(PLAYER_DEALER));
	}

	// Until the hero is to act (true) or the result shows (false).
	boolean heroToAct() {
		for (int i = 0; i < 2000 && g.step != SLOT_MAC_STEP_RESULT; i++) {
			if (g.step == SLOT_MAC_STEP_RUN && g.stepLevel == 0) return true;
			Play.Frames(1);
		}
		assertEquals(SLOT_MAC_STEP_RESULT, g.step);
		return false;
	}

	// The result collected: WRAP_UP settles.
	void collect() {
		g.SetStepState(SLOT_MAC_STEP_RESULT, 2, 0);
		Play.Frames(30);
	}

	@Test
	public void aWeakHandChecksAndFoldsToABet() {
		deal("AS 2C AH 7D 3S 9H JD 5C KS");
		assertTrue(heroToAct());
		assertEquals(4, g.cardCnt);			// the hero is first before the flop
		g.Act(PLAYER_USER, ACT_CALL);
		assertTrue(heroToAct());
		assertEquals(7, g.cardCnt);			// she checked, and after the flop she is first
		assertEquals(1, g.actCell[PLAYER_DEALER]);	// CHECK
		g.Act(PLAYER_USER, ACT_RAISE);		// bets one big blind
		assertFalse(heroToAct());
		assertEquals(RESULT_WIN, g.winner);
		assertEquals(9600, hero.GetMoney());
		collect();
		assertEquals(10200, hero.GetMoney());
		assertEquals(4800, her.GetMoney());
	}

	@Test
	public void aStrongHandRaisesOnceARoundAndAFoldLosesTheStake() {
		deal("7S AC 2H AD 3S 9H JD 5C KS");
		assertTrue(heroToAct());
		g.Act(PLAYER_USER, ACT_CALL);
		assertTrue(heroToAct());
		assertEquals(4, g.cardCnt);
		assertEquals(400, g.GetPot(PLAYER_DEALER));
		g.Act(PLAYER_USER, ACT_RAISE);		// 600: she only calls a re-raise
		assertTrue(heroToAct());
		assertEquals(600, g.GetPot(PLAYER_DEALER));	// a pair after the flop is only fair: a check
		g.Act(PLAYER_USER, ACT_FOLD);
		assertFalse(heroToAct());
		assertEquals(RESULT_LOSE, g.winner);
		collect();
		assertEquals(9400, hero.GetMoney());
		assertEquals(5000, her.GetMoney());
		assertEquals(1, hero.m_loss);
	}

	@Test
	public void checkingToTheShowdownATieGivesEachHisPartBack() {
		deal("2S 2C 3H 3D 9C TD JH QS KH");
		while (heroToAct()) g.Act(PLAYER_USER, ACT_CALL);
		assertEquals(9, g.cardCnt);
		assertEquals(RESULT_DRAW, g.winner);
		collect();
		assertEquals(10000, hero.GetMoney());
		assertEquals(5000, her.GetMoney());
	}

	@Test
	public void allInStopsAtTheSmallerStackAndRunsTheBoardOut() {
		her.SetMoney(1000);
		deal("AS 2C AH 2D 3S 9H JD 5C KS");
		assertTrue(heroToAct());
		g.Act(PLAYER_USER, ACT_ALLIN);
		assertFalse(heroToAct());			// she called with her pair; no more betting
		assertEquals(9, g.cardCnt);
		assertEquals(1000, g.GetPot(PLAYER_USER));
		assertEquals(1, her.m_AllInCnt);
		assertEquals(0, hero.m_AllInCnt);		// 1000 was not all of his money
		collect();
		assertEquals(11000, hero.GetMoney());
		assertEquals(SLOT_MAC_STEP_STAGE_CLEAR, g.step);	// her money is gone
	}
}
