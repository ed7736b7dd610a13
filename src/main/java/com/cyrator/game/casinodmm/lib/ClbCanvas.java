package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public abstract class ClbCanvas {
	public int screenId, runState, runState_tick, tick, pageFadeTick;

	public boolean TouchDrag(int x, int y) { return false; }

	public boolean TouchRelease(int x, int y) { return false; }

	public boolean TouchClick(int x, int y) { return false; }

	public void TouchSetting(int a, int b) {}

	public int CheckButton(int id, int type) { return type; }

	public boolean inputProcess() { return false; }

	public void update() {}

	public void paint(CanvasData d) {}

	public void changeRunState(int s) {}

	public boolean delete_this() { return false; }

	public boolean screenChange(int id, int loadFlag, int param) { return false; }

	public boolean freeResource(int id, int type) { return false; }

	public boolean loadResource(int id, int param) { return false; }

	public boolean handleEvent(int e) { return false; }
}
