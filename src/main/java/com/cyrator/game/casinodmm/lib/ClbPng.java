package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbPng {
	public static void make_crc_table() {}
}
