package com.bestpay.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Bestpay payment task (com.bestpay.app, not served by any registry here).
 * Billing is an outside service that is not rebuilt: pay() takes no money and leaves every order
 * unpaid.
 */
public class PaymentTask {
    private static final String TAG = "PaymentTask";
    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderInfo) {
        Log.w(TAG, "Bestpay is not available here; the order stays unpaid (" + activity + ")");
    }
}
