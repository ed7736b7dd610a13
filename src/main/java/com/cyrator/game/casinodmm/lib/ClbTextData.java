package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class ClbTextData {
	public static void initialize() {}
	public static void SetFont(int f) {}
	public static void DrawString(String s, int x, int y, int hA, int vA, int a5, int a6, int a7) {}
	public static void DrawString_Simple(String s, int x, int y, int hA, int vA) {}
	public static int GetStringWidth(String s) { return 0; }
	public static void SetTextIndex(int slot) {}
	public static int GetParsingTextTotalLine() { return 0; }
	public static void WordWrapingPage(String s, int w, int h, int lineGap, int a4) {}
	public static void DrawCurPageText(int x, int y, int hA, int vA, int lineGap, int a5) {}
	public static void DrawDirectWraping(String s, int x, int y, int w, int h, int a5, int hA, int vA, long color, int a9, int a10) {}
	public static void DrawMultiLineString(String s, int x0, int y, int x1, int a4, int a5, int a6, int lineGap, int a8) {}
}
