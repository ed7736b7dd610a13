package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.myImage;

public class ResourceManager {
	public static myImage[] viewRes;

	/** Empties the pool of view image slots. */
	public static void init_viewRes(int count) {
		viewRes = new myImage[count];
	}
}
