package com.cyrator.game.casinodmm.lib;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

/**
 * Static helpers. The cipher XORs a value with key bytes chosen by position only (scalars from
 * key[0], array slots from the slot's byte position), so it is its own inverse, keeps the type and
 * gives the same packed form in every run for the same key. A null or empty key packs nothing.
 */
public class ClbUtil {
	static Random rnd = new Random();

	public static void init() {
		rnd = new Random();
	}

	public static void SystemGC() {
		System.gc();
	}

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	public static String DirectoryCombine(String a, String b) {
		return a + "/" + b;
	}

	// Asset paths are opened through AssetManager, so the relative path is already the full one.
	public static String DirectoryCombine_FullPath(String p) {
		return p;
	}

	// Eight key bytes from position p on, key[p] in the low byte.
	static long KeyBytes(byte[] k, int p) {
		long r = 0;
		if (k != null && k.length > 0)
			for (int j = 8; j-- > 0; ) r = r << 8 | k[(p + j) % k.length] & 255;
		return r;
	}

	public static byte PackValueCipher(byte[] k, byte v) { return (byte)(v ^ KeyBytes(k, 0)); }
	public static byte GetUnpackValueCipher(byte[] k, byte v) { return PackValueCipher(k, v); }
	public static short PackValueCipher(byte[] k, short v) { return (short)(v ^ KeyBytes(k, 0)); }
	public static short GetUnpackValueCipher(byte[] k, short v) { return PackValueCipher(k, v); }
	public static int PackValueCipher(byte[] k, int v) { return (int)(v ^ KeyBytes(k, 0)); }
	public static int GetUnpackValueCipher(byte[] k, int v) { return PackValueCipher(k, v); }
	public static long PackValueCipher(byte[] k, long v) { return v ^ KeyBytes(k, 0); }
	public static long GetUnpackValueCipher(byte[] k, long v) { return PackValueCipher(k, v); }

	public static byte GetUnpackCipherByArrayIndex(byte[] k, byte[] a, int i) {
		return (byte)(a[i] ^ KeyBytes(k, i));
	}

	public static void SetPackCipherByArrayIndex(byte[] k, byte[] a, int i, int v) {
		a[i] = (byte)(v ^ KeyBytes(k, i));
	}

	// The short takes the bytes at i (high) and i+1 (low); i is a byte offset.
	public static short GetUnpackCipherByArrayIndex2(byte[] k, byte[] a, int i) {
		return (short)(GetUnpackCipherByArrayIndex(k, a, i) << 8 | GetUnpackCipherByArrayIndex(k, a, i + 1) & 255);
	}

	public static void SetPackCipherByArrayIndex2(byte[] k, byte[] a, int i, short v) {
		SetPackCipherByArrayIndex(k, a, i, v >> 8);
		SetPackCipherByArrayIndex(k, a, i + 1, v);
	}

	public static int GetUnpackCipherByIntArrayIndex(byte[] k, int[] a, int i) {
		return (int)(a[i] ^ KeyBytes(k, i * 4));
	}

	public static void SetPackCipherByIntArrayIndex(byte[] k, int[] a, int i, int v) {
		a[i] = (int)(v ^ KeyBytes(k, i * 4));
	}

	public static void PackCipherArrayMemset(byte[] k, byte[] a, int v, int off, int len) {
		for (int i = off; i < off + len; i++) SetPackCipherByArrayIndex(k, a, i, v);
	}

	public static void PackCipherIntArrayMemset(byte[] k, int[] a, int v, int off, int len) {
		for (int i = off; i < off + len; i++) SetPackCipherByIntArrayIndex(k, a, i, v);
	}

	public static void memset(byte[] a, int v, int off, int len) {
		Arrays.fill(a, off, off + len, (byte)v);
	}

	public static void memset(int[] a, int v, int off, int len) {
		Arrays.fill(a, off, off + len, v);
	}

	public static void memcpy(int[] src, int so, int[] dst, int d, int len) {
		System.arraycopy(src, so, dst, d, len);
	}

	// [0, n)
	public static int Rand(int n) {
		return rnd.nextInt(n);
	}

	// [lo, hi)
	public static int Rand_2(int lo, int hi) {
		return lo + rnd.nextInt(hi - lo);
	}

	// Big-endian at a byte offset.
	public static void writeInt(int v, byte[] b, int off) { ByteBuffer.wrap(b).putInt(off, v); }
	public static int readInt(byte[] b, int off) { return ByteBuffer.wrap(b).getInt(off); }
	public static void writeShort(short v, byte[] b, int off) { ByteBuffer.wrap(b).putShort(off, v); }
	public static short readShort(byte[] b, int off) { return ByteBuffer.wrap(b).getShort(off); }

	// Decimal digits; 0 has one.
	public static int NumberCount(int n) {
		return CountNumberByCnt(n, 10);
	}

	// Digit groups of base; 0 has one.
	public static int CountNumberByCnt(long n, int base) {
		int c = 1;
		while ((n /= base) != 0) c++;
		return c;
	}

	// Zeroes the last digits decimal digits (9922, 3 gives 9000). mode 0 is the only one used.
	public static long ZeroNumberFillTail(long n, int digits, int mode) {
		long p = 1;
		while (digits-- > 0) p *= 10;
		return n - n % p;
	}

	/**
	 * time is in ms since the epoch. Fields: 0 year, 1 month (1-12), 2 day, 3 hour (local time),
	 * 4 minute, 5 second (taken from time itself, so a duration in ms also gives its MM:SS); others 0.
	 */
	public static int GetCurrentDayTime(int field, long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		switch (field) {
			case 0: return c.get(Calendar.YEAR);
			case 1: return c.get(Calendar.MONTH) + 1;
			case 2: return c.get(Calendar.DAY_OF_MONTH);
			case 3: return c.get(Calendar.HOUR_OF_DAY);
			case 4: return (int)(time / 60000 % 60);
			case 5: return (int)(time / 1000 % 60);
		}
		return 0;
	}
}
