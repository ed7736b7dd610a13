package com.cyrator.game.casinodmm.canvas.data;

// TODO(gap:menus)
public class View_CompensationBox {
	public void init() {}
	public void TouchSetting(int x, int y) {}
	public void InputKey(int key) {}
	public int Update() { return 0; }
	public void Paint() {}
}
