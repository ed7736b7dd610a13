package com.cyrator.game.casinodmm.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Thread_Main;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.M_Compensation;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.PixelOp;

import ads.AdNetwork;
import server.GameServer;

/**
 * The game's side of the ad network: when a rewarded video may play, what it grants, and the
 * counts. Times are ClbUtil.CurrentTimeMs() values. Record (file 10, 50 bytes): long
 * videoRewardEnableTick, long videoRewardEnableTime[0], long videoRewardEnableTime[1], int total
 * count, int day count, int day of the day count (36 bytes).
 */
public class AdControl {
	static final long RV_GAP = 30 * 1000;			// after any video
	static final long RV_COOLDOWN = 10 * 60 * 1000;	// before the same video unit plays again
	static final int RV_DAY_MAXNUM = 20;			// videos rewarded per day
	static final int RV_REWARD_CHIPS = 3000;		// a video watched outside a game
	public AdGame adGame = new AdGame();
	public long videoRewardEnableTick;
	public long[] videoRewardEnableTime = new long[2];
	public int[] use_rv = {0, 1};

	// Places: 1 the reward box buttons (menus, shop, result popup), 3 the in-game touch-me prompt.
	public boolean CheckAvailRvBtn(int place, int a, int b) {
		long now = ClbUtil.CurrentTimeMs();
		adGame.CheckDay(now);
		return now >= videoRewardEnableTick && FreeRv(now) >= 0
				&& adGame.videoDayRewardCnt < RV_DAY_MAXNUM && AdNetwork.IsRewardVideoReady();
	}

	// The first video unit in use whose cooldown is over, or -1.
	int FreeRv(long now) {
		for(int i = 0; i < use_rv.length; i++)
			if(videoRewardEnableTime[use_rv[i]] <= now) return use_rv[i];
		return -1;
	}

	public void DrawRvBtn(int x, int y, int keyId, int a, int b, int c, PixelOp op) {
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, x, y, 0, 1, 0, 1, 1, 0, op, keyId, a, b, c);
	}

	public void ShowRewardVideo() {
		final int unit = FreeRv(ClbUtil.CurrentTimeMs());
		if(unit >= 0) AdNetwork.ShowRewardVideo(new Runnable() {
			public void run() {
				RewardVideoFinish(unit);
			}
		});
	}

	// A video watched to the end: cooldowns start, it is counted, and it grants the touch-me coins
	// again in a game (screen 50) or chips elsewhere.
	void RewardVideoFinish(int unit) {
		long now = ClbUtil.CurrentTimeMs();
		videoRewardEnableTick = now + RV_GAP;
		videoRewardEnableTime[unit] = now + RV_COOLDOWN;
		adGame.CheckDay(now);
		adGame.videoRewardTotalCnt++;
		adGame.videoDayRewardCnt++;
		if(Applet.getActiveCanvasId() == 50) {
			CharacterManager.defaultHeroData.SetTouchmeCoinCnt(CharacterManager.TOUCH_ME_COIN_CNT);
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		} else {
			Applet.tempCompensation.Set(0, 0, RV_REWARD_CHIPS);
			Applet.tempCompensation.Apply();
		}
		Applet.SaveFile(10, 0, 0);
	}

	public int GetSurveyChips() { return AdNetwork.GetSurveyChips(); }
	public void ShowSurveyAds() { AdNetwork.ShowSurvey(); }
	public void ShowOfferwall() { AdNetwork.ShowOfferwall(); }
	public void ShowFullAd(int a, int b) { AdNetwork.ShowFullScreenAd(); }
	public void HideBannerAd() { AdNetwork.HideBanner(); }
	public boolean CheckBannerVisible() { return AdNetwork.IsBannerVisible(); }
	public boolean CheckCouponDialog() { return true; }

	// The coupon entry: an Android dialog on the UI thread; its code is applied between frames.
	public void ShowCouponDialog() {
		Applet.mainApp.runOnUiThread(new Runnable() {
			public void run() {
				final EditText code = new EditText(Applet.mainApp);
				code.setSingleLine();
				code.setHint(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ENTER]);
				new AlertDialog.Builder(Applet.mainApp).setTitle(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_COUPON]).setView(code)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int w) {
								synchronized(Thread_Main.class) { UseCoupon(code.getText().toString().trim()); }
							}
						})
						.setNegativeButton(android.R.string.cancel, null).show();
			}
		});
	}

	// The server checks the code: a valid one grants its chips, a refusal names its error.
	void UseCoupon(String code) {
		int answer = GameServer.UseCoupon(Applet.userData.userId, code);
		if(answer > 0) {
			Applet.tempCompensation.Set(0, 0, answer);
			Applet.tempCompensation.Apply();
			Applet.AddNoticeString(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ITEM_ISSUED] + " " + M_Compensation.ToString(0, 0, answer, 0), 4);
		} else
			Applet.AddNoticeString(LanguageGlobal.STR_SRC_COUPON[-answer], 4);
	}
	public boolean CheckNoticePopup() { return AdNetwork.HasNoticePopup(); }
	public void ShowNoticePopup() { AdNetwork.ShowNoticePopup(); }

	public void Initialize() {
		videoRewardEnableTick = videoRewardEnableTime[0] = videoRewardEnableTime[1] = 0;
		adGame.videoRewardTotalCnt = adGame.videoDayRewardCnt = adGame.rewardDay = 0;
	}

	public void LoadData() {
		videoRewardEnableTick = ClbRms.readLong();
		videoRewardEnableTime[0] = ClbRms.readLong();
		videoRewardEnableTime[1] = ClbRms.readLong();
		adGame.videoRewardTotalCnt = ClbRms.readInt();
		adGame.videoDayRewardCnt = ClbRms.readInt();
		adGame.rewardDay = ClbRms.readInt();
	}

	public void SaveData() {
		ClbRms.writeLong(videoRewardEnableTick);
		ClbRms.writeLong(videoRewardEnableTime[0]);
		ClbRms.writeLong(videoRewardEnableTime[1]);
		ClbRms.writeInt(adGame.videoRewardTotalCnt);
		ClbRms.writeInt(adGame.videoDayRewardCnt);
		ClbRms.writeInt(adGame.rewardDay);
	}
}
