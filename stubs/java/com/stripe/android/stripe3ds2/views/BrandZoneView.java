// Stand-in for the Stripe 3DS2 BrandZoneView: a plain FrameLayout.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BrandZoneView extends FrameLayout {
    public BrandZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
