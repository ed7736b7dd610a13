package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;

/**
 * The chip, bet and gauge values the later games keep, packed with Applet.testValue as
 * Game_Baccarat and Game_Sicbo keep theirs; each game writes them raw into its record.
 */
public abstract class GameBase implements GameInterface {
	protected long chipCount_, curChipGain_, batCnt_;
	protected int batIndex_;
	protected short missionGageCnt_;

	public void SetBatIndex(int index) {
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, index);
		GameMain.SetCurGameBatIndex(index);
	}
	public int GetBatIndex() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_); }
	public void SetBatCnt(long cnt) { batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetBatCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_); }
	public void SetCurChip_Game(long cnt) { curChipGain_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetCurChip_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_); }
	public void AddCurChip_Game(long cnt) { SetCurChip_Game(GetCurChip_Game() + cnt); }
	public void SetChipCount_Game(long cnt) { chipCount_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public long GetChipCount_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_); }
	public void AddChipCount_Game(long cnt) { SetChipCount_Game(GetChipCount_Game() + cnt); }
	public void SetMissionGageCnt_Game(short cnt) { missionGageCnt_ = ClbUtil.PackValueCipher(Applet.testValue, cnt); }
	public int GetMissionGageCnt_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionGageCnt_); }
	public void AddMissionGageCnt_Game(int cnt) { SetMissionGageCnt_Game((short) (GetMissionGageCnt_Game() + cnt)); }

	public abstract int UpdateGame();
	public abstract void PaintGame();
	public abstract boolean InputKey(int key);

	public void Update() { UpdateGame(); }
	public void Paint() { PaintGame(); }
	public boolean InputProcess(int key) { return InputKey(key); }
	public int CheckButton(int index, int key) { return key; }
	public boolean TouchClick(int x, int y) { return true; }
	public boolean TouchDrag(int x, int y) { return true; }
	public boolean TouchRelease(int x, int y) {
		GameMain.SetPressKey(-1, 0);
		return true;
	}
	// The game's chips and banners are drawn in PaintGame.
	public void DrawEffect() {}
	public boolean Initialize(int param) { return true; }
	public boolean DeleteFile(int kind, int param, int param2) { return ClbRms.Delete(cons.saveFileName[kind]); }
}
