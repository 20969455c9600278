package app.payment.response;

/**
 * Payment response type with no fields; toString returns the same fixed text for every instance.
 */
public class PayResponse {

    @Override
    public String toString() {
        // All values are literals (zeros, 'null', 'false'), so the output never reflects any
        // actual payment data.
        return
                "PayResponse{" +
                        "amount = '0'" +
                        ",created = '0'" +
                        ",confirmationMethod = 'null'" +
                        ",isLiveMode = 'false'" +
                        ",objectType = 'null'" +
                        ",canceledAt = '0'" +
                        ",paymentMethodId = 'null'" +
                        ",paymentMethod = 'null'" +
                        ",paymentMethodTypes = 'null'" +
                        ",captureMethod = 'null'" +
                        ",clientSecret = 'null'" +
                        ",currency = 'null'" +
                        ",id = 'null'" +
                        ",status = 'null'" +
                        "}";
    }
}
