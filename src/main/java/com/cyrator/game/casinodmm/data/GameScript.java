package com.cyrator.game.casinodmm.data;

/**
 * Story-script runner (scriptMode > 0 while a script runs). The game has no story script: nothing
 * starts one and screen 60 draws nothing, so scriptMode stays 0 and there is nothing to run, draw
 * or feed keys to.
 */
public class GameScript {
	public int scriptMode;

	public void init() { scriptMode = 0; }
	public void Run() {}
	public void Draw() {}
	public void KeyProcess(int key) {}
}
