package com.cyrator.game.casinodmm.lib;

// One entry of Applet.canvasStack; canvas may be null.
public class CanvasData {
	public int id;
	public int runState;
	public ClbCanvas canvas;

	public CanvasData(int id, int runState, ClbCanvas c) {
		this.id = id;
		this.runState = runState;
		canvas = c;
	}
}
