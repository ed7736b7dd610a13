package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.game.GameGiftBox;

// TODO(gap:menus)
public class View_MessageBox {
	public static String[] giftFromString;
	public GameGiftBox gift = new GameGiftBox();
	public GameGiftBox friendGift = new GameGiftBox();

	public void Initialize() {}
	public void init(int param) {}
	public void TouchClick(int x, int y) {}
	public void TouchSetting(int x, int y) {}
	public void InputKey(int key) {}
	public int Update() { return 0; }
	public void Paint() {}
}
