// Stand-in for the Stripe Android payment authentication screen: hands the confirm Intent straight back as RESULT_OK.
package com.stripe.android.view;

import android.app.Activity;
import android.os.Bundle;

public class PaymentAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
