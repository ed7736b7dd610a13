package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cdata.GameNet;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.M_Compensation;

public class GameNetConnect {
	/// <summary>
	/// ■ 베이직팩목록(Bank) - 겜블비쿠폰
	/// </summary>
	
	//겜블비쿠폰
	public static final short BUY_KIND_CHIP = 0;
	/**
	 * The array index is the product index (paramHigh). Each entry must line up with the
	 * SkillBox.CASH_CHIP_NAME, CASH_CHIP_MONEY and CASH_CHIP_CNT entries at the same index.
	 */
	public static final String[] PAYMENT_ID_CHIP = {
		"006",
		"005",
		"004",
		"003",
		"002",
		"001",
	};

	///<summary>
	///* 일반국가 섭 캐쉬아템 결제정보
	///</summary>
	public static String RankTelecomName = "GOOGLE";
	public static String TeleComName = "GOOGLE";
	public static String RankGameTypeName = "BikiniCasino_Goo";
	public static String GAME_VERSION = "v1.0";
	public static String AppFirstName = "BikiniCasino";
	public static String AppFirstMain = "BIKINI_CASINO";
	public static String AppID = "BikiniCasino_Goo";
	/**
	 * This is built once at class load from the initial AppID and TeleComName, so later changes to
	 * either field do not update it.
	 */
	public static String GameTypeName = AppID + TeleComName;

	public static int 		bander_kind = 1;

	// 실제 결제 하기 위한 문자열.
	static public String ACTUAL_BUY_MENT = "";
	
	
	///<summary>
	///* 일반국가 섭 캐쉬아템 결제정보 정보 세팅
	///</summary>
	///<param name="kind"> 상점동일</param>
	///<param name="sub"> 상점동일</param>
	///<param name="paramHigh"> 상점동일</param>
	///<param name="paramLow"> 상점동일</param>
	public boolean BuySet(GameNet gameNet, int kind, int sub, int paramHigh, int paramLow)	
	{	
		// Only sub 0 is handled. Any other value shows message 10 and the purchase setup stops.
		if( sub != 0  )								
		{
			gameNet.SetMessage( 10, 0 );	
			return false;
		}

		// paramHigh must be a valid index into PAYMENT_ID_CHIP and the SkillBox chip tables, or
		// this throws ArrayIndexOutOfBoundsException.
		gameNet.payCodeId = PAYMENT_ID_CHIP[paramHigh];
		gameNet.bp_pay_name = SkillBox.CASH_CHIP_NAME[paramHigh];
	    gameNet.pay_money = SkillBox.CASH_CHIP_MONEY[paramHigh];
		gameNet.bp_pay_money = "" +  gameNet.pay_money;				
		
		// These are stored so the one-argument CashBuyApply can apply the purchase later from
		// gameNet alone.
		gameNet.storeKind		= kind;
		gameNet.storeSub		= sub;
		gameNet.storeParam		= paramHigh;

		return true;
	}

	
	public boolean BuyLink(GameNet gameNet, int kind, int sub, int paramHigh, int paramLow)	
	{
		// return true이면 통과
		if( BuySet( gameNet, kind, sub, paramHigh, paramLow ) == false )
		{
			return false;
		}
		
		gameNet.buyResult = 0;

		// 구글 결제 시스템.	
		Applet.mainApp.IAP_popPurchaseDlg( gameNet.payCodeId, gameNet.bp_pay_id, sub, paramHigh ); 
		
		return true;
	}
	
	public boolean CashBuyApply(GameNet gameNet)
	{
		// This replays the values that BuySet stored. storeParam2 becomes paramLow; BuySet does
		// not set it.
		return CashBuyApply( gameNet, gameNet.storeSub, gameNet.storeParam, gameNet.storeParam2);	
	}	
	
	///<summary>
	///* 캐쉬 아이템 구매 적용
	///</summary>
	///<param name="gameNet"></param>
	///<param name="sub">상점 서브 종류</param>
	///<param name="paramHigh">상품 제공 index</param>
	///<param name="paramLow">상점 파라매터</param>
	///<returns></returns>
	public boolean CashBuyApply(GameNet gameNet, int sub, int paramHigh, int paramLow)
	{	
		// 셋팅 및 선정보가 깨져있으면 패스. 결제 실패.
		// 일반(즉시구매) 상점판매만을 위해 만듬.
		if( sub != 0 )								
		{
			// payCount is bumped on this reject path and after a granted chip, but not when
			// paramHigh is out of range.
			gameNet.payCount++;
			return false;
		}

		if( paramHigh >= 0 && paramHigh < SkillBox.CASH_CHIP_MAXNUM )
		{			
			// 겜블비쿠폰결제
			CharacterManager.defaultHeroData.AddMoney( SkillBox.CASH_CHIP_CNT[paramHigh] );
			
			// The save runs right after the money is added, so the granted chips persist.
			Applet.SaveFile( 3, CharacterManager.defaultHeroIndex, 0 );
			String noticeStr = M_Compensation.ToString( 0, paramLow, SkillBox.CASH_CHIP_CNT[paramHigh], 0 );
			
			// The notice is shown only when the text is longer than one character.
			if( noticeStr.length() > 1 )
				Applet.AddNoticeString( noticeStr, 4 );
			
			GameMain.SetVoiceSound( CharacterManager.pChar_hero.m_style, 11, 0, 0, 0 );	
			
			gameNet.payCount++;				
		}
	
		// This returns false on every path, including after chips are granted.
		return false;
	}
	
	
	///<summary>
	///* product id 로 구매 적용
	///</summary>
	///<param name="productId">상품 id string</param>
	public boolean BuyApplyByProductid(String productId)
	{
	    // The count is reset before matching, so it reflects only this product.
	    Applet.gameNet.payCount = 0;
	    
		for( int i = 0; i < PAYMENT_ID_CHIP.length; ++i )
		{
			if( productId.equals( PAYMENT_ID_CHIP[i] ) )
			{
				// The matched table index becomes paramHigh. sub 0 is passed so BuySet accepts it.
				BuySet( Applet.gameNet, 1, 0, i, 0);
				CashBuyApply( Applet.gameNet );
				return true;
			}
		}
	    
	    // An unknown product id grants nothing and leaves payCount at 0.
	    return false;
	}
}
