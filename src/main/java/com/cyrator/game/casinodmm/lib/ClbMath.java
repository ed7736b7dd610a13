package com.cyrator.game.casinodmm.lib;

public class ClbMath {
	// Fixed-point scale of NormalVector2D_fast; cons.UNFIX(v) is v >> 10.
	public static final int FIX = 1024;

	public static void initialize() {}

	public static int Distance2D(int x0, int y0, int x1, int y1) {
		return (int)Math.hypot(x1 - x0, y1 - y0);
	}

	// Unit vector times FIX in place; a zero vector stays zero.
	public static void NormalVector2D_fast(stVector2 v) {
		double len = Math.hypot(v.x, v.y);
		if (len == 0) return;
		v.x = (int)(v.x * FIX / len);
		v.y = (int)(v.y * FIX / len);
	}

	// 0..359; 0 is +x and angles grow towards +y (clockwise on screen).
	public static int VectorToDegree(stVector2 v) {
		return ((int)Math.round(Math.toDegrees(Math.atan2(v.y, v.x))) + 360) % 360;
	}
}
