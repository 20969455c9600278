// Stand-in for the Stripe Android ConfirmPaymentIntentParams: the client secret of the intent to confirm.
package com.stripe.android.model;

public class ConfirmPaymentIntentParams {
    public final String clientSecret;

    public ConfirmPaymentIntentParams(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public static ConfirmPaymentIntentParams createWithPaymentMethodCreateParams(
            PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret) {
        return new ConfirmPaymentIntentParams(clientSecret);
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
