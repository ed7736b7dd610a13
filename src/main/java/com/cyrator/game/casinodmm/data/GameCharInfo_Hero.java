package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class GameCharInfo_Hero extends GameCharInfo {
	public int levelupViewTick, touchmeAdsViewTick;

	public void AddExperience(int v) {}
	public void AddTouchmeCoinCnt(int v) {}
	public int GetTouchmeCoinCnt() { return 0; }
	public void SetTouchmeCoinCnt(int v) {}
	public void CheckSlotBestMoney(long v) {}
	public boolean CheckUpdateGameLevel() { return false; }
	public void UpdateGameLevel() {}
	public int GetGameLevel_Game() { return 0; }
	public void SetGameLevel_Game(int v) {}
	public int GetExperience_Game() { return 0; }
	public void SetExperience_Game(int v) {}
	public int GetExperMax_Game() { return 1; }
	public void SetExperMax_Game(int v) {}
	public int GetExperTotal_Game() { return 0; }
	public void SetExperTotal_Game(long v) {}
	public long GetBigBest() { return 0; }
	public void SetBigBest(long v) {}
}
