// Stand-in for the Stripe Android PaymentMethodCreateParams: the card number typed into CardInputWidget.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
    public final String cardNumber;

    public PaymentMethodCreateParams(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
