// Stand-in for the Stripe Android PaymentConfiguration: always available, holds a fixed placeholder test key.
package com.stripe.android;

import android.content.Context;

public class PaymentConfiguration {
    public static final String PLACEHOLDER_PUBLISHABLE_KEY = "pk_test_placeholder";

    public static PaymentConfiguration instance;

    public final String publishableKey;

    public PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    // The app never calls an init, so the first call sets up the placeholder configuration.
    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentConfiguration(PLACEHOLDER_PUBLISHABLE_KEY);
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
