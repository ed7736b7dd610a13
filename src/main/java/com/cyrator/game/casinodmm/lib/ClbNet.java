package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbNet {
	public static void init() {}
}
