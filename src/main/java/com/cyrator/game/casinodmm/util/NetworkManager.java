package com.cyrator.game.casinodmm.util;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbRms;

import server.GameServer;

/**
 * The game's link to the ad network (adControl) and its server (netData, push flag). The push flag
 * has its own record "netManager" (1 byte), saved and loaded with the options (file 0).
 */
public class NetworkManager {
	static final String FILE_NAME = "netManager";
	public AdControl adControl = new AdControl();
	public NetData netData = new NetData();
	byte pushReceive = 1;

	// At start, after every record is loaded: the server learns the player's push choice.
	public void Initialize() { GameServer.SetPushReceive(Applet.userData.userId, pushReceive != 0); }
	// Logo and title screens: the outside services would start here; their stand-ins need no start.
	public void InitStart() {}
	public void InitStart_2() {}

	public void LoadData() {
		pushReceive = 1;
		if(ClbRms.open(FILE_NAME, false, 10)) pushReceive = ClbRms.readByte();
		ClbRms.close();
	}

	public void SaveData() {
		if(ClbRms.open(FILE_NAME, true, 10)) ClbRms.writeByte(pushReceive);
		ClbRms.close();
	}

	// Every frame: the stand-ins report at once, so nothing waits for an answer.
	public void Update() {}

	public int GetPushReceive() { return pushReceive; }

	public void SetPushReceive(byte v) {
		pushReceive = v;
		GameServer.SetPushReceive(Applet.userData.userId, v != 0);
	}
}
