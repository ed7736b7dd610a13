package com.cyrator.game.casinodmm;

/** One entry of Applet's effect list (Applet.AddEffectList, UpdateEffectList, DrawEffectList). */
public class EffectList {
	public int x, y;
	public byte kind;
	public int depth;
	public int param;
	public long param_2, param_3;
	public int tick;

	public void Copy(EffectList src) {
		x = src.x;
		y = src.y;
		kind = src.kind;
		depth = src.depth;
		param = src.param;
		param_2 = src.param_2;
		param_3 = src.param_3;
		tick = src.tick;
	}
}
