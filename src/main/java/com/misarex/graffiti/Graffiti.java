/*
 * Hosts a full-screen drawing view and drives its paint drips with a 33 ms Handler loop, which
 * reads accelerometer values stored by a sensor listener and draws onto the shared static
 * GraffitiView.drawCanvas for the static GraffitiView.currentTool. Menu choices open dialogs whose
 * listener classes write straight back into paintView, or request permissions under codes 0 to 3
 * and 22 to 23; the real work for those codes happens in onRequestPermissionsResult. Background
 * images come back through onActivityResult under request codes 0 and 1, and screen-capture
 * consent comes back under 777, which starts ScreenRecordService with settings that startRecording
 * read from preferences. HBRecorder callbacks then reset the recording flag that
 * onPrepareOptionsMenu turns into the record icon. A single-thread timer shows interstitial ads on
 * the UI thread, and some menu actions wait for an ad to close before they continue.
 */
package com.misarex.graffiti;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.hbisoft.hbrecorder.FileObserver;
import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderListener;
import com.hbisoft.hbrecorder.RecorderResultReceiver;
import com.hbisoft.hbrecorder.ScreenRecordService;
import com.misarex.graffiti.activity.BackgroundPicker;
import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.SelectMarkerActivity;

import graffiti.app.main.LoadingDialog;
import graffiti.app.main.MediaScanCallback;
import app.ui.SaveImageListener;
import app.gallery.brush.Brush;
import graffiti.canvas.GraffitiView;
import graffiti.app.main.view.dialog.AboutDialog;
import app.dialog.ColorPickerDialog;
import app.dialog.DripsDialog;
import app.dialog.SizePickerDialog;
import graffiti.app.main.view.dialog.StartupDialog;
import app.dialog.ToolPickerDialog;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Activity that hosts the drawing view. It runs the drip animation from accelerometer input and
 * starts or stops screen recording through hbRecorder.
 */
public class Graffiti extends AppCompatActivity implements HBRecorderListener {

	/**
	 * Recorder error callback, also called directly with code 0 when starting the service throws
	 * in onActivityResult. Code 38 gets its own toast and the rest log the reason. Only the flag
	 * is reset here, so the record icon changes at the next menu invalidation.
	 */
	@Override
	public void HBRecorderOnError(int code, String reason) {
		if (code == 38) {
			Toast.makeText(getApplicationContext(), "Some settings are not supported by your device", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getApplicationContext(), "HBRecorderOnError - See Log", Toast.LENGTH_LONG).show();
			Log.e("HBRecorderOnError", reason);
		}
		recording = false;
	}

	/**
	 * On API 21+, a recording written through a MediaStore row (the Android Q+ path in
	 * onActivityResult, which sets wasUriSet) is published by clearing IS_PENDING, reusing
	 * recordValues. Otherwise the media scanner is asked to index the file path the service wrote.
	 */
	@Override
	public void HBRecorderOnComplete() {
		Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (hbRecorder.wasUriSet) {
				recordValues.clear();
				recordValues.put(MediaStore.Video.Media.IS_PENDING, 0);
				getContentResolver().update(recordUri, recordValues, null, null);
			} else {
				MediaScannerConnection.scanFile(this, new String[]{ScreenRecordService.filePath}, null, new MediaScanCallback(Graffiti.this));
			}
		}
		recording = false;
	}

	/**
	 * Passed to ToolPickerDialog. It carries only a reference to this activity in graffiti and
	 * adds no methods of its own.
	 */
	public class ToolSelectionHost implements ToolPickerDialog.ToolListener {
		public Graffiti graffiti = Graffiti.this;
	}

	/**
	 * Live changes and confirmation both apply the color to the tool, so the drawing follows the
	 * picker while it is still open.
	 */
	public class ToolColorListener implements ColorPickerDialog.ColorChangeListener {
		@Override
		public void onColorChanged(Object sender, int color) {
			paintView.setToolColor(color);
		}

		@Override
		public void onColorConfirmed(Object sender, int color) {
			paintView.setToolColor(color);
		}
	}

	/**
	 * Same pattern as ToolColorListener, but for the canvas background color.
	 */
	public class BgColorListener implements ColorPickerDialog.ColorChangeListener {
		@Override
		public void onColorChanged(Object sender, int color) {
			paintView.setBgColor(color);
		}

		@Override
		public void onColorConfirmed(Object sender, int color) {
			paintView.setBgColor(color);
		}
	}

	/**
	 * Passed to SizePickerDialog and carries only a reference to this activity.
	 */
	public class SizeSettingsHost implements SizePickerDialog.SizeListener {
		public Graffiti graffiti = Graffiti.this;
	}

	/**
	 * 1000 / 30 is 33.33, and floor gives 33 ms between drip frames, a little over 30 frames per
	 * second.
	 */
	public static final int FRAME_DELAY = (int)Math.floor(1000.0 / 30.0);
	public SensorEventListener sensorListener;
	public SensorManager sensorManager;
	public String savedPath;
	public Sensor accelerometer;
	/**
	 * Latest accelerometer readings, written by sensorListener and read by each animation frame;
	 * frames use only X and Y.
	 */
	public float accelX;
	public float accelY;
	public float accelZ;
	/**
	 * Gate for startAnimation. It stays false until onCreate finishes its setup.
	 */
	public boolean animationEnabled;
	public Handler animationHandler;
	/**
	 * True while the frame loop keeps rescheduling itself. onPause and the idle check in the
	 * handler clear it, and startAnimation sets it again.
	 */
	public boolean animating;
	/**
	 * Set only when an accelerometer was found, so onResume never registers with a null sensor.
	 */
	public boolean sensorRegistered;
	public GraffitiView paintView;
	public InterstitialAd interstitialAd;
	public AdRequest adRequest;
	public LoadingDialog progressDialog;
	/**
	 * Single-thread scheduler for the periodic ad. It is created in onCreate and shut down in
	 * onDestroy.
	 */
	public ScheduledExecutorService adTimer;

	/**
	 * Set only on the Android Q+ recording path, where HBRecorderOnComplete later updates this
	 * row.
	 */
	public Uri recordUri;
	public ContentValues recordValues;
	public ContentResolver resolver;

	public Menu optionsMenu;
	/**
	 * recordPermitted records that the audio and storage permissions were granted; recording
	 * drives the record icon in onPrepareOptionsMenu.
	 */
	public boolean recordPermitted;
	public boolean recording;
	public HBRecorder hbRecorder;


	/**
	 * Listener and handler are built before onCreate runs. The no-argument Handler binds to the
	 * constructing thread's looper, which for an activity is the main thread, so frames and canvas
	 * drawing run there.
	 */
	public Graffiti() {
		this.sensorListener  = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				// Indices 0, 1 and 2 are the device's x, y and z acceleration.
				Graffiti.this.accelX = event.values[0];
				Graffiti.this.accelY = event.values[1];
				Graffiti.this.accelZ = event.values[2];
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy)
			{

			}


		};
		this.animationEnabled = false;
		// Message 1 is one animation frame; any other message goes to the default handling.
		this.animationHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (msg.what != 1) {
					super.handleMessage(msg);
					return;
				}
				// The view is used for the final invalidate and for reaching the activity through
				// its context.
				View av = Graffiti.this.paintView;
				float ax = Graffiti.this.accelX;
				float ay = Graffiti.this.accelY;

				// Let the paint drips of the current tool run down the canvas, following the accelerometer if enabled
				Brush tool = GraffitiView.currentTool;
				Canvas canvas = GraffitiView.drawCanvas;
				// Each frame spawns a new drip at the last touch point with probability
				// minScale, the drip amount.
				if (tool.drawing && Math.random() < tool.minScale) {
					tool.addDrip(tool.currentX, tool.currentY, canvas);
				}
				// Walks the list from the end, so remove(size) never shifts an entry that is still
				// to be visited.
				int size = tool.drips.size();
				while (size > 0) {
					size--;
					Brush.Drip drip = tool.drips.get(size);
					if (drip.speed > 0.0f) {
						// Slow drips wobble. With 60% odds one gets 1 px wider and 1 slower;
						// otherwise it gets 1 px narrower (never below minWidth) and 1 faster.
						// Example: speed 1.5 takes the wide branch, moves 0.5, decays below 1 and
						// is stopped this same frame.
						if (drip.speed < 2.0f) {
							drip.paint.setStrokeCap(Paint.Cap.ROUND);
							if (Math.random() < 0.6) {
								drip.paint.setStrokeWidth(drip.paint.getStrokeWidth() + 1.0f);
								drip.speed = drip.speed - 1.0f;
							} else {
								drip.paint.setStrokeWidth(drip.paint.getStrokeWidth() - 1.0f);
								if (drip.paint.getStrokeWidth() < tool.minWidth) {
									drip.paint.setStrokeWidth(tool.minWidth);
								}
								drip.speed = drip.speed + 1.0f;
							}
						}
						// The path holds only this frame's segment, from the old position to the
						// new one. The trail builds up on the bitmap behind drawCanvas, not in the
						// path.
						drip.path.reset();
						drip.path.moveTo(drip.x, drip.y);
						// With dripSensorsEnabled the drip follows tilt, with accelerometer X driving y
						// and Y driving x, scaled by speed / 10. Example: ax 9.8 and speed 5 move
						// the drip 4.9 px down. Without it the drip falls straight down by speed
						// pixels.
						if (tool.dripSensorsEnabled) {
							drip.y = ax / 10.0f * drip.speed + drip.y;
							drip.x = ay / 10.0f * drip.speed + drip.x;
						} else {
							drip.y += drip.speed;
						}
						drip.path.lineTo(drip.x, drip.y);
						canvas.drawPath(drip.path, drip.paint);
						// Speed is multiplied by maxScale every frame, for example 4 × 0.9 = 3.6.
						// Once it drops below 1 the drip stops.
						drip.speed *= tool.maxScale;
						if (drip.speed < 1.0f) {
							drip.speed = 0.0f;
						}
						// A drip that leaves the canvas on either axis stops, and is removed below
						// in the same frame.
						if (drip.x < 0.0f || drip.x > canvas.getWidth()) {
							drip.speed = 0.0f;
						}
						if (drip.y < 0.0f || drip.y > canvas.getHeight()) {
							drip.speed = 0.0f;
						}
					}
					// Also removes drips whose speed was already zero when this frame reached
					// them.
					if (!(drip.speed > 0.0f)) {
						tool.drips.remove(size);
					}
				}
				// The loop ends when nobody is drawing and no drips remain. removeMessages drops
				// any queued tick, and the animating check below then skips rescheduling.
				if (!GraffitiView.drawing && GraffitiView.currentTool.drips.size() == 0) {
					Graffiti context = (Graffiti) av.getContext();
					context.animating = false;
					context.animationHandler.removeMessages(1);
				}
				// Invalidates on every frame, the last one included, so the final drip segments
				// appear.
				av.invalidate();
				// Each frame schedules the next one, so clearing animating stops the loop after
				// the current frame.
				if (Graffiti.this.animating) {
					Graffiti.this.animationHandler.sendMessageDelayed(Graffiti.this.animationHandler.obtainMessage(1), FRAME_DELAY);
				}
			}
		};
		this.accelX = 0.0f;
		this.accelY = 0.0f;
		this.accelZ = 0.0f;
		this.animating = false;
		this.animationEnabled = false;
		this.sensorRegistered = false;
		this.recordPermitted = false;
		this.recording = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts the ads SDK with an empty completion listener; loading does not wait for it.
		OnInitializationCompleteListener initListener = initializationStatus -> {};
		MobileAds.initialize(getApplicationContext(), initListener);

		// Installs a VM policy built with no checks enabled, which replaces whatever VM policy was
		// active.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		// requireNonNull throws if this theme provides no support action bar.
		Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.paintView = new GraffitiView(this);
		DisplayMetrics dmetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
		int w = dmetrics.widthPixels;
		int h = dmetrics.heightPixels;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Image size preference "0" sizes the bitmap to the screen; other values keep
		// GraffitiView's own size. parseInt throws on a non-numeric stored value.
		if (Integer.parseInt(prefs.getString(getString(R.string.key_image_size), "2")) == 0) {
			this.paintView.bitmapWidth = w;
			this.paintView.bitmapHeight = h;
			this.paintView.clearArtwork();
		}
		this.paintView.clearArtwork();
		this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// With no accelerometer nothing registers, and sensorRegistered stays false so onResume
		// skips re-registering.
		List<Sensor> sensors = this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		this.accelerometer = sensors.isEmpty() ? null : sensors.get(0);
		if (this.accelerometer != null) {
			this.sensorRegistered = true;
			this.sensorManager.registerListener(this.sensorListener, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
		this.animationEnabled = true;
		// Called for its side effect of storing the device id in preferences on first launch.
		getDeviceUuid();
		// With alpha disabled in preferences, the tool is forced fully opaque.
		if (!isAlphaEnabled()) {
			this.paintView.setToolAlpha(255);
		}
		Resources resources = this.getResources();
		// The default background is stretched to the exact screen size, ignoring its aspect ratio,
		// with filtering off.
		Bitmap recImage = BitmapFactory.decodeResource(resources, R.drawable.bg_hello_1);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		int ww = displayMetrics.widthPixels;
		int hh = displayMetrics.heightPixels;

		Bitmap scaled = Bitmap.createScaledBitmap(recImage, ww, hh, false);

		this.paintView.setBgImage(scaled);
		setContentView(this.paintView);
		Dialog dialog = new StartupDialog(this);
		// The title feature must be requested before show(). The transparent window lets the
		// dialog's own layout define its shape.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
		this.paintView.setToolColor(Color.BLACK);
		this.paintView.setToolWidthRatio(SelectMarkerActivity.defaultSize);


		// The first ad is requested now, so it has time to load before the timer's first run.
		loadInterstitial();
		adTimer = Executors.newSingleThreadScheduledExecutor();
		// First ad attempt after 300 s, then every 1000 s. It shows the interstitial only if one
		// is loaded, and always loads a new one. onDestroy shuts the timer down.
		adTimer.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				Log.i("hello", "world");
				// The timer runs on its own thread, so the ad calls hop to the UI thread through
				// runOnUiThread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						} else {
							Log.d("TAG", " Interstitial not loaded");
						}
						Graffiti.this.loadInterstitial();
					}
				});
			}
		}, 300, 1000, TimeUnit.SECONDS);

		// hbRecorder exists only on API 21+. Every record path checks the version before
		// touching it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// This activity is both the context and the listener that receives the HBRecorderOn
			// callbacks.
			hbRecorder = new HBRecorder(this , this);
			// A recording already running here makes the menu start with the stop icon.
			if (hbRecorder.isBusyRecording()) {
				recording = true;
				invalidateOptionsMenu();
			}
		}

		invalidateOptionsMenu();
	}

	/**
	 * Each call builds a new InterstitialAd and replaces the field. Any listener set on the
	 * previous object stays with that object.
	 */
	public final void loadInterstitial() {
		interstitialAd = new InterstitialAd(getApplicationContext());
		interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
		adRequest = requestBuilder.build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// shutdownNow also interrupts an ad task that is still running, so no ad is shown for a
		// destroyed activity.
		adTimer.shutdownNow();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.animationEnabled) {
			startAnimation();
		}
		if (this.sensorRegistered) {
			this.sensorManager.registerListener(this.sensorListener, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * The guard keeps repeated calls from starting a second loop. removeMessages clears a stray
	 * tick before the first frame is queued.
	 */
	public void startAnimation() {
		if (this.animationEnabled && !this.animating) {
			this.animating = true;
			this.animationHandler.removeMessages(1);
			this.animationHandler.sendMessageDelayed(this.animationHandler.obtainMessage(1), FRAME_DELAY);
		}
	}

	@Override
	public void HBRecorderOnStart() {
		Log.e("HBRecorder", "HBRecorderOnStart called");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 0 is the gallery pick.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				progressDialog.dismiss();
				final Uri selImage = data.getData();
				Log.d("imageupload_step" , "onActivityResult: 3");
				if(selImage != null) {
					Log.d("imageupload_step" , "onActivityResult: 4");
					// The DATA column yields a file path, which decodeFile then reads directly.
					String[] filePathColumn = {MediaStore.Images.Media.DATA};
					Cursor cursor = this.getContentResolver().query(selImage, filePathColumn, null, null, null);
					cursor.moveToFirst();

					String picturePath = cursor.getString(0);
					cursor.close();
					int w ,h , maxW =1024 ;
					Bitmap recImage = BitmapFactory.decodeFile(picturePath);
					// A missing or unreadable file leaves the background as it is.
					if (recImage == null) {
						return;
					}
					Log.d("imageupload_step" , "onActivityResult: 5");
					w = maxW;
					// The width becomes 1024 and the height keeps the aspect ratio, for example
					// 2048×1536 → 1024 / 2048 × 1536 = 768.
					h = (int)(1024.0 / recImage.getWidth() * recImage.getHeight());


					Bitmap bitmap = Bitmap.createScaledBitmap(recImage, w, h, true);


					paintView.setBgImage(bitmap);
					Toast.makeText(getApplicationContext(), "Note: Use these dimensions = Height: 800 * Width:600 to make fit to screen", Toast.LENGTH_LONG).show();
				}
				else{
					Log.d("imageupload_step" , "onActivityResult: 7");
					progressDialog.dismiss();
				}
			} else {
				progressDialog.dismiss();
			}
		} else if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				// A drawable resource id chosen in BackgroundPicker is decoded and stretched to
				// screen size, the same way as the default background in onCreate.
				int resId = data.getIntExtra(null, -1);
				if (resId > -1) {
					progressDialog.dismiss();
					Resources resources = this.getResources();
					Bitmap recImage = BitmapFactory.decodeResource(resources, resId);
					DisplayMetrics displayMetrics = new DisplayMetrics();
					this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
					int w = displayMetrics.widthPixels;
					int h = displayMetrics.heightPixels;
					Bitmap nBitmap = Bitmap.createScaledBitmap(recImage, w, h, false);
					paintView.setBgImage(nBitmap);
				}
			} else {
				progressDialog.dismiss();
			}
		}

		// 777 is the screen-capture consent started by startRecording.
		// Without consent nothing records, so the menu goes back to the record icon.
		if (requestCode == 777 && resultCode != RESULT_OK) {
			recording = false;
			invalidateOptionsMenu();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && requestCode == 777 && resultCode == RESULT_OK) {
			// The timestamp names the recording, for example 2024-01-31-14-05-09.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
			String currentTimeStamp = dateFormat.format(new Date(System.currentTimeMillis()));
			currentTimeStamp = currentTimeStamp.replace(" ", "");

			// Android 10+ writes through a MediaStore row under Movies/tagsRecording, named by
			// timestamp. wasUriSet tells HBRecorderOnComplete() to clear IS_PENDING when done.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				resolver = getContentResolver();
				recordValues = new ContentValues();
				recordValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/tagsRecording");
				recordValues.put(MediaStore.Video.Media.TITLE, currentTimeStamp);
				recordValues.put(MediaStore.Video.Media.DISPLAY_NAME, currentTimeStamp);
				recordValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
				// insert returns the row's content Uri, and the service writes the video there.
				recordUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, recordValues);
				hbRecorder.fileName = currentTimeStamp;
				hbRecorder.wasUriSet = true;
				hbRecorder.uri = recordUri;
			} else {
				// Before Android Q the video goes to a folder under the public Movies directory,
				// and the file path is stored in outputPath.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TagsRecording");
				if (!file.exists()) {
					if (file.mkdirs())
						Log.i("Folder ", "created");
				}

				hbRecorder.outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/tagsRecording" ;
			}
			// From here the service is started directly, with the consent result and every setting
			// startRecording chose passed as intent extras.
			hbRecorder.resultCode = resultCode;
			hbRecorder.activity = this;

			try {
				// Only the file-path mode watches a folder: the parent of outputPath, or Movies
				// when no path is set.
				if (!hbRecorder.wasUriSet) {
					if (hbRecorder.outputPath != null) {
						String folderTree = new File(hbRecorder.outputPath).getParent();
						hbRecorder.observer = new FileObserver(folderTree, hbRecorder.activity, hbRecorder);
					}else {
						hbRecorder.observer = new FileObserver(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)), hbRecorder.activity, hbRecorder);
					}
					hbRecorder.observer.startWatching();
				}
				hbRecorder.service = new Intent(hbRecorder.context, ScreenRecordService.class);

				if (hbRecorder.wasUriSet) hbRecorder.service.putExtra("mUri", hbRecorder.uri.toString());
				hbRecorder.service.putExtra("code", hbRecorder.resultCode);
				// The consent Intent and result code go together, because MediaProjection needs
				// both to start capture.
				hbRecorder.service.putExtra("data", data);
				hbRecorder.service.putExtra("audio", hbRecorder.isAudioEnabled);
				hbRecorder.service.putExtra("width", hbRecorder.screenWidth);
				hbRecorder.service.putExtra("height", hbRecorder.screenHeight);
				hbRecorder.service.putExtra("density", hbRecorder.screenDensity);
				hbRecorder.service.putExtra("quality", hbRecorder.isVideoHDEnabled);
				hbRecorder.service.putExtra("path", hbRecorder.outputPath);
				hbRecorder.service.putExtra("fileName", hbRecorder.fileName);
				hbRecorder.service.putExtra("orientation", 0);
				hbRecorder.service.putExtra("audioBitrate", hbRecorder.audioBitrate);
				hbRecorder.service.putExtra("audioSamplingRate", hbRecorder.audioSamplingRate);
				hbRecorder.service.putExtra("notificationSmallBitmap", (byte[]) null);
				hbRecorder.service.putExtra("notificationTitle", (String) null);
				hbRecorder.service.putExtra("notificationDescription", (String) null);
				hbRecorder.service.putExtra("notificationButtonText", (String) null);
				hbRecorder.service.putExtra("enableCustomSettings", hbRecorder.enableCustomSettings);
				hbRecorder.service.putExtra("audioSource", hbRecorder.audioSource);
				hbRecorder.service.putExtra("videoEncoder", hbRecorder.videoEncoder);
				hbRecorder.service.putExtra("videoFrameRate", hbRecorder.videoFrameRate);
				hbRecorder.service.putExtra("videoBitrate", hbRecorder.videoBitrate);
				hbRecorder.service.putExtra("outputFormat", hbRecorder.outputFormat);
				// The receiver wraps hbRecorder so the service can report its state back through
				// it on this thread.
				hbRecorder.service.putExtra("listener", new RecorderResultReceiver(hbRecorder, new Handler()));
				hbRecorder.context.startService(hbRecorder.service);
			} catch (Exception e) {
				// Any failure while starting goes to the same error callback as recorder errors,
				// with code 0, which clears recording.
				hbRecorder.hbRecorderListener.HBRecorderOnError(0, Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main_menu, menu);
		decorateMenuItem(menu.findItem(R.id.itemTools));
		decorateMenuItem(menu.findItem(R.id.itemRecord));
		decorateMenuItem(menu.findItem(R.id.itemAbout));
		decorateMenuItem(menu.findItem(R.id.itemColor));
		decorateMenuItem(menu.findItem(R.id.itemBgPicker));
		decorateMenuItem(menu.findItem(R.id.itemClear));
		decorateMenuItem(menu.findItem(R.id.itemSize));
		decorateMenuItem(menu.findItem(R.id.itemUpload));
		decorateMenuItem(menu.findItem(R.id.itemShare));
		decorateMenuItem(menu.findItem(R.id.itemSave));
		decorateMenuItem(menu.findItem(R.id.itemDrips));
		decorateMenuItem(menu.findItem(R.id.itemBuy));
		decorateMenuItem(menu.findItem(R.id.itemSettings));
		optionsMenu = menu;
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		boolean uploadVisible = prefs.getBoolean(getString(R.string.key_bb_enabled), false);
		menu.findItem(R.id.itemUpload).setVisible(uploadVisible);
		DisplayMetrics dmetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
		int w = dmetrics.widthPixels;
		int h = dmetrics.heightPixels;
		if (w < this.paintView.getBitmapWidth() || h < this.paintView.getBitmapHeight()) {
			menu.findItem(R.id.itemDrag).setVisible(true);
			menu.findItem(R.id.itemDrag).setChecked(this.paintView.getPanMode());
		} else {
			menu.findItem(R.id.itemDrag).setVisible(false);
		}

		if(recording){
			menu.findItem(R.id.itemRecord).setIcon(R.drawable.ic_stop);
		}else {
			menu.findItem(R.id.itemRecord).setIcon(R.drawable.ic_circle);
		}


		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void invalidateOptionsMenu() {
		super.invalidateOptionsMenu();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.itemPreferences) {
			Toast.makeText(getBaseContext(),"will implement later" , Toast.LENGTH_LONG).show();
			return true;
		} else if (itemId == R.id.itemSettings) {
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
			return true;
		} else if (itemId == R.id.itemAbout) {
			new AboutDialog(this).show();
			return true;
		} else if (itemId == R.id.itemTools) {
			new ToolPickerDialog(this, new ToolSelectionHost()).show();
			return true;
		} else if (itemId == R.id.itemSize) {
			new SizePickerDialog(this, new SizeSettingsHost(), this.paintView.getToolWidthRatio(), GraffitiView.currentTool.stampEnabled, GraffitiView.currentTool.smoothing, this.paintView.getStrokeVelocityScale()).show();
			return true;
		} else if (itemId == R.id.itemDrips) {
			new DripsDialog(this, new DripsSettingsHost(), this.paintView.getDripAmount(), this.paintView.getDripSize(), this.paintView.getDripLength(), GraffitiView.currentTool.dripSensorsEnabled).show();
			return true;
		} else if (itemId == R.id.itemClear) {
			this.paintView.setPanMode(false);
			this.paintView.clearArtwork();
			return true;
		} else if (itemId == R.id.itemColor) {
			boolean alphaEnabled = isAlphaEnabled();
			new ColorPickerDialog(this, alphaEnabled, null, this.paintView.getToolColor(), new ToolColorListener(), R.drawable.alpha_grid).show();
			return true;
		} else if (itemId == R.id.itemBgColor) {
			new ColorPickerDialog(this, false, null, this.paintView.getBgColor(), new BgColorListener(), R.drawable.alpha_grid).show();
			return true;
		} else if (itemId == R.id.itemBgPicker) {

			// The loading dialog shows first. showAdThen either shows an ad and opens the picker
			// when it closes, or opens the picker at once. onActivityResult dismisses the dialog
			// either way.
			progressDialog = new LoadingDialog(this);
			progressDialog.show();
			showAdThen(new AdListener() {
				@Override
				public void onAdClosed() {

					Intent makeIntent = new Intent(getApplicationContext(), BackgroundPicker.class);
					startActivityForResult(makeIntent, 1);
					Log.i("Ads", "onAdClosed");
					reloadInterstitial(Graffiti.this);
				}
			});
			return true;
		} else if (itemId ==  R.id.itemBgSd) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
			return true;
		} else if (itemId == R.id.itemSave) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
			return true;
		} else if (itemId == R.id.itemShare) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			return true;
		} else if (itemId == R.id.itemUpload) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
			return true;
		}else if (itemId == R.id.itemBuy) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, BuyActivity.class);
			startActivity(intent);
			return true;
		}
		else if (itemId == R.id.itemDrag) {
			boolean panMode = !this.paintView.getPanMode();
			this.paintView.setPanMode(panMode);
			item.setChecked(panMode);
			return true;
		}else if (itemId == R.id.itemRecord) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Short-circuit: storage is checked only once audio is granted. A missing
				// permission is requested, and the flow continues in onRequestPermissionsResult
				// under codes 22 and 23.
				if (ensurePermission(Manifest.permission.RECORD_AUDIO, 22) && ensurePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 23)) {
					recordPermitted = true;
				}
				if (recordPermitted) {
					// isBusyRecording() means a recording is running, so this press stops it.
					if (hbRecorder.isBusyRecording()) {
						hbRecorder.context.stopService(new Intent(hbRecorder.context, ScreenRecordService.class));
						invalidateOptionsMenu();
						recording = false;
					} else {
						startRecording();
						recording = true;
					}
				}
			} else {
				Toast.makeText(getApplicationContext(), "Screen  Recording Require Android Version 21>", Toast.LENGTH_LONG).show();
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public final void startRecording(){
		// Each preference holds a string index that maps to a recorder setting. A preference that
		// is missing, or a value with no case (bitrate has no "0"), leaves the recorder's current
		// value in place.
		hbRecorder.enableCustomSettings = true;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		hbRecorder.isAudioEnabled = prefs.getBoolean("key_record_audio", true); //with or without audio
		String audioSourceSelected = prefs.getString("key_audio_source", null);
		if (audioSourceSelected != null) {
			switch (audioSourceSelected) {
				case "0":
					hbRecorder.audioSource = "DEFAULT";
					break;
				case "1":
					hbRecorder.audioSource = "CAMCODER";
					break;
				case "2":
					hbRecorder.audioSource = "MIC";
					break;

			}
		}
		String videoEncoderSelected = prefs.getString("key_video_encoder", null);
		if (videoEncoderSelected != null) {
			switch (videoEncoderSelected) {
				case "0":
					hbRecorder.videoEncoder = "DEFAULT";
					break;
				case "1":
					hbRecorder.videoEncoder = "H264";
					break;
				case "2":
					hbRecorder.videoEncoder = "H263";
					break;
				case "3":
					hbRecorder.videoEncoder = "HEVC";
					break;
				case "4":
					hbRecorder.videoEncoder = "MPEG_4_SP";
					break;
				case "5":
					hbRecorder.videoEncoder = "VP8";
					break;

			}
		}
		String resolutionSelected = prefs.getString("key_video_resolution", null);
		if (resolutionSelected != null) {
			switch (resolutionSelected) {
				case "0":
					// The height gets the larger side and the width the smaller, so "3" records
					// 720x1280 portrait.
					hbRecorder.screenHeight = 426;
					hbRecorder.screenWidth = 240;
					break;
				case "1":
					hbRecorder.screenHeight = 640;
					hbRecorder.screenWidth = 360;
					break;
				case "2":
					hbRecorder.screenHeight = 854;
					hbRecorder.screenWidth = 480;
					break;
				case "3":
					hbRecorder.screenHeight = 1280;
					hbRecorder.screenWidth = 720;
					break;
				case "4":
					hbRecorder.screenHeight = 1920;
					hbRecorder.screenWidth = 1080;
					break;
			}
		}
		String fpsSelected = prefs.getString("key_video_fps", null);
		if (fpsSelected != null) {
			switch (fpsSelected) {
				case "0":
					hbRecorder.videoFrameRate = 60;
					break;
				case "1":
					hbRecorder.videoFrameRate = 50;
					break;
				case "2":
					hbRecorder.videoFrameRate = 48;
					break;
				case "3":
					hbRecorder.videoFrameRate = 30;
					break;
				case "4":
					hbRecorder.videoFrameRate = 25;
					break;
				case "5":
					hbRecorder.videoFrameRate = 24;
					break;

			}
		}
		String bitrateSelected = prefs.getString("key_video_bitrate", null);
		if (bitrateSelected != null) {
			switch (bitrateSelected) {
				case "1":
					hbRecorder.videoBitrate = 12000000;
					break;
				case "2":
					hbRecorder.videoBitrate = 8000000;
					break;
				case "3":
					hbRecorder.videoBitrate = 7500000;
					break;
				case "4":
					hbRecorder.videoBitrate = 5000000;
					break;
				case "5":
					hbRecorder.videoBitrate = 4000000;
					break;
				case "6":
					hbRecorder.videoBitrate = 2500000;
					break;
				case "7":
					hbRecorder.videoBitrate = 1500000;
					break;
				case "8":
					hbRecorder.videoBitrate = 1000000;
					break;

			}
		}

		String outputFormatSelected = prefs.getString("key_output_format", null);
		if (outputFormatSelected != null) {
			switch (outputFormatSelected) {
				case "0":
					hbRecorder.outputFormat = "DEFAULT";
					break;
				case "1":
					hbRecorder.outputFormat = "MPEG_4";
					break;
				case "2":
					hbRecorder.outputFormat = "THREE_GPP";
					break;
				case "3":
					hbRecorder.outputFormat = "WEBM";
					break;

			}
		}

		// Consent comes back to onActivityResult as request 777, and recording itself starts only
		// there.
		MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		Intent permissionIntent = null;
		if (mediaProjectionManager != null) {
			permissionIntent = mediaProjectionManager.createScreenCaptureIntent();
		}
		startActivityForResult(permissionIntent, 777);
		// The icons and the toast are updated right away, before the user has answered the consent
		// screen.
		optionsMenu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_stop));
		decorateMenuItem(optionsMenu.findItem(R.id.itemRecord));
		invalidateOptionsMenu();
		Toast.makeText(getApplicationContext(), "Recording ON", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The view's state is stored under "view_state", and onRestoreInstanceState reads it back
		// under the same key.
		super.onSaveInstanceState(outState);
		outState.putParcelable("view_state", this.paintView.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		this.paintView.onRestoreInstanceState(inState.getParcelable("view_state"));
	}

	/**
	 * Returns true only when the permission is already granted; the caller gets its answer later
	 * through onRequestPermissionsResult.
	 */
	public final boolean ensurePermission(String permission, int requestCode) {
		// Unless already granted, this requests the permission under requestCode and returns
		// false.
		if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 0) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// saveImage also stores the written path in savedPath, which is passed to
				// BuyActivity as "buy".
				saveImage("buySticker.png", true);

				Intent intent = new Intent(getBaseContext(), BuyActivity.class);
				intent.putExtra("buy", savedPath);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "Permission denied, " + "You can't upload image", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 1) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// null when the file could not be written; ShareActivity then offers nothing.
				savedPath = saveImage("tagsShare.png", true);

				Intent intent = new Intent(getBaseContext(), ShareActivity.class);
				intent.putExtra("result", savedPath);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "Permission denied, " + "You can't upload image", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 2) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Default file name: the resource prefix followed by the current epoch
				// milliseconds.
				String path = getString(R.string.default_filename_prefix) + new Date().getTime();
				AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
				myDialog.setCancelable(true);
				LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View imagesaveDialog = layoutInflater.inflate(R.layout.image_save_dialog, null);
				myDialog.setView(imagesaveDialog);

				final EditText mText = imagesaveDialog.findViewById(R.id.SaveAsText);
				mText.setText(path);
				ImageView img = imagesaveDialog.findViewById(R.id.SaveImagePreview);
				Bitmap mvbit = this.paintView.getBitmap();

				// The preview is 15% of the bitmap on each side, for example 2048×1536 → 307×230
				// after the int casts.
				double n1 = 0.15 * this.paintView.getBitmapWidth();
				double n2 = 0.15 * this.paintView.getBitmapHeight();
				img.setImageBitmap(Bitmap.createScaledBitmap(mvbit, (int) n1, (int) n2, true));
				// SaveImageListener saves under the name typed in mText when Save is pressed.
				myDialog.setPositiveButton("Save", new SaveImageListener(this, mText));
				myDialog.show();
			} else {
				Toast.makeText(getApplicationContext(), "Permission denied, Allow permission to save/share images", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 3) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Same ad-then-continue pattern as the background picker: the gallery opens when
				// the ad closes, or at once if no ad is loaded.
				progressDialog = new LoadingDialog(this);
				progressDialog.show();
				loadInterstitial();

				showAdThen(new AdListener() {

					@Override
					public void onAdClosed() {
						startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
						reloadInterstitial(Graffiti.this);
						Log.i("Ads", "onAdClosed");
					}
				});

			} else {
				Toast.makeText(getApplicationContext(), "Permission denied, Allow permission to save/share images", Toast.LENGTH_SHORT).show();
			}
		} else if (requestCode == 22) {
			// Audio was granted, so the storage step follows. Its grant under code 23 starts the
			// recording.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				ensurePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 23);
			} else {
				this.recordPermitted = false;
				Toast.makeText(getApplicationContext(), "No permission for android.permission.RECORD_AUDIO", Toast.LENGTH_LONG).show();
			}
		} else if (requestCode == 23) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Granting storage starts the recording straight away, so the user does not have
				// to press record again.
				this.recordPermitted = true;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					startRecording();
					this.recording = true;
				}
			} else {
				this.recordPermitted = false;
				Toast.makeText(getApplicationContext(), "No permission for " + "android.permission.WRITE_EXTERNAL_STORAGE", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Static wrapper that calls saveImage on the given activity.
	 */
	public static String saveImage(Graffiti graffiti, String name, boolean setDirty) {
		return graffiti.saveImage(name, setDirty);
	}

	/**
	 * Writes the bitmap as a PNG into a Tags folder under external storage and returns the path,
	 * or null on a write error. mkdirs also returns false when the folder already exists, so the
	 * message prints then too.
	 */
	public final String saveImage(String name, boolean setDirty) {
		File rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + "Tags");
		if (!rootPath.mkdirs()) {
			System.out.println("was not successful.");
		}
		// savedPath is set before writing, so it still holds this path even when the write then
		// fails and null is returned.
		savedPath = rootPath + File.separator + name;
		Bitmap mvbit = this.paintView.getBitmap();
		try (FileOutputStream fileOS = new FileOutputStream(savedPath)) {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			mvbit.compress(Bitmap.CompressFormat.PNG, 100, fileOS);
			fileOS.flush();
			if (setDirty) {
				// setDirty triggers two scans: ImageScanner, which toasts when done, and the scan
				// broadcast.
				new ImageScanner(this, savedPath, null);
				Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				mediaScanIntent.setData(Uri.fromFile(new File(savedPath)));
				sendBroadcast(mediaScanIntent);
			}
			return savedPath;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			return null;
		} catch (IOException ex2) {
			ex2.printStackTrace();
			return null;
		}
	}

	/**
	 * The first call reads ANDROID_ID and caches it in preferences; later calls return the cached
	 * value.
	 */
	public String getDeviceUuid() {
		String deviceUuid;
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		String storedUuid = prefs.getString(this.getString(R.string.key_bb_uuid), "");
		if (!storedUuid.equals("")) {
			return storedUuid;
		}
		deviceUuid = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
		prefs.edit().putString(this.getString(R.string.key_bb_uuid), deviceUuid).apply();
		return deviceUuid;
	}

	public String getBbUsername() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		return prefs.getString(this.getString(R.string.key_bb_username), this.getString(R.string.bb_username_default));
	}

	/**
	 * Alpha support defaults to off when the preference was never set.
	 */
	public final boolean isAlphaEnabled() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		return prefs.getBoolean(this.getString(R.string.key_alpha_enabled), false);
	}

	@Override
	public void onPause() {
		// Stops the frame loop and the sensor while the activity is not visible; onResume starts
		// both again.
		super.onPause();
		this.animating = false;
		this.animationHandler.removeMessages(1);
		this.sensorManager.unregisterListener(this.sensorListener);
	}

	/**
	 * progressDialog must exist before this call because the loaded-ad path dismisses it. With no
	 * ad loaded, the listener's onAdClosed runs synchronously on the caller's thread.
	 */
	public final void showAdThen(final AdListener listener) {
		if (interstitialAd.isLoaded()) {
			progressDialog.dismiss();
			interstitialAd.setAdListener(listener);
			interstitialAd.show();
		} else {
			listener.onAdClosed();
		}
	}


	/**
	 * Static wrapper that requests a fresh interstitial for the given activity.
	 */
	public static void reloadInterstitial(Graffiti activity) {
		activity.loadInterstitial();
	}

	/* Prefixes the item's title with its icon, tinted white */
	public static void decorateMenuItem(MenuItem item) {
		// The ImageSpan replaces the "*" at index 0 with the icon, and the spaces separate the
		// icon from the title text.
		SpannableStringBuilder sb = new SpannableStringBuilder().append("*").append("    ").append(item.getTitle());
		if (item.getIcon() != null && item.getIcon().getConstantState() != null) {
			Drawable drawable = item.getIcon().getConstantState().newDrawable();
			// newDrawable plus mutate gives a separate drawable, so tinting it leaves the item's
			// own icon unchanged. -1 is ARGB 0xFFFFFFFF, opaque white.
			DrawableCompat.setTint(drawable.mutate(), -1);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());


			ImageSpan imageSpan;
			imageSpan = new ImageSpan(drawable);
			sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The title changes only when the icon has a constant state; otherwise the item keeps
			// its plain title.
			item.setTitle(sb);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves pan mode, then clears a dirty drawing. Only a clean, unpanned
		// canvas lets Back go to the default behavior.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.paintView.getPanMode()) {
				this.paintView.setPanMode(false);
				return true;
			} else if (this.paintView.dirty) {
				this.paintView.clearArtwork();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Connects to the media scanner on construction, scans once the connection is up, and
	 * disconnects after the scan result arrives.
	 */
	public class ImageScanner implements MediaScannerConnection.MediaScannerConnectionClient {
		public Handler handler;
		public MediaScannerConnection mConnection;
		public String scanMimeType;
		public String scanPath;

		private ImageScanner(Context context, String path, String mimeType) {
			this.handler = new Handler(Looper.getMainLooper());
			this.scanPath = path;
			this.scanMimeType = mimeType;
			this.mConnection = new MediaScannerConnection(context, this);
			this.mConnection.connect();
		}

		@Override
		public void onMediaScannerConnected() {
			this.mConnection.scanFile(this.scanPath, this.scanMimeType);
		}

		@Override
		public void onScanCompleted(String s, Uri uri) {
			if (uri != null) {
				try {
					final String path = s;
					// The toast goes through a main-looper handler, so it shows no matter which
					// thread delivers the scan callback.
					this.handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(Graffiti.this.getApplicationContext(), "Image saved : " + path, Toast.LENGTH_LONG).show();
						}
					});
				} catch (Throwable th) {
					// Disconnects before rethrowing, so a failed post still closes the scanner
					// connection.
					this.mConnection.disconnect();
					throw th;
				}
			}
			this.mConnection.disconnect();
		}
	}

	/**
	 * Passed to DripsDialog and carries only a reference to this activity.
	 */
	public class DripsSettingsHost implements DripsDialog.DripsListener {
		public Graffiti graffiti = Graffiti.this;
	}
}
