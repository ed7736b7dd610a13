package com.cyrator.game.casinodmm.game;

// TODO(gap:table)
public class SceneCoin {
	public int worldY, particleCount;

	public void Init(int p) {}
	public void Update() {}
	public void Paint() {}
	public void CoinGenerateByAttack(int x, int y, int count, int unit) {}
}
