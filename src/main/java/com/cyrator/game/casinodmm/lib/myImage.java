package com.cyrator.game.casinodmm.lib;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

// Frames by their original index (null when not loaded), each split into cells or one cell.
public class myImage {
	final Bitmap[] frm = new Bitmap[32];
	@SuppressWarnings("unchecked")
	final ArrayList<Rect>[] cell = new ArrayList[32];

	// frame holding cell c of frame f: a frame 0 without cells numbers the frames as its cells
	int FrameOfCell(int c, int f) {
		return f == 0 && c > 0 && cell[0] == null ? c : f;
	}

	Bitmap CellBitmap(int c, int f) {
		f = FrameOfCell(c, f);
		return f >= 0 && f < 32 ? frm[f] : null;
	}

	Rect CellRect(int c, int f) {
		Bitmap b = CellBitmap(c, f);
		if (b == null || c < 0) return null;
		if (FrameOfCell(c, f) != f) c = 0;
		ArrayList<Rect> l = cell[f];
		if (l != null) return c < l.size() ? l.get(c) : null;
		return c == 0 ? new Rect(0, 0, b.getWidth(), b.getHeight()) : null;
	}

	static int CellWidth(myImage img, int c, int f) {
		Rect r = img == null ? null : img.CellRect(c, f);
		return r == null ? 0 : r.width();
	}

	// k is a cell of frame 0 when frame 0 has cells, otherwise a frame
	public static int getWidth_Image(myImage img, int k) {
		return CellWidth(img, k, 0);
	}

	public static int getHeight_Image(myImage img, int k) {
		Rect r = img == null ? null : img.CellRect(k, 0);
		return r == null ? 0 : r.height();
	}

	/** Drops the frames, so the image draws nothing and its bitmaps can be collected. */
	public void Free() {
		java.util.Arrays.fill(frm, null);
		java.util.Arrays.fill(cell, null);
	}
}
