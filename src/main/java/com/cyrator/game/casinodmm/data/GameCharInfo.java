package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class GameCharInfo {
	public short m_Level;
	public int m_win, m_loss;
	public short m_AllInCnt;
	public int coin_change_tick;

	public long GetMoney() { return 0; }
	public void SetMoney(long v) {}
	public void AddMoney(long v) {}
	public long GetRefillMoney() { return 0; }
	public void SetRefillMoney(long v) {}
	public int GetStripCount_Game() { return 0; }
	public void SetStripCount_Game(byte v) {}
	public void StripIncrease() {}
	public void Init(long money, boolean b) {}
	public void Initialize() {}
	public int LoadData() { return 0; }
	public int SaveData() { return 0; }
	public void Update() {}
}
