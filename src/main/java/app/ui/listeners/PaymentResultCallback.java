package app.ui.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.activity.PayActivity;

/**
 * Ends the payment flow when the order write finishes. On success it clears the card and contact
 * inputs, and in every case it dismisses the progress dialog, opens the drawing screen and
 * finishes PayActivity.
 */
public class PaymentResultCallback implements OnCompleteListener<Void> {
    public final PayActivity activity;

    public PaymentResultCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if(task.isSuccessful()) {
            activity.cardInputWidget.clear();
            activity.nameInput.setText("" );
            activity.phoneInput.setText("" );
            activity.addressInput.setText("" );
        }

        // These steps also run when the write failed, so a failed order still leaves the screen
        // with its fields discarded along with the finished activity.
        activity.progressDialog.dismiss();

        activity.startActivity(new Intent(activity.getApplicationContext(), Graffiti.class));
        activity.finish();
    }
}
