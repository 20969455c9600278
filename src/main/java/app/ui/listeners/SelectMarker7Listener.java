package app.ui.listeners;

import android.view.View;

import com.misarex.graffiti.R;
import com.misarex.graffiti.activity.SelectMarkerActivity;

/**
 * Selects one marker tip when its button is tapped. It stores the tool number 7 in the static
 * selection that MarkerConfirmListener reads, and highlights only the spray background.
 */
public class SelectMarker7Listener implements View.OnClickListener {

    public final SelectMarkerActivity activity;

    public SelectMarker7Listener(SelectMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tool numbers are not consecutive, and this button writes 7 into the shared static
        // selection.
        SelectMarkerActivity.selectedTool = 7;

        // Each tap rewrites all six backgrounds, so only the spray one is left highlighted
        // afterwards.
        activity.roundBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.squareBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.chiselTipBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.inkyBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.sprayBackground.setBackgroundResource(R.drawable.marker_bg);
        activity.quickFillBackground.setBackgroundResource(R.drawable.marker_bg_transparent);

    }
}
