// Stand-in for the Stripe Android client: confirmation round-trips through PaymentAuthActivity and answers unpaid.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.PaymentAuthActivity;

public class Stripe {
    public static final int PAYMENT_REQUEST_CODE = 50000;

    public static final String EXTRA_CLIENT_SECRET = "com.stripe.android.extra.CLIENT_SECRET";
    public static final String EXTRA_PUBLISHABLE_KEY = "com.stripe.android.extra.PUBLISHABLE_KEY";

    public static final String DECLINE_MESSAGE = "Your card was declined.";

    // Only tests may switch this on; the stand-in otherwise never takes money and answers unpaid.
    private static boolean paidForTests;

    public final Context context;
    public final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || publishableKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid Publishable Key: a non-empty key is required.");
        }
        this.context = context;
        this.publishableKey = publishableKey;
    }

    // Test hook: makes later onPaymentResult calls answer Succeeded (true) or unpaid (false, the default).
    public static void answerPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams confirmPaymentIntentParams) {
        Intent intent = new Intent(activity, PaymentAuthActivity.class);
        intent.putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.getClientSecret());
        intent.putExtra(EXTRA_PUBLISHABLE_KEY, publishableKey);
        activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
            return false;
        }
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        if (clientSecret == null) {
            return false;
        }
        PaymentIntent intent;
        if (paidForTests) {
            intent = new PaymentIntent(clientSecret, StripeIntent.Status.Succeeded, null);
        } else {
            intent = new PaymentIntent(clientSecret, StripeIntent.Status.RequiresPaymentMethod,
                    new PaymentIntent.Error(DECLINE_MESSAGE));
        }
        callback.onSuccess(new PaymentIntentResult(intent));
        return true;
    }
}
