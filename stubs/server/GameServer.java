package server;

/**
 * Stand-in for the game's server (messages and gifts, coupons, push flag), an outside service that
 * is not rebuilt. Nothing talks to a network: it has no messages and no gifts, and it keeps the
 * push flag it is sent.
 */
public class GameServer {
	static boolean push = true;

	public static void SetPushRecieve(long userId, boolean on) { push = on; }
	// Asks for the player's messages and gifts: there are none.
	public static void RequestMessages(long userId) {}
}
