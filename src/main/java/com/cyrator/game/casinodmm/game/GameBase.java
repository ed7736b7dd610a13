package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.myImage;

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
	// Images the later games load alike (same id and frames). LoadCommonImages loads those all nine
	// use, LoadTableImages those the seven table games add; a game loads the rest it uses itself.
	// FreeCommonImages frees every one of them.
	public myImage img_betChip, img_moneyRect, img_chipIcon, img_resultBack, img_selectArrow;
	public myImage img_bonusIcon, img_bonusIconSm, img_btnChipResult, img_numChip, img_moneyUnitChip;
	public myImage img_betChipMiddle, img_btnRebet, img_btnClear, img_btnSpin;

	protected void LoadCommonImages() {
		img_betChip = ClbLoader.CreateImage(433, 0xFF, 0);
		img_moneyRect = ClbLoader.CreateImage(429, 0, 0);
		img_chipIcon = ClbLoader.CreateImage(430, 0, 0);
		img_resultBack = ClbLoader.CreateImage(431, 0, 0);
		img_selectArrow = ClbLoader.CreateImage(4431, 0, 0);
	}

	protected void LoadTableImages() {
		img_bonusIcon = ClbLoader.CreateImage(32, 0, 0);
		img_bonusIconSm = ClbLoader.CreateImage(31, 0, 0);
		img_btnChipResult = ClbLoader.CreateImage(441, 0, 0);
	}

	protected void FreeCommonImages() {
		cons.SAFE_DELETE_IMAGE(img_betChip); img_betChip = null;
		cons.SAFE_DELETE_IMAGE(img_moneyRect); img_moneyRect = null;
		cons.SAFE_DELETE_IMAGE(img_chipIcon); img_chipIcon = null;
		cons.SAFE_DELETE_IMAGE(img_resultBack); img_resultBack = null;
		cons.SAFE_DELETE_IMAGE(img_selectArrow); img_selectArrow = null;
		cons.SAFE_DELETE_IMAGE(img_bonusIcon); img_bonusIcon = null;
		cons.SAFE_DELETE_IMAGE(img_bonusIconSm); img_bonusIconSm = null;
		cons.SAFE_DELETE_IMAGE(img_btnChipResult); img_btnChipResult = null;
		cons.SAFE_DELETE_IMAGE(img_numChip); img_numChip = null;
		cons.SAFE_DELETE_IMAGE(img_moneyUnitChip); img_moneyUnitChip = null;
		cons.SAFE_DELETE_IMAGE(img_betChipMiddle); img_betChipMiddle = null;
		cons.SAFE_DELETE_IMAGE(img_btnRebet); img_btnRebet = null;
		cons.SAFE_DELETE_IMAGE(img_btnClear); img_btnClear = null;
		cons.SAFE_DELETE_IMAGE(img_btnSpin); img_btnSpin = null;
	}

	// The money box at the top left: box, chip icon and the amount (a spin's or a round's stake).
	public void DrawMoneyBox(int x, int y, long money) {
		Graph.DrawImage(img_moneyRect, x - 5, y, 0, 0, 0, 0, 1, 0, null);
		Graph.DrawImage(img_chipIcon, x, y, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawMoneyAndUnit(money, x + 180, y, 2, 1, 0xFFFFFF, -3,
				Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle);
	}

	// The slots' pay line count, packed; their records keep it.
	protected byte lineCnt_;
	public void SetLineCnt(int cnt) { lineCnt_ = ClbUtil.PackValueCipher(Applet.testValue, (byte) cnt); }
	public int GetLineCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, lineCnt_); }

	// Slots: the chosen chip, or the best one the hero's money allows; saved at once.
	public void ApplySlotBettingUp() {
		int index = GameMain.SlotBatBestIndex(GetBatIndex());
		SetBatIndex(index);
		SetBatCnt(GameMain.SlotBetMoneyByIndex(index));
		SaveFile(11, 0, 0);
	}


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
