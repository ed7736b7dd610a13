package com.cyrator.game.casinodmm.util;

// TODO(gap:start)
public class NetworkManager {
	public AdControl adControl = new AdControl();
	public NetData netData = new NetData();

	public void Initialize() {}
	public void InitStart() {}
	public void InitStart_2() {}
	public void LoadData() {}
	public void SaveData() {}
	public void Update() {}
	public int GetPushRecieve() { return 0; }
	public void SetPushRecieve(byte v) {}
}
