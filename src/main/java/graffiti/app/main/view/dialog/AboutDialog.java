/*
 * Builds the whole dialog in its constructor. It reads the installed version name from the package
 * manager, using "?" when the package lookup fails. The app name becomes the title and "Version x"
 * the message. The caller still has to show the dialog.
 */
package graffiti.app.main.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.misarex.graffiti.R;

/**
 * Shows the app's name and version with an OK button.
 */
public class AboutDialog extends AlertDialog {

    public AboutDialog(Context context) {
        super(context);
        String version;
        try {
            // A package without a version name gives null here, which the message shows as
            // "Version null".
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        String name = context.getString(R.string.app_name);
        setTitle(name);
        setMessage("Version " + version);
        // The positive button only dismisses the dialog and changes nothing else.
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
    }
}
