package com.cyrator.game.casinodmm.lib;

// PNG help: Android decodes the images itself, so there is no CRC table to make.
public class ClbPng {
	public static void make_crc_table() {
	}
}
