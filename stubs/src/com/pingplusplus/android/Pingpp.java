/*
 * Stand-in for the Ping++ client SDK (com.pingplusplus.android), not the SDK itself: no registry
 * serves it, and the payment channels it opens are not to be had here. createPayment() pays
 * nothing: it answers the activity the way a payment the user cancelled is answered, through the
 * activity's onActivityResult with REQUEST_CODE_PAYMENT, RESULT_OK and "pay_result" = "cancel".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import java.lang.reflect.Method;

public class Pingpp {

    /**
     * Request code the payment result comes back under (value chosen by this stand-in).
     */
    public static final int REQUEST_CODE_PAYMENT = 0x5050;

    private Pingpp() {
    }

    public static void createPayment(final Activity activity, String charge) {
        final Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        result.putExtra("error_msg", "user_cancelled");
        result.putExtra("extra_msg", "");
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // onActivityResult is protected; the call still reaches the activity's override.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
