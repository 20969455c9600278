// Stand-in for the Stripe 3DS2 ChallengeZoneView: a plain FrameLayout.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChallengeZoneView extends FrameLayout {
    public ChallengeZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
