package com.cyrator.game.casinodmm.game.roulette;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouletteRulesTest {
	// What each kind pays for the number n: straight on n and on n+1, then spots 37-48
	// (columns 1-3, dozens 1-3, 1-18, EVEN, RED, BLACK, ODD, 19-36).
	static int[] pays(int n) {
		Game_Roulette g = new Game_Roulette();
		int[] m = new int[14];
		m[0] = g.chkBet[n].Check(n);
		m[1] = g.chkBet[(n + 1) % 37].Check(n);
		for (int i = 37; i < 49; i++) m[i - 35] = g.chkBet[i].Check(n);
		return m;
	}

	@Test
	public void eachBetKindPaysItsRate() {
		// zero loses all but its straight bet
		assertArrayEquals(new int[] {35, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, pays(0));
		assertArrayEquals(new int[] {35, 0, 2, 0, 0, 2, 0, 0, 1, 0, 1, 0, 1, 0}, pays(1));	// red, odd, low
		assertArrayEquals(new int[] {35, 0, 0, 2, 0, 0, 2, 0, 1, 0, 0, 1, 1, 0}, pays(17));	// black
		assertArrayEquals(new int[] {35, 0, 2, 0, 0, 0, 0, 2, 0, 1, 0, 1, 0, 1}, pays(28));	// black, even
		assertArrayEquals(new int[] {35, 0, 0, 0, 2, 0, 0, 2, 0, 1, 1, 0, 0, 1}, pays(36));	// red, even, high
	}
}
