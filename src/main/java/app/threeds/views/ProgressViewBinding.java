/*
 * Holds the views of a progress layout: a LinearLayout root with a brand logo image and a progress
 * bar. The views are either passed to the constructor or built by inflate, which looks up both
 * children and fails if one is absent.
 */
package app.threeds.views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.stripe.android.stripe3ds2.R;

public final class ProgressViewBinding {
    public final ImageView brandLogo;

    public final LinearLayout linearLayout;

    public final ProgressBar progressBar;

    public ProgressViewBinding(LinearLayout linearLayout, ImageView brandLogo, ProgressBar progressBar) {
        this.linearLayout = linearLayout;
        this.brandLogo = brandLogo;
        this.progressBar = progressBar;
    }

    public static ProgressViewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent and left unattached, so the caller must add the
        // returned root to a hierarchy itself. The cast below assumes the layout's root is a
        // LinearLayout.
        View rootView = inflater.inflate(R.layout.progress_view_layout, null, false);
        ImageView brandLogo = rootView.findViewById(R.id.brand_logo);
        // Records which lookup failed. brandLogo is checked first, so if both views are absent the
        // message names brandLogo.
        String missingId;
        if (brandLogo != null) {
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                return new ProgressViewBinding((LinearLayout) rootView, brandLogo, progressBar);
            }
            missingId = "progressBar";
        } else {
            missingId = "brandLogo";
        }
        // Reached only after a lookup returned null. For example, if the logo is found but the bar
        // is not, the message is "Missing required view with ID: progressBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
