package com.cyrator.game.casinodmm.lib;

// Paints animation containers: segment curWrapIndex at a tick, centred on (x, y).
public class KeyAniManager {
	static final PixelOp op = new PixelOp();

	public static void initialize() {
	}

	// > 0 once a segment that does not loop has run out (its last state stays drawn)
	public static int Paint_OP_Container_Ani(AniContainer a, int tick, int x, int y, int a4, int scaleX, int scaleY, int a7, int a8, int a9, int a10, long color) {
		int[][] w = a.wrapList_mid2;
		if (w == null || w.length == 0) return 1;
		int[] s = w[Math.min(a.curWrapIndex, w.length - 1)];
		int len = Math.max(s[0], 1), t = Math.max(tick, 0), end = 0;
		if (t >= len) {
			if (s[1] != 0) t %= len;
			else { t = len; end = 1; }
		}
		for (int i = 2; i + 10 <= s.length; i += 10) {
			int sc = Interpolate(s, i + 4, t, len);
			PixelOp.set(op, 1, Interpolate(s, i + 5, t, len), 0);
			Graph.DrawImageScale(a.img.get(s[i]), x + Interpolate(s, i + 2, t, len) * scaleX / 100, y + Interpolate(s, i + 3, t, len) * scaleY / 100, 0, s[i + 1], 0,
					sc * scaleX / 100, sc * scaleY / 100, 1, 1, 0, 0, op);
		}
		return end;
	}

	static int Interpolate(int[] s, int i, int t, int len) {
		return s[i] + (s[i + 4] - s[i]) * t / len;
	}
}
