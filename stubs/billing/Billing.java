// Stand-in for the app store's billing service, which is not rebuilt here. It opens no purchase
// dialog and always answers that the purchase was not completed.
package billing;

import android.app.Activity;

public class Billing {
	/** Returns true only when the product was paid for; this stand-in never takes a payment. */
	public static boolean Purchase(Activity activity, String productId) {
		return false;
	}
}
