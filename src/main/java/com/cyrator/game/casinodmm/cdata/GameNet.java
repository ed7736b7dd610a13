package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.game.GameNetConnect;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.Graph;

/**
 * The purchase side of the shop: Link hands a purchase to GameNetConnect (which asks the store),
 * and SetMessage shows the answer (a STR_SRC_NET line) on screen 80 over the screen below until
 * the player taps or presses back.
 */
public class GameNet {
	public String payCodeId, bp_pay_name, bp_pay_money, bp_pay_id;
	public float pay_money;
	public int storeKind, storeSub, storeParam, storeParam2, buyResult, payCount, cashBuyKind, cashBuyIndex;

	GameNetConnect connect = new GameNetConnect();
	String message;
	int tick;

	// msg indexes STR_SRC_NET; sub is always 0.
	public void SetMessage(int msg, int sub) {
		message = LanguageGlobal.STR_SRC_NET[msg];
		tick = 0;
		Applet.changeNextScreenPush(80, 1, 0, 0);
	}

	public boolean Link(int kind, int sub, int paramHigh, int paramLow) {
		return connect.BuyLink(this, kind, sub, paramHigh, paramLow);
	}

	public void Run() {
		tick++;
	}

	// Canvas_Menu gives screen 80 one full-screen button (key 16).
	public boolean InputProcess(int key) {
		if(!Applet.KeyPressCheck(16) && !Applet.KeyPressCheck(17))
			return false;
		Sound.SetEf(2, 0);
		Applet.postScreenBack();
		return true;
	}

	// The notice popup grows open over 5 ticks, then shows the message.
	public void Draw() {
		int h = 140 * Math.min(tick + 1, 5) / 5;
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, h, 1, 1, 0, -1, 220,
				LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_NOTICE]);
		if(tick < 5)
			return;
		Graph.SetColor(0xff000000);
		ClbTextData.SetFont(4);
		ClbTextData.DrawMultiLineString(message, Graph.lcd_cw-270, Graph.lcd_ch, Graph.lcd_cw+270, 0, 0, -1, 44, 0);
		ClbTextData.SetFont(3);
	}
}
