package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class GameScript {
	public int scriptMode;

	public void init() {}
	public void Run() {}
	public void Draw() {}
	public void KeyProcess(int key) {}
}
