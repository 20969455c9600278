package app.ui.listeners;

import android.content.Intent;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.activity.PayActivity;

public class PaymentResultCallback implements g.b.b.a.j.d_2<Void> {
    public final PayActivity activity;

    public PaymentResultCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.b.b.a.j.h_2<Void> task) {
        if(task.d()) {
            activity.cardInputWidget.clear();
            activity.nameInput.setText("" );
            activity.phoneInput.setText("" );
            activity.addressInput.setText("" );
        }

        activity.progressDialog.dismiss();

        activity.startActivity(new Intent(activity.getApplicationContext(), Graffiti.class));
        activity.finish();
    }
}
