package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class KeyAniManager {
	public static void initialize() {}
	public static int Paint_OP_Container_Ani(AniContainer a, int tick, int x, int y, int a4, int scaleX, int scaleY, int a7, int a8, int a9, int a10, long color) { return 0; }
}
