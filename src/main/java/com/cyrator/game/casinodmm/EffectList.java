package com.cyrator.game.casinodmm;

// TODO(gap:start)
public class EffectList {
	public int x, y;
	public byte kind;
	public int depth;
	public int param;
	public long param_2, param_3;
	public int tick;

	public void Copy(EffectList src) {}
}
