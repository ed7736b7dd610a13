package com.cyrator.game.casinodmm.util;

import com.cyrator.game.casinodmm.lib.PixelOp;

// TODO(gap:start)
public class AdControl {
	public AdGame adGame = new AdGame();
	public long videoRewardEnableTick;
	public long[] videoRewardEnableTime = new long[2];
	public int[] use_rv = new int[2];

	public boolean CheckAvailRvBtn(int a, int b, int c) { return false; }
	public void DrawRvBtn(int a, int b, int c, int d, int e, int f, PixelOp op) {}
	public int GetServeyChips() { return 0; }
	public void ShowServeyAds() {}
	public void ShowOfferwall() {}
	public void ShowRewardVideo() {}
	public void ShowFullAd(int a, int b) {}
	public void HideBannerAd() {}
	public boolean CheckBannerVisible() { return false; }
	public boolean CheckCouponDialog() { return false; }
	public void ShowCouponDialog() {}
	public boolean CheckNoticePopup() { return false; }
	public void ShowNoticePopup() {}
	public void Initialize() {}
	public void LoadData() {}
	public void SaveData() {}
}
