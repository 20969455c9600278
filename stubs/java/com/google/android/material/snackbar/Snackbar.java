// Stand-in for the Material Components Snackbar: shows the text in a TextView at the bottom of the screen, then removes it.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public static final long SHORT_MILLIS = 1500;
    public static final long LONG_MILLIS = 2750;

    public final ViewGroup parent;
    public final CharSequence text;
    public final int duration;
    public final TextView textView;

    public Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.text = text;
        this.duration = duration;
        textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF323232);
        int pad = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, text, duration);
    }

    // The content FrameLayout (android.R.id.content) if there is one, else the root when it is a ViewGroup.
    public static ViewGroup findSuitableParent(View view) {
        if (view == null) {
            return null;
        }
        View current = view;
        while (current != null) {
            if (current.getId() == android.R.id.content && current instanceof ViewGroup) {
                return (ViewGroup) current;
            }
            ViewParent p = current.getParent();
            current = p instanceof View ? (View) p : null;
        }
        View root = view.getRootView();
        View content = root.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public void show() {
        if (textView.getParent() != null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            parent.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            parent.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (duration == LENGTH_INDEFINITE) {
            return;
        }
        long millis = duration == LENGTH_SHORT ? SHORT_MILLIS : duration == LENGTH_LONG ? LONG_MILLIS : duration;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent p = textView.getParent();
                if (p instanceof ViewGroup) {
                    ((ViewGroup) p).removeView(textView);
                }
            }
        }, millis);
    }
}
