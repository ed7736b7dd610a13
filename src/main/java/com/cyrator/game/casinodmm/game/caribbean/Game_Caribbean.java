package com.cyrator.game.casinodmm.game.caribbean;

import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.lib.myImage;

// TODO(gap:caribbean)
public class Game_Caribbean implements GameInterface {
	public byte step;
	public myImage img_bonusIcon;

	public void AddChipCount_Game(long add) {}
	public void AddCurChip_Game(long add) {}
	public void AddMissionGageCnt_Game(int add) {}
	public int CheckButton(int index, int key) { return key; }
	public boolean CheckResultState() { return false; }
	public boolean DeleteFile(int kind, int param, int param2) { return false; }
	public void DrawEffect() {}
	public boolean FreeResource(int type) { return true; }
	public int GetMissionGageCnt_Game() { return 0; }
	public int GetMissionGageMaxCnt_Game() { return 1; }
	public int GetStepState() { return step; }
	public boolean InitSetting(int param) { return true; }
	public boolean Initialize(int param) { return true; }
	public boolean InputProcess(int key) { return false; }
	public boolean LoadFile(int kind, int param, int param2) { return false; }
	public boolean LoadResource(int param) { return true; }
	public void Paint() {}
	public boolean SaveFile(int kind, int param, int param2) { return false; }
	public void SetMissionGageCnt_Game(short cnt) {}
	public void SetStepState(int state, int param, int param2) {}
	public boolean TouchClick(int x, int y) { return true; }
	public boolean TouchDrag(int x, int y) { return true; }
	public boolean TouchRelease(int x, int y) { return true; }
	public void TouchSetting(int x, int y) {}
	public void Update() {}
}
