// Stand-in for the Stripe Android StripeIntent: carries the intent Status enum (the two states PayActivity compares).
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        RequiresPaymentMethod,
        Succeeded
    }
}
