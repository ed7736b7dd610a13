package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.myImage;

public class cons {
	// The key that Applet.testValue is built from; values packed with it are saved, so it stays.
	public static final String TEST_VALUE = "cdmm7";
	// Frame period of timer 0 in ms: 50 frames a second.
	public static int refreshRate = 20;
	// Record names: 0 options, 1 game data, 2 cData, 3 characters ("_" + index), 4 shop, 7 gifts,
	// 8 user, 9 works, 10 ads, 11 + game kind the eleven games.
	public static String[] saveFileName = {
		"option", "gamedata", "cdata", "char", "skill", "rec5", "rec6", "gift", "user", "works", "ads",
		"game0", "game1", "game2", "game3", "game4", "game5", "game6", "game7", "game8", "game9", "game10"
	};
	// Graph.MoveAnchor* leave their results here.
	public static int wrapInt_x, wrapInt_y;
	// Line height of wrapped popup text.
	public static int TEXT_GAP_NORMAL = 34;
	public static String[] GAME_LANGUAGE_NAME = {"English", "Japanese"};

	public static int ABS(int v) {
		return v < 0 ? -v : v;
	}

	public static long ABS(long v) {
		return v < 0 ? -v : v;
	}

	/** Undoes the 1024 scale of ClbMath.NormalVector2D_fast. */
	public static int UNFIX(int v) {
		return v >> 10;
	}

	/** Frees an image; null is allowed. The caller drops its own reference. */
	public static void SAFE_DELETE_IMAGE(myImage img) {
		if (img != null) img.Free();
	}

	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
		if (ani != null) ani.Free();
	}
}
