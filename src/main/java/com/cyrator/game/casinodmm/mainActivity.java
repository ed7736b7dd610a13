package com.cyrator.game.casinodmm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyrator.game.casinodmm.game.GameNetConnect;
import com.cyrator.game.casinodmm.game.LanguageGlobal;

import billing.Billing;
import signin.SignIn;

/**
 * The one Activity: shows Applet full screen and hands touches and keys to it as the events
 * 100-104 that Applet.onEvent dispatches on the frame thread.
 */
public class mainActivity extends Activity {
	public PowerManager.WakeLock mWakeLock;
	public String verName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "casino:screen");
		// Applet acquires it on every surface change; one release then frees it.
		mWakeLock.setReferenceCounted(false);
		try {
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			verName = "";
		}
		setContentView(new Applet(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called directly: a queued pause would not run before the surface goes away.
		if (Applet.surfaceCreateCount > 0) Applet.pauseApp();
		mWakeLock.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first start waits for the surface; later ones restart the frame timer here.
		if (Applet.surfaceCreateCount > 0) Applet.resumeApp();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: Applet.postSendEvent(102, x, y, 0, 0, null); break;
			case MotionEvent.ACTION_MOVE: Applet.postSendEvent(104, x, y, 0, 0, null); break;
			case MotionEvent.ACTION_UP: Applet.postSendEvent(103, x, y, 0, 0, null); break;
		}
		return true;
	}

	/** The game's key for an Android key, or -1: 12-15 the directions, 16 OK, 17 back. */
	static int GameKey(int keyCode) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP: return 12;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 13;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 14;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 15;
			case KeyEvent.KEYCODE_DPAD_CENTER: case KeyEvent.KEYCODE_ENTER: return 16;
			case KeyEvent.KEYCODE_BACK: return 17;
		}
		return -1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int key = GameKey(keyCode);
		if (key < 0) return super.onKeyDown(keyCode, event);
		// Where the game allows it, back ends the app through its own close event.
		if (key == 17 && Applet.GetBackKeyExit()) Applet.postCloseApplet();
		else Applet.postSendEvent(100, key, 0, 0, 0, null);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = GameKey(keyCode);
		if (key < 0) return super.onKeyUp(keyCode, event);
		Applet.postSendEvent(101, key, 0, 0, 0, null);
		return true;
	}

	public String GetPhoneNumber() {
		try {
			return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (SecurityException e) {
			// Without the phone permission the number stays unknown.
			return null;
		}
	}

	/** Without sign-in the player is told the service cannot be reached. */
	public void RequestAchievements() {
		if (!SignIn.ShowAchievements(this)) DrawToast(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT]);
	}

	public void RequestLeaderboard() {
		SignIn.ShowLeaderboard(this);
	}

	/** The inquiry mail, with the version in its subject. */
	public void SendMail() {
		Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_INQUIRY] + " v" + verName);
		startActivity(Intent.createChooser(mail, null));
	}

	public void GoogleLogin() {
		SignIn.Login(this);
	}

	/** Shows a toast; the game thread calls it, so it goes through the UI thread. */
	public void DrawToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** A paid purchase grants its chips through the game's own path; otherwise the shop says it failed. */
	public void IAP_popPurchaseDlg(String payCodeId, String payId, int sub, int paramHigh) {
		if (Billing.Purchase(this, payCodeId)) new GameNetConnect().BuyApplyByProductid(payCodeId);
		else Applet.gameNet.SetMessage(LanguageGlobal.STR_NET_PURCHASE_FAIL, 0);
	}
}
