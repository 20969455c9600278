// Stand-in for the Stripe server SDK PaymentIntent creation parameters: amount and currency.
package com.stripe.param;

public class PaymentIntentCreateParams {
    public Long amount;
    public String currency;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public final PaymentIntentCreateParams params = new PaymentIntentCreateParams();

        public Builder setAmount(Long amount) {
            params.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            params.currency = currency;
            return this;
        }

        /**
         * Returns the same object on each call, whereas Stripe's build makes a new one.
         */
        public PaymentIntentCreateParams build() {
            return params;
        }
    }
}
