/*
 * Immutable holder for the views of a challenge screen. It keeps a ScrollView root plus brand,
 * challenge and information zone views, all supplied through the constructor and exposed as public
 * final fields.
 */
package app.threeds.views;

import android.widget.ScrollView;

import com.stripe.android.stripe3ds2.views.BrandZoneView;
import com.stripe.android.stripe3ds2.views.ChallengeZoneView;
import com.stripe.android.stripe3ds2.views.InformationZoneView;

public final class ChallengeViewBinding {
    public final BrandZoneView brandZoneView;

    public final ChallengeZoneView challengeZoneView;

    public final InformationZoneView informationZoneView;

    public final ScrollView scrollView;

    /**
     * The root passed in is stored as scrollView. Every argument is kept exactly as given, with no
     * lookup or check.
     */
    public ChallengeViewBinding(ScrollView rootView, BrandZoneView brandZoneView, ChallengeZoneView challengeZoneView, InformationZoneView informationZoneView) {
        this.scrollView = rootView;
        this.brandZoneView = brandZoneView;
        this.challengeZoneView = challengeZoneView;
        this.informationZoneView = informationZoneView;
    }

}
