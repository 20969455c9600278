package app.ui.listeners;

import android.widget.SeekBar;

import com.misarex.graffiti.activity.SelectMarkerActivity;

/**
 * Mirrors the seek bar position into the static default marker size shared through
 * SelectMarkerActivity. The start and stop tracking callbacks do nothing.
 */
public class MarkerSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final SelectMarkerActivity activity;

    public MarkerSizeListener(SelectMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for every change, including ones not made by the user, because fromUser is not
        // checked.
        SelectMarkerActivity.defaultSize = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
