/*
 * Shows a fullscreen marker picker: six tool buttons with matching background layouts, a next
 * button and a vertical size slider, each wired to a listener that receives this activity. The
 * slider runs up to 200, has a floor of 10 on API 26 and later, and opens at defaultSize.
 * selectedTool and defaultSize are static, so their values are shared by every instance in the
 * process and outlive a single visit to the screen.
 */
package com.misarex.graffiti.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misarex.graffiti.R;
import com.misarex.graffiti.util.VerticalSeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MarkerConfirmListener;
import app.ui.listeners.MarkerSizeListener;
import app.ui.listeners.SelectMarker0Listener;
import app.ui.listeners.SelectMarker1Listener;
import app.ui.listeners.SelectMarker2Listener;
import app.ui.listeners.SelectMarker3Listener;
import app.ui.listeners.SelectMarker7Listener;
import app.ui.listeners.SelectMarker8Listener;

public class SelectMarkerActivity extends AppCompatActivity {

    public ImageView roundButton, squareButton, chiselTipButton, inkyButton, nextButton, sprayButton, quickFillButton;
    /**
     * The backgrounds are public fields, so any listener that holds this activity can reach them.
     */
    public RelativeLayout roundBackground, squareBackground, chiselTipBackground, inkyBackground, sprayBackground,
            quickFillBackground;
    public VerticalSeekBar sizeSeekBar;

    /**
     * Starts at -1. Because it is static, a value set during one visit is still there on the next.
     */
    public static int selectedTool = -1;
    public static int defaultSize = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_select_marker);

        nextButton = findViewById(R.id.next_btn);
        roundBackground = findViewById(R.id.round_bg);
        roundButton = findViewById(R.id.round_btn);
        squareBackground = findViewById(R.id.square_bg);
        squareButton = findViewById(R.id.square_btn);
        chiselTipBackground = findViewById(R.id.chisel_tip_bg);
        chiselTipButton = findViewById(R.id.chisel_tip_btn);
        inkyBackground = findViewById(R.id.inky_bg);
        inkyButton = findViewById(R.id.inky_btn);
        sprayBackground = findViewById(R.id.spray_bg);
        sprayButton = findViewById(R.id.spray_btn);
        quickFillBackground = findViewById(R.id.quick_fill_bg);
        quickFillButton = findViewById(R.id.quick_fill_btn);
        sizeSeekBar = findViewById(R.id.SizePickerSeekBar);



        // Listeners are attached before the range and progress are set below, so any progress
        // change caused by those calls already reaches MarkerSizeListener.
        sizeSeekBar.setOnSeekBarChangeListener(new MarkerSizeListener(this));
        nextButton.setOnClickListener(new MarkerConfirmListener(this));
        roundButton.setOnClickListener(new SelectMarker0Listener(this));
        squareButton.setOnClickListener(new SelectMarker1Listener(this));
        chiselTipButton.setOnClickListener(new SelectMarker2Listener(this));
        inkyButton.setOnClickListener(new SelectMarker3Listener(this));
        sprayButton.setOnClickListener(new SelectMarker7Listener(this));
        quickFillButton.setOnClickListener(new SelectMarker8Listener(this));

        sizeSeekBar.setMax(200);
        // setMin exists only from API 26. On older versions the floor stays at 0, so sizes below
        // 10 can be chosen there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            sizeSeekBar.setMin(10);
        }

        // Applies the stored size, which is 100 at first launch. A value outside the range is
        // clamped by SeekBar.
        sizeSeekBar.setProgress(defaultSize);
    }
}
