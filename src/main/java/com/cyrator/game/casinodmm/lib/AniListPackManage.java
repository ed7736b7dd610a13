package com.cyrator.game.casinodmm.lib;

import com.cyrator.game.casinodmm.Applet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

// Animation descriptions ani/<id>.txt, parsed once. A line "len loop" starts a segment of len
// ticks (loop 1 repeats it); each line "img frame x y scale alpha [x y scale alpha]" adds a
// layer moving linearly from the first values to the second over the segment.
public class AniListPackManage {
	static final HashMap<Integer, int[][]> pack = new HashMap<>();

	public void LoadAniPackManage() {
		try {
			for (String n : Applet.assetM.list("ani")) LoadAni(Integer.parseInt(n.substring(0, n.indexOf('.'))));
		} catch (IOException e) {
		}
	}

	// per segment {len, loop, then 10 ints per layer: img, frame, x0, y0, s0, a0, x1, y1, s1, a1}
	static int[][] LoadAni(int id) {
		int[][] s = pack.get(id);
		String[] t = s == null ? ClbLoader.getFileStringsByLine("ani/" + id + ".txt") : null;
		if (t == null) return s;
		ArrayList<int[]> l = new ArrayList<>();
		for (String line : t) {
			int[] v = ClbLoader.ParseInts(line);
			if (v.length == 2) l.add(v);
			else if (v.length >= 6) {
				int[] g = l.get(l.size() - 1), n = Arrays.copyOf(g, g.length + 10);
				System.arraycopy(v, 0, n, g.length, v.length);
				if (v.length == 6) System.arraycopy(v, 2, n, g.length + 6, 4);
				l.set(l.size() - 1, n);
			}
		}
		pack.put(id, s = l.toArray(new int[0][]));
		return s;
	}
}
