package com.cyrator.game.casinodmm.game.rill15;

import static org.junit.Assert.assertEquals;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

import org.junit.Test;

public class Rill15RulesTest {
	// The pay of a window given as its top, middle and bottom rows (a digit a reel) at 10 a line.
	static long win(int lines, String... rows) {
		Applet.testValue = cons.TEST_VALUE.getBytes();
		Game_Rill15 g = new Game_Rill15();
		for (int i = 0; i < 5; i++)
			for (int r = 0; r < 3; r++) g.rillIcon[i][r] = (byte) (rows[r].charAt(i) - '0');
		g.SetBatCnt(10);
		g.SetLineCnt(lines);
		return g.CheckLines();
	}

	@Test
	public void equalIconsFromTheLeftPayBetTimesTheTable() {
		assertEquals(10 * 10, win(1, "12345", "00012", "34567"));		// three 0s on the middle line
		assertEquals(10 * 1000, win(1, "12345", "77776", "34567"));	// four 7s
		assertEquals(0, win(1, "12345", "00100", "34567"));			// two
		assertEquals(0, win(1, "12345", "10000", "34567"));			// not from the first reel
		assertEquals(0, win(1, "00012", "12345", "00012"));			// top and bottom: lines 2, 3
		assertEquals(2 * 10 * 10, win(3, "00012", "12345", "00012"));
		// five 5s on the V (line 4) only
		assertEquals(0, win(3, "51265", "35456", "01534"));
		assertEquals(10 * 800, win(4, "51265", "35456", "01534"));
		assertEquals(10 * 800, win(9, "51265", "35456", "01534"));
		// a full window pays every active line
		assertEquals(2 * 10 * 100, win(2, "00000", "00000", "00000"));
		assertEquals(9 * 10 * 100, win(9, "00000", "00000", "00000"));
	}
}
