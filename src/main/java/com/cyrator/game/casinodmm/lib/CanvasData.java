package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class CanvasData {
	public int id;
	public int runState;
	public ClbCanvas canvas;

	public CanvasData(int id, int runState, ClbCanvas c) {}
}
