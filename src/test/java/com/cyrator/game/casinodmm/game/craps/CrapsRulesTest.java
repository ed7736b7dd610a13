package com.cyrator.game.casinodmm.game.craps;

import static org.junit.Assert.assertArrayEquals;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrapsRulesTest {
	static final int S = Game_Craps.CHK_STAY, P = Game_Craps.CHK_PUSH;

	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// Pass, Don't Pass and Field results (multiplier, 0 a loss) of a roll a+b under point p,
	// then the point after the roll.
	static int[] roll(int p, int a, int b) {
		Game_Craps g = new Game_Craps();
		g.point = (byte) p;
		g.resultNums = new byte[] {(byte) a, (byte) b};
		g.Score();
		return new int[] {g.chkBet[0].res, g.chkBet[1].res, g.chkBet[2].res, g.point};
	}

	@Test
	public void comeOutRollDecidesOrSetsThePoint() {
		assertArrayEquals(new int[] {1, 0, 0, 0}, roll(0, 3, 4));	// 7
		assertArrayEquals(new int[] {1, 0, 1, 0}, roll(0, 5, 6));	// 11
		assertArrayEquals(new int[] {0, 1, 2, 0}, roll(0, 1, 1));	// 2: the Field pays 2:1
		assertArrayEquals(new int[] {0, 1, 1, 0}, roll(0, 1, 2));	// 3
		assertArrayEquals(new int[] {0, P, 2, 0}, roll(0, 6, 6));	// 12: Don't Pass pushes
		assertArrayEquals(new int[] {S, S, 1, 4}, roll(0, 2, 2));	// 4 becomes the point
		assertArrayEquals(new int[] {S, S, 0, 8}, roll(0, 3, 5));	// 8
	}

	@Test
	public void underAPointOnlyThePointOrASevenDecides() {
		assertArrayEquals(new int[] {1, 0, 1, 0}, roll(4, 1, 3));	// point made
		assertArrayEquals(new int[] {1, 0, 0, 0}, roll(6, 2, 4));
		assertArrayEquals(new int[] {0, 1, 0, 0}, roll(4, 2, 5));	// seven out
		assertArrayEquals(new int[] {S, S, 1, 4}, roll(4, 5, 6));	// 11 counts for the Field only
		assertArrayEquals(new int[] {S, S, 2, 4}, roll(4, 6, 6));
		assertArrayEquals(new int[] {S, S, 0, 4}, roll(4, 2, 3));
	}
}
