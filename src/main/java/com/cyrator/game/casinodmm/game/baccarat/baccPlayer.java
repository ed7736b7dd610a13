package com.cyrator.game.casinodmm.game.baccarat;

import com.cyrator.game.casinodmm.lib.stVector2;

// TODO(gap:table)
public class baccPlayer {
	public static class Card {
		public int index, state;
	}

	public stVector2 cardPos = new stVector2();
	public Card[] card = new Card[3];
	public int curCardCnt;

	public baccPlayer(int kind) {}

	public void initCard() {}
	public void Update() {}
	public void AddNextCard(int card, int state) {}
	public int GetSameCardState(int state) { return 0; }
	public int GetScore() { return 0; }
	public int GetState() { return 0; }
	public void PopCard(int n) {}
	public int GetCardCount() { return 0; }
	public int CalcCardValue() { return 0; }
	public int CalcCardValueTest(int[] cards, int cnt) { return 0; }
	public void Paint(int x, int y) {}
}
