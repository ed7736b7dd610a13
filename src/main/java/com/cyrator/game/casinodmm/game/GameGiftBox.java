package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.data.CharacterManager;

public class GameGiftBox
{
	public static final int GIFT_CAT_KIND_MAXNUM = 1;


	public static String[] GIFT_CAT_KIND_STR;

	/**
	 * Returns an empty string for any kind outside 0 to GIFT_CAT_KIND_MAXNUM-1.
	 */
	public String GetGiftKindName(int kind)
	{
		if(kind<0||kind>=GIFT_CAT_KIND_MAXNUM)
			return "";

		return GIFT_CAT_KIND_STR[kind];
	}


	public static final int GIFT_CAT_KIND_CHIP = 0;
	public static final int GIFT_SEND_CHIP_MAXNUM = 1000000;

	/**
	 * Only chip gifts from 0 to 1000000 inclusive pass. subKind is ignored.
	 */
	public boolean CheckValidGift(int kind,int subKind,int num)
	{
		if(kind!=GIFT_CAT_KIND_CHIP)
			return false;

		if(num<0||num>GIFT_SEND_CHIP_MAXNUM) return false;

		return true;
	}
	/**
	 * Chips are added and saved at once. Other kinds change nothing but still return true.
	 */
	public boolean CashItemApply(int kind,int subKind,int num)
	{
		if(kind==GIFT_CAT_KIND_CHIP)
		{
			CharacterManager.defaultHeroData.AddMoney(num);

			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);
		}
		return true;
	}

	public String GiftString(int kind,int subKind,int num)
	{
		String str;

		str = "";

		if(kind==GIFT_CAT_KIND_CHIP)
		{
			str = String.format("%d %s \n",num,LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CASH_MONEY_SIGN]);
		}
		return str;
	}

	// TODO(gap:menus) the gift list of the message box (record 7)
	public void Initialize() {}
	public void LoadData() {}
	public void SaveData() {}
	public int GetListCnt() { return 0; }
	public int GetListServerCnt() { return 0; }
}
