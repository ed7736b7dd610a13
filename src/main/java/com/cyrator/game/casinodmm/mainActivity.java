package com.cyrator.game.casinodmm;

import android.app.Activity;
import android.os.PowerManager;

// TODO(gap:start)
public class mainActivity extends Activity {
	public PowerManager.WakeLock mWakeLock;
	public String verName;

	public String GetPhoneNumber() { return null; }
	public void RequestAchivements() {}
	public void RequestReaderboard() {}
	public void SendMail() {}
	public void GoogleLogin() {}
	public void DrawToast(String msg) {}
	public void IAP_popPurchaseDlg(String payCodeId, String payId, int sub, int paramHigh) {}
}
