/*
 * Opens the image picker for one pack when its button is tapped, passing the pack amount as the
 * String extra "AMT" and a count as the int extra "NUM".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.ImageActivity;

public class BuyPack20Listener implements View.OnClickListener {

    public final BuyActivity activity;

    public BuyPack20Listener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent next = new Intent(activity.getApplicationContext(), ImageActivity.class);
        // The extra types differ, so the receiving activity must read "AMT" as a String and "NUM"
        // as an int.
        next.putExtra("AMT","20");
        next.putExtra("NUM",50);
        activity.startActivity(next);
    }
}
