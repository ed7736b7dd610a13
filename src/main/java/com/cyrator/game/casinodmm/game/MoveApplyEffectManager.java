package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;

/**
 * A pool of MoveApplyEffect: chips that burst up, then fly to the hero's money display and on
 * arrival let it count up to the money SceneMoneyControl already credited. Only the first
 * particleCount are live; removal swaps in the last one, as GeoRectEff does.
 */
public class MoveApplyEffectManager {
	static public final int PARTICLE_MAX = 20;
	public int particleCount;
	public MoveApplyEffect[] particles = new MoveApplyEffect[PARTICLE_MAX];

	public MoveApplyEffectManager() {
		for (int i = 0; i < PARTICLE_MAX; i++)
			particles[i] = new MoveApplyEffect();
	}

	public void init() {
		particleCount = 0;
	}

	/** State 1 bursts up for 8 ticks, state 2 flies to (tx, ty). A full pool applies at once. */
	public void AddEffect(int sx, int sy, int tx, int ty) {
		if (particleCount >= PARTICLE_MAX) {
			Apply();
			return;
		}
		MoveApplyEffect e = particles[particleCount++];
		e.init();
		e.tick = 0;
		e.force = 0;
		e.curvec.x = sx;
		e.curvec.y = sy;
		e.targetpos.x = tx;
		e.targetpos.y = ty;
		e.moveVec.x = ClbUtil.Rand(13) - 6;
		e.moveVec.y = -10 - ClbUtil.Rand(6);
		e.ChangeState(1);
	}

	public void UpdateMoveApplyEffect() {
		for (int i = 0; i < particleCount; i++) {
			MoveApplyEffect e = particles[i];
			e.tick++;
			e.state_tick++;
			if (e.state == 1) {
				e.curvec.x += e.moveVec.x;
				e.curvec.y += e.moveVec.y;
				e.moveVec.y += 2;
				if (e.state_tick >= 8)
					e.ChangeState(2);
			} else if (MoveToTarget(e)) {
				Apply();
				e.Copy(particles[--particleCount]);
				i--;
			}
		}
	}

	public void DrawMoveApplyEffect() {
		for (int i = 0; i < particleCount; i++)
			Graph.DrawImage(Applet.imgIconGoldChip, particles[i].curvec.x, particles[i].curvec.y, 0, 0, 0, 1, 1, 0, null);
	}

	/**
	 * Moves e to targetpos, 3 px a tick faster each tick, so a flight across the screen ends
	 * within about 30 ticks. Returns true once it is there.
	 */
	static boolean MoveToTarget(MoveApplyEffect e) {
		e.force += 3;
		if (ClbMath.Distance2D(e.curvec.x, e.curvec.y, e.targetpos.x, e.targetpos.y) <= e.force) {
			e.curvec.copy(e.targetpos);
			return true;
		}
		e.calcVec.x = e.targetpos.x - e.curvec.x;
		e.calcVec.y = e.targetpos.y - e.curvec.y;
		ClbMath.NormalVector2D_fast(e.calcVec);
		e.curvec.x += cons.UNFIX(e.calcVec.x * e.force);
		e.curvec.y += cons.UNFIX(e.calcVec.y * e.force);
		return false;
	}

	// The first chip to land starts the count-up; GameMain.Update steps the gap to 0 in at most
	// 11 steps (22 frames).
	private static void Apply() {
		if (GameMain.myChipGap > 0 && GameMain.myChipInc == 0)
			GameMain.myChipInc = -(GameMain.myChipGap / 10 + 1);
	}
}
