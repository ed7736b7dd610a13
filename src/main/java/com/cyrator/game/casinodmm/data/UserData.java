package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class UserData {
	public void LoadData() {}
	public void SaveData() {}
	public void initialize() {}
}
