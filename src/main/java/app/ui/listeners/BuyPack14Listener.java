/*
 * Opens the image picker for one pack when its button is tapped, passing the pack amount as the
 * String extra "AMT" and a count as the int extra "NUM".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.ImageActivity;

public class BuyPack14Listener implements View.OnClickListener {

    public final BuyActivity activity;

    public BuyPack14Listener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent next = new Intent(activity.getApplicationContext(), ImageActivity.class);
        // "AMT" is put as a String and "NUM" as an int, so the receiver has to read each with the
        // getter of the matching type.
        next.putExtra("AMT","14");
        next.putExtra("NUM",32);
        activity.startActivity(next);
    }
}
