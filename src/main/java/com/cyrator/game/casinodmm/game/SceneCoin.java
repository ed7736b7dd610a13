package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;

/**
 * "Touch me" coins. The opponent's money is already taken (GameMain.SubCoinEnemy); each coin
 * bounces on the floor, then flies to the hero's money (GetCoinGageX/Y) and, landing, adds its
 * unit there (AddCoinAdd). The coin unit is kept packed in the particle's value 0 and the unit's
 * COIN_SCENE_CNT index (the image frame) as its kind. particleCount is 0 once all have landed.
 */
public class SceneCoin {
	static public final int PARTICLE_MAX = 40;
	// Scene offset: coins are kept at y - worldY and drawn at y + worldY. The play screen does
	// not scroll, so it stays 0.
	public int worldY;
	public int particleCount;
	public MoveApplyEffect[] particles = new MoveApplyEffect[PARTICLE_MAX];
	int floorY;

	public SceneCoin() {
		for (int i = 0; i < PARTICLE_MAX; i++)
			particles[i] = new MoveApplyEffect();
	}

	/** Coins still out are credited at once, so none is lost when a game starts again. */
	public void Init(int floorY) {
		this.floorY = floorY;
		worldY = 0;
		while (particleCount > 0)
			Land(0);
	}

	/** count coins of unitValue burst out of (x, y). Without a free slot a coin is credited at once. */
	public void CoinGenerateByAttack(int x, int y, int count, int unitValue) {
		int kind = 0;
		while (kind < 5 && CharacterManager.COIN_SCENE_CNT[kind] < unitValue)
			kind++;
		for (int i = 0; i < count; i++) {
			if (particleCount >= PARTICLE_MAX) {
				GameMain.AddCoinAdd(unitValue);
				continue;
			}
			MoveApplyEffect e = particles[particleCount++];
			e.init();
			e.SetKind((byte) kind);
			e.SetValue(0, unitValue);
			e.tick = 0;
			e.force = 0;
			e.curvec.x = x;
			e.curvec.y = y;
			e.moveVec.x = ClbUtil.Rand(25) - 12;
			e.moveVec.y = -12 - ClbUtil.Rand(12);
		}
	}

	/** State 0 bounces for 30 ticks plus 2 per slot, state 1 flies to the hero's money. */
	public void Update() {
		for (int i = 0; i < particleCount; i++) {
			MoveApplyEffect e = particles[i];
			e.tick++;
			if (e.state == 0) {
				e.curvec.x += e.moveVec.x;
				e.curvec.y += e.moveVec.y;
				e.moveVec.y += 2;
				if (e.curvec.y > floorY - worldY) {
					e.curvec.y = floorY - worldY;
					e.moveVec.y = -e.moveVec.y / 2;
					e.moveVec.x = e.moveVec.x * 2 / 3;
				}
				if (e.tick > 30 + i * 2)
					e.ChangeState(1);
			} else {
				e.targetpos.x = GameMain.GetCoinGageX();
				e.targetpos.y = GameMain.GetCoinGageY() - worldY;
				if (MoveApplyEffectManager.MoveToTarget(e)) {
					Land(i);
					i--;
				}
			}
		}
	}

	public void Paint() {
		for (int i = 0; i < particleCount; i++)
			Graph.DrawImage(Applet.imgSceneCoin, particles[i].curvec.x, particles[i].curvec.y + worldY, 0, particles[i].GetKind(), 0, 1, 1, 0, null);
	}

	// Credits coin i and removes it; with the last one the hero and the opponent are saved.
	private void Land(int i) {
		GameMain.AddCoinAdd(particles[i].GetValue(0));
		GameMain.MakeCoinSplatterSnd();
		particles[i].Copy(particles[--particleCount]);
		if (particleCount == 0) {
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			Applet.SaveFile(3, CharacterManager.curEnemyIndex, 0);
		}
	}
}
