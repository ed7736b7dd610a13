package com.cyrator.game.casinodmm.lib;

import com.cyrator.game.casinodmm.Applet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Named records, one file each in the app's private files dir, read and written in sequence
 * (big-endian). size is the capacity: reads past the stored bytes give 0. Writes reach the file
 * at close; open drops a record still open.
 */
public class ClbRms {
	static ByteBuffer buf;
	static File file;
	static boolean writing;

	static File get(String name) {
		return new File(Applet.context.getFilesDir(), name);
	}

	// false when reading a record that does not exist.
	public static boolean open(String name, boolean write, int size) {
		file = get(name);
		writing = write;
		buf = null;
		try {
			if (write) buf = ByteBuffer.allocate(size);
			else if (file.exists()) {
				try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
					int n = (int)f.length();
					byte[] d = new byte[Math.max(size, n)];
					f.readFully(d, 0, n);
					buf = ByteBuffer.wrap(d);
				}
			}
		} catch (Exception e) {
		}
		return buf != null;
	}

	public static void close() {
		if (buf != null && writing) {
			try (FileOutputStream o = new FileOutputStream(file)) {
				o.write(buf.array(), 0, buf.position());
			} catch (Exception e) {
			}
		}
		buf = null;
	}

	public static boolean Delete(String name) {
		return get(name).delete();
	}

	public static byte readByte() { return buf.get(); }
	public static short readShort() { return buf.getShort(); }
	public static int readInt() { return buf.getInt(); }
	public static long readLong() { return buf.getLong(); }
	public static void readByteArray(byte[] b, int off, int len) { buf.get(b, off, len); }
	public static void writeByte(int v) { buf.put((byte)v); }
	public static void writeShort(int v) { buf.putShort((short)v); }
	public static void writeInt(int v) { buf.putInt(v); }
	public static void writeLong(long v) { buf.putLong(v); }
	public static void writeByteArray(byte[] b, int off, int len) { buf.put(b, off, len); }
}
