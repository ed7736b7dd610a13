package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class PixelOp {
	public int kind, value;
	public long color;

	public static void set(PixelOp op, int kind, int value, long color) {}
}
