package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;

/**
 * The player. Level, experience, touch-me coins and best win are kept packed with Applet.testValue.
 * Record: the base 29 bytes, then int level, int experience, int experience max, long experience
 * total, int touch-me coins, long best win, all packed (61 of 200 bytes).
 */
public class GameCharInfo_Hero extends GameCharInfo {
	// Frames the level gauge stays on screen; it slides in over the first 10 and out over the last 10.
	public static final int LEVELUP_VIEW_TICK = 200;
	public int levelupViewTick, touchmeAdsViewTick;
	int gameLevel_, experience_, experMax_, touchmeCoinCnt_;
	long experTotal_, bigBest_;

	// Experience is the chips won; it stops at the level's maximum, so one win gives at most one level.
	public void AddExperience(int v) {
		SetExperience_Game(Math.min(GetExperience_Game() + v, GetExperMax_Game()));
		SetExperTotal_Game(ClbUtil.GetUnpackValueCipher(Applet.testValue, experTotal_) + v);
	}

	public boolean CheckUpdateGameLevel() { return GetExperience_Game() >= GetExperMax_Game(); }

	public void UpdateGameLevel() {
		SetGameLevel_Game(GetGameLevel_Game() + 1);
		SetExperience_Game(0);
		SetExperMax_Game(ExperMaxByLevel(GetGameLevel_Game()));
		levelupViewTick = LEVELUP_VIEW_TICK;
	}

	// 5000 chips to win at level 1, 5000 more per level, at most LEVEL_EXPER_MAXNUM.
	static int ExperMaxByLevel(int level) { return Math.min(level * 5000, CharacterManager.LEVEL_EXPER_MAXNUM); }

	public void AddTouchmeCoinCnt(int v) { SetTouchmeCoinCnt(GetTouchmeCoinCnt() + v); }
	public int GetTouchmeCoinCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, touchmeCoinCnt_); }
	public void SetTouchmeCoinCnt(int v) { touchmeCoinCnt_ = ClbUtil.PackValueCipher(Applet.testValue, v); }

	public void CheckSlotBestMoney(long v) { if(v > GetBigBest()) SetBigBest(v); }

	public int GetGameLevel_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, gameLevel_); }
	public void SetGameLevel_Game(int v) { gameLevel_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	public int GetExperience_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, experience_); }
	public void SetExperience_Game(int v) { experience_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	public int GetExperMax_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, experMax_); }
	public void SetExperMax_Game(int v) { experMax_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	// The total is the ranking score; callers take it as an int, so it stops at Integer.MAX_VALUE.
	public int GetExperTotal_Game() { return (int)Math.min(ClbUtil.GetUnpackValueCipher(Applet.testValue, experTotal_), Integer.MAX_VALUE); }
	public void SetExperTotal_Game(long v) { experTotal_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	public long GetBigBest() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, bigBest_); }
	public void SetBigBest(long v) { bigBest_ = ClbUtil.PackValueCipher(Applet.testValue, v); }

	public void Initialize() {
		super.Initialize();
		SetGameLevel_Game(1);
		SetExperience_Game(0);
		SetExperMax_Game(ExperMaxByLevel(1));
		SetExperTotal_Game(0);
		SetTouchmeCoinCnt(CharacterManager.TOUCH_ME_COIN_CNT);
		SetBigBest(0);
		levelupViewTick = touchmeAdsViewTick = 0;
	}

	public int LoadData() {
		super.LoadData();
		gameLevel_ = ClbRms.readInt();
		experience_ = ClbRms.readInt();
		experMax_ = ClbRms.readInt();
		experTotal_ = ClbRms.readLong();
		touchmeCoinCnt_ = ClbRms.readInt();
		bigBest_ = ClbRms.readLong();
		return 1;
	}

	public int SaveData() {
		super.SaveData();
		ClbRms.writeInt(gameLevel_);
		ClbRms.writeInt(experience_);
		ClbRms.writeInt(experMax_);
		ClbRms.writeLong(experTotal_);
		ClbRms.writeInt(touchmeCoinCnt_);
		ClbRms.writeLong(bigBest_);
		return 1;
	}

	// The level gauge and the reward prompt count down to hidden.
	public void Update() {
		if(levelupViewTick > 0) levelupViewTick--;
		if(touchmeAdsViewTick > 0) touchmeAdsViewTick--;
	}
}
