package com.cyrator.game.casinodmm.lib;

// How a draw call mixes its pixels: kind 0 plain, 1 alpha (value 0..ALPHA_MAX, more saturates),
// 4 brighten by color * value, 6 greyed (value = strength). Graph clamps value when drawing.
public class PixelOp {
	public int kind, value;
	public long color;

	public static void set(PixelOp op, int kind, int value, long color) {
		op.kind = kind;
		op.value = value;
		op.color = color;
	}
}
