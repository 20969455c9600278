// Stand-in for the Stripe Android PaymentMethodCreateParams: made by CardInputWidget when a card was entered.
package com.stripe.android.model;

public class PaymentMethodCreateParams {
}
