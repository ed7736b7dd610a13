/*
 * Checks ClbUtil's value cipher without Android. Values of each width must survive a pack and
 * unpack, both with a key and with null. Packing must give the same result for the same key bytes.
 * The helpers that store packed bytes, shorts and ints by array index, and their memset forms,
 * must read back what they stored.
 */
package com.cyrator.game.casinodmm.lib;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibCoreTest {
	static final byte[] KEY = "k7Q!k7Q!k7Q!k7Q!k7Q!k7Q!k7Q!k7Q!k7Q!k7Q!".getBytes();

	@Test
	public void cipherRoundTripsAndIsFixedForAKey() {
		for (byte[] k : new byte[][] {KEY, null}) {
			// The list holds the edge values of each width. The casts narrow the long first, so
			// for example (byte) Integer.MAX_VALUE tests -1.
			for (long v : new long[] {0, 1, -1, 127, -128, 32767, -32768, Integer.MIN_VALUE, Integer.MAX_VALUE, Long.MIN_VALUE, 123456789012345L}) {
				assertEquals((byte)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (byte)v)));
				assertEquals((short)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (short)v)));
				assertEquals((int)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (int)v)));
				assertEquals(v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, v)));
			}
		}
		// A stored packed value still decodes in a later run with a key built the same way.
		assertEquals(ClbUtil.PackValueCipher(KEY, 5000L), ClbUtil.PackValueCipher(KEY.clone(), 5000L));
		// The packed form differs from the plain value.
		assertNotEquals(5000L, ClbUtil.PackValueCipher(KEY, 5000L));
		byte[] b = new byte[30];
		// (byte)(127 + 1) is -128. The short 366 at index 0 and the byte at index 7 both read
		// back, so here they do not overlap.
		ClbUtil.SetPackCipherByArrayIndex(KEY, b, 7, (byte)(127 + 1));
		ClbUtil.SetPackCipherByArrayIndex2(KEY, b, 0, (short)366);
		assertEquals(-128, ClbUtil.GetUnpackCipherByArrayIndex(KEY, b, 7));
		assertEquals(366, ClbUtil.GetUnpackCipherByArrayIndex2(KEY, b, 0));
		// Packed ints copied as they are into another array decode the same.
		int[] a = new int[5], c = new int[5];
		ClbUtil.SetPackCipherByIntArrayIndex(KEY, a, 3, -77);
		ClbUtil.memcpy(a, 0, c, 0, 5);
		assertEquals(-77, ClbUtil.GetUnpackCipherByIntArrayIndex(KEY, c, 3));
	}

	@Test
	public void memsetReadsBackItsValue() {
		byte[] cData = new byte[30];
		// The raw 9s are overwritten, so after the packed memset of 0 every byte, and the short at
		// index 0, decode to 0.
		ClbUtil.memset(cData, 9, 0, 30);
		ClbUtil.PackCipherArrayMemset(KEY, cData, 0, 0, cData.length);
		assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex2(KEY, cData, 0));
		for (int i = 0; i < 30; i++) assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex(KEY, cData, i));
		// The arguments are the value, the start index and the count, so indexes 10–14 get -3 and
		// index 15 keeps 0.
		ClbUtil.PackCipherArrayMemset(KEY, cData, -3, 10, 5);
		assertEquals(-3, ClbUtil.GetUnpackCipherByArrayIndex(KEY, cData, 14));
		assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex(KEY, cData, 15));
		int[] v = new int[5];
		ClbUtil.PackCipherIntArrayMemset(KEY, v, -1, 0, 5);
		for (int i = 0; i < 5; i++) assertEquals(-1, ClbUtil.GetUnpackCipherByIntArrayIndex(KEY, v, i));
	}
}
