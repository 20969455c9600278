// Stand-in for the Stripe Android card input: a LinearLayout holding one EditText for the card number.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardInputWidget extends LinearLayout {
    public EditText cardNumberEditText;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumberEditText = new EditText(context);
        cardNumberEditText.setHint("Card number");
        cardNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(cardNumberEditText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    // Params only when a card number was entered (spaces ignored), else null.
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String number = cardNumberEditText.getText().toString().replace(" ", "");
        if (number.isEmpty()) {
            return null;
        }
        return new PaymentMethodCreateParams(number);
    }

    public void clear() {
        cardNumberEditText.setText("");
    }
}
