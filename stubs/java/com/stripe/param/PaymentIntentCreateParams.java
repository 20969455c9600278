// Stand-in for the Stripe server SDK PaymentIntent creation parameters: amount and currency.
package com.stripe.param;

public class PaymentIntentCreateParams {
    public final Long amount;
    public final String currency;

    public PaymentIntentCreateParams(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public static class Builder {
        public Long amount;
        public String currency;

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public PaymentIntentCreateParams build() {
            return new PaymentIntentCreateParams(amount, currency);
        }
    }
}
