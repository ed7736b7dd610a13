package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbRms {
	public static boolean open(String name, boolean write, int size) { return false; }
	public static void close() {}
	public static boolean Delete(String name) { return false; }
	public static byte readByte() { return 0; }
	public static short readShort() { return 0; }
	public static int readInt() { return 0; }
	public static long readLong() { return 0; }
	public static void readByteArray(byte[] b, int off, int len) {}
	public static void writeByte(int v) {}
	public static void writeShort(int v) {}
	public static void writeInt(int v) {}
	public static void writeLong(long v) {}
	public static void writeByteArray(byte[] b, int off, int len) {}
}
