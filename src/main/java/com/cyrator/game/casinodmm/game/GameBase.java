package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cdata.GameInterface;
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
}
