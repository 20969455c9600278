// Stand-in for the Stripe Android PaymentIntent: client secret, status and last payment error.
package com.stripe.android.model;

public class PaymentIntent {
    public final String id;
    public final String clientSecret;
    public final StripeIntent.Status status;
    public final Error lastPaymentError;

    public PaymentIntent(String clientSecret, StripeIntent.Status status, Error lastPaymentError) {
        // The id is the part of the client secret before "_secret_".
        int cut = clientSecret.indexOf("_secret_");
        this.id = cut >= 0 ? clientSecret.substring(0, cut) : clientSecret;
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

    public String getClientSecret() {
        return clientSecret;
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
