package signin;

/**
 * Stand-in for cloud saved games (behind the sign-in), an outside service that is not rebuilt:
 * the player is never signed in and nothing is stored in the cloud.
 */
public class CloudSave {
	public static byte[] Load() { return null; }
	// Returns whether the snapshot reached the cloud.
	public static boolean Save(byte[] data) { return false; }
}
