package com.cyrator.game.casinodmm.game.blackjack;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackJackRulesTest {
	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// Card index of a value: 1 an ace, 10 a ten (rank 8), 2-9 rank v-2.
	static int c(int v) { return v == 1 ? 12 : v - 2; }

	static int value(int... v) {
		int[] cards = new int[v.length];
		for (int ii = 0; ii < v.length; ii++) cards[ii] = c(v[ii]);
		return Game_BlackJack.CalcCardValue(cards, null, v.length);
	}

	@Test
	public void handValuesCountAnAceAs11WhileItFits() {
		assertEquals(17, value(1, 6));
		assertEquals(16, value(1, 6, 9));
		assertEquals(12, value(1, 1));
		assertEquals(21, value(1, 1, 9));
		assertEquals(21, value(1, 10));
		assertEquals(25, value(10, 10, 5));
		assertEquals(20, Game_BlackJack.CalcCardValue(new int[] {11, 9}, null, 2));	// king + jack
	}

	// A stake of 100, the deck user, dealer, user, dealer, then the user's hits and the dealer's
	// draws; the user hits `hits` times then stands. Returns {user cards, dealer cards, board money}.
	static long[] round(int hits, int... v) {
		Game_BlackJack g = new Game_BlackJack();
		g.BetBoardClear();
		g.betMoney.Set(100, 2, 1);
		for (int ii = 0; ii < v.length; ii++) g.pockerManager.cardStack[ii] = c(v[ii]);
		g.SetStepState(Game_BlackJack.SLOT_MAC_STEP_INIT_TWO, 1, 0);
		for (int ii = 0; ii < 2000 && !(g.step == Game_BlackJack.SLOT_MAC_STEP_RESULT_PRE && g.stepLevel == 1); ii++) {
			if (g.step == Game_BlackJack.SLOT_MAC_STEP_RUN && g.stepLevel == 0) {
				if (hits-- > 0) g.Hit();
				else g.Stand();
			}
			g.UpdateGame();
		}
		for (int ii = 0; ii < 31; ii++) g.MoneyUpdate();
		assertEquals(0, g.GetMoveMoney());
		return new long[] {g.players[1].curCardCnt, g.players[0].curCardCnt, g.GetBoardMoney()};
	}

	@Test
	public void theDealerDrawsTo17AndStandsOnEvery17() {
		assertArrayEquals(new long[] {2, 3, 0}, round(0, 10, 10, 9, 6, 5));	// 19 against 16 + 5
		assertArrayEquals(new long[] {2, 4, 200}, round(0, 10, 2, 8, 3, 10, 10));	// 18 against 2 + 3 + 10 + 10: a bust
		assertArrayEquals(new long[] {2, 2, 200}, round(0, 10, 1, 8, 6, 5));	// a soft 17 stands
		assertArrayEquals(new long[] {3, 2, 0}, round(1, 10, 10, 6, 6, 10, 5));	// the user busts: no draw
		assertArrayEquals(new long[] {4, 2, 200}, round(5, 5, 10, 2, 7, 3, 1));	// 21 ends the user's turn, the dealer stands on 17
	}

	@Test
	public void payouts() {
		assertArrayEquals(new long[] {2, 2, 250}, round(0, 1, 10, 10, 9));	// blackjack 3:2, no draw
		assertArrayEquals(new long[] {2, 2, 100}, round(0, 1, 1, 10, 10));	// two blackjacks push
		assertArrayEquals(new long[] {2, 2, 100}, round(0, 10, 10, 7, 7));	// 17 against 17 pushes
		assertArrayEquals(new long[] {2, 2, 0}, round(0, 10, 10, 10, 1));	// the dealer's blackjack
		assertArrayEquals(new long[] {3, 2, 200}, round(1, 10, 10, 6, 10, 5));	// 21 of three cards wins 1:1
	}
}
