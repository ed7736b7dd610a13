package com.cyrator.game.casinodmm.savegame;

// TODO(gap:start)
public class SavedGame {
	public void Init() {}
	public void Resume() {}
	public void Stop() {}
	public String CurSavedGameDescription() { return ""; }
	public String GetSavedTimeByShared() { return null; }
	public String GetSavedScriptionByShared() { return ""; }
	public void LoadSavedGameByCloud() {}
	public void LoadSavedGameByPreference() {}
	public void SaveSavedGameAll() {}
}
