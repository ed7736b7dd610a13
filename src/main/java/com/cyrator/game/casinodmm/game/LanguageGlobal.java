/*
 * Loads the game's localized text: InitSetting picks a folder from Applet.language, reads each
 * text file through ClbLoader.getFileStringsByLine into a static String array, and stores it in a
 * table. The byte fields are indexes into those tables. A few tables are handed by reference to
 * other classes (popups, message box, works view). After loading, it builds chip names and other
 * derived strings from the word, popup and etc tables, so InitSetting must run before any of these
 * arrays, or the class fields that received them, are read.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.canvas.data.View_MessageBox;
import com.cyrator.game.casinodmm.canvas.data.View_Works;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;

public class LanguageGlobal
{
	/**
	 * Declared final, so these are compile-time constants inlined into callers; the non-final
	 * index fields below can be reassigned at runtime and are read at each use.
	 */
	public static final byte STR_SG_SAVE						= 0;
	public static final byte STR_SG_GAME_SAVE					= 1;
	public static final byte STR_SG_LOAD_CLOUD					= 2;
	public static final byte STR_SG_LOAD_SHARED				= 3;
	public static final byte STR_SG_GAME_SAVE_CONTENT			= 4;
	public static final byte STR_SG_LOAD_FINISH				= 5;
	public static final byte STR_SG_SAVE_FINISH_CLOUD			= 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED			= 7;
	
	public static byte STR_CHALLENGE_DOUBLE_BET	= 10;
	public static byte STR_SELECT_CARD_DOUBLE_BET	= 11;
	public static byte STR_PRESS_DEAL_NEW_HAND		= 14;
	public static byte STR_SELECT_CARD_HOLD_TAP_DEAL = 15;
	public static byte STR_PRESS_SPIN_NEW_HAND		= 16;

	public static byte STR_FREE_CHARGE_FINISH 		= 9;
	public static byte STR_SLOT_MONEY_PER_ONE_BET	= 1;
	public static byte STR_BET_SUCCESS_ALL_CHALLENGE = 7;
	/**
	 * No initializer, so this is 0 until assigned; the same holds for the other index fields below
	 * that are declared without a value.
	 */
	public static byte STR_NET_NONE;
	public static byte STR_NET_PURCHASE_ING		= 1;
	public static byte STR_NET_PURCHASE_SUCCESS	= 2;
	public static byte STR_NET_PURCHASE_FAIL		= 3;
	public static byte STR_NET_PURCHASE_CANCEL		= 4;
	public static byte STR_NET_BILLING_REQUEST_FAIL = 5;
	public static byte STR_NET_NO_LICENSE			= 6;
	public static byte STR_NET_CONNECTING			= 7;
	public static byte STR_NET_NOT_CONNECT			= 8;
	public static byte STR_NET_CANCEL_CONNECT		= 9;
	public static byte STR_NET_PROGRAM_EXIT		= 10;
	public static byte STR_NET_WOULD_PROGRAM_EXIT	= 11;
	public static byte STR_NET_CHEAT_DISCOVERY		= 12;

	public static byte STR_MESSAGEBOX				= 17;
	public static byte STR_MESSAGE					= 18;

	public static byte STR_GIFT					= 19;

	public static byte STR_MESSAGE_NOTHING			= 20;	
	public static byte STR_EXIT_REALY				= 21;
	
	public static byte STR_TITLE_NAME_NOTICE		= 22;
	public static byte STR_TITLE_NAME_WARNING 		= 23;
	public static byte STR_TITLE_NAME_SLOT_TABLE	= 24;
	public static byte STR_TITLE_NAME_RANK			= 25;
	public static byte STR_TITLE_NAME_FINISH		= 26;
	
	/**
	 * Values in this group are not in order and many repeat (for example 4 is held by both
	 * STR_ETC_SPEED_FAST and STR_ETC_REWARD_GIFT_SEND), so two such names select the same entry of
	 * whichever table they index; check the value, not the position, before adding a name.
	 */
	public static byte STR_ETC_NOTICE 				= 1;
	public static byte STR_ETC_SPEED_SLOW			= 2;
	public static byte STR_ETC_SPEED_MID			= 3;
	public static byte STR_ETC_SPEED_FAST			= 4;
	public static byte STR_ETC_REWARD_GIFT_SEND	= 4;
	public static byte STR_ETC_ACHIEVEMENT 		= 5;
	public static byte STR_ETC_ID					= 5;
	public static byte STR_ETC_SKIP				= 6;
	public static byte STR_ETC_COUPON				= 6;
	public static byte STR_ETC_INQUIRY;
	public static byte STR_ETC_VERSION				= 7;
	public static byte STR_ETC_ITEM_TH				= 7;
	public static byte STR_ETC_BAT_ENABLE			= 8;
	public static byte STR_ETC_ITEM_RAND_TH		= 8;
	public static byte STR_ETC_TABLE_BAT_AT_MAX	= 9;
	public static byte STR_ETC_WORKS_CUR_STEP_SUCCESS	= 3;
	public static byte STR_ETC_BUY_THING			= 9;
	public static byte STR_ETC_WORKS_STEP_SUCCESS = 2;
	public static byte STR_ETC_TOUCH_RETURN 		= 10;
	public static byte STR_ETC_TOUCH_ME 			= 10;
	public static byte STR_ETC_CONTINUE_TOUCH_ME 	= 11;
	public static byte STR_ETC_HAS_MONEY;
	public static byte STR_ETC_OTHER_ALLIN 		= 12;
	public static byte STR_ETC_NOT_CLEAR_GALLERY 	= 12;
	public static byte STR_ETC_HERO_ALLIN 			= 11;
	public static byte STR_ETC_REPLAY_PALY 	= 13;
	public static byte STR_ETC_SCORE_MONEY 	= 1;
	public static byte STR_ETC_VIEW_ACHIEVEMENT 	= 13;
	public static byte STR_ETC_NEXT_STAGE 			= 14;
	public static byte STR_ETC_VIEW_RANKING		= 14;
	public static byte STR_ETC_VIEW_DETAIL			= 15;
	public static byte STR_ETC_FOLD				= 16;
	
	
	public static byte STR_BET_SUCCESS_HIGH_BET	= 6;
	public static byte STR_BET_FAIL_CHALLENGE 		= 8;
	
	public static byte STR_OFFERWALL_REWARD			= 24; 
	public static byte STR_OFFERWALL_AND_REWARD		= 25; 
	public static byte STR_VIDEO_REWARD			= 22;
	public static byte STR_VIDEO_AND_REWARD		= 23; 
	
	public static byte STR_OW_INSTALL_AND_REWARD	= 26;
	public static byte STR_OW_NOT_LIST				= 27;
	
	public static byte STR_CHALLENGE_DOUBLE_CLEAR	= 13;

	public static byte STR_CODE_LOTTERY_STOP 	= 2;
	public static byte STR_CODE_LOTTERY_FAIL;
	public static byte STR_CODE_LOTTERY_REWARD_EARN 	= 4;
	public static byte STR_CODE_REWARD_EPISODE 	= 3;
	public static byte STR_CASH_MONEY;
	public static byte STR_CODE_LOTTERY_SUCCESS 	= 1;
	public static byte STR_SLOT_MONEY_PER_LINE;
	
	/**
	 * InitSetting uses three of these on STR_SRC_WORD: the cash sign (1), chip (3) and charging
	 * (12) entries; numbering here skips from 21 to 27.
	 */
	public static byte STR_WORD_CASH_MONEY_SIGN	= 1;
	public static byte STR_WORD_BETTING			= 2;
	public static byte STR_WORD_CHIP				= 3;
	public static byte STR_WORD_GOLD				= 4;
	public static byte STR_WORD_SLOT_UPGRADE		= 5;
	public static byte STR_WORD_GAME_MONEY_SIGN;
	/**
	 * Holds 12, the same value as STR_WORD_CHARGING below.
	 */
	public static byte STR_SLOT_UPGRADE_EXPLAIN	= 12;
	public static byte STR_WORD_GAME_MONEY			= 6;
	public static byte STR_WORD_NOTING				= 7;
	public static byte STR_WORD_GAIN				= 8;
	public static byte STR_WORD_UNIT				= 9;
	public static byte STR_WORD_GAIN_CHIP			= 10;
	public static byte STR_WORD_TH					= 11;
	public static byte STR_WORD_CHARGING			= 12;
	public static byte STR_WORD_DISCOUNT			= 13;
	public static byte STR_WORD_OPEN				= 14;
	public static byte STR_WORD_TIME_YEAR			= 15;
	public static byte STR_WORD_TIME_MONTH			= 16;
	public static byte STR_WORD_TIME_DAY			= 17;
	public static byte STR_WORD_TIME_HOUR			= 18;
	public static byte STR_WORD_TIME_MINITE		= 19;
	public static byte STR_WORD_TIME_SECOND		= 20;
	public static byte STR_WORD_RESULT				= 21;
	public static byte STR_WORD_OK					= 27;
	public static byte STR_WORD_CANCEL				= 28;
	public static byte STR_WORD_EXIT				= 29;
	
	public static byte STR_GIFT_COUNT_CHARGING		= 1;
	public static byte STR_GIFT_COUNT_OPEN			= 2;
	public static byte STR_GIFT_MONEY_CHARGING		= 3;
	public static byte STR_GIFT_THANKS_USE			= 4;
	public static byte STR_GIFT_NOTHING			= 5;
	
	/**
	 * Final like the save-game group, numbered 0 to 13 without gaps across the status and error
	 * entries.
	 */
	public static final byte STR_COUPON_PROCESSING				= 0;
	public static final byte STR_COUPON_ITEM_ISSUED			= 1;
	public static final byte STR_COUPON_UNKNOWN				= 2;
	public static final byte STR_COUPON_ERROR_CODE				= 3;
	public static final byte STR_COUPON_ENTER					= 4;
	
	public static final byte STR_COUPON_ERR_NOT_SEND_KEY	 	= 5;
	public static final byte STR_COUPON_ERR_NOT_SEND_COUPON 	= 6;
	public static final byte STR_COUPON_ERR_NOT_SEND_ID	 	= 7;
	public static final byte STR_COUPON_ERR_ISNOT_APPKEY	 	= 8;
	public static final byte STR_COUPON_ERR_ISNOT_COUPON	 	= 9;
	public static final byte STR_COUPON_ERR_NOT_PERIOD	 		= 10;
	public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON	 = 11;
	public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON	 = 12;
	public static final byte STR_COUPON_ERR_SAME_USE_COUPON	 	= 13;

	 
	/**
	 * Each name is joined onto the language folder chosen in InitSetting; all but fName_net carry
	 * a "src/" subfolder prefix.
	 */
	public static String fName_word = "src/file_src_word.txt";
	public static String fName_net = "file_game_network.txt";
	public static String fName_etc = "src/file_src_etc.txt";
	public static String fName_etc2 = "src/file_src_etc2.txt";
	public static String fName_etc3 = "src/file_src_etc3.txt";
	public static String fName_slot = "src/file_src_slot.txt";
	public static String fName_popup = "src/file_src_popup.txt";
	public static String fName_code1 = "src/file_src_code1.txt";
	public static String fName_giftFrom = "src/file_src_gift_from.txt";
	public static String fName_mainmenu = "src/file_src_mainmenu.txt";
	public static String fName_option = "src/file_src_option.txt";
	public static String fName_savegame = "src/file_src_savegame.txt";
	public static String fName_worksName = "src/file_src_works_name.txt";
	public static String fName_worksCnt = "src/file_src_works_cnt.txt";
	public static String fName_coupon = "src/file_src_coupon.txt";
	
	/**
	 * Null until InitSetting fills them with whatever ClbLoader.getFileStringsByLine returns for
	 * the matching file.
	 */
	public static String[] STR_SRC_WORD;
	public static String[] STR_SRC_NET;
	public static String[] STR_SRC_ETC;
	public static String[] STR_SRC_ETC_2;
	public static String[] STR_SRC_ETC_3;
	public static String[] STR_SRC_SLOT;
	public static String[] STR_SRC_POPUP;
	public static String[] STR_SRC_CODE1;
	public static String[] STR_SRC_GIFT_FROM;
	public static String[] STR_SRC_MAINMENU;
	public static String[] STR_SRC_OPTION;
	public static String[] STR_SRC_SAVE_GAME;
	public static String[] STR_SRC_WORKS_NAME;
	public static String[] STR_SRC_WORKS_CNT;
	public static String[] STR_SRC_COUPON;

	/**
	 * Reassigns every table and every shared reference on each call, so calling it again after
	 * Applet.language changes reloads the text everywhere these assignments reach.
	 */
	public static boolean InitSetting()
	{

		// Language values other than 1 (0, negative, 2 and up) all read from the base "speech"
		// folder.
		String strSrc_path = "speech";
		if (Applet.language > 0 && Applet.language < 2) {// language 1 uses its own "speech/<language>" folder
			strSrc_path = ClbUtil.DirectoryCombine("speech",Applet.language+"");				
		}
		
		// Each path joins the folder and file name, then expands it to a full path before loading;
		// for language 1 the folder is built from "speech" and "1".
		STR_SRC_NET 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_net)));
		STR_SRC_WORD 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_word)));
		STR_SRC_ETC 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_etc)));
		STR_SRC_ETC_2 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_etc2)));
		STR_SRC_ETC_3 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_etc3)));
		STR_SRC_SLOT 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_slot)));
		STR_SRC_POPUP 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_popup)));
		// Game_Popup receives the same array object, not a copy, so it only sees text once this
		// line has run.
		Game_Popup.warnString = STR_SRC_POPUP;
		STR_SRC_CODE1 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_code1)));
		STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_giftFrom)));
		View_MessageBox.giftFromString = STR_SRC_GIFT_FROM;
		STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_mainmenu)));
		STR_SRC_OPTION 	= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_option)));
		STR_SRC_WORKS_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_worksName)));
		// View_Works shares both the quest-name and quest-count tables by reference.
		View_Works.worksQuestName = STR_SRC_WORKS_NAME;
		STR_SRC_WORKS_CNT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_worksCnt)));
		View_Works.worksQuestNumberName = STR_SRC_WORKS_CNT;
		STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_savegame)));
		STR_SRC_COUPON = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(strSrc_path, fName_coupon)));
		
		// Arrays are sized by CASH_CHIP_MAXNUM, so CASH_CHIP_CNT needs at least that many entries
		// and STR_SRC_WORD at least 13 (the charging index is 12), or the loop throws
		// ArrayIndexOutOfBoundsException.
		SkillBox.CASH_CHIP_NAME = new String[SkillBox.CASH_CHIP_MAXNUM];
		SkillBox.CASH_CHIP_EXPLAIN = new String[SkillBox.CASH_CHIP_MAXNUM];
		
		for(int i = 0 ; i < SkillBox.CASH_CHIP_MAXNUM ;i++)
		{
			// The name puts a space between the formatted count and the chip word; the explanation
			// below puts none there but adds one before the charging word. With a count formatted
			// as C, chip word W and charging word R, the results are "C W" and "CW R".
			SkillBox.CASH_CHIP_NAME[i] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + " " + STR_SRC_WORD[STR_WORD_CHIP];
			SkillBox.CASH_CHIP_EXPLAIN[i] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + STR_SRC_WORD[STR_WORD_CHIP] + " " + STR_SRC_WORD[STR_WORD_CHARGING];			
		}
		
		SkillBox.SKILL_ERROR_STR = new String[1];
		for (int i = 0; i < 1; i++) {
			// Runs once and reads the popup table's last entry: with 40 entries it reads index 39;
			// an empty table gives index -1 and throws.
			SkillBox.SKILL_ERROR_STR[i] = STR_SRC_POPUP[STR_SRC_POPUP.length - 1 + i];
		}
		
		GameGiftBox.GIFT_CAT_KIND_STR = new String[1];
		
		// Index 1 of the word table is the only gift category label.
		GameGiftBox.GIFT_CAT_KIND_STR[0] = STR_SRC_WORD[STR_WORD_CASH_MONEY_SIGN];
		
		// Reads STR_SRC_ETC at STR_CASH_MONEY, which is 0 unless something assigns it before this
		// call.
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[STR_CASH_MONEY];
		
		// Every path that reaches here returns true; the result never reports a load problem.
		return true;
	}

}
