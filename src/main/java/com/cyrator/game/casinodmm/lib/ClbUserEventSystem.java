package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbUserEventSystem {
	public static void init() {}
	public static int getUserEventCount() { return 0; }
	public static ClbUserEvent getUserEvent(int i) { return null; }
	public static void deleteUserEvent(int i) {}
	public static void sendUserEvent(int id, int p1, int p2, int p3, int p4, int delay, Object data) {}
}
