package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

/**
 * Lamps along the left, right and bottom bars around the opponent, 40 px apart, numbered up the
 * left bar, down the right one and back along the bottom. A win sets a pattern (6 chase, 7 blink,
 * 8 alternate, 9 fill, 10 sparkle) until GameMain clears it with pattern 0. Without a pattern the
 * board state decides: 0 running (tables dim, slots a slow chase), 1 off while the board slides
 * in, 2 stage success (all flash).
 */
public class BoardEffectControl {
	static final int LAMP_GAP = 40, LAMP_MAX = 64;
	public int pattern;
	int patternTime, patternTick, boardKind, boardState, boardTick, lampCnt;
	int[] rect = new int[12];
	int[] lampX = new int[LAMP_MAX], lampY = new int[LAMP_MAX];

	/** Three rectangles (centre x, centre y, w, h): left bar, right bar, bottom bar. */
	public void SetPosition(int lx, int ly, int lw, int lh, int rx, int ry, int rw, int rh, int bx, int by, int bw, int bh) {
		int[] v = { lx, ly, lw, lh, rx, ry, rw, rh, bx, by, bw, bh };
		System.arraycopy(v, 0, rect, 0, 12);
	}

	public void init(int boardKind) {
		this.boardKind = boardKind;
		lampCnt = 0;
		for (int y = rect[1] + rect[3] / 2; y >= rect[1] - rect[3] / 2; y -= LAMP_GAP)
			AddLamp(rect[0], y);
		for (int y = rect[5] - rect[7] / 2; y <= rect[5] + rect[7] / 2; y += LAMP_GAP)
			AddLamp(rect[4], y);
		for (int x = rect[8] + rect[10] / 2; x >= rect[8] - rect[10] / 2; x -= LAMP_GAP)
			AddLamp(x, rect[9] + rect[11] / 2);
		SetPattern(0, -1, 0, 0, 0);
		ChangeBoardState(1);
	}

	private void AddLamp(int x, int y) {
		if (lampCnt < LAMP_MAX) {
			lampX[lampCnt] = x;
			lampY[lampCnt++] = y;
		}
	}

	// The lamps are Applet.imgCircleLight, which the app keeps loaded.
	public void LoadResource() {
	}

	public void FreeResource() {
	}

	public void ChangeBoardState(int state) {
		boardState = state;
		boardTick = 0;
	}

	/** time: ticks at full light before the pattern dims (-1 never); the rest is not used. */
	public void SetPattern(int pattern, int time, int value, int p4, int p5) {
		this.pattern = pattern;
		patternTime = time;
		patternTick = 0;
	}

	public void Update() {
		patternTick++;
		boardTick++;
	}

	public void Paint(int x, int y) {
		int t = pattern != 0 ? patternTick : boardTick;
		for (int i = 0; i < lampCnt; i++) {
			int alpha = LampAlpha(i, t);
			if (alpha <= 0)
				continue;
			PixelOp.set(Applet.gPixelOp, 1, alpha, 0xff000000L);
			Graph.DrawImageScale(Applet.imgCircleLight, x + lampX[i], y + lampY[i], 0, 0, 0, 30, 30, 1, 1, 0, 0, Applet.gPixelOp);
		}
	}

	private int LampAlpha(int i, int t) {
		boolean on;
		switch (pattern) {
		case 0:
			if (boardState == 1)
				return 0;
			if (boardState == 2)
				return (t / 3) % 2 == 0 ? 255 : 60;
			if (boardKind == 1 && Math.floorMod(i - t / 8, 6) == 0)
				return 200;
			return 60;
		case 6: on = Math.floorMod(i - t / 2, 4) == 0; break;
		case 7: on = (t / 5) % 2 == 0; break;
		case 8: on = (i + t / 6) % 2 == 0; break;
		case 9: on = i < t % (lampCnt + 10); break;
		default: on = ClbUtil.Rand(3) == 0; break;
		}
		if (!on)
			return 60;
		return patternTime >= 0 && patternTick > patternTime ? 160 : 255;
	}
}
