package com.cyrator.game.casinodmm.game.baccarat;

import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.stVector2;

// One baccarat hand (0 dealer, 1 user) of up to 3 cards.
public class baccPlayer {
	// state 0 none, 2 dealt (flies in 10 ticks, turns over 5), 4 open, 5 collected (flies out 10 ticks)
	public static class Card {
		public int index, state, tick;
	}

	public stVector2 cardPos = new stVector2();
	public Card[] card = { new Card(), new Card(), new Card() };
	public int curCardCnt;

	public baccPlayer(int kind) {}

	public void initCard() {
		for (Card c : card) c.state = 0;
		curCardCnt = 0;
	}

	public void Update() {
		for (Card c : card) {
			c.tick++;
			if (c.state == 2 && c.tick >= 15) c.state = 4;
			else if (c.state == 5 && c.tick >= 10) c.state = 0;
		}
	}

	public void AddNextCard(int index, int state) {
		Card c = card[curCardCnt++];
		c.index = index;
		c.state = state;
		c.tick = 0;
	}

	public int GetSameCardState(int state) {
		int n = 0;
		for (int ii = 0; ii < curCardCnt; ii++)
			if (card[ii].state == state) n++;
		return n;
	}

	// Score of the turned-over cards only, so it shows a card once it is open.
	public int GetScore() { return CalcCardValue(); }

	// 3: a natural (two open cards scoring 8 or 9), its score is drawn red.
	public int GetState() {
		return curCardCnt == 2 && GetSameCardState(4) == 2 && GetScore() >= 8 ? 3 : 0;
	}

	public void PopCard(int n) {
		card[n].state = 5;
		card[n].tick = 0;
	}

	// Cards still on the table, collected ones included until they are gone.
	public int GetCardCount() {
		return curCardCnt - GetSameCardState(0);
	}

	public int CalcCardValue() {
		int sum = 0;
		for (int ii = 0; ii < curCardCnt; ii++)
			if (card[ii].state >= 4) sum += Game_Baccarat.cardScoreTable[card[ii].index % 13];
		return sum % 10;
	}

	public int CalcCardValueTest(int[] cards, int cnt) {
		int sum = 0;
		for (int ii = 0; ii < cnt; ii++) sum += Game_Baccarat.cardScoreTable[cards[ii] % 13];
		return sum % 10;
	}

	// Cards 60 px apart from cardPos; they come from and go back to the shoe at the top right.
	public void Paint(int x, int y) {
		Game_Baccarat g = GameMain.gameBaccarat;
		int sx = x + 360, sy = y - 900;
		for (int ii = 0; ii < curCardCnt; ii++) {
			Card c = card[ii];
			if (c.state == 0) continue;
			int px = x + cardPos.x + ii * 60, py = y + cardPos.y, t = c.tick;
			if (c.state == 2 && t < 10) {
				px = sx + (px - sx) * t / 10;
				py = sy + (py - sy) * t / 10;
			} else if (c.state == 5) {
				px += (sx - px) * t / 10;
				py += (sy - py) * t / 10;
			}
			Graph.DrawImage(g.img_cardShadow, px + 5, py + 5, 0, 0, 0, 1, 1, 0, null);
			if (c.state == 2 && t >= 10) // turns over: back (cell 52) narrows, face widens
				Graph.DrawImageScale(g.img_card, px, py, t < 13 ? 52 : c.index, 0, 0, cons.ABS(t * 2 - 25) * 20, 100, 1, 1, 0, 0, null);
			else
				Graph.DrawImage(g.img_card, px, py, c.state == 2 ? 52 : c.index, 0, 0, 1, 1, 0, null);
		}
	}
}
