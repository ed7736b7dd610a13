package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbThreadSystem {
	public static void init(int n) {}
	public static void start(int id, Runnable t) {}
	public static void stop(int id) {}
	public static void pause(int id) {}
	public static void resume(int id) {}
	public static void changeCallTime(int id, int ms) {}
}
