package com.cyrator.game.casinodmm.lib;

// A sound id and, once loaded, its SoundPool sample and length in ms.
public class ClbSoundClip {
	public short index;
	public int bLoad;
	int sample, ms;
}
