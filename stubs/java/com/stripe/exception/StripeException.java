// Stand-in for the Stripe server SDK checked exception thrown by failed API calls (the app catches it; the stand-in never fails).
package com.stripe.exception;

public class StripeException extends Exception {
}
