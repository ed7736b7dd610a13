package com.cyrator.game.casinodmm.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.cyrator.game.casinodmm.Applet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

// Assets: img/<id>_<frame>.png, cells in img/<id>.txt, animations in ani/<id>.txt (see README).
public class ClbLoader {
	static HashSet<String> imgFiles;

	public static myImage CreateImage(int id) {
		return CreateImage(id, 0, 0);
	}

	// bit f of frameMask loads frame f; mask 0 loads every frame there is
	public static myImage CreateImage(int id, int frameMask, int opt) {
		try {
			if (imgFiles == null) imgFiles = new HashSet<>(Arrays.asList(Applet.assetM.list("img")));
			myImage m = new myImage();
			boolean any = false;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inScaled = false;
			for (int f = 0; f < 32; f++) {
				String n = id + "_" + f + ".png";
				if ((frameMask == 0 || (frameMask >> f & 1) != 0) && imgFiles.contains(n)) {
					try (InputStream in = Applet.assetM.open("img/" + n)) {
						m.frm[f] = BitmapFactory.decodeStream(in, null, o);
					}
					any = true;
				}
			}
			String[] t = getFileStringsByLine("img/" + id + ".txt");
			// a line "f n" cuts frame f into n equal cells side by side; "f x y w h" adds one cell
			if (t != null) for (String l : t) {
				int[] v = ParseInts(l);
				if (v.length < 2 || m.frm[v[0]] == null) continue;
				Bitmap b = m.frm[v[0]];
				if (m.cell[v[0]] == null) m.cell[v[0]] = new ArrayList<>();
				int w = b.getWidth() / Math.max(v[1], 1);
				if (v.length == 2) for (int i = 0; i < v[1]; i++) m.cell[v[0]].add(new Rect(i * w, 0, i * w + w, b.getHeight()));
				else m.cell[v[0]].add(new Rect(v[1], v[2], v[1] + v[3], v[2] + v[4]));
			}
			return any ? m : null;
		} catch (IOException e) {
			return null;
		}
	}

	static int[] ParseInts(String l) {
		l = l.trim();
		if (l.isEmpty() || l.startsWith("#")) return new int[0];
		String[] p = l.split("\\s+");
		int[] v = new int[p.length];
		for (int i = 0; i < p.length; i++) v[i] = Integer.parseInt(p[i]);
		return v;
	}

	// a container of the animation's segments and of every image they show
	public static AniContainer CreateAniContainer(int id) {
		int[][] s = AniListPackManage.LoadAni(id);
		if (s == null) return null;
		AniContainer a = new AniContainer();
		a.wrapList_mid2 = s;
		for (int[] g : s)
			for (int i = 2; i < g.length; i += 10)
				if (!a.img.containsKey(g[i])) a.img.put(g[i], CreateImage(g[i], 0, 0));
		return a;
	}

	// one string per line of a UTF-8 asset text file, null when missing
	public static String[] getFileStringsByLine(String path) {
		try (BufferedReader r = new BufferedReader(new InputStreamReader(Applet.assetM.open(path), StandardCharsets.UTF_8))) {
			ArrayList<String> l = new ArrayList<>();
			for (String s; (s = r.readLine()) != null; ) l.add(s);
			return l.toArray(new String[0]);
		} catch (IOException e) {
			return null;
		}
	}
}
