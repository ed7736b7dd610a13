package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;

/**
 * Credits what a round or the bonus returns (ApplyAddChipCountDirect) to the hero. The money is
 * added and saved at once; only the display waits: it keeps the old amount until the first of
 * the chips sent to it lands (about 20 frames), then counts up within 22 frames.
 */
public class SceneMoneyControl {
	static final int CHIP_CNT = 5;
	int baseY;
	int chipLeft, chipTick;

	/** baseY is the top of the board (lcd_h - ui_draw_y); chips rise from just above it. */
	public void Init(int baseY) {
		this.baseY = baseY;
		chipLeft = 0;
	}

	public void AddMoney(long add) {
		// AddCoinHero saves the hero, keeps the best-win record and zeroes the display gap.
		GameMain.AddCoinHero(add);
		if (add <= 0)
			return;
		GameMain.myChipGap = add;
		chipLeft = CHIP_CNT;
		chipTick = 0;
	}

	/** Sends the queued chips to the money display, one every 3 frames. */
	public void Update() {
		if (chipLeft > 0 && chipTick++ % 3 == 0) {
			chipLeft--;
			GameMain.moveApplyEffect.AddEffect(Graph.lcd_cw - 150 + ClbUtil.Rand(300), baseY - 60, GameMain.GetCoinGageX(), GameMain.GetCoinGageY());
		}
	}
}
