package com.cyrator.game.casinodmm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start harness: plays the host's part (the surface and its callbacks) and a script of user
 * input through mainActivity's own touch and key handlers. Run a script with
 * mvn -q test -Dtest=Play -Dplay="wait 150; tap 360 640; wait 60; shot menu"
 * (or -Dplay=FILE). Commands, in the 720 x 1280 game space: tap x y, drag x1 y1 x2 y2, back,
 * wait frames, shot name (saved as target/play/name.png). Without -Dplay it starts the game and
 * checks that the main menu is reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	public static final String START = "wait 150; tap 360 640; wait 60";

	/** The surface: a Canvas over a 720 x 1280 Bitmap; the last posted frame is kept. */
	public static class Host implements SurfaceHolder {
		final Bitmap back = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		Bitmap last = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		volatile int frames;
		public ActivityController<mainActivity> controller;
		public mainActivity activity;

		public Canvas lockCanvas() { return new Canvas(back); }
		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			last = back.copy(Bitmap.Config.ARGB_8888, false);
			frames++;
		}
		public Rect getSurfaceFrame() { return new Rect(0, 0, 720, 1280); }
		public Surface getSurface() { return null; }
		public boolean isCreating() { return false; }
		public void addCallback(Callback callback) {}
		public void removeCallback(Callback callback) {}
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}

		/** Starts mainActivity as Android would, then creates the surface. */
		public Host start() {
			Applet.surfaceCreateCount = 0;
			controller = Robolectric.buildActivity(mainActivity.class).setup();
			activity = controller.get();
			Applet applet = (Applet) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			Applet.surHolder = this;
			applet.surfaceCreated(this);
			applet.surfaceChanged(this, PixelFormat.RGBA_8888, 720, 1280);
			return this;
		}

		public void Wait(int n) {
			int target = frames + n;
			long end = System.currentTimeMillis() + 20L * n + 20000;
			while (frames < target && System.currentTimeMillis() < end && !activity.isFinishing()) {
				shadowOf(Looper.getMainLooper()).idle();
				SystemClock.sleep(5);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}

		void Touch(int action, int x, int y) {
			long t = SystemClock.uptimeMillis();
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
			Wait(2);
		}

		void Key(int action, int code) {
			activity.dispatchKeyEvent(new KeyEvent(action, code));
			Wait(2);
		}

		public synchronized Bitmap Frame() { return last; }

		public void Shot(String name) throws Exception {
			new File("target/play").mkdirs();
			try (FileOutputStream out = new FileOutputStream("target/play/" + name + ".png")) {
				Frame().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}

		public void Run(String script) throws Exception {
			for (String line : script.split("[;\n]")) {
				String[] w = line.trim().split("\\s+");
				switch (w[0]) {
					case "tap": Touch(MotionEvent.ACTION_DOWN, i(w[1]), i(w[2])); Touch(MotionEvent.ACTION_UP, i(w[1]), i(w[2])); break;
					case "drag":
						Touch(MotionEvent.ACTION_DOWN, i(w[1]), i(w[2]));
						for (int s = 1; s <= 5; s++) Touch(MotionEvent.ACTION_MOVE, i(w[1]) + (i(w[3]) - i(w[1])) * s / 5, i(w[2]) + (i(w[4]) - i(w[2])) * s / 5);
						Touch(MotionEvent.ACTION_UP, i(w[3]), i(w[4]));
						break;
					case "back": Key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK); Key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK); break;
					case "wait": Wait(i(w[1])); break;
					case "shot": Shot(w[1]); break;
				}
			}
		}

		static int i(String s) { return Integer.parseInt(s); }

		/** Starts the program and the game on main-menu row (a second tap on the row starts it). */
		public Host StartGame(int row) throws Exception {
			start();
			int y = 60 + 115 * row;
			Run(START + "; tap 665 " + y + "; wait 5; tap 665 " + y + "; wait 120");
			assertEquals(50, Applet.getActiveCanvasId());
			return this;
		}
	}

	/**
	 * The program starts as usual and its frame timer is stopped, so the test runs the frames:
	 * game kind against opponent 0, with the money given.
	 */
	public static void StartStepped(int kind, long heroMoney, long herMoney) {
		new Host().start();
		Applet.CancelTimer(0);
		Applet.SetCDataIndex2(0, (short) 0);
		CharacterManager.SetEnemy(0);
		CharacterManager.defaultHeroData.Initialize();
		CharacterManager.defaultHeroData.SetMoney(heroMoney);
		CharacterManager.enemyData.SetMoney(herMoney);
		GameMain.Init(kind);
		Frames(60);
	}

	public static void Frames(int n) {
		for (int i = 0; i < n; i++) {
			Applet.tick++;
			GameMain.Update();
		}
	}

	Host host;

	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play");
		host = new Host().start();
		if (script == null) {
			host.Run(START);
			assertEquals(4, Applet.getActiveCanvasId());
			return;
		}
		File file = new File(script);
		host.Run(file.exists() ? new String(Files.readAllBytes(file.toPath())) : script);
	}
}
