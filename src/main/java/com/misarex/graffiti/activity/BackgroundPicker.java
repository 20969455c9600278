/*
 * Activity started for a result that lets the user pick one of three shipped backgrounds. onCreate
 * inflates the layout and binds each of its three image views to one drawable. A tap sends that
 * drawable's id back to the caller and closes the picker.
 */
package com.misarex.graffiti.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.misarex.graffiti.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the shipped backgrounds. A tap returns the chosen drawable id as an int extra under a
 * null key.
 */
public class BackgroundPicker extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_picker);
        bind(R.id.bg_choice_1, R.drawable.bg_hello_1);
        bind(R.id.bg_choice_2, R.drawable.bg_hello_2);
        bind(R.id.bg_choice_3, R.drawable.bg_hello_3);
    }

    public void bind(int viewId, final int drawableId) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is null, so the caller must read the id back with a null key. RESULT_OK
                // marks a real choice; leaving with Back keeps the activity's default cancelled
                // result.
                setResult(RESULT_OK, new Intent().putExtra((String) null, drawableId));
                finish();
            }
        });
    }
}
