package com.cyrator.game.casinodmm.util;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbUtil;

import server.GameServer;

// Asks the game's server for messages and gifts, at most once per MSG_REQUEST_GAP.
public class NetData {
	static final long MSG_REQUEST_GAP = 10 * 60 * 1000;
	long msgRequestTime;

	// Called on entering the main menu.
	public void CheckMsgRequestTime() {
		long now = ClbUtil.CurrentTimeMs();
		if(now < msgRequestTime) return;
		msgRequestTime = now + MSG_REQUEST_GAP;
		GameServer.RequestMessages(Applet.userData.userId);
	}
}
