package com.cyrator.game.casinodmm.lib;

// Networking goes through NetworkManager and GameNet; nothing to set up here.
public class ClbNet {
	public static void init() {}
}
