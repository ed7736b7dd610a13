package com.cyrator.game.casinodmm;

// TODO(gap:start)
public class ResourceManager {
	public static void init_viewRes(int n) {}
}
