// Stand-in for the Stripe server SDK entry point: only holds the secret API key.
package com.stripe;

public class Stripe {
    // Secret key used by PaymentIntent.create; create fails while it is null or empty.
    public static String apiKey;
}
