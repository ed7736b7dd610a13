package com.cyrator.game.casinodmm.game.baccarat;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.blackjack.bjPockerManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaccaratRulesTest {
	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// Card index of a baccarat value: 0 a ten, 1 an ace, else rank v-2.
	static int c(int v) { return v == 0 ? 8 : v == 1 ? 12 : v - 2; }

	// Deals user, dealer, user, dealer, then third cards; returns {user cards, dealer cards, winner}.
	static int[] round(int... v) {
		Game_Baccarat g = new Game_Baccarat();
		g.moneyManager.InitAll();
		for (int ii = 0; ii < 6; ii++) g.pockerManager.cardStack[ii] = c(v[ii]);
		g.SetStepState(Game_Baccarat.SLOT_MAC_STEP_INIT_TWO, 1, 0);
		for (int ii = 0; ii < 500 && g.step != Game_Baccarat.SLOT_MAC_STEP_RESULT_PRE; ii++) g.UpdateGame();
		assertEquals(Game_Baccarat.SLOT_MAC_STEP_RESULT_PRE, g.step);
		return new int[] {g.players[1].curCardCnt, g.players[0].curCardCnt, g.winner};
	}

	@Test
	public void thirdCardRules() {
		assertArrayEquals(new int[] {2, 2, 1}, round(4, 3, 4, 3, 5, 5));	// natural 8 against 6
		assertArrayEquals(new int[] {2, 3, 0}, round(3, 2, 3, 3, 3, 5));	// user stands on 6, banker 5 draws: 8
		assertArrayEquals(new int[] {3, 2, -1}, round(0, 3, 4, 4, 3, 5));	// banker 7 stands, user 4 draws a 3: tie
		assertArrayEquals(new int[] {3, 3, 0}, round(2, 1, 2, 1, 0, 5));	// banker 2 draws whatever the user drew
		assertArrayEquals(new int[] {3, 2, 0}, round(1, 1, 1, 2, 8, 5));	// banker 3 stands on the user's 8
		assertArrayEquals(new int[] {3, 3, 1}, round(1, 3, 1, 3, 7, 8));	// banker 6 draws on the user's 7
		// the deal-order simulation compares the hands when banker 6 stands on the user's 4: 9 wins
		Game_Baccarat g = new Game_Baccarat();
		int[] v = {2, 6, 3, 0, 4};
		for (int ii = 0; ii < 5; ii++) g.pockerManager.cardStack[ii] = c(v[ii]);
		assertEquals(1, g.GameOperationSimul(0));
	}

	// Bets 200 on slot and 100 on tie, settles the given winner; returns the money left on the board.
	static long pay(int slot, int winner) {
		Game_Baccarat g = new Game_Baccarat();
		baccMoneyManager m = g.moneyManager;
		m.InitAll();
		m.moneyManager[slot].AddBetMoney(200, 2, 1);
		m.moneyManager[2].AddBetMoney(100, 2, 1);
		for (int ii = 0; ii < 31; ii++) m.Update();
		assertEquals(300, m.stageBetTotalMoney);
		g.winner = winner;
		g.CheckSlotMachineScore();
		for (int ii = 0; ii < 31; ii++) m.Update();
		assertEquals(0, m.GetTotalMoneyCnt());
		return m.GetTotalMoney();
	}

	@Test
	public void payouts() {
		assertEquals(400, pay(1, 1));	// player 1:1, tie bet lost
		assertEquals(390, pay(0, 0));	// banker 95%
		assertEquals(0, pay(1, 0));
		assertEquals(1100, pay(1, -1));	// tie 8:1, player bet pushed
	}

	@Test
	public void deckIsShuffledAndDealtFromTheTop() {
		bjPockerManager d = new bjPockerManager();
		d.initCard();
		int[] s = d.cardStack.clone();
		assertEquals(s[0], d.NextCard());
		assertEquals(s[1], d.NextCard());
		Arrays.sort(s);
		for (int ii = 0; ii < 52; ii++) assertEquals(ii, s[ii]);
		d.initCard();
		assertEquals(0, d.curCardOrder);
		assertFalse(Arrays.equals(s, d.cardStack));
	}
}
