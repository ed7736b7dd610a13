package com.cyrator.game.casinodmm.game.blackjack;

import com.cyrator.game.casinodmm.lib.ClbUtil;

// A 52-card deck: index % 13 is the rank (0 = Two … 12 = Ace), index / 13 the suit.
public class bjPockerManager {
	public int[] cardStack = new int[52];
	public int curCardOrder;

	// New shuffled deck, dealt from the top.
	public void initCard() {
		for (int ii = 0; ii < 52; ii++) {
			int jj = ClbUtil.Rand(ii + 1);
			cardStack[ii] = cardStack[jj];
			cardStack[jj] = ii;
		}
		curCardOrder = 0;
	}

	public int NextCard() {
		return cardStack[curCardOrder++];
	}
}
