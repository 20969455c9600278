// Stand-in for the Stripe Android PaymentIntent: client secret, status and last payment error.
package com.stripe.android.model;

/**
 * Holds only the secret, status and error; Stripe's PaymentIntent also has id, amount and
 * currency.
 */
public class PaymentIntent {
    public final String clientSecret;
    public final StripeIntent.Status status;
    public final Error lastPaymentError;

    public PaymentIntent(String clientSecret, StripeIntent.Status status, Error lastPaymentError) {
        this.clientSecret = clientSecret;
        this.status = status;
        this.lastPaymentError = lastPaymentError;
    }

    public StripeIntent.Status getStatus() {
        return status;
    }

    public Error getLastPaymentError() {
        return lastPaymentError;
    }

    public static class Error {
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
