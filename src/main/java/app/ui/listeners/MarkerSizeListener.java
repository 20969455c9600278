package app.ui.listeners;

import android.widget.SeekBar;

import com.misarex.graffiti.activity.SelectMarkerActivity;

public class MarkerSizeListener implements SeekBar.OnSeekBarChangeListener {

    public final SelectMarkerActivity activity;

    public MarkerSizeListener(SelectMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        SelectMarkerActivity.defaultSize = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
