/*
 * A thin adapter: each screen hook passes straight on to the static GameMain. Touch hooks answer
 * false, and keys are dropped, while runState is not 0.
 */
package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.lib.CanvasData;
import com.cyrator.game.casinodmm.lib.ClbCanvas;

/** Screen 50: the casino game of kind param, run by GameMain. */
public class Canvas_PlayGame extends ClbCanvas {
	public boolean screenChange(int id, int loadFlag, int param) {
		screenId = id;
		tick = 0;
		changeRunState(1);
		// Init comes before any loading. loadResource passes 0, not param, so the game kind
		// reaches GameMain only through this call.
		GameMain.Init(param);
		if (loadFlag > 0) loadResource(id, param);
		return true;
	}

	public boolean loadResource(int id, int param) {
		return GameMain.LoadResource(0);
	}

	public boolean freeResource(int id, int type) {
		return GameMain.FreeResource(0);
	}

	public boolean inputProcess() {
		if (Applet.keyInput == 0) return false;
		// Keys are swallowed while the screen enters or leaves.
		if (runState == 0) GameMain.InputKey(Applet.keyInput);
		// The key is reset even when it was ignored, so the same press is not handled again on a
		// later frame.
		Applet.KeyPressReset();
		return true;
	}

	public void update() {
		// The game's END state ends with the game-over popup.
		if (GameMain.Update() > 0) Applet.changeNextScreenDirect(41, 1, 0, 7);
		super.update();
	}

	public void paint(CanvasData d) {
		GameMain.Paint();
	}

	public void TouchSetting(int x, int y) {
		GameMain.SetTouch(x, y);
	}

	public int CheckButton(int index, int key) {
		return GameMain.CheckButton(index, key);
	}

	public boolean TouchClick(int x, int y) {
		// Because of the short circuit, GameMain never sees a touch while the screen is entering
		// or leaving.
		return runState == 0 && GameMain.TouchClick(x, y);
	}

	public boolean TouchDrag(int x, int y) {
		return runState == 0 && GameMain.TouchDrag(x, y);
	}

	public boolean TouchRelease(int x, int y) {
		return runState == 0 && GameMain.TouchRelease(x, y);
	}
}
