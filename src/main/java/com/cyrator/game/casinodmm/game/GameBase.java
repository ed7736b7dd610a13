package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;

/**
 * The chip, bet and gauge values the later games keep, packed with Applet.testValue as
 * Game_Baccarat and Game_Sicbo keep theirs, with the step and the record that most table games share.
 */
public abstract class GameBase implements GameInterface {
	protected long chipCount_, curChipGain_, batCnt_;
	protected int batIndex_;
	protected short missionGageCnt_;
	public byte step;

	// every game numbers its settling and collect steps 4 and 5
	static final int SLOT_MAC_STEP_RESULT_PRE = 4;
	static final int SLOT_MAC_STEP_RESULT = 5;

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

	public boolean CheckResultState() { return step == SLOT_MAC_STEP_RESULT || step == SLOT_MAC_STEP_RESULT_PRE; }
	public int GetStepState() { return step; }

	// Record cons.saveFileName[11 + kind] of a table game: gauge (short), chip index (int), chip
	// amount (long), written as packed.
	public boolean SaveFile(int fileIndex, int posX, int posY) {
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], true, 30)) {
				ClbRms.writeShort(missionGageCnt_);
				ClbRms.writeInt(batIndex_);
				ClbRms.writeLong(batCnt_);
			} else {
				success = false;
			}
			ClbRms.close();
		}
		return success;
	}

	public boolean LoadFile(int fileIndex, int posX, int posY) {
		boolean success = true;
		if (fileIndex == 11) {
			if (ClbRms.open(cons.saveFileName[11 + GameMain.gameKind], false, 30)) {
				missionGageCnt_ = (short) ClbRms.readShort();
				batIndex_ = ClbRms.readInt();
				batCnt_ = ClbRms.readLong();
			} else {
				SetMissionGageCnt_Game((short) 0);
				SetBatIndex(0);
				SetBatCnt(GameMain.TableBetMoneyByIndex(0));
				success = false;
			}
			ClbRms.close();
		}
		return success;
	}

	// --- shared by the card tables (Black Jack, Caribbean, Video Poker, Hold'em, Three Card Poker) ---


	// --- shared by Craps and Roulette ---


	// --- shared by the slots and by games of both table kinds ---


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
