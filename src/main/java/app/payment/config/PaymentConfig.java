/*
 * Holds a provider name field that defaults to "STRIPE".
 */
package app.payment.config;

public class PaymentConfig {

    public String providerName = "STRIPE";

}
