package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * The opponent on the play screen: her picture (the background it is handed) and her standing
 * character, moved by a short state: 0 still, 1 shaking (big touch coin), 2 bouncing (a win
 * taken from her), 3 pushed (a touch).
 */
public class SceneCharacter {
	static final int[] STATE_TICKS = { 0, 30, 40, 12 };
	int state, tick;

	public void Initialize() {
		ChangeState(0, 0);
	}

	public void Update() {
		tick++;
		if (state != 0 && tick > STATE_TICKS[state])
			ChangeState(0, 0);
	}

	public void ChangeState(int state, int param) {
		this.state = state;
		tick = 0;
	}

	/** A round that returned money (a win) makes her bounce; any other result calms her. */
	public void ChangeStateByParam(long money, int param) {
		ChangeState(money > 0 ? 2 : 0, param);
	}

	public void Draw(myImage back, int x, int y) {
		int dx = 0, dy = 0;
		if (state == 1)
			dx = (tick % 4 < 2 ? 6 : -6) * (STATE_TICKS[1] - tick) / STATE_TICKS[1];
		else if (state == 2)
			dy = Math.abs(10 - tick % 20) - 10;
		else if (state == 3)
			dy = STATE_TICKS[3] - tick;
		Applet.DrawPictureFull(back, x + dx, y + dy, 1, 1, null);
	}
}
