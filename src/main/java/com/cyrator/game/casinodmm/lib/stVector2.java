package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class stVector2 {
	public int x, y;

	public stVector2() {}

	public stVector2(int x, int y) {}

	public void copy(stVector2 o) {}

	public void init() {}
}
