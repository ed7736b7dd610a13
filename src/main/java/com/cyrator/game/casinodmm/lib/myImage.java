package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class myImage {
	public static int getWidth_Image(myImage img, int idx) { return 0; }
	public static int getHeight_Image(myImage img, int idx) { return 0; }
}
