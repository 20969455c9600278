// Stand-in for the Stripe server SDK checked exception thrown by failed API calls.
package com.stripe.exception;

public class StripeException extends Exception {
    public StripeException(String message) {
        super(message);
    }
}
