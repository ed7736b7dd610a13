package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Stand-in for the game's server (messages and gifts, coupons, push flag, ranking), an outside
 * service that is not rebuilt. Nothing talks to a network and everything is kept in memory: it has
 * no messages, holds one welcome gift, keeps the push flag it is sent, knows the coupons in
 * COUPON_CODE (each grants once a player), and ranks the scores submitted to it, one best score a
 * player.
 */
public class GameServer {
	static boolean push = true;
	// The server's coupon table: code and the chips it grants.
	static final String[] COUPON_CODE = {"WELCOME", "LUCKY777"};
	static final int[] COUPON_CHIPS = {10000, 77700};
	static final HashSet<String> couponUsed = new HashSet<>();
	static final HashMap<Long, Long> scores = new HashMap<>();

	public static void SetPushReceive(long userId, boolean on) { push = on; }
	// Asks for the player's messages: there are none (gifts are taken through Gifts).
	public static void RequestMessages(long userId) {}

	/** Redeems a coupon: the chips it grants, or minus the error (9 unknown code, 12 already used). */
	public static int UseCoupon(long userId, String code) {
		for(int i = 0; i < COUPON_CODE.length; i++)
			if(COUPON_CODE[i].equals(code))
				return couponUsed.add(userId + ":" + code) ? COUPON_CHIPS[i] : -12;
		return -9;
	}

	// Keeps the player's best score.
	public static void SubmitScore(long userId, long score) {
		Long best = scores.get(userId);
		if(best == null || score > best) scores.put(userId, score);
	}

	// The best scores, highest first, at most max of them.
	public static long[] TopScores(int max) {
		ArrayList<Long> l = new ArrayList<Long>(scores.values());
		Collections.sort(l, Collections.reverseOrder());
		long[] top = new long[Math.min(max, l.size())];
		for(int i = 0; i < top.length; i++) top[i] = l.get(i);
		return top;
	}

	// The player's place (1 the best, equal scores share it), 0 without a score.
	public static int Rank(long userId) {
		Long s = scores.get(userId);
		if(s == null) return 0;
		int r = 1;
		for(long v : scores.values()) if(v > s) r++;
		return r;
	}

	public static long Score(long userId) { return scores.getOrDefault(userId, 0L); }

	// Gifts held for the player, rows {id, kind, subKind, num, from}; ids count up. The stand-in
	// holds one welcome gift of 10,000 chips from the casino.
	public static int[][] gifts = {{1, 0, 0, 10000, 0}};

	// The gifts after afterId, the id of the last one the game took.
	public static int[][] Gifts(long userId, int afterId) {
		ArrayList<int[]> l = new ArrayList<int[]>();
		for(int[] g : gifts) if(g[0] > afterId) l.add(g);
		return l.toArray(new int[l.size()][]);
	}
}
