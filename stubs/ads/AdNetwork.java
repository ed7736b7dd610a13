package ads;

/**
 * Stand-in for the ad network (rewarded video, full-screen ad, banner, offerwall, survey, notice
 * popup), an outside service that is not rebuilt. Nothing is fetched or shown: a rewarded video
 * completes at once and reports it, there is no banner, a full-screen ad shows nothing, the
 * offerwall and the survey pay nothing, and there is no notice popup.
 */
public class AdNetwork {
	public static boolean IsRewardVideoReady() { return true; }
	public static void ShowRewardVideo(Runnable onComplete) { onComplete.run(); }
	public static void ShowFullScreenAd() {}
	public static void HideBanner() {}
	public static boolean IsBannerVisible() { return false; }
	public static void ShowOfferwall() {}
	public static int GetSurveyChips() { return 0; }
	public static void ShowSurvey() {}
	public static boolean HasNoticePopup() { return false; }
	public static void ShowNoticePopup() {}
}
