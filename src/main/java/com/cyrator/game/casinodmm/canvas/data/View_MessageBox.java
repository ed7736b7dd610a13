/*
 * Lists the gifts as rows, each with an Open button. A tapped row's index travels as the button's
 * param_2, through TouchScreen.paramStore, to InputKey. InputKey calls gift.Receive, posts the
 * result as a notice, and rebuilds the buttons to match the list as it is after the receive. The
 * close button sets bEnd, which Update reports as 1.
 */
package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.game.GameGiftBox;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

// Screen 9, the message box: the gifts of the gift list (the first ROW_MAXNUM shown); a row's Open
// button gives that gift to the player. friendGift has no sender in this game and stays empty.
public class View_MessageBox {
	public static String[] giftFromString;
	public GameGiftBox gift = new GameGiftBox();
	public GameGiftBox friendGift = new GameGiftBox();
	/**
	 * Rows start at y 230 and step by 100, so row 8, the last one shown, is centred at 1030.
	 */
	static final int ROW_Y = 230, ROW_H = 100, ROW_MAXNUM = 9;
	boolean bEnd;

	public void Initialize() {
		gift.Initialize();
		friendGift.Initialize();
	}

	// param 1: the server's new gifts are taken into the list first.
	public void init(int param) {
		bEnd = false;
		if(param == 1) gift.TakeServerGifts();
	}

	public void TouchClick(int x, int y) {}

	public void TouchSetting(int x, int y) {
		// Buttons are registered only for drawn rows, so a list longer than 9 gives no button past
		// the ninth. The close button is added after them.
		for(int i = 0; i < Math.min(gift.GetListCnt(), ROW_MAXNUM); i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 220, ROW_Y + i * ROW_H, 140, 80, 1, 1, 0, i);
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 260, Graph.lcd_ch + 570);
	}

	public void InputKey(int key) {
		if(Applet.KeyPressCheck(17)) {
			TouchScreen.DeleteClrBtn();
			Sound.SetEf(2, 0);
			bEnd = true;
		}
		else if(Applet.KeyPressCheck(16) && TouchScreen.paramStore < gift.GetListCnt()) {
			Sound.SetEf(1, 0);
			Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC[3] + " " + gift.Receive(TouchScreen.paramStore));
			// The buttons are set up again because the number of rows may have changed after the
			// receive.
			Applet.TouchSetting(0, 0);
		}
	}

	public int Update() { return bEnd ? 1 : 0; }

	public void Paint() {
		int cx = Graph.lcd_cw;
		View_CompensationBox.DrawBox(Graph.lcd_ch + 40, 1180, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_MESSAGEBOX]);
		if(gift.GetListCnt() == 0)
			Applet.DrawOutlineString(cx, Graph.lcd_ch, 1, 1, -1L, 0xFF000000L, LanguageGlobal.STR_SRC_ETC[5], 2, 4);
		for(int i = 0; i < Math.min(gift.GetListCnt(), ROW_MAXNUM); i++) {
			int y = ROW_Y + i * ROW_H;
			PixelOp.set(Applet.gPixelOp, 1, 110, 0xFF000000);
			// The band is 92 high on a row pitch of 100, which leaves 8 between rows.
			Graph.FillRect_Ex(cx, y, 620, ROW_H - 8, 1, 1, 0, Applet.gPixelOp);
			Applet.DrawCompensationIcon(95, y, gift.kind[i], 0, -1);
			Applet.DrawOutlineString(145, y - 18, 0, 1, -1L, 0xFF000000L, giftFromString[gift.from[i]], 1, 2);
			Applet.DrawOutlineString(145, y + 18, 0, 1, 0xFFFFE040L, 0xFF000000L, gift.GiftString(gift.kind[i], gift.subKind[i], gift.num[i]).trim(), 1, 2);
			Applet.DrawBtnString(cx + 220, y, Applet.imgBtnComm, null, 2, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OPEN], 16, i, Applet.moveParam, 0);
		}
	}
}
