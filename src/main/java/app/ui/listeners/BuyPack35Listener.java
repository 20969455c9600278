/*
 * Opens the image picker for one pack when its button is tapped, passing the pack amount as the
 * String extra "AMT" and a count as the int extra "NUM".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.ImageActivity;

public class BuyPack35Listener implements View.OnClickListener {

    public final BuyActivity activity;

    public BuyPack35Listener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent next = new Intent(activity.getApplicationContext(), ImageActivity.class);
        // Reading "AMT" with an int getter would not find this String value, so the receiver must
        // use matching types.
        next.putExtra("AMT","35");
        next.putExtra("NUM",100);
        activity.startActivity(next);
    }
}
