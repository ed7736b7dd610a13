package com.cyrator.game.casinodmm.game;

// TODO(gap:table)
public class BoardEffectControl {
	public int pattern;

	public void SetPosition(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k, int l) {}
	public void init(int p) {}
	public void LoadResource() {}
	public void FreeResource() {}
	public void ChangeBoardState(int s) {}
	public void SetPattern(int a, int b, int c, int d, int e) {}
	public void Update() {}
	public void Paint(int x, int y) {}
}
