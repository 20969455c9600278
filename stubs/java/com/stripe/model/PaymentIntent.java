// Stand-in for the Stripe server SDK PaymentIntent: create() makes a local intent, nothing is charged.
package com.stripe.model;

import com.stripe.exception.StripeException;
import com.stripe.param.PaymentIntentCreateParams;

public class PaymentIntent {
    private static long nextId = 1;

    public final String clientSecret;

    private PaymentIntent(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    // The secret is derived from the params: pi_<n>_secret_<amount><currency>
    public static synchronized PaymentIntent create(PaymentIntentCreateParams params) throws StripeException {
        return new PaymentIntent("pi_" + nextId++ + "_secret_" + params.amount + params.currency);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
