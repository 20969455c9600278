/*
 * Robolectric tests of the canvas menu items, run with native graphics so that bitmaps hold real
 * pixels. Before each test, open() starts a fresh canvas. Items that ask for a permission go
 * through answer(), which gives every requested permission the same result and then idles. Results
 * of the activities the canvas starts are fed back through the activity shadow's receiveResult.
 * Drawing is done with synthetic MotionEvents dispatched straight to the paint view. The Gallery
 * content provider, registered under the "media" authority, answers the gallery lookup with a file
 * path that the test chooses.
 */
package com.misarex.graffiti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.misarex.graffiti.activity.BackgroundPicker;
import com.misarex.graffiti.activity.BuyActivity;

import graffiti.canvas.GraffitiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasMenuTest {

    private Graffiti g;

    @Before
    public void open() {
        // openCanvas returns an activity controller; get() keeps only the activity, which every
        // test then drives.
        g = Host.openCanvas(R.id.round_btn, 50).get();
    }

    /**
     * Two passes through the picker. A cancelled result must leave no spinner showing. On the
     * second pass, the picker is built from the exact intent the canvas started, each choice view
     * is checked against its drawable, and the second choice is tapped. Its result is handed back,
     * and the canvas background must then carry bg_hello_2's top-left pixel.
     */
    @Test
    public void pickerShowsTheShippedBackgroundsAndTheTappedOneBecomesTheBackground() {
        Host.choose(g, R.id.itemBgPicker);
        // Result code 0 is RESULT_CANCELED, sent without data.
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivityForResult().intent, 0, null); // cancelled
        assertFalse(g.progressDialog.isShowing());
        Host.choose(g, R.id.itemBgPicker);
        IntentForResult req = shadowOf(g).getNextStartedActivityForResult();
        BackgroundPicker picker = Robolectric.buildActivity(BackgroundPicker.class, req.intent).setup().get();
        int[] views = {R.id.bg_choice_1, R.id.bg_choice_2, R.id.bg_choice_3};
        int[] bgs = {R.drawable.bg_hello_1, R.drawable.bg_hello_2, R.drawable.bg_hello_3};
        for (int i = 0; i < 3; i++) {
            ImageView v = picker.findViewById(views[i]);
            assertEquals(bgs[i], shadowOf(v.getDrawable()).getCreatedFromResId());
        }
        picker.findViewById(R.id.bg_choice_2).performClick();
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are returned, so the null-key extra travels
        // exactly as the picker set it.
        shadowOf(g).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertFalse(g.progressDialog.isShowing());
        int want = BitmapFactory.decodeResource(g.getResources(), R.drawable.bg_hello_2).getPixel(0, 0);
        // Guards the check below: if both backgrounds shared this pixel, the wrong choice could
        // still pass.
        assertNotEquals(BitmapFactory.decodeResource(g.getResources(), R.drawable.bg_hello_1).getPixel(0, 0), want);
        assertEquals(want, g.paintView.getBgImage().getPixel(5, 5));
    }

    /**
     * A 512x256 red PNG should come back scaled to 1024 wide with its 2:1 ratio kept, giving
     * 1024x512, so pixel (600, 300) lies inside and is red. Before that, a cancelled pick and a
     * pick whose DATA path names no file must both leave the very same background object in place
     * and the spinner hidden.
     */
    @Test
    public void galleryImageBecomesTheBackground1024Wide() throws Exception {
        File png = new File(g.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(512, 256, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the "media" authority so that the content Uri below resolves to
        // it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, "media");
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Bitmap before = g.paintView.getBgImage();
        // The 0 passed to answer is PERMISSION_GRANTED.
        answer(R.id.itemBgSd, 0);
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivityForResult().intent, 0, null); // cancelled
        assertFalse(g.progressDialog.isShowing());
        // Gallery answers every query with this path, so the canvas is sent to a file that does
        // not exist.
        gallery.path = new File(g.getCacheDir(), "gone.png").getPath(); // no file there
        answer(R.id.itemBgSd, 0);
        // -1 is RESULT_OK; the picked Uri goes in as the intent's data.
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivityForResult().intent, -1, new Intent().setData(picked));
        assertFalse(g.progressDialog.isShowing());
        assertSame(before, g.paintView.getBgImage());
        gallery.path = png.getPath();
        answer(R.id.itemBgSd, 0);
        IntentForResult pick = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(g).receiveResult(pick.intent, -1, new Intent().setData(picked));
        assertFalse(g.progressDialog.isShowing());
        Bitmap bg = g.paintView.getBgImage();
        assertEquals(1024, bg.getWidth());
        assertEquals(512, bg.getHeight());
        assertEquals(Color.RED, bg.getPixel(600, 300));
    }

    /**
     * stroke(1000) draws a horizontal line from (60,100) to (200,100). The save dialog must
     * suggest a name starting with "tag_" and preview the drawing at 15% of the bitmap size,
     * truncated by the int cast; for example, a width of 321 gives 48.15, which becomes 48. The
     * file written under the given name must match the canvas bitmap pixel for pixel.
     */
    @Test
    public void saveWritesTheDrawingUnderTheNameGiven() {
        stroke(1000);
        answer(R.id.itemSave, 0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = d.findViewById(R.id.SaveAsText);
        assertTrue(name.getText().toString().startsWith("tag_"));
        ImageView preview = d.findViewById(R.id.SaveImagePreview);
        Bitmap small = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals((int) (0.15 * g.paintView.getBitmapWidth()), small.getWidth());
        assertEquals((int) (0.15 * g.paintView.getBitmapHeight()), small.getHeight());
        name.setText("mine");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work still pending after the click before the file is read back.
        Host.idle();
        Bitmap saved = BitmapFactory.decodeFile(tags("mine.png").getPath());
        assertTrue(saved.sameAs(g.paintView.getBitmap()));
        // The view point (130,100) lies on the stroke. Subtracting the static pan offsets turns it
        // into a bitmap coordinate, and that pixel must be black.
        assertEquals(Color.BLACK, saved.getPixel(130 - GraffitiView.offsetX, 100 - GraffitiView.offsetY));
    }

    /**
     * Share writes tagsShare.png into the Tags folder and starts ShareActivity with that path
     * under "result". ShareActivity is then built from the same intent. It must start a chooser
     * wrapping an ACTION_SEND of image/png, whose stream is a file Uri of that path, and then
     * finish.
     */
    @Test
    public void shareOffersTheSavedDrawingToOtherApps() {
        answer(R.id.itemShare, 0);
        Intent open = shadowOf(g).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        String path = open.getStringExtra("result");
        assertEquals(tags("tagsShare.png").getPath(), path);
        assertTrue(new File(path).isFile());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.isFinishing());
    }

    /**
     * The upload item is hidden by default. Host.menu is read again after the bb-enabled
     * preference is committed, and the item must then be visible. Upload saves buySticker.png and
     * opens BuyActivity with its path under "buy". Building BuyActivity from that intent checks
     * that its layout and button listeners bind without throwing.
     */
    @Test
    public void uploadShowsWithTheSettingSavesTheStickerAndOpensBuyWithIt() {
        assertFalse(Host.menu(g).findItem(R.id.itemUpload).isVisible());
        PreferenceManager.getDefaultSharedPreferences(g).edit().putBoolean(g.getString(R.string.key_bb_enabled), true).commit();
        assertTrue(Host.menu(g).findItem(R.id.itemUpload).isVisible());
        answer(R.id.itemUpload, 0);
        Intent open = shadowOf(g).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(tags("buySticker.png").getPath(), open.getStringExtra("buy"));
        assertTrue(tags("buySticker.png").isFile());
        Robolectric.buildActivity(BuyActivity.class, open).setup();
    }

    /**
     * Each item is answered with -1, PERMISSION_DENIED. The background and save items show the
     * storage message, and share and upload show the upload message. Afterwards no activity was
     * started, no alert dialog was shown, and the Tags folder was never created.
     */
    @Test
    public void deniedPermissionsSaySoAndNothingHappens() {
        String storage = "Permission denied, Allow permission to save/share images";
        String upload = "Permission denied, You can't upload image";
        int[] items = {R.id.itemBgSd, R.id.itemSave, R.id.itemShare, R.id.itemUpload};
        String[] says = {storage, storage, upload, upload};
        for (int i = 0; i < items.length; i++) {
            answer(items[i], -1);
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(g).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // tags("") is the Tags folder itself, so this proves nothing was written at all.
        assertFalse(tags("").exists());
    }

    /**
     * Checks the settings screen against the keys and defaults the code reads: four checkboxes
     * with their default states, the default username, and each list's value=label pairs in order.
     * Then a double tap after a stroke must clear the drawing (dirty false). After the double-tap
     * preference's row is tapped, which toggles it, the same gesture must leave the drawing (dirty
     * true).
     */
    @Test
    public void settingsHoldEveryKeyTheCodeReadsAndAChangeReachesTheCanvas() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String[] boxes = {g.getString(R.string.key_alpha_enabled), g.getString(R.string.key_simple_tool_enabled),
                g.getString(R.string.key_bb_enabled), "key_record_audio"};
        boolean[] on = {false, true, false, true};
        for (int i = 0; i < boxes.length; i++) {
            // The key is the assertion message, so a failure names the checkbox that is wrong.
            assertEquals(boxes[i], on[i], ((CheckBoxPreference) s.findPreference(boxes[i])).isChecked());
        }
        assertEquals("anonymous", ((EditTextPreference) s.findPreference(g.getString(R.string.key_bb_username))).getText());
        assertEquals("0=Screen size,2=Default", list(s, g.getString(R.string.key_image_size)));
        assertEquals("0=Default,1=Camcorder,2=Mic", list(s, "key_audio_source"));
        assertEquals("0=Default,1=H264,2=H263,3=HEVC,4=MPEG 4 SP,5=VP8", list(s, "key_video_encoder"));
        // The regex pins only the values 0 to 4 in order and the resolution in each label, leaving
        // the rest of each label free.
        assertTrue(list(s, "key_video_resolution").matches("0=.*426x240.*1=.*640x360.*2=.*854x480.*3=.*1280x720.*4=.*1920x1080.*"));
        assertEquals("0=60 fps,1=50 fps,2=48 fps,3=30 fps,4=25 fps,5=24 fps", list(s, "key_video_fps"));
        // Bitrate values start at 1, not 0.
        assertEquals("1=12 Mbps,2=8 Mbps,3=7.5 Mbps,4=5 Mbps,5=4 Mbps,6=2.5 Mbps,7=1.5 Mbps,8=1 Mbps", list(s, "key_video_bitrate"));
        assertEquals("0=Default,1=MPEG 4,2=3GPP,3=WebM", list(s, "key_output_format"));

        stroke(1000);
        // The time offsets 1000, 2000, 3000 and 4000 keep each gesture's events after the previous
        // gesture's events.
        doubleTap(2000);
        assertFalse(g.paintView.dirty);
        tap(s, g.getString(R.string.key_doubletap_enabled));
        stroke(3000);
        doubleTap(4000);
        assertTrue(g.paintView.dirty);
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        Host.choose(g, R.id.itemAbout);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        // The expected title and version are those of the build under test.
        assertEquals("Graffiti", shadowOf(d).getTitle());
        assertEquals("Version 1.0", shadowOf(d).getMessage());
    }

    /** Chooses the item and answers the permission request it made, as the platform does. */
    private void answer(int item, int result) {
        Host.choose(g, item);
        // The chosen item must have requested a permission; otherwise r is null and the next lines
        // throw.
        PermissionsRequest r = shadowOf(g).getLastRequestedPermission();
        // Drops any activity already started, so that the test sees only what the permission
        // result starts.
        shadowOf(g).clearNextStartedActivities();
        int[] results = new int[r.requestedPermissions.length];
        // Every requested permission gets the same result: 0 grants them all, -1 denies them all.
        Arrays.fill(results, result);
        g.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        // Lets the work triggered by the permission result run before the test checks anything.
        Host.idle();
    }

    private static File tags(String name) {
        // The files the canvas writes live in the Tags folder on external storage; an empty name
        // gives the folder itself.
        return new File(Environment.getExternalStorageDirectory(), "Tags/" + name);
    }

    private static String list(SettingsActivity s, String key) {
        ListPreference p = (ListPreference) s.findPreference(key);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < p.getEntryValues().length; i++) {
            // Builds value=label pairs joined by commas; for example, values {0,2} with labels
            // {Screen size, Default} give "0=Screen size,2=Default".
            b.append(i > 0 ? "," : "").append(p.getEntryValues()[i]).append('=').append(p.getEntries()[i]);
        }
        return b.toString();
    }

    /** Taps the preference's row in the settings list. */
    private static void tap(SettingsActivity s, String key) {
        ListAdapter rows = s.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // An identity comparison: the adapter's items are the Preference objects themselves,
            // so the row is found by reference.
            if (rows.getItem(i) == s.findPreference(key)) {
                // The row index serves as both position and id; no row view is passed.
                s.getListView().performItemClick(null, i, i);
            }
        }
    }

    private void touch(int action, float x, float y, long down, long at) {
        // Events go straight to the paint view, not through the window, and each one is recycled
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        g.paintView.dispatchTouchEvent(e);
        e.recycle();
    }

    private void stroke(long t) {
        // t moves the gesture into the future, so gestures in one test get distinct, increasing
        // times. The stroke takes 20 ms.
        long d = SystemClock.uptimeMillis() + t;
        touch(MotionEvent.ACTION_DOWN, 60, 100, d, d);
        touch(MotionEvent.ACTION_MOVE, 200, 100, d, d + 10);
        touch(MotionEvent.ACTION_UP, 200, 100, d, d + 20);
    }

    private void doubleTap(long t) {
        long d = SystemClock.uptimeMillis() + t;
        // Two taps at (150,300), each 50 ms long, with 150 ms from one down to the next, close
        // enough for the canvas to treat them as a double tap.
        touch(MotionEvent.ACTION_DOWN, 150, 300, d, d);
        touch(MotionEvent.ACTION_UP, 150, 300, d, d + 50);
        touch(MotionEvent.ACTION_DOWN, 150, 300, d + 150, d + 150);
        touch(MotionEvent.ACTION_UP, 150, 300, d + 150, d + 200);
    }

    /** The gallery's media provider: answers the picked image's DATA column with a file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before each pick; until then the cursor returns a null path.
         */
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row has a single value, so the query must ask for exactly one column;
            // MatrixCursor rejects a row of any other length.
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
