package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.stVector2;

/**
 * One betting spot of Craps or Roulette: settled totals packed, moving chips in bjMoney (state 2
 * arriving, 3 leaving). A winner keeps its stake and gains stake*multiplier. The game keeps what
 * its spots judge.
 */
public class BetSpot {
	public stVector2 pos = new stVector2();
	public stVector2 range = new stVector2();
	public byte kind;
	public bjMoney betMoney = new bjMoney();
	public bjMoney gainMoney = new bjMoney();
	public long totalBetMoney;
	public long totalGainMoney;
	public byte moneyOn;
	// the spot's own game: its step and its shown bet total
	final GameBase game;

	public BetSpot(GameBase game, int kind, int x, int y, int w, int h) {
		this.game = game;
		this.kind = (byte) kind;
		pos.x = x;
		pos.y = y;
		range.x = w;
		range.y = h;
	}

	public void SetTotalBetMoney_Game(long money) {
		totalBetMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
	}
	public long GetTotalBetMoney_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalBetMoney);
	}
	public void AddTotalBetMoney_Game(long money) {
		long total = GetTotalBetMoney_Game() + money;
		if (total < 0) total = 0;
		SetTotalBetMoney_Game(total);
		if (game.step < GameBase.SLOT_MAC_STEP_RESULT_PRE) {
			moneyOn = (byte) (total > 0 ? 1 : 0);
			game.UpdateBetTotalMoney();
		}
	}
	public void SetTotalGainMoney_Game(long money) {
		totalGainMoney = ClbUtil.PackValueCipher(Applet.testValue, money);
	}
	public long GetTotalGainMoney_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, totalGainMoney);
	}
	public void AddTotalGainMoney_Game(long money) {
		long total = GetTotalGainMoney_Game() + money;
		SetTotalGainMoney_Game(total < 0 ? 0 : total);
	}
	public void init() {
		SetTotalBetMoney_Game(0);
		SetTotalGainMoney_Game(0);
		betMoney.init();
		gainMoney.init();
		moneyOn = 0;
	}
	/** Bets may be placed or lifted (Craps closes its line spots under a point). */
	public boolean Open() {
		return true;
	}
	/** Sends the stake and the gain off the board. */
	public void ClearMoney() {
		long money = GetTotalBetMoney_Game();
		if (money > 0) betMoney.Set(-money, 3, 1);
		money = GetTotalGainMoney_Game();
		if (money > 0) gainMoney.Set(-money, 3, 1);
	}

	/** Chip motion as Sic Bo's: arrivals join the total at tick 30, departures leave at tick 1. */
	public void Update() {
		Move(betMoney, true);
		Move(gainMoney, false);
	}
	void Move(bjMoney m, boolean bet) {
		m.tick++;
		if (m.state == 3 && m.tick == 1 || m.state == 2 && m.tick > 30) {
			if (bet) AddTotalBetMoney_Game(m.GetMoney_Game());
			else AddTotalGainMoney_Game(m.GetMoney_Game());
		}
		if ((m.state == 2 || m.state == 3) && m.tick > 30) m.init();
	}
}
