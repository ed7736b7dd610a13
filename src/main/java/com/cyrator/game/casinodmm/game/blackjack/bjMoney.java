package com.cyrator.game.casinodmm.game.blackjack;

// TODO(gap:table)
public class bjMoney {
	public int state, stateParam, tick;

	public void init() {}
	public void Set(long money, int a, int b) {}
	public void SetMoney_Game(long money) {}
	public long GetMoney_Game() { return 0; }
	public void ChangeState(int s, int p) {}
}
