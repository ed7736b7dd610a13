package com.cyrator.game.casinodmm.lib;

import java.util.HashMap;

// One animation: segments (wrapList_mid2, picked by curWrapIndex) and the images they show.
public class AniContainer {
	public int tick;
	public byte curWrapIndex;
	public int[][] wrapList_mid2;
	final HashMap<Integer, myImage> img = new HashMap<>();

	public static void Update(AniContainer a) {
		a.tick++;
	}

	/** Frees the images the animation shows. */
	public void Free() {
		for (myImage i : img.values()) i.Free();
		img.clear();
	}
}
