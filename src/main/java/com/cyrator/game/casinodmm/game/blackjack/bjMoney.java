package com.cyrator.game.casinodmm.game.blackjack;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbUtil;

/**
 * A packed amount with its move state: 0 idle, 2 arriving, 3 leaving; stateParam 0 or 1 says
 * whether the move runs above or below the spot. The owner advances tick and applies the amount.
 */
public class bjMoney {
	public int state, stateParam, tick;
	private long money;

	public void init() {
		SetMoney_Game(0);
		ChangeState(0, 0);
	}

	public void Set(long money, int state, int stateParam) {
		SetMoney_Game(money);
		ChangeState(state, stateParam);
	}

	public void SetMoney_Game(long money) {
		this.money = ClbUtil.PackValueCipher(Applet.testValue, money);
	}

	public long GetMoney_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, money);
	}

	public void ChangeState(int state, int stateParam) {
		this.state = state;
		this.stateParam = stateParam;
		tick = 0;
	}
}
