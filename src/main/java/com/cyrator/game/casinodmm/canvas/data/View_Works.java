package com.cyrator.game.casinodmm.canvas.data;

// TODO(gap:menus)
public class View_Works {
	public static String[] worksQuestName, worksQuestNumberName;
	public byte[] worksStep = new byte[0];

	public void Initialize() {}
	public void LoadData() {}
	public void SaveData() {}
	public void init() {}
	public void TouchClick(int x, int y) {}
	public void TouchSetting(int x, int y) {}
	public void InputKey(int key) {}
	public int Update() { return 0; }
	public void Paint() {}
	public void UpdateResult(int kind) {}
}
