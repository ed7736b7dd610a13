// Stand-in for the platform's sign-in service with its achievements and leaderboard screens,
// which are not rebuilt here. Nobody is ever signed in, so it shows nothing.
package signin;

import android.app.Activity;

public class SignIn {
	public static boolean Login(Activity activity) {
		return false;
	}

	public static boolean IsSignedIn() {
		return false;
	}

	/** Shows the achievements screen to a signed-in player; returns whether it did. */
	public static boolean ShowAchievements(Activity activity) {
		return IsSignedIn();
	}

	/** Shows the leaderboard screen to a signed-in player; returns whether it did. */
	public static boolean ShowLeaderboard(Activity activity) {
		return IsSignedIn();
	}
}
