/*
 * Keeps a static registry of GameChar objects, one per character index from 0 to
 * CHARACTER_KIND_MAXNUM - 1, plus game-wide tables of money, calendar and style data. init()
 * builds the registry and binds slot HERO_INDEX as the hero, and SetEnemy binds the current
 * opponent; nearly every other member reads the shared character array, so init() must run first.
 * Range-checked wrappers forward a call to the GameChar at an index and return -1 or 0 when the
 * index is out of range, while the load, save, init and draw wrappers index without any check. A
 * calendar group turns a day count from 0 to 365 into a 0-based month, day, weekday, holiday, day
 * colour, woman index and resource id, using dayCntByMonth and the holiday triples. Prepare loads
 * an opponent's save and, when its money is used up, refills it from CharingMoneyByDay and writes
 * the save back.
 */
package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.StandingChara;

public class CharacterManager {
	/**
	 * Size of the character array and the exclusive upper bound that every range-checked method
	 * here tests against.
	 */
	public static final byte CHARACTER_KIND_MAXNUM = 14;
	/**
	 * Slot that init() binds as the hero, and the one index that Prepare never refills.
	 */
	public static final byte HERO_INDEX = 12;
	public static final byte WOMAN_MAXNUM = 12;
	public static final byte WOMAN_MISSION = 13;
	public static final int CHAR_STYLE_CUTE = 0,
	CHAR_STYLE_SEXY = 1,
	CHAR_STYLE_HERO = 2,
	CHAR_STYLE_MAXNUM = 3;
	public static final int CHAR_SCREEN_SIZE_MOVE_GAP = 0x5A;
	public static final int CHAR_DRAW_SCREEN_SIDE_GAP = 0xB4;
	public static final int CHAR_OUT_SCREEN_SIZE_GAP = 0xC8;
	public static int COIN_SCENE_CNT[] = {
		1, 5, 10, 50, 100, 500, 1000, 5000,
		10000, 50000, 100000, 500000, 1000000, 5000000, 10000000
	};
	public static final String chaName_noFace[] = {
		""
	};
	public static String chara_name_short[] = {
		"Kirara Asuka", "Miharu Usa", "Aki Sasaki",
		"Kisaki Jessica", "Tsubomi", "Yuna Himekawa",
		"Mikami Yua", "AIKA", "Koharu Suzuki",
		"Shuri Atomi", "Julia", "Yoshikawa Aimi",
		"Saki Okuda", "Urumi Narumi","Utsunomiya Shion",
		"Arina Hashimoto","Aya Miyazaki", "An Tsujimoto", 
		"Sakura Miura", "Shoko Takahashi", "Chinami Ito",
		"Moe Amatsuka", "Tsukasa Aoi", "Aika Yumeno",
		"Hikaru Kono","Kimijima Mio","Riona Minami",
		"Hibiki Otsuki", "Akari Mitani", "Nami Hoshino",
		"Minami Kojima", "Momo Sakura", "Mao Kurata",
		"shiina sora", "Mia Nanasawa", "Minori Kawana", ""
	};
	public static int MONEY_START = 9000;
	public static long charingMoney[] = {
		500, 500, 500, 500, 500, 1000, 1000, 1000, 1000, 2000, 2000, 2000,
		2000, 5000, 5000, 10000, 10000, 10000, 10000, 10000, 20000, 20000, 20000, 20000, 20000, 20000,
		20000, 20000, 20000, 20000, 20000, 20000, 20000, 20000, 20000, 20000, 30000, 30000, 30000,
		30000, 30000, 30000, 30000, 30000, 30000, 30000, 50000, 80000, 80000, 80000, 100000, 100000,
		100000, 100000, 200000, 200000, 200000, 300000, 300000, 300000, 500000, 500000, 500000, 500000,
		500000, 500000, 500000, 500000, 500000, 500000, 500000, 500000, 500000, 500000, 700000, 700000,
		700000, 700000, 700000, 700000, 700000, 700000, 700000, 700000, 700000, 700000, 700000, 700000,
		800000, 800000, 800000, 800000, 800000, 800000, 800000, 800000, 800000, 900000, 900000, 900000,
		900000, 900000, 900000, 1000000, 1000000, 1000000, 1000000, 2000000, 2000000, 2000000, 2000000,
		2000000, 2000000, 2000000, 2000000, 2000000, 2000000, 2000000, 2000000, 2000000, 2000000,
		2000000, 2000000, 2000000, 2000000, 3000000, 3000000, 3000000, 3000000, 3000000, 3000000,
		3000000, 3000000, 3000000, 3000000, 3000000, 3000000, 3000000, 3000000, 4000000, 4000000,
		4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 4000000,
		4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 4000000, 5000000, 5000000, 5000000,
		5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000,
		5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000,
		5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 5000000, 6000000, 6000000, 6000000,
		6000000, 6000000, 6000000, 6000000, 6000000, 6000000, 6000000, 6000000, 6000000, 6000000,
		6000000, 6000000, 6000000, 6000000, 6000000, 6000000, 7000000, 7000000, 7000000, 7000000,
		7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000,
		7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000, 7000000,
		7000000, 7000000, 7000000, 7000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000,
		8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000,
		8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 8000000, 9000000,
		9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000,
		9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000, 9000000,
		9000000, 9000000, 9000000, 9000000, 9000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000, 10000000,
		10000000, 10000000
	};

	// Money grows 5% per day for the first 250 days, 0.5% per day afterwards.
	public static long CharingMoneyByDay(int dayCnt) {
		int i = 0;
		long money = MONEY_START;
		// Clamps the count to 365 so the loop runs at most 365 times; a negative count skips the
		// loop and leaves MONEY_START.
		if(dayCnt > modeEntryMaxnum - 1) {
			dayCnt = modeEntryMaxnum - 1;
		}
		// Each step's increase is cast to long, which truncates it. Day 1 gives 9000 + 450 = 9450,
		// and day 2 adds 472 (not 472.5) for 9922. Near the 365-day cap the total exceeds the int
		// range, so money must stay long.
		for(i = 0; i < dayCnt; i++) {
			long add;
			if(i < 250) {
				add = (long)(money * 0.05D);
			} else {
				add = (long)(money * 0.005D);
			}
			money += add;
		}
		// The grown value goes through ClbUtil.ZeroNumberFillTail with arguments 3 and 0, so
		// callers get that result rather than the raw sum.
		return ClbUtil.ZeroNumberFillTail(money, 3, 0);
	}

	/**
	 * Drops a 20000 offset from ids of 20000 and above, so 20005 gives 5; smaller ids, negatives
	 * included, pass through unchanged.
	 */
	public static int CharacterIndexByResourceId(int resId) {
		if(resId >= 20000) {
			resId -= 20000;
		}
		return resId;
	}

	/**
	 * Returns j as it is and ignores i and k.
	 */
	public static int CheckMotionChangeResource(int i, int j, int k) {
		return j;
	}

	public static void Copy(GameChar gamechar, GameChar gamechar1) {
	}

	public static void DrawFace_xy(int key, int x, int y) {
	}

	public static void DrawFace_xy_pixel(int key, int x, int y, int l, int i1, long l1) {
	}

	public static void DrawStrip(int key, int x, int y, int magnify, int i1, boolean bAni, int stripMaxnum, boolean flag1, PixelOp pixel) {
	}

	/**
	 * Returns the index itself when it lies in 0..13 and -1 otherwise, so callers can test for -1
	 * instead of catching an array error.
	 */
	public static int GetBaseCharIndex(int index) {
		int baseIndex;
		if(index < 0 || index >= CHARACTER_KIND_MAXNUM) {
			baseIndex = -1;
		} else {
			baseIndex = index;
		}
		return baseIndex;
	}

	/**
	 * Returns null instead of throwing for an out-of-range index, so the result must be
	 * null-checked.
	 */
	public static GameChar GetGameCharByIndex(int index) {
		return (index < 0 || index >= CHARACTER_KIND_MAXNUM) ? null : character[index];
	}

	public static int GetGameCharacterStyle(int index) {
		// Gives 0 for HERO_INDEX and 1 for every other index, and never reads the CHAR_STYLE
		// table.
		return index != HERO_INDEX ? 1 : 0;
	}

	/**
	 * Neither the index nor the init() state is checked. The change is written through
	 * Applet.SaveFile with slot 0 right after the increment, and the result is always true.
	 */
	public static boolean StripIncrease(int index) {
		character[index].charInfo.StripIncrease();
		Applet.SaveFile(3, index, 0);
		return true;
	}

	/**
	 * The array must be filled before SetHero, because SetHero reads
	 * character[HERO_INDEX].charInfo and casts it to GameCharInfo_Hero. If that object is not of
	 * that type, the cast throws ClassCastException.
	 */
	public static void init() {
		character = new GameChar[CHARACTER_KIND_MAXNUM];
		for(int i = 0; i < CHARACTER_KIND_MAXNUM; i++) {
			character[i] = new GameChar(i);
		}
		SetHero(HERO_INDEX);
	}

	/**
	 * Same effect as InitData. It does no bounds check, so a bad key throws
	 * ArrayIndexOutOfBoundsException, and a call before init() throws NullPointerException.
	 */
	public static void Initialize(int key) {
		character[key].init();
	}

	public static int SaveData(int key) {
		return character[key].charInfo.SaveData();
	}

	public static int LoadData(int index) {
		return character[index].charInfo.LoadData();
	}

	public static void InitData(int key) {
		character[key].init();
	}

	public static void FreeData(int key) {
		character[key].Free();
	}

	public static void FreeDataAllCharacter() {
		for(int i = 0; i < CHARACTER_KIND_MAXNUM; i++) {
			character[i].Free();
		}
	}

	/**
	 * An out-of-range index is ignored and the previous hero binding stays. The index, info and
	 * GameChar fields are set together so that they always point at the same slot.
	 */
	public static void SetHero(int index) {
		if(index >= 0 && index < CHARACTER_KIND_MAXNUM) {
			defaultHeroIndex = index;
			defaultHeroData = (GameCharInfo_Hero)character[defaultHeroIndex].charInfo;
			pChar_hero = character[defaultHeroIndex];
		}
	}

	/**
	 * Reads CHAR_STYLE without a range check; that table has one entry per character, so indexes
	 * 0..13 are valid.
	 */
	public static int GetCharacterStyle(int index) {
		return CHAR_STYLE[index];
	}

	/**
	 * Binds the opponent the same way SetHero binds the hero, keeping curEnemyIndex, enemyData and
	 * pChar_enemy on one slot. The charInfo must be a GameCharInfo_Woman or the cast throws.
	 */
	public static void SetEnemy(int index) {
		if(index >= 0 && index < CHARACTER_KIND_MAXNUM) {
			curEnemyIndex = index;
			enemyData = (GameCharInfo_Woman)character[curEnemyIndex].charInfo;
			pChar_enemy = character[index];
		}
	}

	/**
	 * A null StandingChara or an out-of-range key leaves the current charData untouched.
	 */
	public static void SetSC(int key, StandingChara sc) {
		if(sc == null) {
			return;
		}
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			character[key].charData = sc;
		}
	}

	/**
	 * The id is stored as a short and the stored value is read back, so a caller sees the
	 * narrowing: 40000 comes back as -25536. The result is -1 for an out-of-range key, which can't
	 * be told apart from storing -1.
	 */
	public static int SetResourceId(int key, int resId) {
		int storedId = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			character[key].char_res_id = (short)resId;
			storedId = character[key].char_res_id;
		}
		return storedId;
	}

	/**
	 * Forwards the arguments as (id, key, i), so the character index reaches GameChar.ChangeMotion
	 * as its second argument.
	 */
	public static int ChangeMotion(int key, int id, int i) {
		int motion = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			motion = character[key].ChangeMotion(id, key, i);
		}
		return motion;
	}

	public static int ChangeFace(int key, int id) {
		int face = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			face = character[key].ChangeFace(id);
		}
		return face;
	}

	public static int ChangeCloth(int key, int id) {
		int cloth = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			cloth = character[key].ChangeCloth(id);
		}
		return cloth;
	}

	public static int ChangeAccessory(int key, int id) {
		int accessory = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			accessory = character[key].ChangeAccessory(id);
		}
		return accessory;
	}

	public static int ChangeEffect(int key, int id) {
		int effect = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			effect = character[key].ChangeEffect(id);
		}
		return effect;
	}

	public static int ChangeLayerBase(int key, int id) {
		int layerBase = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			layerBase = character[key].ChangeLayerBase(id);
		}
		return layerBase;
	}

	 public static int ChangeLayerBetween(int key, int id) {
		int layerBetween = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			layerBetween = character[key].ChangeLayerBetween(id);
		}
		return layerBetween;
	}

	public static int ChangeLayerAfterFace(int key, int id) {
		int layerAfterFace = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			layerAfterFace = character[key].ChangeLayerAfterFace(id);
		}
		return layerAfterFace;
	}

	 public static int ChangeFlip(int key, int id) {
		int flip = -1;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			flip = character[key].ChangeFlip(id);
		}
		return flip;
	}

	/**
	 * Gives 0 for an out-of-range key. Unlike the Change wrappers, that default can't be told
	 * apart from a real motion 0, and the same holds for the other GetCur getters.
	 */
	public static int GetCurMotion(int key) {
		int motion = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			motion = character[key].GetCurMotion();
		}

		return motion;
	}

	public static int GetCurFace(int key) {
		int face = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			face = character[key].GetCurFace();
		}

		return face;
	}

	public static int GetCurCloth(int key) {
		int cloth = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			cloth = character[key].GetCurCloth();
		}

		return cloth;
	}

	public static int GetCurAccessory(int key) {
		int accessory = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			accessory = character[key].GetCurAccessory();
		}

		return accessory;
	}

	public static int GetCurEffect(int key) {
		int effect = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			effect = character[key].GetCurEffect();
		}

		return effect;
	}

	public static int GetCurFlip(int key) {
		int flip = 0;
		if(key >= 0 && key < CHARACTER_KIND_MAXNUM) {
			flip = character[key].GetCurFlip();
		}

		return flip;
	}

	/**
	 * The draw wrappers index without a bounds check and rely on the caller passing 0..13 after
	 * init().
	 */
	public static void Draw(int key) {
		character[key].Draw();
	}

	public static void Draw_xy(int key, int x, int y) {
		character[key].Draw_xy(x, y);
	}

	public static void Draw_xy(int key, int x, int y, int l, int i1, long l1) {
		character[key].Draw_xy(x, y, l, i1, l1);
	}

	public static void Draw_xy_scale(int key, int x, int y, int sx, int sy) {
		character[key].Draw_xy_scale(x, y, sx, sy);
	}

	public static void Draw_xy_scale(int key, int x, int y, int sx, int sy, int i2, int j2, long l2) {
		character[key].Draw_xy_scale(x, y, sx, sy, i2, j2, l2);
	}

	public static void Draw_direct(int key, int x, int y) {
		character[key].Draw_direct(x, y);
	}

	public static void Draw_direct(int key, int x, int y, int k1, int l1, long l) {
		character[key].Draw_direct(x, y, k1, l1, l);
	}

	public static void Draw_direct_scale(int key, int x, int y, int sx, int sy) {
		character[key].Draw_direct_scale(x, y, sx, sy);
	}

	public static void Draw_direct_scale(int key, int x, int y, int sx, int sy, int i2, int j2, long l) {
		character[key].Draw_direct_scale(x, y, sx, sy, i2, j2, l);
	}

	/**
	 * Only the hero slot and indexes of 14 and above are rejected; negative keys are not filtered
	 * and fail on the array access.
	 */
	public static void Prepare(int key, int slot, int louverDate, int day) {
		int dayIndex = 0;
		long money = 0;
		if(key == defaultHeroIndex || key >= CHARACTER_KIND_MAXNUM) {
			return;
		}
		GameCharInfo charInfo = character[key].charInfo;
		// Loading has to come first, so that GetMoney checks the saved balance and not whatever
		// the object held before.
		Applet.LoadFile(3, key, slot);
		// A refill happens only when the loaded money is zero or less. Otherwise money stays 0 and
		// nothing is reinitialised or saved.
		if(charInfo.GetMoney() <= money) {
			// Clamps the day to 365, so day 400 refills with the day-365 amount.
			dayIndex = day < modeEntryMaxnum ? day : (modeEntryMaxnum - 1);
			money = CharingMoneyByDay(dayIndex);
		}

		if(money > 0) {
			charInfo.Init(money, true);
			charInfo.SetRefillMoney(money);
			// The clamped day index becomes the level; when no refill happens, the loaded level
			// stays as it was.
			charInfo.m_Level = (short) dayIndex;
			// Saving runs only after the init, refill amount and level are all set, so the file
			// holds all three together.
			Applet.SaveFile(3, key, slot);
		}
	}

	public static int GetMonthByCurDayCnt() {
		// Uses Applet.GetCDataIndex2(0) as the current day count.
		return GetMonthByDayCnt(Applet.GetCDataIndex2(0));
	}

	/**
	 * Adds month lengths until the count falls below the running total. Day 30 gives 0, day 31
	 * gives 1 and day 60 gives 2. The lengths add up to 366, so every clamped count lands in month
	 * 0..11, and a negative count gives 0.
	 */
	public static int GetMonthByDayCnt(int dayCnt) {
		int nCnt = 0;
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}

		for(int i = 0; i < 12; i++) {
			nCnt += dayCntByMonth[i];
			if(dayCnt < nCnt) {
				return i;
			}
		}

		return 12;
	}

	/**
	 * Subtracts the length of all earlier months to get a 0-based day of the month. Day count 45
	 * passes month 0 (31 days) and stops in month 1, giving 45 - 31 = 14.
	 */
	public static int GetDayByDayCnt(int dayCnt) {
		int nCnt_y = 0,
		nCnt_m = 0;
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}

		for(int i = 0; i < 12; i++) {
			nCnt_y += dayCntByMonth[i];
			if(dayCnt < nCnt_y) {
				return dayCnt - nCnt_m;
			}
			nCnt_m += dayCntByMonth[i];
		}

		return 0;
	}

	/**
	 * Sums up to and including the given month, so month 0 gives 31 and month 1 gives 60. A month
	 * of 12 or more runs past the table and throws.
	 */
	public static int GetStackDayByMonth(int month) {
		int monthDayCnt = 0;
		for(int i = 0; i <= month; i++) {
			monthDayCnt += dayCntByMonth[i];
		}
		return monthDayCnt;
	}

	/**
	 * Day count 0 maps to START_WEEK_YEAR (Wednesday, 3). Day 4 gives (4 + 3) % 7 = 0, Sunday, and
	 * day 31 gives (3 + 3) % 7 = 6, Saturday.
	 */
	public static int GetWeekByDayCnt(int dayCnt) {
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}

		return (dayCnt % WEEK_MAXNUM + START_WEEK_YEAR) % WEEK_MAXNUM;
	}

	/**
	 * Month and day are 0-based, so month 1, day 0 becomes day count 31, which is a Saturday.
	 */
	public static int GetWeekByMonthDay(int month, int day) {
		int dayCnt = 0;
		for(int i = 0; i < month; i++) {
			dayCnt += dayCntByMonth[i];
		}

		dayCnt += day;
		return GetWeekByDayCnt(dayCnt);
	}

	/**
	 * Splits the clamped count into month and day, the same 0-based pair that the holiday triples
	 * use.
	 */
	public static int GetHolidayByDayCnt(int dayCnt) {
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}
		return GetHolidayByMonthDay(GetMonthByDayCnt(dayCnt), GetDayByDayCnt(dayCnt));
	}

	/**
	 * Scans the HOLIDAY_MAXNUM triples and returns the kind stored in the match, or -1. For
	 * example, month 4, day 4 returns HOLIDAY_어린이날, which is 3.
	 */
	public static int GetHolidayByMonthDay(int month, int day) {
		for(int i = 0; i < HOLIDAY_MAXNUM; i++) {
			if(month == holiday[i * 3] && day == holiday[i * 3 + 1]) {
				return holiday[i * 3 + 2];
			}
		}

		return -1;
	}

	public static int GetColorDayByDayCnt(int dayCnt) {
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}
		return GetColorDayByMonthDay(GetMonthByDayCnt(dayCnt), GetDayByDayCnt(dayCnt));
	}

	/**
	 * Gives 2 for a holiday or a Sunday, 1 for a Saturday and 0 otherwise. The holiday check comes
	 * first, so a holiday on a Saturday still gives 2. Month 1, day 0 is no holiday and falls on a
	 * Saturday, so it gives 1.
	 */
	public static int GetColorDayByMonthDay(int month, int day) {
		int i = 0;
		for(i = 0; i < HOLIDAY_MAXNUM; i++) {
			if(holiday[i * 3] == month && holiday[i * 3 + 1] == day) {
				return 2;
			}
		}

		i = GetWeekByMonthDay(month, day);
		if(i == WEEK_SUN) {
			return 2;
		}
		return i != WEEK_SAT ? 0 : 1;
	}

	public static int GetWomanByDayCnt(int dayCnt) {
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}
		return GetWomanByMonthDay(GetMonthByDayCnt(dayCnt), GetDayByDayCnt(dayCnt));
	}

	/**
	 * For months 0..11 the result lies in 0..9. Months 0..9 return their own number. Month 10
	 * cycles days in groups of three from 0 to 3, and month 11 maps, for example, day 15 to 15 / 3
	 * + 4 = 9.
	 */
	public static int GetWomanByMonthDay(int month, int day) {
		if(month < 10) {
			return month;
		}
		if(month == 10) {
			if(day < 12) {
				return day / 3;
			}
			if(day < 18) {
				return (day - 12) / 3;
			}
			if(day < 21) {
				return 3;
			}
			if(day < 24) {
				return 0;
			}
			if(day < 26) {
				return 3;
			}
			return 0;
		}
		if(month == 11) {
			if(day < 18) {
				return day / 3 + 4;
			}
			if(day < 21) {
				return 4;
			}
			if(day < 23) {
				return 5;
			}
			if(day < 25) {
				return 6;
			}
			if(day < 29) {
				return 7;
			}
			return 8;
		}
		// Reached only for months above 11: days 0..3 give 6, days 4..7 give 4 and later days give
		// 1.
		if(day < 4) {
			return 6;
		}
		return day >= 8 ? 1 : 4;
	}

	public static int GetResIdByDayCnt(int dayCnt) {
		if(dayCnt >= modeEntryMaxnum) {
			dayCnt = modeEntryMaxnum - 1;
		}
		return GetResIdByMonthDay(GetMonthByDayCnt(dayCnt), GetDayByDayCnt(dayCnt));
	}

	/**
	 * Each pair of months shares a block of 200 ids starting at 2000. The odd month of the pair is
	 * shifted past the even month's length. Month 2, day 5 gives 2205, and month 3, day 5 gives
	 * 2200 + 31 + 5 = 2236. Month 12 and above clamp to 3200 + day.
	 */
	public static int GetResIdByMonthDay(int month, int day) {
		if(month > 12) {
			month = 12;
		}
		int baseId = 2000 + month / 2 * 200;
		if(month % 2 == 0) {
			return baseId + day;
		} else {
			return baseId + dayCntByMonth[month - 1] + day;
		}
	}

	public static final byte MOTION_CLOTH_MAXNUM = 4;
	public static final byte MOTION_ANI_INDEX_OFFSET = 4;
	public static final byte GAME_CHARACTER_KIND_HERO = 0;
	public static final byte GAME_CHARACTER_KIND_WOMAN = 1;
	public static final byte FACE_KIND_NORMAL = 0;
	public static final byte FACE_KIND_SMILE = 1;
	public static final byte FACE_KIND_CRY = 2;
	public static final byte FACE_KIND_SHAME = 3;
	public static final byte FACE_KIND_EXCITE = 4;
	public static final byte FACE_KIND_AROUSE = 5;
	public static final byte FACE_KIND_ANI_CLOSE = 6;
	public static final byte FACE_KIND_MAXNUM = 7;
	public static final byte STRIP_KIND_CLOTH = 1;
	public static final byte STRIP_KIND_BRA = 2;
	public static final byte STRIP_KIND_PANTY = 3;
	public static final byte SEX_WOMAN = 0;
	public static final byte SEX_MAN = 1;
	public static final int NOCHAR_KIND_MAXNUMBER = 3;
	public static final byte STORYBACK_KIND_MAXNUMBER = 12;
	public static int STRIP_MAXNUM_NORMAL = 3;
	public static int TOUCH_ME_CNT = 1000;
	public static int TOUCH_ME_COIN_CNT = 999;
	public static int LEVEL_EXPER_MAXNUM = 40000;
	public static int HERO_INFO_CHARING_MONEY = 20000;
	public static byte WEEK_SUN = 0;
	public static byte WEEK_MON = 1;
	public static byte WEEK_TUE = 2;
	public static byte WEEK_WED = 3;
	public static byte WEEK_THU = 4;
	public static byte WEEK_FRI = 5;
	public static byte WEEK_SAT = 6;
	public static byte WEEK_MAXNUM = 7;
	/**
	 * Uses 0-based months with a 29-day February. The total of 366 matches modeEntryMaxnum, which
	 * the calendar converters rely on.
	 */
	public static byte dayCntByMonth[] = {
		31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
	};
	/**
	 * Day count 0 falls on this weekday, and every weekday result is offset from it.
	 */
	public static byte START_WEEK_YEAR = WEEK_WED;
	public static byte HOLIDAY_신정 = 0;
	public static byte HOLIDAY_설날 = 1;
	public static byte HOLIDAY_삼일절 = 2;
	public static byte HOLIDAY_어린이날 = 3;
	public static byte HOLIDAY_석가탄신일 = 4;
	public static byte HOLIDAY_현충일 = 5;
	public static byte HOLIDAY_광복절 = 6;
	public static byte HOLIDAY_추석 = 7;
	public static byte HOLIDAY_개천절 = 8;
	public static byte HOLIDAY_한글날 = 9;
	public static byte HOLIDAY_성탄절 = 10;
	public static byte HOLIDAY_MAXNUM = 11;
	// Triples of month, day and holiday kind.
	public static byte holiday[] = {
		0, 0, HOLIDAY_신정, 1, 18, HOLIDAY_설날, 2, 0, HOLIDAY_삼일절, 4, 4,
		HOLIDAY_어린이날, 4, 24, HOLIDAY_석가탄신일, 5, 5, HOLIDAY_현충일, 7, 14, HOLIDAY_광복절, 8, 26,
		HOLIDAY_추석, 9, 2, HOLIDAY_개천절, 9, 8, HOLIDAY_한글날, 11, 24, HOLIDAY_성탄절
	};
	/**
	 * Number of day counts in the calendar. Every converter clamps to this value minus 1, which is
	 * 365.
	 */
	public static short modeEntryMaxnum = 366;
	public static CharacterControl charControl = new CharacterControl();
	/**
	 * Stays null until init() runs. The unchecked wrappers index into this array directly.
	 */
	public static GameChar character[];
	public static GameCharInfo_Hero defaultHeroData = null;
	public static GameCharInfo_Woman enemyData = null;
	public static int defaultHeroIndex;
	public static GameChar pChar_hero;
	public static GameChar pChar_enemy;
	public static int curEnemyIndex;
	public static byte oppCharSkin;
	/**
	 * One entry per character index; entry 12 is the hero style.
	 */
	public static int CHAR_STYLE[] = {
		CHAR_STYLE_SEXY, CHAR_STYLE_CUTE, CHAR_STYLE_SEXY, CHAR_STYLE_SEXY,
		CHAR_STYLE_CUTE, CHAR_STYLE_SEXY, CHAR_STYLE_SEXY, CHAR_STYLE_CUTE,
		CHAR_STYLE_SEXY, CHAR_STYLE_SEXY, CHAR_STYLE_SEXY, CHAR_STYLE_CUTE,
		CHAR_STYLE_HERO, CHAR_STYLE_SEXY
	};
	public static byte chara_age[] = {
		23, 24, 22, 20, 19, 22, 23, 21, 22, 23, 23, 19, 25, 20
	};
	public static final int CHAR_SCALE = 0x82;

	/**
	 * Each construction calls init(), which replaces the shared static array. GameChar objects and
	 * bindings made earlier are then dropped and rebound to the new slot 12.
	 */
	public CharacterManager() {
		init();
	}
}
