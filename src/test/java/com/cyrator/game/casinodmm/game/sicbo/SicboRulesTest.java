package com.cyrator.game.casinodmm.game.sicbo;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SicboRulesTest {
	// The multiplier every one of the 50 spots pays for the dice, in spot order.
	static int[] pays(int a, int b, int c) {
		Game_Sicbo g = new Game_Sicbo();
		int[] m = new int[g.chkBetTotalCnt];
		for (int i = 0; i < m.length; i++) m[i] = g.chkBet[i].Check(new byte[] {(byte) a, (byte) b, (byte) c});
		return m;
	}

	@Test
	public void eachBetKindPaysItsRate() {
		assertArrayEquals(new int[] {
				0, 2, 0, 0, 1, 0,							// faces: one per die showing it
				0, 0, 0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0,	// pairs: 2-5 shows
				0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0,		// sums 4-17: 9
				1, 0,										// small, big
				0, 11, 0, 0, 0, 0,							// doubles
				0, 0, 0, 0, 0, 0, 0}, pays(2, 5, 2));		// triples, any triple
		assertArrayEquals(new int[] {
				0, 0, 3, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0,
				1, 0,										// a triple is not set apart from small
				0, 0, 11, 0, 0, 0,
				0, 0, 180, 0, 0, 0, 30}, pays(3, 3, 3));
		assertArrayEquals(new int[] {
				0, 0, 0, 0, 0, 3,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0,										// 18 is neither small nor big
				0, 0, 0, 0, 0, 11,
				0, 0, 0, 0, 0, 180, 30}, pays(6, 6, 6));
	}
}
