package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core) text files; TODO(gap:lib-gfx) images and animations
public class ClbLoader {
	public static myImage CreateImage(int id) { return null; }
	public static myImage CreateImage(int id, int frameMask, int opt) { return null; }
	public static AniContainer CreateAniContainer(int id) { return null; }
	public static String[] getFileStringsByLine(String path) { return null; }
}
