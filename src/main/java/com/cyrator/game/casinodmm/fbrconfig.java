package com.cyrator.game.casinodmm;

// TODO(gap:start)
public class fbrconfig {
	public static int getRESULT_RILL_CNT() { return 1; }
}
