package com.cyrator.game.casinodmm.lib;

// The PNG CRC-32 table.
public class ClbPng {
	static final int[] crc_table = new int[256];

	public static void make_crc_table() {
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ c >>> 1 : c >>> 1;
			crc_table[n] = c;
		}
	}
}
