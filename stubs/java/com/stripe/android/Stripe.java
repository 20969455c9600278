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
    public static final String EXTRA_CLIENT_SECRET = "com.stripe.android.extra.CLIENT_SECRET";

    // Only tests may switch this on; the stand-in otherwise never takes money and answers unpaid.
    private static boolean paidForTests;

    public Stripe(Context context, String publishableKey) {
    }

    // Test hook: makes later onPaymentResult calls answer Succeeded (true) or unpaid (false, the default).
    public static void answerPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public void confirmPayment(Activity activity, ConfirmPaymentIntentParams confirmPaymentIntentParams) {
        Intent intent = new Intent(activity, PaymentAuthActivity.class);
        intent.putExtra(EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.getClientSecret());
        activity.startActivityForResult(intent, 50000);
    }

    // The confirmation's result comes back with the client secret of the intent it confirmed.
    public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
        String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
        callback.onSuccess(new PaymentIntentResult(paidForTests
                ? new PaymentIntent(clientSecret, StripeIntent.Status.Succeeded, null)
                : new PaymentIntent(clientSecret, StripeIntent.Status.RequiresPaymentMethod,
                        new PaymentIntent.Error("Your card was declined."))));
        return true;
    }
}
