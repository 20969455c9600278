package graffiti.app.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.misarex.graffiti.R;

/**
 * Short hint shown when the canvas opens; its button closes it. The content is set in onCreate
 * because the caller requests the window feature after construction.
 */
public class StartupDialog extends Dialog {

    public StartupDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup_dialog);
        // Full width: the caller makes the window background transparent, the layout draws its own.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.startup_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
