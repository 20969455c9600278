/*
 * Shows an alert dialog where hue, saturation and value seek bars, plus an optional alpha bar,
 * edit one ARGB color. The constructor turns the starting color into bar positions and builds a
 * preview from a rounded swatch, an optional tinted bitmap and a frame. Every bar move rebuilds
 * the color from all bars and repaints the preview through applyColor. The listener hears
 * onColorChanged when a drag ends and onColorConfirmed from the positive button, and it is called
 * without a null check. Each bar carries a drawable whose label slides away from the thumb.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.util.StateSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.misarex.graffiti.R;

public class ColorPickerDialog extends AlertDialog implements
		SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {

	public static interface ColorChangeListener {
		public void onColorChanged(Object tag, int color);

		public void onColorConfirmed(Object tag, int color);
	}

	public ColorChangeListener listener;

	public GradientDrawable swatch = new GradientDrawable();
	public AlphaGridDrawable alphaDrawable;

	public boolean alphaEnabled;

	public SeekBar hueBar;
	public SeekBar saturationBar;
	public SeekBar valueBar;
	public SeekBar alphaBar;

	public Object tag;

	public int color;

	public ColorPickerDialog(Context context, boolean enableAlpha, Object tag,
			int color, ColorChangeListener listener, int drawable) {
		super(context);
		this.alphaEnabled = enableAlpha;
		this.tag = tag;
		this.listener = listener;
		final Resources res = context.getResources();
		setTitle(res.getText(R.string.color_dialog_title));
		setButton(BUTTON_POSITIVE, res.getText(android.R.string.yes), this);
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View layout = inflater.inflate(R.layout.color_picker, null);
		setView(layout);
		View preview = layout.findViewById(R.id.preview);
		swatch.setCornerRadius(7f);
		final Drawable background;
		if (enableAlpha) {
			alphaDrawable = new AlphaGridDrawable(getContext().getResources(),
					drawable);
			// Only the top half of the preview shows the opaque colour
			ClipDrawable clip = new ClipDrawable(swatch, Gravity.TOP,
					ClipDrawable.VERTICAL);
			// ClipDrawable levels run from 0 to 10000, so 5000 keeps half the swatch, and
			// Gravity.TOP makes it the upper half; the lower half is left for the bitmap that
			// AlphaGridDrawable centers at three quarters of the height.
			clip.setLevel(5000);
			Drawable d[] = { clip, alphaDrawable,
					res.getDrawable(R.drawable.color_picker_frame) };
			background = new LayerDrawable(d);
		} else {
			Drawable d[] = { swatch,
					res.getDrawable(R.drawable.color_picker_frame) };
			background = new LayerDrawable(d);
		}
		preview.setBackgroundDrawable(background);
		hueBar = layout.findViewById(R.id.hue);
		saturationBar = layout.findViewById(R.id.saturation);
		valueBar = layout.findViewById(R.id.value);
		alphaBar = layout.findViewById(R.id.alpha);
		this.color = color;
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Degrees from 0 to 360 are scaled to the bar's range and truncated; with a max of 100, a
		// hue of 180 gives position 50.
		int hue = (int) (hsv[0] * hueBar.getMax() / 360);
		int saturation = (int) (hsv[1] * saturationBar.getMax());
		int value = (int) (hsv[2] * valueBar.getMax());
		setupBar(hueBar, R.string.color_h, hue, res);
		setupBar(saturationBar, R.string.color_s, saturation, res);
		setupBar(valueBar, R.string.color_v, value, res);
		if (enableAlpha) {
			int alphaValue = Color.alpha(color);
			// Integer math truncates: alpha 128 on a bar with a max of 100 gives 12800 / 255 = 50.
			int alphaPos = alphaBar.getMax() * alphaValue / 255;
			setupBar(alphaBar, R.string.color_a, alphaPos, res);
		} else {
			alphaBar.setVisibility(View.GONE);
		}
		// setupBar attaches the listener only after setProgress, so no bar change has painted the
		// preview yet and it is painted here once.
		applyColor(this.color);
	}

	public final void setupBar(SeekBar bar, int labelID, int value, Resources res) {
		// The label starts on the side away from the thumb: a value below half the max sets
		// position 1, the right end, and any other value sets the left end.
		bar.setProgressDrawable(new LabeledProgressDrawable(res, labelID, value < bar.getMax()/2));
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(this);
	}

	public final void applyColor(int color) {
		if (alphaEnabled) {
			// The bitmap is tinted with the full ARGB color while the swatch is forced opaque, so
			// the top half shows the pure color and the lower half shows it with its transparency.
			alphaDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
			color |= 0xff000000;

		}
		swatch.setColor(color);
		swatch.invalidateSelf();
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// All bars are read, not just the one that moved, so the color always reflects every
		// current position; hue goes back to degrees and the other two to the range 0 to 1.
		float[] hsv = { 360f * hueBar.getProgress() / hueBar.getMax(),
				saturationBar.getProgress() / (float) saturationBar.getMax(),
				valueBar.getProgress() / (float) valueBar.getMax(), };
		if (alphaEnabled) {
			// Alpha is scaled back to 0 to 255 with integer division: progress 50 of 100 gives
			// 127, so a start alpha of 128 comes back as 127.
			color = Color.HSVToColor(255 * alphaBar.getProgress()
					/ alphaBar.getMax(), hsv);
		} else {
			color = Color.HSVToColor(hsv);
		}

		applyColor(color);

	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		// The listener hears the color only when a drag ends, not on each step, and it gets the
		// value last built in onProgressChanged.
		listener.onColorChanged(tag, color);
	}

	/**
	 * Progress drawable that draws the system horizontal track with a bold label over it, outlined
	 * in translucent white. The label's position runs from 0 (left) to 1 (right), and the drawable
	 * animates it by scheduling itself as a Runnable.
	 */
	public class LabeledProgressDrawable extends Drawable implements Runnable {

		public String label;
		public Drawable track;

		public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		public Paint strokePaint;

		public float textWidth;
		public float position;
		public float velocity;

		public boolean pressed;

		public LabeledProgressDrawable(Resources res, int labelID,
				boolean position) {
			label = res.getString(labelID);
			track = res.getDrawable(android.R.drawable.progress_horizontal);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			textPaint.setTextSize(16f);
			textPaint.setColor(0xff000000);
			strokePaint = new Paint(textPaint);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(2f);
			strokePaint.setColor(0xbbffffff);
			textWidth = strokePaint.measureText(label);
			this.position = position?1:0;
		}

		@Override
		public void draw(Canvas canvas) {
			track.draw(canvas);
			Rect r = getBounds();
			// The label keeps a 6 px margin on both sides: at width 200 and text width 20,
			// position 0 gives x = 6 and position 1 gives 6 + 168 = 174.
			float x = 6f + (r.width() - textWidth - 12f) * position;
			// Puts the baseline half the text size below the middle, which roughly centers the
			// text vertically.
			float y = (r.height() + textPaint.getTextSize()) / 2f;
			// Outline and fill both draw at full alpha while the bar is pressed or focused, and at
			// half alpha otherwise.
			strokePaint.setAlpha(pressed ? 0xff : 0x7f);
			textPaint.setAlpha(!pressed ? 0x7f : 0xff);
			canvas.drawText(label, x, y, strokePaint);
			canvas.drawText(label, x, y, textPaint);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public boolean isStateful() {
			return true;
		}

		@Override
		public void onBoundsChange(Rect bounds) {
			track.setBounds(bounds);
		}

		@Override
		public boolean onLevelChange(int level) {
			// Start sliding the label away from the side the thumb is on
			if (level < 4000 && velocity <= 0) {
				velocity = 0.05f;
				// Each 25 ms tick moves the label 0.05, so a full crossing takes 20 ticks, about
				// half a second. The velocity test prevents a second schedule when the label is
				// already moving that way, and levels from 4000 to 6000 leave it where it is.
				scheduleSelf(this, SystemClock.uptimeMillis() + 25);
			} else if (level > 6000 && velocity >= 0) {
				velocity = -0.05f;
				scheduleSelf(this, SystemClock.uptimeMillis() + 25);
			}
			return track.setLevel(level);
		}

		@Override
		public boolean onStateChange(int[] state) {
			// Focus is treated like a press, so a focused bar shows a bright label; false is
			// returned because the redraw is requested directly.
			boolean focused = StateSet.stateSetMatches(STATE_FOCUSED_SET, state);
			pressed = focused || StateSet.stateSetMatches(
					STATE_PRESSED_SET, state);
			invalidateSelf();
			return false;
		}

		@Override
		public void run() {
			// Steps until an end is reached, then clamps the position and zeroes the velocity so
			// onLevelChange can start a new slide; only while the label is mid-way does it
			// schedule the next tick.
			position += velocity;
			if (position >= 1) {
				position = 1;
				velocity = 0;
			} else if (position <= 0) {
				position = 0;
				velocity = 0;
			} else {
				scheduleSelf(this, SystemClock.uptimeMillis() + 25);
			}
			invalidateSelf();
		}

		@Override
		public void setAlpha(int alpha) {

		}

		@Override
		public void setColorFilter(ColorFilter cf) {

		}
	}

	public static final int STATE_PRESSED_SET[] = new int[] { android.R.attr.state_pressed };
	public static final int STATE_FOCUSED_SET[] = new int[] { android.R.attr.state_focused };

	/**
	 * Draws a bitmap tinted with the current color through an offscreen buffer of the bitmap's
	 * size, so the tint covers only the bitmap's own pixels.
	 */
	public class AlphaGridDrawable extends Drawable {
		public int overlayColor;
		public Bitmap gridBitmap, buffer;
		public Canvas bufferCanvas;

		public AlphaGridDrawable(Resources res, int drawable) {
			Bitmap bmp;
			try {
				// The given resource id is tried first, and R.drawable.alpha_grid is used when
				// decoding returns null or the id is not found.
				bmp = BitmapFactory.decodeResource(res, drawable);
				if (bmp == null) {
					bmp = BitmapFactory.decodeResource(res,
							R.drawable.alpha_grid);

				}
			} catch (Resources.NotFoundException e) {
				bmp = BitmapFactory.decodeResource(res, R.drawable.alpha_grid);
			}
			gridBitmap = bmp;
			buffer = Bitmap.createBitmap(gridBitmap.getWidth(),
					gridBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
		}

		@Override
		public void draw(Canvas canvas) {
			Rect r = getBounds();
			float x = (r.width() - gridBitmap.getWidth()) / 2f;
			// Centers the bitmap horizontally and at three quarters of the height; with a height
			// of 100 and a bitmap height of 40, y = 75 - 20 = 55.
			float y = r.height() * 0.75f - gridBitmap.getHeight() / 2f;
			// The buffer is reused, so it is cleared first; SRC_ATOP then paints the color only
			// where the bitmap has pixels, blended by the color's alpha.
			bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			bufferCanvas.drawBitmap(gridBitmap, 0, 0, null);
			bufferCanvas.drawColor(overlayColor, PorterDuff.Mode.SRC_ATOP);
			canvas.drawBitmap(buffer, x, y, null);
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}

		@Override
		public void setColorFilter(int color, PorterDuff.Mode mode) {
			// Only the color is kept; the mode argument is not stored, and draw always uses
			// SRC_ATOP.
			this.overlayColor = color;
		}
	}

	/**
	 * Every button dismisses the dialog, but only the positive one confirms the color.
	 */
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case BUTTON_POSITIVE:
			listener.onColorConfirmed(tag, color);
			break;
		}
		dismiss();
	}

}
