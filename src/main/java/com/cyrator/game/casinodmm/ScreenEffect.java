package com.cyrator.game.casinodmm;

// TODO(gap:start)
public class ScreenEffect {
	public int param_1, param_2, param_3;
	public Object data;
	public int timer;
	public int kind;

	public void Copy(ScreenEffect src) {}
}
