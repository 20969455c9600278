/*
 * Drives the sticker order flow from end to end in Robolectric. openPack8 goes from the canvas's
 * Buy menu through the pack-8 button to the image screen, pick feeds files back as one multiple
 * pick, submit opens the pay screen, and payWithCard enters a card and returns the intent that the
 * pay button started. Each step builds the next activity from the intent the previous one
 * recorded, so the helpers must run in that order. Native graphics mode lets pick compress real
 * PNGs, and Stripe's paid answer is a static switch that the paid test turns on.
 */
package com.misarex.graffiti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misarex.graffiti.activity.BuyActivity;
import com.misarex.graffiti.activity.ImageActivity;
import com.misarex.graffiti.activity.PayActivity;
import com.stripe.android.Stripe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderStickersTest {

    /**
     * Runs after every test so that a paid answer set by one test cannot carry into the next; the
     * unpaid test relies on this default.
     */
    @After
    public void unpaid() {
        Stripe.answerPaidForTests(false);
    }

    @Test
    public void submitNeedsExactlyThePacksCountAndDeleteDropsThatImage() throws Exception {
        ImageActivity images = openPack8();
        List<Uri> uris = pick(images, 20);
        RecyclerView list = images.findViewById(R.id.image_list);
        // Twenty picks give twenty rows, two more than the eighteen the toast allows.
        assertEquals(20, list.getChildCount());
        images.findViewById(R.id.submit_images).performClick();
        // With twenty images, submit is refused: the toast names the limit and no activity starts.
        assertEquals("Please select upto 18 images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(images).getNextStartedActivity());

        list.getChildAt(0).findViewById(R.id.delImg).performClick();
        // After the first delete nineteen rows remain, so index 18 is the last row, which holds
        // the original twentieth file; uris.remove(0) followed by remove(18) repeats the same two
        // steps so that the expected list matches.
        list.getChildAt(18).findViewById(R.id.delImg).performClick();
        uris.remove(0);
        uris.remove(18);
        assertEquals(uris, images.selectedImages);
        assertEquals(18, list.getChildCount());
        images.findViewById(R.id.submit_images).performClick();
        Intent next = shadowOf(images).getNextStartedActivity();
        // Exactly eighteen images now pass: the pay intent carries the pack as the string "8" and
        // the remaining uris in their picked order.
        assertEquals("8", next.getStringExtra("AMT"));
        assertEquals(uris, next.getParcelableArrayListExtra("LIST"));
    }

    @Test
    public void paidOrderUploadsEachImageSavesTheOrderAndReopensTheCanvas() throws Exception {
        Stripe.answerPaidForTests(true);
        ImageActivity images = openPack8();
        List<Uri> uris = pick(images, 18);
        PayActivity pay = submit(images);
        assertEquals("8", pay.amountInput.getText().toString());
        assertFalse(pay.amountInput.isEnabled());
        pay.nameInput.setText("Ann Lee");
        pay.addressInput.setText("1 High St");
        pay.phoneInput.setText("5550100");
        Intent confirm = payWithCard(pay, "4242424242424242");
        // Only the suffix of the client secret is checked.
        assertTrue(confirm.getStringExtra(Stripe.EXTRA_CLIENT_SECRET).endsWith("_secret_800usd"));
        shadowOf(pay).receiveResult(confirm, Activity.RESULT_OK, confirm);
        // The confirm intent goes back as its own result data; the work that follows ends off the
        // main thread, so idleUntil keeps idling the looper until the pay screen finishes, or
        // fails after ten seconds.
        Host.idleUntil(pay::isFinishing);

        // Each picked file must be copied byte for byte into the bucket folder under its last path
        // segment, for example sticker0.png.
        File bucket = new File(pay.getFilesDir(), "storage/graffiti-stickers");
        for (Uri uri : uris) {
            assertArrayEquals(bytes(new File(uri.getPath())), bytes(new File(bucket, uri.getLastPathSegment())));
        }
        // One order gives exactly one JSON file; its date is today in dd-MMM-yyyy form and its
        // detail is the pack amount.
        File[] orders = new File(pay.getFilesDir(), "database").listFiles();
        assertEquals(1, orders.length);
        JsonObject order = JsonParser.parseString(new String(bytes(orders[0]))).getAsJsonObject();
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), order.get("date").getAsString());
        assertEquals("8", order.get("detail").getAsString());
        assertEquals("1 High St", order.get("address").getAsString());
        assertEquals("Ann Lee", order.get("name").getAsString());
        assertEquals("5550100", order.get("phone").getAsString());
        // Joining the four fields gives an empty string only when every one of them was cleared
        // after the order.
        assertEquals("", pay.nameInput.getText().toString() + pay.addressInput.getText()
                + pay.phoneInput.getText() + pay.cardInputWidget.cardNumberEditText.getText());
        assertEquals(Graffiti.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrderShowsTheReasonAndNothingLands() throws Exception {
        ImageActivity images = openPack8();
        pick(images, 18);
        PayActivity pay = submit(images);
        // With no card number entered, the pay button starts nothing.
        pay.payButton.performClick();
        assertNull("no card: nothing charged", shadowOf(pay).getNextStartedActivity());

        // With this card the test expects the failure text somewhere under the content view, no
        // storage or database folder, and the pay screen still open.
        Intent confirm = payWithCard(pay, "4000000000000002");
        shadowOf(pay).receiveResult(confirm, Activity.RESULT_OK, confirm);
        Host.idle();
        assertTrue(shows(pay.findViewById(android.R.id.content), "Payment failed\nYour card was declined."));
        assertFalse(new File(pay.getFilesDir(), "storage").exists());
        assertFalse(new File(pay.getFilesDir(), "database").exists());
        assertFalse(pay.isFinishing());
    }

    /**
     * The square marker at size 50 opens the canvas; the Buy item records the BuyActivity intent,
     * and the pack-8 button records the ImageActivity intent used here.
     */
    private static ImageActivity openPack8() {
        Graffiti canvas = Host.openCanvas(R.id.square_btn, 50).get();
        Host.choose(canvas, R.id.itemBuy);
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class,
                shadowOf(canvas).getNextStartedActivity()).setup().get();
        buy.findViewById(R.id.buy_pack_8).performClick();
        return Robolectric.buildActivity(ImageActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
    }

    /** Does the picker's part: n files the picker hands back as one multiple pick. */
    private static List<Uri> pick(ImageActivity images, int n) throws Exception {
        // Clicking add records the picker request, and that same request is answered below so the
        // activity matches the result to its own call.
        images.findViewById(R.id.add_images).performClick();
        Intent request = shadowOf(images).getNextStartedActivity();
        List<Uri> uris = new ArrayList<>();
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File file = new File(images.getCacheDir(), "sticker" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a 1x1 PNG whose opaque pixel is 0xFF000000 ORed with i*9999, for
                // example 0xFF00270F for i=1, so every file has different bytes and a swapped
                // upload would fail the byte comparison.
                Bitmap.createBitmap(new int[] {0xFF000000 | i * 9999}, 1, 1, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.fromFile(file);
            uris.add(uri);
            // The first uri creates the ClipData and later ones are appended, giving n items in
            // pick order.
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(images).receiveResult(request, Activity.RESULT_OK, data);
        return uris;
    }

    private static PayActivity submit(ImageActivity images) {
        images.findViewById(R.id.submit_images).performClick();
        return Robolectric.buildActivity(PayActivity.class, shadowOf(images).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the intent that the pay button started, or null when it started none.
     */
    private static Intent payWithCard(PayActivity pay, String card) {
        pay.cardInputWidget.cardNumberEditText.setText(card);
        pay.payButton.performClick();
        return shadowOf(pay).getNextStartedActivity();
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Searches depth first for a TextView whose whole text equals the given string; a partial
     * match does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
