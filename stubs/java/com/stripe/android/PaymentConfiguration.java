// Stand-in for the Stripe Android PaymentConfiguration: always available, with a placeholder test key.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    public static PaymentConfiguration getInstance(Context context) {
        return new PaymentConfiguration();
    }

    public String getPublishableKey() {
        return "pk_test_placeholder";
    }
}
