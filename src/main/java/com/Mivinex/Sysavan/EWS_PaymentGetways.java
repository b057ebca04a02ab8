package com.Mivinex.Sysavan;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;

/**
 * Hands an order to the EBS payment gateway: the order the server opened (Singleton.order_id), the
 * amount, and the buyer's e-mail, name, mobile number and address. A paid order comes back to
 * PaymentSuccessActivity with the gateway's answer.
 *
 * Stand-in: the EBS SDK is not part of this build, so the gateway here is a plain stand-in that
 * answers every order unpaid: the buyer is told the transaction failed and nothing is bought.
 */
public class EWS_PaymentGetways {

    private static final String TAG = "EWS_PaymentGetways";

    public EWS_PaymentGetways(Activity activity, String amount, String email, String name, String mobile, String address) {
        String orderId = Singleton.getInstance().order_id;
        Log.d(TAG, "order " + orderId + ", amount " + amount + ", buyer " + email + " / " + mobile + ": not paid");
        activity.runOnUiThread(() -> Toast.makeText(activity,
                Constants.payment_transection_failed + orderId, Toast.LENGTH_LONG).show());
    }
}
