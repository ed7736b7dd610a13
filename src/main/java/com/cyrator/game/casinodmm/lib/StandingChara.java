package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class StandingChara {
	public int tick;
}
