package com.cyrator.game.casinodmm.lib;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

// Text in Android's own bold font, in the colour of Graph.SetColor; fonts 1-6 are sizes.
// Slots 0 and 1 each hold one word-wrapped text split into pages.
public class ClbTextData {
	static final Paint tp = new Paint(Paint.ANTI_ALIAS_FLAG);
	static final int[] SIZE = {28, 22, 26, 28, 36, 32, 40};
	static final String[][] lines = {new String[0], new String[0]};
	static final int[] perPage = {1, 1};
	static int slot;

	public static void initialize() {
		tp.setTypeface(Typeface.DEFAULT_BOLD);
		SetFont(3);
	}

	public static void SetFont(int f) {
		tp.setTextSize(SIZE[f]);
	}

	static void Text(String s, int x, int y, int hA, int vA) {
		if (Graph.gg == null || s == null) return;
		Paint.FontMetrics m = tp.getFontMetrics();
		float b = vA == 0 ? -m.ascent : vA == 1 ? -(m.ascent + m.descent) / 2 : -m.descent;
		Graph.gg.drawText(s, x - tp.measureText(s) * hA / 2, y + b, tp);
	}

	public static void DrawString(String s, int x, int y, int hA, int vA, int a5, int a6, int a7) {
		tp.setColor(Graph.color);
		Text(s, x, y, hA, vA);
	}

	public static void DrawString_Simple(String s, int x, int y, int hA, int vA) {
		DrawString(s, x, y, hA, vA, 0, -1, 0);
	}

	public static int GetStringWidth(String s) {
		return (int) tp.measureText(s);
	}

	public static void SetTextIndex(int slot) {
		ClbTextData.slot = slot;
	}

	public static int GetParsingTextTotalLine() {
		return lines[slot].length;
	}

	// lines of at most w pixels, broken at spaces where there are any
	static String[] Wrap(String s, int w) {
		ArrayList<String> l = new ArrayList<>();
		for (String p : s.split("\n")) {
			do {
				int n = tp.breakText(p, true, w, null);
				if (n < p.length()) {
					int sp = p.lastIndexOf(' ', n);
					n = sp > 0 ? sp : Math.max(n, 1);
				}
				l.add(p.substring(0, n));
				p = p.substring(n).trim();
			} while (!p.isEmpty());
		}
		return l.toArray(new String[0]);
	}

	// pages of h pixels, lineGap per line
	public static void WordWrapingPage(String s, int w, int h, int lineGap, int a4) {
		lines[slot] = Wrap(s, w);
		perPage[slot] = Math.max(1, h / Math.max(lineGap, 1));
	}

	// the first page of the slot, one line every lineGap pixels from y
	public static void DrawCurPageText(int x, int y, int hA, int vA, int lineGap, int a5) {
		tp.setColor(Graph.color);
		String[] l = lines[slot];
		for (int i = 0; i < l.length && i < perPage[slot]; i++) Text(l[i], x, y + i * lineGap, hA, vA);
	}

	// wraps to w and draws the block anchored at (x, y)
	public static void DrawDirectWraping(String s, int x, int y, int w, int h, int a5, int hA, int vA, long color, int a9, int a10) {
		String[] l = Wrap(s, w);
		int gap = (int) tp.getFontSpacing();
		tp.setColor(Graph.OpaqueColor(color));
		for (int i = 0; i < l.length; i++) Text(l[i], x, y - l.length * gap * vA / 2 + i * gap, hA, 0);
	}

	// wraps to x1 - x0 and centres the lines between x0 and x1, the block centred on y
	public static void DrawMultiLineString(String s, int x0, int y, int x1, int a4, int a5, int a6, int lineGap, int a8) {
		String[] l = Wrap(s, x1 - x0);
		tp.setColor(Graph.color);
		for (int i = 0; i < l.length; i++) Text(l[i], (x0 + x1) / 2, y - l.length * lineGap / 2 + i * lineGap, 1, 0);
	}
}
