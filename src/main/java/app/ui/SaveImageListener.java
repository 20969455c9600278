/*
 * Saves the graffiti drawing when a dialog button is clicked, naming the file from the text field
 * plus ".png". The button index is ignored, so any button wired to this listener saves.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.misarex.graffiti.Graffiti;

public class SaveImageListener implements DialogInterface.OnClickListener {
	public final EditText nameField;
	public final Graffiti graffiti;
	public SaveImageListener(Graffiti graffiti, EditText nameField) {
		this.graffiti = graffiti;
		this.nameField = nameField;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		Graffiti.saveImage(graffiti, nameField.getText() + ".png", true);
	}
}
