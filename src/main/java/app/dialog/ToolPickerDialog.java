package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.R;
import com.misarex.graffiti.activity.SelectMarkerActivity;

/**
 * The tapped name's index in toolNames is passed to setTool, so the order of toolNames must match
 * the drawing view's tool indices.
 */
public class ToolPickerDialog extends Dialog{

	public ToolListener listener;

	public interface ToolListener{

	}

	public ToolPickerDialog(Context context, ToolListener li) {

		super(context);

		listener = li;
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final ToolListView view = new ToolListView(getContext());
		this.setContentView(view);
		this.setTitle("Pick a Tool");
		
		final String[] toolNames = { "Round pen", "Square pen",
				"Chisel tip pen", "Ink brush", "Hollow tip", "Heavy shadow",
				"Light shadow", "Spray can",
				"Roller fill" };  
		
		ArrayAdapter<?> aa = new ArrayAdapter<Object>(getContext(), R.layout.text_layout, toolNames);
		view.setAdapter(aa);
		// Typing filters the list, so a click is mapped back from the tapped name to its tool.
		view.setTextFilterEnabled(true);
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				((Graffiti.ToolSelectionHost)listener).graffiti.paintView.setTool(java.util.Arrays.asList(toolNames).indexOf(parent.getItemAtPosition(position)));
				// Every tool change resets the shared default size to 100.
				SelectMarkerActivity.defaultSize = 100;
				ToolPickerDialog.this.dismiss();
			}
		});
	}
	
	public static class ToolListView extends ListView{

		public ToolListView(Context context) {
			super(context);					
		}
	}
}
