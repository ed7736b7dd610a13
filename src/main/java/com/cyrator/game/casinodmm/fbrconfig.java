package com.cyrator.game.casinodmm;

/** Game settings that the play screens read. */
public class fbrconfig {
	// The result popup opens every this many rounds.
	static int RESULT_RILL_CNT = 10;

	public static int getRESULT_RILL_CNT() {
		return RESULT_RILL_CNT;
	}
}
