// Stand-in for the Stripe Android card input: a LinearLayout holding one EditText for the card number.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
    public final EditText cardNumberEditText;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardNumberEditText = new EditText(context);
        cardNumberEditText.setHint("Card number");
        addView(cardNumberEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Params only when a card number was entered, else null.
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = cardNumberEditText.getText().toString();
        return number.isEmpty() ? null : new PaymentMethodCreateParams();
    }

    public void clear() {
        cardNumberEditText.setText("");
    }
}
