package graffiti.app.main;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.misarex.graffiti.R;

/**
 * Spinner shown while the canvas waits for a background to be picked. A touch outside does not
 * close it; Back still does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
    }
}
