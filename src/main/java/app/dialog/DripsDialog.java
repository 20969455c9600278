/*
 * Dialog that edits drip settings live: three seek bars (amount, size, length, each up to 200) and
 * a sensors checkbox push each change straight to the drawing view. That view is reached through
 * the listener, which must be a Graffiti.DripsSettingsHost or the casts fail. The constructor only
 * stores the starting values, and onCreate builds the views. The OK button just dismisses, with
 * nothing to revert.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.R;

public class DripsDialog extends Dialog {
	/**
	 * DripsListener declares no methods; it only carries the host object that the handlers cast.
	 */
	public DripsListener listener;

	public int amount;
	public boolean accelEnabled;
	public int size;
	public int length;

	public interface DripsListener {

	}

	public DripsDialog(Context context, DripsListener li, int amount, int size,
			int length, boolean accelEnabled) {

		super(context);

		listener = li;
		this.amount = amount;
		this.size = size;
		this.length = length;
		this.accelEnabled = accelEnabled;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.setContentView(inflater.inflate(R.layout.drips_dialog, null));
		this.setTitle("Drips");

		final SeekBar amountBar = findViewById(R.id.DripsAmount);
		final SeekBar sizeBar = findViewById(R.id.DripsSize);
		final SeekBar lengthBar = findViewById(R.id.DripsLength);
		final CheckBox accelBox = findViewById(R.id.DripsAccelEnabled);
		// The box is checked before its listener is attached, so the starting state is not pushed
		// to the view.
		accelBox.setChecked(accelEnabled);
		Button ok = findViewById(R.id.DripsOk);

		amountBar.setMax(200);
		sizeBar.setMax(200);
		lengthBar.setMax(200);

		// Progress is set before the listeners are attached, so opening the dialog does not resend
		// the stored values; values above 200 are clamped by the new max.
		amountBar.setProgress(amount);
		sizeBar.setProgress(size);
		lengthBar.setProgress(length);

		SeekBar.OnSeekBarChangeListener sbcl = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// One listener serves all three bars and routes by identity; the amount, size and
				// length fields are not updated here, so they only seed the bars.
				if (seekBar == amountBar) {
					((Graffiti.DripsSettingsHost) listener).graffiti.paintView
							.setDripAmount(progress);
				}
				if (seekBar == sizeBar) {
					((Graffiti.DripsSettingsHost) listener).graffiti.paintView
							.setDripSize(progress);
				}
				if (seekBar == lengthBar) {
					((Graffiti.DripsSettingsHost) listener).graffiti.paintView
							.setDripLength(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

		};

		amountBar.setOnSeekBarChangeListener(sbcl);
		sizeBar.setOnSeekBarChangeListener(sbcl);
		lengthBar.setOnSeekBarChangeListener(sbcl);

		accelBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						((Graffiti.DripsSettingsHost) listener).graffiti.paintView
								.setDripSensorsEnabled(isChecked);
					}
				});

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DripsDialog.this.dismiss();
			}
		});

	}
}
