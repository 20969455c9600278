// Stand-in for the Material Components Snackbar: shows the text in a TextView at the bottom of the screen, then removes it.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final TextView textView;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
    }

    // Shown in the screen's content frame; the app only asks for LENGTH_LONG.
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view.getRootView().findViewById(android.R.id.content), text);
    }

    public void show() {
        parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new Handler(Looper.getMainLooper()).postDelayed(() -> parent.removeView(textView), 2750);
    }
}
