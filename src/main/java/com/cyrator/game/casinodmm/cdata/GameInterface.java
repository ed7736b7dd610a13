/*
 * Groups the chip and mission-gauge counters, the step state, file loading and saving by kind,
 * resource loading and freeing, and the key and touch hooks. The touch names match the ones
 * Canvas_PlayGame forwards through GameMain.
 */
package com.cyrator.game.casinodmm.cdata;

// The surface GameMain calls on the current game.
public interface GameInterface {
	void AddChipCount_Game(long add);
	void AddCurChip_Game(long add);
	void AddMissionGageCnt_Game(int add);
	int CheckButton(int index, int key);
	boolean CheckResultState();
	boolean DeleteFile(int kind, int param, int param2);
	void DrawEffect();
	boolean FreeResource(int type);
	int GetMissionGageCnt_Game();
	int GetMissionGageMaxCnt_Game();
	int GetStepState();
	boolean InitSetting(int param);
	boolean Initialize(int param);
	boolean InputProcess(int key);
	boolean LoadFile(int kind, int param, int param2);
	boolean LoadResource(int param);
	void Paint();
	boolean SaveFile(int kind, int param, int param2);
	/**
	 * The gauge count is set as a short but read back as an int.
	 */
	void SetMissionGageCnt_Game(short cnt);
	void SetStepState(int state, int param, int param2);
	boolean TouchClick(int x, int y);
	boolean TouchDrag(int x, int y);
	boolean TouchRelease(int x, int y);
	void TouchSetting(int x, int y);
	void Update();
}
