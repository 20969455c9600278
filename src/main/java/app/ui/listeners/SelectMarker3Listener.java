package app.ui.listeners;

import android.view.View;

import com.misarex.graffiti.R;
import com.misarex.graffiti.activity.SelectMarkerActivity;

/**
 * Selects one marker tip when its button is tapped. It stores the tool number 3 in the static
 * selection that MarkerConfirmListener reads, and highlights only the inky background.
 */
public class SelectMarker3Listener implements View.OnClickListener {

    public final SelectMarkerActivity activity;

    public SelectMarker3Listener(SelectMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static value is what the confirm button checks, so it must be written before the
        // user can continue.
        SelectMarkerActivity.selectedTool = 3;

        // All six views are assigned on each tap, so the earlier highlight is removed without
        // knowing which button set it.
        activity.roundBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.squareBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.chiselTipBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.inkyBackground.setBackgroundResource(R.drawable.marker_bg);
        activity.sprayBackground.setBackgroundResource(R.drawable.marker_bg_transparent);
        activity.quickFillBackground.setBackgroundResource(R.drawable.marker_bg_transparent);

    }
}
