package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbUserEvent {
	public int eventId, param1, param2, param3, param4, delayTime;
	public Object pData;
}
