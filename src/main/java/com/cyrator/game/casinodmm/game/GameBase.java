package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.cdata.GameInterface;
import com.cyrator.game.casinodmm.game.blackjack.bjMoney;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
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
	// The bet spots (each game's ChkBet array), the rebet record (count, then a spot index byte and
	// an int amount each) and the round's stake on show, growing for 15 frames after it changes.
	public BetSpot spots[];
	public int chkBetTotalCnt;
	public byte chkBetData[];
	public long stageBetTotalMoney;
	public int stageBetTotalTick;
	// the chip row sinks by this (0-20) while the round runs
	public int runChipY;

	// their betting and payout-page steps
	static final int SPOT_STEP_INPUT_START = 1;
	static final int SPOT_STEP_VIEW_RULE = 20;

	public void SetSpots(BetSpot s[]) {
		spots = s;
		chkBetTotalCnt = s.length;
		chkBetData = new byte[1 + s.length * 5];
	}

	public void ChkBetInit() {
		for (int i = 0; i < chkBetTotalCnt; i++) spots[i].init();
	}

	public void UpdateBetTotalMoney() {
		stageBetTotalMoney = GetBetTotalMoneyStaic();
		stageBetTotalTick = 15;
	}

	public long GetBetTotalMoneyStaic() {
		long total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++) total += spots[i].GetTotalBetMoney_Game();
		return total;
	}

	// spots' chips still moving
	public int GetMoveMoney() {
		int total = 0;
		for (int i = 0; i < chkBetTotalCnt; i++) {
			if (spots[i].betMoney.state >= 2) total++;
			if (spots[i].gainMoney.state >= 2) total++;
		}
		return total;
	}

	/** Records this round's stakes for BetBoardRebet. */
	public void WriteTotalMoney() {
		ClbUtil.memset(chkBetData, 0, 0, chkBetData.length);
		int num = 0, writePos = 1;
		for (int i = 0; i < chkBetTotalCnt; i++) {
			int money = (int) spots[i].GetTotalBetMoney_Game();
			if (money > 0) {
				chkBetData[writePos++] = (byte) i;
				ClbUtil.writeInt(money, chkBetData, writePos);
				writePos += 4;
				num++;
			}
		}
		chkBetData[0] = (byte) num;
	}

	/** Puts the recorded stakes back on the open spots, up to the table limit. */
	public void BetBoardRebet() {
		int max = chkBetData[0] & 0xFF, readPos = 1;
		for (int i = 0; i < max; i++) {
			int idx = chkBetData[readPos++] & 0xFF;
			long money = ClbUtil.readInt(chkBetData, readPos);
			readPos += 4;
			if (idx < chkBetTotalCnt && spots[idx].Open()) {
				long bmoney = spots[idx].GetTotalBetMoney_Game();
				if (bmoney + money > GameMain.TableBettingMaxMoneyAt()) money = GameMain.TableBettingMaxMoneyAt() - bmoney;
				if (money > 0) spots[idx].betMoney.Set(money, 2, 1);
			}
		}
	}

	/** Ids: 16 roll/spin (collect in RESULT), 15 rebet, 14 clear, 13 chip (param = chip), 12 spot (param = spot). */
	public void TouchSetting(int activePanel, int p3) {
		TouchScreen.initTouch();
		if (step == SPOT_STEP_INPUT_START || step == SLOT_MAC_STEP_RESULT) {
			GameMain.SetBaseTouch();
		}
		if (step == SPOT_STEP_INPUT_START) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 310, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 210, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw + 110, Graph.lcd_h, 100, 90, 1, 2, 0, 0);
			for (int i = 0; i < 6; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 320 + i * 60, Graph.lcd_h, 60, 90, 1, 2, 0, i);
			for (int i = 0; i < chkBetTotalCnt; i++)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + spots[i].pos.x, Graph.lcd_h + spots[i].pos.y, spots[i].range.x, spots[i].range.y, 1, 1, 0, i);
		} else if (step == SLOT_MAC_STEP_RESULT) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 250, Graph.lcd_h, 200, 80, 1, 2, 0, 0);
		} else if (step == SPOT_STEP_VIEW_RULE) {
			GameMain.SetTouchPayout();
		}
	}

	// 5 px down while button id is held
	public int Pressed(int id) {
		return Applet.move_tick < 0 && Applet.moveValue == id ? 5 : 0;
	}

	/** The six chips (img), the selected one last, 10 px higher, with the bobbing arrow. */
	public void DrawBetChips(myImage img, myImage arrow, int x, int y, int tick) {
		int sel = GetBatIndex();
		for (int k = 0; k < 2; k++)
			for (int i = 0; i < 6; i++) {
				if ((i == sel) != (k == 1)) continue;
				int cy = y - 30 - k * 10 + runChipY;
				Graph.DrawImage(img, x - 310 + i * 60, cy, 0, i, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small, x - 310 + i * 60, cy - 6, 0, GameMain.tableBattingCnt[i] * GameMain.GetBettingUpMulty(), 1, 1, -1, false);
				if (k == 1) Graph.DrawImageScale(arrow, x - 310 + i * 60, y - 5 + (cons.ABS(10 - tick % 20) >> 1) + runChipY, 0, 0, 0, 75, 75, 1, 1, 2, 0, null);
			}
	}

	/** Money as a stack of small chips (img), largest first, 4 px apart. */
	public void DrawStackMoney(myImage img, long money, int posx, int posy, PixelOp op) {
		if (money < 0) money = -money;
		int cnt = 0;
		while (money > 0) {
			for (int i = 5; i >= 0; i--) {
				long v = (long) GameMain.tableBattingCnt[i] * GameMain.GetBettingUpMulty();
				if (money >= v || i == 0) {
					Graph.DrawImage(img, posx, posy - (cnt++) * 4, 0, i, 0, 1, 1, 0, op);
					money -= v;
					break;
				}
			}
		}
	}

	// moving chips: arriving ones come from 90 px away, leaving ones move 3 px a tick and fade
	void DrawMoveMoney(myImage img, bjMoney m, int x, int y) {
		if (m.state == 2) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - m.tick * 4, -16777216L);
			DrawStackMoney(img, m.GetMoney_Game(), x, y + (m.stateParam == 0 ? (m.tick - 30) * 3 : (30 - m.tick) * 3), Applet.gPixelOp);
		} else if (m.state == 3) {
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - m.tick * 8, -16777216L);
			DrawStackMoney(img, m.GetMoney_Game(), x, y + (m.stateParam == 0 ? -m.tick * 3 : m.tick * 3), Applet.gPixelOp);
		}
	}

	/** Each spot's stake at (x, y) from its centre, its gain (gx, gy) further, then their moving chips. */
	public void DrawSpotMoney(myImage img, int x, int y, int gx, int gy) {
		for (int i = 0; i < chkBetTotalCnt; i++) {
			BetSpot b = spots[i];
			int bx = x + b.pos.x, by = y + b.pos.y;
			DrawStackMoney(img, b.GetTotalGainMoney_Game(), bx + gx, by + gy, null);
			DrawStackMoney(img, b.GetTotalBetMoney_Game(), bx, by, null);
			DrawMoveMoney(img, b.gainMoney, bx + gx, by + gy);
			DrawMoveMoney(img, b.betMoney, bx, by);
		}
	}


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
