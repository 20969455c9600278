// Stand-in for the Stripe Android StripeIntent: carries the intent Status enum.
package com.stripe.android.model;

public interface StripeIntent {
    enum Status {
        Canceled,
        Processing,
        RequiresAction,
        RequiresConfirmation,
        RequiresPaymentMethod,
        Succeeded
    }
}
