package com.cyrator.game.casinodmm.util;

// TODO(gap:start)
public class NetData {
	public void CheckMsgRequestTime() {}
}
