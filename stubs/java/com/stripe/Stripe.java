// Stand-in for the Stripe server SDK entry point: only holds the secret API key the app sets.
package com.stripe;

public class Stripe {
    // Secret key; the local PaymentIntent.create needs none.
    public static String apiKey;
}
