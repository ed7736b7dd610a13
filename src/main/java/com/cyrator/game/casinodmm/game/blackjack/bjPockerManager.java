package com.cyrator.game.casinodmm.game.blackjack;

// TODO(gap:table)
public class bjPockerManager {
	public int[] cardStack = new int[52];
	public int curCardOrder;

	public void initCard() {}
	public int NextCard() { return 0; }
}
