package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbMath {
	public static void initialize() {}
	public static int Distance2D(int x0, int y0, int x1, int y1) { return 0; }
	public static void NormalVector2D_fast(stVector2 v) {}
	public static int VectorToDegree(stVector2 v) { return 0; }
}
