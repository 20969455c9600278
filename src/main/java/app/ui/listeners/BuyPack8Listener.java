/*
 * Opens the image picker for one pack when its button is tapped, passing the pack amount as the
 * String extra "AMT" and a count as the int extra "NUM".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.ImageActivity;

public class BuyPack8Listener implements View.OnClickListener {
    public final BuyActivity activity;

    public BuyPack8Listener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent next = new Intent(activity.getApplicationContext(), ImageActivity.class);
        // The amount goes as a String and the count as an int, matching the other pack buttons.
        next.putExtra("AMT","8");
        next.putExtra("NUM",18);
        activity.startActivity(next);
    }
}
