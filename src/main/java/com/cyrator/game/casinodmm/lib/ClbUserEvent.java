package com.cyrator.game.casinodmm.lib;

// A queued event; delayTime is the number of onEventCheck passes before it fires.
public class ClbUserEvent {
	public int eventId, param1, param2, param3, param4, delayTime;
	public Object pData;
}
