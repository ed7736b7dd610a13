package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbUtil {
	public static void init() {}
	public static void SystemGC() {}
	public static long CurrentTimeMs() { return 0; }
	public static String DirectoryCombine(String a, String b) { return null; }
	public static String DirectoryCombine_FullPath(String p) { return null; }
	public static byte PackValueCipher(byte[] k, byte v) { return v; }
	public static byte GetUnpackValueCipher(byte[] k, byte v) { return v; }
	public static short PackValueCipher(byte[] k, short v) { return v; }
	public static short GetUnpackValueCipher(byte[] k, short v) { return v; }
	public static int PackValueCipher(byte[] k, int v) { return v; }
	public static int GetUnpackValueCipher(byte[] k, int v) { return v; }
	public static long PackValueCipher(byte[] k, long v) { return v; }
	public static long GetUnpackValueCipher(byte[] k, long v) { return v; }
	public static byte GetUnpackCipherByArrayIndex(byte[] k, byte[] a, int i) { return 0; }
	public static void SetPackCipherByArrayIndex(byte[] k, byte[] a, int i, int v) {}
	public static short GetUnpackCipherByArrayIndex2(byte[] k, byte[] a, int i) { return 0; }
	public static void SetPackCipherByArrayIndex2(byte[] k, byte[] a, int i, short v) {}
	public static int GetUnpackCipherByIntArrayIndex(byte[] k, int[] a, int i) { return 0; }
	public static void SetPackCipherByIntArrayIndex(byte[] k, int[] a, int i, int v) {}
	public static void PackCipherArrayMemset(byte[] k, byte[] a, int v, int off, int len) {}
	public static void PackCipherIntArrayMemset(byte[] k, int[] a, int v, int off, int len) {}
	public static void memset(byte[] a, int v, int off, int len) {}
	public static void memset(int[] a, int v, int off, int len) {}
	public static void memcpy(int[] src, int so, int[] dst, int d, int len) {}
	public static int Rand(int n) { return 0; }
	public static int Rand_2(int lo, int hi) { return lo; }
	public static void writeInt(int v, byte[] b, int off) {}
	public static int readInt(byte[] b, int off) { return 0; }
	public static void writeShort(short v, byte[] b, int off) {}
	public static short readShort(byte[] b, int off) { return 0; }
	public static int NumberCount(int n) { return 1; }
	public static int CountNumberByCnt(long n, int base) { return 0; }
	public static long ZeroNumberFillTail(long n, int digits, int mode) { return n; }
	public static int GetCurrentDayTime(int field, long time) { return 0; }
}
