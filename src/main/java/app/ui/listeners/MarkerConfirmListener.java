package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.activity.SelectMarkerActivity;

/**
 * Continues to the drawing screen only once a marker has been chosen, reading the static selection
 * that the marker buttons write.
 */
public class MarkerConfirmListener implements View.OnClickListener {

    public final SelectMarkerActivity activity;

    public MarkerConfirmListener(SelectMarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A value of -1 means no marker button has been tapped yet, so the user stays on this
        // screen and only sees a short toast.
        if (SelectMarkerActivity.selectedTool == -1){
            Toast.makeText(activity,"Please select a marker!",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent = new Intent(activity, Graffiti.class);
            activity.startActivity(intent);
        }
    }
}
