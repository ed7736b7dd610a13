package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.myImage;

// TODO(gap:start)
public class cons {
	public static String TEST_VALUE = "";
	public static int refreshRate = 20;
	public static String[] saveFileName = new String[22];
	public static int wrapInt_x, wrapInt_y;
	public static int TEXT_GAP_NORMAL;
	public static String[] GAME_LANGUAGE_NAME = new String[2];

	public static int ABS(int v) { return v; }
	public static long ABS(long v) { return v; }
	public static int UNFIX(int v) { return v; }
	public static void SAFE_DELETE_IMAGE(myImage img) {}
	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {}
}
