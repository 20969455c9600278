package app.ui.listeners;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import com.stripe.Stripe;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.exception.StripeException;
import com.stripe.model.PaymentIntent;
import com.stripe.param.PaymentIntentCreateParams;
import com.misarex.graffiti.activity.PayActivity;

/**
 * Starts a card payment when tapped. It creates a USD PaymentIntent synchronously with the Stripe
 * Java library and stores the returned client secret on PayActivity. It then confirms that intent
 * through the Stripe Android SDK, using the card details from the activity's card widget. A
 * failure to create the intent is only logged, and the flow stops there with the activity's secret
 * set to null.
 */
public class StripePaymentListener implements View.OnClickListener {
    public final PayActivity payActivity;
    public final Long amount;

    public StripePaymentListener(PayActivity payActivity, Long amount) {
        this.payActivity = payActivity;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {

        // The Stripe Java call below does network I/O on the click thread, and permitting
        // everything stops StrictMode from rejecting that on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Log.d(payActivity.logTag, "onClick: " + amount);

        // Create the payment intent and fetch its client secret
        String clientSecret = null;
        Stripe.apiKey = "YOUR_STRIPE_SECRET_KEY";
        // Amounts are given in the smallest currency unit, so an amount of 14 becomes 1400 cents.
        // The amount must be non-null because it is unboxed for the multiplication.
        PaymentIntentCreateParams params = PaymentIntentCreateParams.builder()
                .setAmount(amount * 100L)
                .setCurrency("usd")
                .build();
        try {
            clientSecret = PaymentIntent.create(params).getClientSecret();
        } catch (StripeException e) {
            // The error is logged with the payment config's provider name as tag, and clientSecret
            // stays null.
            Log.d(payActivity.paymentConfig.providerName, "InitPayment: " + e);
        }
        // This is assigned even when null, which replaces any secret left from an earlier tap.
        payActivity.clientSecret = clientSecret;

        // Without a secret nothing further happens, so no dialog is shown and no confirmation is
        // attempted.
        if (payActivity.clientSecret != null){
            payActivity.progressDialog.show();
            PaymentMethodCreateParams paymentMethodCreateParams = payActivity.cardInputWidget.getPaymentMethodCreateParams();
            // A null result means the widget holds no usable card details, and no confirmation is
            // started.
            if (paymentMethodCreateParams != null) {
                ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                        paymentMethodCreateParams, payActivity.clientSecret);
                Context context = payActivity.getApplicationContext();
                // The client-side Stripe instance is kept on the activity and built from the
                // publishable key in PaymentConfiguration, which must be initialised before this
                // click.
                payActivity.stripe = new com.stripe.android.Stripe(context,
                        PaymentConfiguration.getInstance(context).getPublishableKey());
                payActivity.stripe.confirmPayment(payActivity, confirmParams);
            }
        }
    }

}
