package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class AniContainer {
	public int tick;
	public byte curWrapIndex;
	public Object wrapList_mid2;

	public static void Update(AniContainer a) {}
}
