package server;

/**
 * Stand-in for the game's server (messages and gifts, coupons, push flag), an outside service that
 * is not rebuilt. Nothing talks to a network: it has no messages, holds one welcome gift, and it
 * keeps the push flag it is sent.
 */
public class GameServer {
	static boolean push = true;

	public static void SetPushRecieve(long userId, boolean on) { push = on; }
	// Asks for the player's messages: there are none (gifts are taken through Gifts).
	public static void RequestMessages(long userId) {}

	// Gifts held for the player, rows {id, kind, subKind, num, from}; ids count up. The stand-in
	// holds one welcome gift of 10,000 chips from the casino.
	public static int[][] gifts = {{1, 0, 0, 10000, 0}};

	// The gifts after afterId, the id of the last one the game took.
	public static int[][] Gifts(long userId, int afterId) {
		return java.util.Arrays.stream(gifts).filter(g -> g[0] > afterId).toArray(int[][]::new);
	}
}
