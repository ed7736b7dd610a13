package com.cyrator.game.casinodmm.game.holdem;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoldemRulesTest {
	// Card index of "AS", "TD", ...: rank 2..A, suit S H D C.
	static int c(String s) {
		return "23456789TJQKA".indexOf(s.charAt(0)) + 13 * "SHDC".indexOf(s.charAt(1));
	}

	static int v(String hand) {
		String[] s = hand.split(" ");
		int[] h = new int[s.length];
		for (int i = 0; i < h.length; i++) h[i] = c(s[i]);
		return Game_Holdem.HandValue(h, h.length);
	}

	@Test
	public void handsRankAsNamed() {
		String[][] r = {
				{"2S 5H 9D JC KS 3H 7D", "KING HIGH"},
				{"2S 2H 9D JC KS 3H 7D", "PAIR OF TWOS"},
				{"2S 2H 9D 9C KS 3H 7D", "TWO PAIR"},
				{"2S 2H 2D 9C KS 3H 7D", "3 OF A CARD"},
				{"AS 2H 3D 4C 5S 9H KD", "STRAIGHT"},	// the wheel, five high
				{"2S 3H 4D 5C 6S 9H KD", "STRAIGHT"},
				{"3H 4H 5H 6S 7D 9H KH", "FLUSH"},		// a straight too: the flush counts
				{"2S 2H 2D 9C 9S 3H 7D", "FULL HOUSE"},
				{"2S 2H 2D 2C 9S 3H 7D", "4 OF A CARD"},
				{"5S 6S 7S 8S 9S 2H 3D", "STRAIGHT FLUSH"},
				{"TS JS QS KS AS 2H 3D", "ROYAL FLUSH"}};
		for (int i = 0; i < r.length; i++) {
			assertEquals(r[i][1], Game_Holdem.HandName(v(r[i][0])));
			if (i > 0) assertTrue(r[i][0], v(r[i][0]) > v(r[i - 1][0]));
		}
	}

	@Test
	public void bestFiveOfSevenDecideTies() {
		// a third pair does not play: the kicker nine decides, so these tie
		assertEquals(v("AS AH KD KC 2S 2H 9D"), v("AS AH KD KC 3S 3H 9D"));
		// a straight on the board: both play it
		assertEquals(v("2S 3S 9C TD JH QS KH"), v("2H 4D 9C TD JH QS KH"));
		// kickers: aces with a king beat aces with a queen; higher flush cards win
		assertTrue(v("AS AH KD 7C 5S 3H 2D") > v("AS AD QD 7C 5S 3H 2D"));
		assertTrue(v("AH 9H 6H 4H 2H KS QD") > v("AH 8H 7H 4H 2H KS QD"));
		// two pair: the lower pair, then the kicker
		assertTrue(v("KS KH 5D 5C AS 2H 3D") > v("KS KH 4D 4C AS 2H 3D"));
	}
}
