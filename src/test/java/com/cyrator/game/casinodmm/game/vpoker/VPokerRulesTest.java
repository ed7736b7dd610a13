/*
 * Checks Game_VPocker's hand scoring and its draw on a game instance built fresh for each test.
 * rank() puts five cards, parsed by c(), into g.card, scores them with CheckHand and stores the
 * score in handRank, which HandName then reads. The draw test seeds the top of the deck and steps
 * UpdateGame until the draw has replaced the cards that were not held.
 */
package com.cyrator.game.casinodmm.game.vpoker;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VPokerRulesTest {
	Game_VPocker g = new Game_VPocker();

	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// "JS" = jack of spades: card index suit*13 + rank (0 = Two)
	static int c(String s) { return "SHDC".indexOf(s.charAt(1)) * 13 + "23456789TJQKA".indexOf(s.charAt(0)); }

	int rank(String h) {
		String[] s = h.split(" ");
		for (int ii = 0; ii < 5; ii++) g.card[ii] = c(s[ii]);
		// The score is stored in handRank as well as returned, because the tests read HandName
		// right after rank.
		return g.handRank = g.CheckHand();
	}

	@Test
	public void handsRankAsTheNineNames() {
		// Winning hands score 8 down to 0, and a hand with no win scores -1.
		assertEquals(8, rank("TS JS QS KS AS"));
		assertEquals(7, rank("AH 2H 3H 4H 5H"));
		assertEquals(6, rank("9D 9S 9H 9C 2S"));
		assertEquals(5, rank("3S 3H 3D KC KS"));
		assertEquals(4, rank("2C 7C 9C JC KC"));
		// An ace counts low in A-2-3-4-5 and high in T-J-Q-K-A. Both rank as a straight (3).
		assertEquals(3, rank("AS 2H 3D 4C 5S"));
		assertEquals(3, rank("TS JH QD KC AS"));
		assertEquals(2, rank("QS QH QD 4C 7S"));
		assertEquals(1, rank("5S 5H 8D 8C KS"));
		assertEquals("TWO PAIR", g.HandName());
		assertEquals(0, rank("2S JH 5C JD 9S"));
		assertEquals("PAIR OF JACKS", g.HandName());
		// no win: a pair below jacks, no pair, no straight round the ace
		assertEquals(-1, rank("TS TH 2C 5D 9S"));
		assertEquals("PAIR OF TENS", g.HandName());
		assertEquals(-1, rank("KS QH 2C 5D 9S"));
		assertEquals("KING HIGH", g.HandName());
		// A straight may not wrap round the ace, so Q-K-A-2-3 scores -1.
		assertEquals(-1, rank("QS KH AD 2C 3S"));
	}

	@Test
	public void drawReplacesTheCardsNotHeldFromTheDeck() {
		rank("JS 2C JH 5D 9S");
		int[] d = {c("JD"), c("3C"), c("7H")};
		System.arraycopy(d, 0, g.pockerManager.cardStack, 0, 3);
		// Slots 0 and 2 hold the jacks, so only slots 1, 3 and 4 are replaced.
		g.hold[0] = g.hold[2] = true;
		g.SetStepState(Game_VPocker.SLOT_MAC_STEP_RESULT_PRE, 1, 0);
		// stepLevel 1: all replaced, the hand not yet scored
		for (int ii = 0; ii < 100 && g.stepLevel == 0; ii++) g.UpdateGame();
		// The open slots take the seeded cards in deck order (JD, 3C, 7H), and the deck pointer
		// moves past all three.
		assertArrayEquals(new int[] {c("JS"), c("JD"), c("JH"), c("3C"), c("7H")}, g.card);
		assertEquals(3, g.pockerManager.curCardOrder);
		assertEquals(2, g.CheckHand());
	}
}
