package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbSoundClip {
	public short index;
	public int bLoad;
}
