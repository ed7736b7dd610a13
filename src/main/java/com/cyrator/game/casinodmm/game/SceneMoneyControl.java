package com.cyrator.game.casinodmm.game;

// TODO(gap:table)
public class SceneMoneyControl {
	public void Init(int p) {}
	public void Update() {}
	public void AddMoney(long money) {}
}
