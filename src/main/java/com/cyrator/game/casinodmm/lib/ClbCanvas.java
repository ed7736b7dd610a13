package com.cyrator.game.casinodmm.lib;

import com.cyrator.game.casinodmm.Applet;

/**
 * Base of every screen. runState 1 is entering, 2 leaving, 0 idle; runState_tick counts frames
 * since the last changeRunState. The defaults do nothing, so a screen writes only what it needs.
 */
public abstract class ClbCanvas {
	public int screenId, runState, runState_tick, tick, pageFadeTick;

	public boolean TouchDrag(int x, int y) { return false; }

	public boolean TouchRelease(int x, int y) { return false; }

	public boolean TouchClick(int x, int y) { return false; }

	public void TouchSetting(int a, int b) {}

	public int CheckButton(int id, int key) { return key; }

	public boolean inputProcess() { return false; }

	/**
	 * Counts the frames and ends a finished fade: leaving carries out the pending screen change,
	 * entering registers the buttons once entry is complete.
	 */
	public void update() {
		tick++;
		runState_tick++;
		if (runState_tick <= pageFadeTick) return;
		if (runState == 2) {
			Applet.updateChangeScreen();
		} else if (runState == 1) {
			runState = 0;
			Applet.TouchSetting(0, 0);
		}
	}

	public void paint(CanvasData d) {}

	public void changeRunState(int s) {
		runState = s;
		runState_tick = 0;
	}

	public boolean screenChange(int id, int loadFlag, int param) {
		screenId = id;
		changeRunState(1);
		if (loadFlag > 0) loadResource(id, param);
		return true;
	}

	public boolean freeResource(int id, int type) { return true; }

	public boolean loadResource(int id, int param) { return true; }

	public boolean handleEvent(int e) { return false; }
}
