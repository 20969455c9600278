/*
 * Dialog that sets the tool width and, optionally, velocity-based stroke scaling, pushing each
 * change at once to the drawing view. That view is reached through the listener, which must be a
 * Graffiti.SizeSettingsHost. The width also goes to the static SelectMarkerActivity.defaultSize,
 * which seeds the bar next time; the tool picker resets it to 100. The scaling checkbox and bar
 * share the fields accelerationEnabled and acceleration, so each control pushes the state the
 * other left.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.R;
import com.misarex.graffiti.activity.SelectMarkerActivity;

public class SizePickerDialog extends Dialog{

	public SizeListener listener;
	
	public boolean accelerationHidden;
	public boolean accelerationEnabled;
	public int acceleration;

	public interface SizeListener{

	}

	public SizePickerDialog(Context context, SizeListener li, int width, boolean hideAcceleration, boolean accelEnabled, int acceleration) {

		super(context);

		listener = li;
		accelerationHidden = hideAcceleration;
		accelerationEnabled = accelEnabled;
		this.acceleration = acceleration;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.setContentView(inflater.inflate(R.layout.size_picker_dialog, null));
		this.setTitle("Pick a Size");
		
		final SeekBar sizeBar = findViewById(R.id.SizePickerSeekBar);
		final CheckBox strokeScaleEnabled = findViewById(R.id.SizePickerAccelerationEnabled);
		final SeekBar strokeScaleBar = findViewById(R.id.SizePickerAcceleration);
		Button ok = findViewById(R.id.SizePickerOkButton);
	
		sizeBar.setMax(200);
		// setMin exists only from API 26; on older versions the bar can reach 0.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			sizeBar.setMin(10);
		}
		
		strokeScaleBar.setMax(200);
		
		SeekBar.OnSeekBarChangeListener sbcl = new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(seekBar == sizeBar){
					// The value is stored in the static field as well as sent to the view, so the
					// bar opens at this width the next time.
					SelectMarkerActivity.defaultSize = progress;
					((Graffiti.SizeSettingsHost)listener).graffiti.paintView.setToolWidthRatio(progress);
				}else if(seekBar == strokeScaleBar){
		
					// Every move of this bar re-sends the enabled flag but sends the scale only
					// while scaling is on; the value is kept in acceleration either way, so
					// enabling scaling later applies it.
					int value = acceleration = progress;
					boolean scaled = accelerationEnabled;
					((Graffiti.SizeSettingsHost)listener).graffiti.paintView.setStrokeScalingEnabled(scaled);
					if(scaled){
						((Graffiti.SizeSettingsHost)listener).graffiti.paintView.setStrokeVelocityScale(value);
					}
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
		};
		
		sizeBar.setOnSeekBarChangeListener(sbcl);
		// The listener is attached first, so setting the stored size runs the same path and pushes
		// it to the view when the position changes.
		sizeBar.setProgress(SelectMarkerActivity.defaultSize);

		CompoundButton.OnCheckedChangeListener ccl = new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				accelerationEnabled = isChecked;
				strokeScaleBar.setEnabled(isChecked);

				((Graffiti.SizeSettingsHost)listener).graffiti.paintView.setStrokeScalingEnabled(accelerationEnabled);

				boolean scaled = accelerationEnabled;
				
				if(scaled){
					((Graffiti.SizeSettingsHost)listener).graffiti.paintView.setStrokeVelocityScale(acceleration);
				}
				
			}
		};
		
		
		// The acceleration controls are made visible only when they are not hidden; otherwise they
		// keep the visibility the layout gives them.
		if(!accelerationHidden){
			strokeScaleEnabled.setVisibility(View.VISIBLE);
			strokeScaleBar.setVisibility(View.VISIBLE);
			findViewById(R.id.SizePickerAccelerationLables).setVisibility(View.VISIBLE);
		}
		// The listener is attached before setChecked, so a checked start applies scaling with the
		// stored value. An unchecked start fires nothing, which is why the bar's enabled state is
		// set explicitly.
		strokeScaleEnabled.setOnCheckedChangeListener(ccl);
		strokeScaleEnabled.setChecked(accelerationEnabled);
		strokeScaleBar.setOnSeekBarChangeListener(sbcl);
		// With the listener already in place, this pushes the stored scale when scaling is on and
		// the position changes.
		strokeScaleBar.setProgress(acceleration);
		strokeScaleBar.setEnabled(accelerationEnabled);
			
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SizePickerDialog.this.dismiss();
			}
		});
		
	}
}
