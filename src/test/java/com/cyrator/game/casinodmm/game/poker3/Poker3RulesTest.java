package com.cyrator.game.casinodmm.game.poker3;

import static com.cyrator.game.casinodmm.game.poker3.Game_3Poker.*;
import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Poker3RulesTest {
	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// Card indices of (rank 2..14 Ace, suit 0..3) pairs.
	static int[] h(int... rs) {
		int[] c = new int[rs.length / 2];
		for (int ii = 0; ii < c.length; ii++) c[ii] = rs[ii * 2 + 1] * 13 + rs[ii * 2] - 2;
		return c;
	}

	static int v(int... rs) {
		int[] c = h(rs);
		return HandValue(c[0], c[1], c[2]);
	}

	@Test
	public void threeCardRanking() {
		int[] up = {v(12, 0, 3, 1, 2, 2), v(12, 0, 4, 1, 2, 2), v(14, 0, 13, 1, 2, 2),	// high cards; A-K-2 is no straight
				v(14, 0, 13, 1, 11, 2), v(2, 0, 2, 1, 3, 2), v(2, 0, 2, 1, 14, 2), v(14, 0, 14, 1, 13, 2),	// pairs by rank, then kicker
				v(2, 0, 3, 0, 5, 0), v(14, 0, 13, 0, 11, 0),	// flushes
				v(14, 0, 2, 1, 3, 2), v(2, 0, 3, 1, 4, 2), v(14, 0, 13, 1, 12, 2),	// straights beat flushes, A-2-3 lowest
				v(2, 0, 2, 1, 2, 2), v(14, 0, 14, 1, 14, 2),	// three of a kind
				v(14, 1, 2, 1, 3, 1), v(12, 2, 13, 2, 14, 2)};	// straight flushes
		for (int ii = 1; ii < up.length; ii++) assertTrue("hand " + ii, up[ii - 1] < up[ii]);
		assertEquals(v(9, 0, 7, 1, 4, 2), v(4, 3, 9, 1, 7, 0));	// suits and order do not count
		assertEquals("PAIR OF ACES", HandName(v(14, 0, 14, 1, 13, 2)));
		assertEquals("QUEEN HIGH", HandName(v(12, 0, 3, 1, 2, 2)));
		assertEquals("STRAIGHT", HandName(v(14, 0, 2, 1, 3, 2)));
	}

	// Ante 100 and (unless folded) play 100 on user cards then dealer cards; returns {board money, gain}.
	static long[] pay(boolean play, int... rs) {
		Game_3Poker g = new Game_3Poker();
		for (bjMoney m : g.bet) m.init();
		System.arraycopy(h(rs), 0, g.card, 0, 6);
		g.bet[0].Set(100, 0, 0);
		if (play) g.bet[1].Set(100, 0, 0);
		g.folded = !play;
		g.CheckSlotMachineScore();
		g.step = SLOT_MAC_STEP_RESULT;
		for (int ii = 0; ii < 31; ii++) g.UpdateGame();
		return new long[] {g.BoardMoney(), g.GainMoney()};
	}

	@Test
	public void payouts() {
		assertArrayEquals(new long[] {400, 200}, pay(true, 2, 0, 2, 1, 3, 2, 12, 0, 3, 1, 2, 2));	// win: ante and play 1:1
		assertArrayEquals(new long[] {300, 100}, pay(true, 3, 0, 4, 1, 6, 2, 11, 0, 10, 1, 8, 2));	// unqualified: ante 1:1, play back
		assertArrayEquals(new long[] {0, 0}, pay(true, 3, 0, 4, 1, 6, 2, 12, 0, 3, 1, 2, 2));	// lose both
		assertArrayEquals(new long[] {200, 0}, pay(true, 12, 0, 3, 1, 2, 2, 12, 1, 3, 2, 2, 3));	// tie: both back
		assertArrayEquals(new long[] {0, 0}, pay(false, 14, 0, 14, 1, 6, 2, 11, 0, 10, 1, 8, 2));	// fold: ante lost
	}
}
