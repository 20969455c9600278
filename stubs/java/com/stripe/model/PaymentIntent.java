// Stand-in for the Stripe server SDK PaymentIntent: create() makes a local intent, nothing is charged.
package com.stripe.model;

import com.stripe.Stripe;
import com.stripe.exception.StripeException;
import com.stripe.param.PaymentIntentCreateParams;

import java.util.concurrent.atomic.AtomicLong;

public class PaymentIntent {
    public static final AtomicLong nextId = new AtomicLong(1);

    public final String id;
    public final Long amount;
    public final String currency;
    public final String clientSecret;

    public PaymentIntent(String id, Long amount, String currency) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        // The secret is derived from the params: pi_<n>_secret_<amount><currency>
        this.clientSecret = id + "_secret_" + amount + currency;
    }

    public static PaymentIntent create(PaymentIntentCreateParams params) throws StripeException {
        if (Stripe.apiKey == null || Stripe.apiKey.isEmpty()) {
            throw new StripeException("No API key provided. Set Stripe.apiKey before creating a PaymentIntent.");
        }
        if (params == null) {
            throw new StripeException("Missing PaymentIntent parameters.");
        }
        if (params.getAmount() == null || params.getAmount() <= 0) {
            throw new StripeException("Invalid amount: " + params.getAmount() + ". The amount must be positive.");
        }
        if (params.getCurrency() == null || params.getCurrency().isEmpty()) {
            throw new StripeException("Missing required param: currency.");
        }
        return new PaymentIntent("pi_" + nextId.getAndIncrement(), params.getAmount(),
                params.getCurrency());
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
