package com.cyrator.game.casinodmm.game.baccarat;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

// The bet slots (0 dealer, 1 player, 2 tie): settled stake and gain, packed with Applet.testValue,
// plus the chip stacks still moving.
public class baccMoneyManager {
	static long Pack(long v) { return ClbUtil.PackValueCipher(Applet.testValue, v); }
	static long Unpack(long v) { return ClbUtil.GetUnpackValueCipher(Applet.testValue, v); }

	// A moving chip stack, as bjMoney: state 2 arriving, joins the total when its 30-tick move ends;
	// 3 leaving, taken off the total at once, gone after 30 ticks. stateParam 0 comes from / goes to
	// the dealer (above), 1 the player (below).
	static class Chip {
		long money;
		int state, stateParam, tick;
		boolean gain;
	}

	public class Slot {
		public int betMoneyCnt;	// chip stacks placed this round
		long betTotal, gainTotal, beforeBet;	// packed
		Chip[] chip = new Chip[8];

		Slot() {
			for (int ii = 0; ii < chip.length; ii++) chip[ii] = new Chip();
			beforeBet = Pack(0);	// no last stake before a first bet
			init();
		}

		void init() {
			betTotal = gainTotal = Pack(0);
			betMoneyCnt = 0;
			for (Chip c : chip) c.state = 0;
		}

		// Settled stake.
		public long GetBetTotalMoney_Game() { return Unpack(betTotal); }
		// Stake with the chips still arriving.
		public long GetTotalBettingMoney() { return GetBetTotalMoney_Game() + Arriving(false); }
		long GetGain() { return Unpack(gainTotal) + Arriving(true); }

		long Arriving(boolean gain) {
			long m = 0;
			for (Chip c : chip)
				if (c.state == 2 && c.gain == gain) m += c.money;
			return m;
		}

		public void DeleteTotalMoney() {
			init();
			Stage();
		}

		public void AddBetMoney(long money, int state, int param) {
			Add(money, state, param, false);
			if (money > 0) betMoneyCnt++;
		}

		public void AddGainMoney(long money, int state, int param) {
			Add(money, state, param, true);
		}

		void Add(long money, int state, int param, boolean gain) {
			if (state == 3) AddTotal(money, param, gain);
			for (Chip c : chip)
				if (c.state == 0) {
					c.money = money;
					c.state = state;
					c.stateParam = param;
					c.tick = 0;
					c.gain = gain;
					return;
				}
			if (state == 2) AddTotal(money, param, gain);	// no free sprite: joins at once
		}

		// Totals never drop below 0. The player's own bets and removals (param 1) refresh the stage total.
		void AddTotal(long money, int param, boolean gain) {
			if (gain)
				gainTotal = Pack(Math.max(0, Unpack(gainTotal) + money));
			else {
				betTotal = Pack(Math.max(0, GetBetTotalMoney_Game() + money));
				if (param == 1) Stage();
			}
		}

		void Update() {
			for (Chip c : chip)
				if (c.state != 0 && ++c.tick > 30) {
					if (c.state == 2) AddTotal(c.money, c.stateParam, c.gain);
					c.state = 0;
				}
		}
	}

	public Slot[] moneyManager;
	public long stageBetTotalMoney;	// the round's stake, shown by DrawMoneyUi
	int stageTick;

	public baccMoneyManager(int slots) {
		moneyManager = new Slot[slots];
		for (int ii = 0; ii < slots; ii++) moneyManager[ii] = new Slot();
	}

	void Stage() {
		stageBetTotalMoney = 0;
		for (Slot s : moneyManager) stageBetTotalMoney += s.GetBetTotalMoney_Game();
		stageTick = 15;
	}

	// New round: empties the board, keeps the last stake for Rebet.
	public void InitAll() {
		for (Slot s : moneyManager) s.init();
		stageBetTotalMoney = 0;
	}

	public void Update() {
		if (stageTick > 0) stageTick--;
		for (Slot s : moneyManager) s.Update();
	}

	public long GetTotalBetMoney() {
		long m = 0;
		for (Slot s : moneyManager) m += s.GetTotalBettingMoney();
		return m;
	}

	public long GetBeforeBetMoneyAll() {
		long m = 0;
		for (Slot s : moneyManager) m += Unpack(s.beforeBet);
		return m;
	}

	public long GetTotalGainMoney() {
		long m = 0;
		for (Slot s : moneyManager) m += s.GetGain();
		return m;
	}

	// Money on the board: stakes plus gains.
	public long GetTotalMoney() { return GetTotalBetMoney() + GetTotalGainMoney(); }

	// Chip stacks still moving.
	public int GetTotalMoneyCnt() {
		int n = 0;
		for (Slot s : moneyManager)
			for (Chip c : s.chip)
				if (c.state != 0) n++;
		return n;
	}

	// Sends all money off the board toward param's side; chips still arriving go with it.
	public void PopTotalMoney(int param) {
		for (Slot s : moneyManager) {
			long m = s.GetTotalBettingMoney(), g = s.GetGain();
			for (Chip c : s.chip)
				if (c.state == 2) c.state = 0;
			if (m > 0) s.AddBetMoney(-m, 3, param);
			if (g > 0) s.AddGainMoney(-g, 3, param);
			s.betMoneyCnt = 0;
		}
	}

	// Records this round's stake per slot for Rebet.
	public void WriteTotalMoney() {
		for (Slot s : moneyManager) s.beforeBet = Pack(s.GetTotalBettingMoney());
		stageBetTotalMoney = GetTotalBetMoney();
	}

	// Puts the recorded stakes back as arriving chips, within the table maximum.
	public void AddBoardRebet(int param) {
		for (int ii = 0; ii < moneyManager.length; ii++) {
			Slot s = moneyManager[ii];
			long m = Unpack(s.beforeBet);
			if (m > 0 && s.betMoneyCnt < 3 && s.GetTotalBettingMoney() + m <= GameMain.TableBettingMaxMoneyAt()) {
				if (ii < 2) moneyManager[1 - ii].DeleteTotalMoney();	// player and dealer cannot both be bet
				s.AddBetMoney(m, 2, param);
			}
		}
	}

	public void BetBoardClear() {
		for (Slot s : moneyManager) s.init();
		Stage();
	}

	public void BetBoardClearMoney() { PopTotalMoney(1); }

	// Largest chips first, 4 px apart; a rest below the smallest chip is not drawn.
	void DrawStack(long money, int x, int y, PixelOp op) {
		money = Math.abs(money);
		for (int ii = 5, cnt = 0; ii >= 0; ) {
			long d = (long) GameMain.tableBattingCnt[ii] * GameMain.GetBettingUpMulty();
			if (money >= d) {
				Graph.DrawImage(GameMain.gameBaccarat.img_betChipMiddle, x, y - cnt++ * 4, 0, ii, 0, 1, 1, 0, op);
				money -= d;
			} else ii--;
		}
	}

	// Stakes at the slot, gains 30 px right and 20 px up; moving stacks 3 px a tick off it.
	public void Paint(int x, int y) {
		for (int ii = 0; ii < moneyManager.length; ii++) {
			Slot s = moneyManager[ii];
			int px = x + Game_Baccarat.betKindPos[ii * 2], py = y + Game_Baccarat.betKindPos[ii * 2 + 1];
			DrawStack(s.GetBetTotalMoney_Game(), px, py, null);
			DrawStack(Unpack(s.gainTotal), px + 30, py - 20, null);
			for (Chip c : s.chip) {
				if (c.state == 0) continue;
				int d = (c.state == 2 ? 30 - c.tick : c.tick) * 3;
				if (c.stateParam == 0) d = -d;
				PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - c.tick * (c.state == 2 ? 4 : 8), 0xff000000L);
				DrawStack(c.money, px + (c.gain ? 30 : 0), py + (c.gain ? -20 : 0) + d, Applet.gPixelOp);
			}
		}
	}

	// The stake panel; for 15 ticks after a change the amount fades in and narrows from 250 to 100.
	public void DrawMoneyUi(int x, int y) {
		Game_Baccarat g = GameMain.gameBaccarat;
		Applet.gPixelOp.kind = 0;
		if (stageTick > 0)
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - stageTick * 15, 0xff000000L);
		Graph.DrawImage(g.img_moneyRect, x - 5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(g.img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(stageBetTotalMoney, x + 180, y, 2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 100 + stageTick * 10, Applet.gPixelOp);
	}
}
