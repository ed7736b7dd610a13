package com.cyrator.game.casinodmm.canvas.data;

// TODO(gap:menus)
public class View_RewardBox {
	public void init(int param) {}
	public void TouchSetting(int x, int y) {}
	public void InputKey(int key) {}
	public int Update() { return 0; }
	public void Paint() {}
}
