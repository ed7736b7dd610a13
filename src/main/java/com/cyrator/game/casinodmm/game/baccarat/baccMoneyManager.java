package com.cyrator.game.casinodmm.game.baccarat;

// TODO(gap:table)
public class baccMoneyManager {
	public static class Slot {
		public int betMoneyCnt;

		public long GetTotalBettingMoney() { return 0; }
		public void DeleteTotalMoney() {}
		public void AddBetMoney(long money, int a, int b) {}
		public void AddGainMoney(long money, int a, int b) {}
		public long GetBetTotalMoney_Game() { return 0; }
	}

	public Slot[] moneyManager;
	public long stageBetTotalMoney;

	public baccMoneyManager(int slots) {
		moneyManager = new Slot[slots];
		for (int i = 0; i < slots; i++) moneyManager[i] = new Slot();
	}

	public void InitAll() {}
	public void Update() {}
	public long GetTotalBetMoney() { return 0; }
	public long GetBeforeBetMoneyAll() { return 0; }
	public long GetTotalGainMoney() { return 0; }
	public long GetTotalMoney() { return 0; }
	public int GetTotalMoneyCnt() { return 0; }
	public void PopTotalMoney(int n) {}
	public void WriteTotalMoney() {}
	public void AddBoardRebet(int n) {}
	public void BetBoardClear() {}
	public void BetBoardClearMoney() {}
	public void Paint(int x, int y) {}
	public void DrawMoneyUi(int x, int y) {}
}
