/*
 * Collects the user's images for one sticker pack. onCreate reads the pack's price and image count
 * from the intent into public fields, shows them in a hint, and binds a RecyclerView adapter that
 * is given the selectedImages list. The add button opens the system content picker, allowing
 * several images; onActivityResult appends the returned Uris to that same list and redraws the
 * adapter. Submission goes to a listener built with this activity, whose amount, maxImages and
 * selectedImages fields are public.
 */
package com.misarex.graffiti.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarex.graffiti.R;

import app.gallery.adapter.ImageAdapter;
import app.ui.listeners.SubmitSelectionListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Collects the images for a sticker pack: "AMT" is the price and "NUM" the number of images the
 * pack needs. Picked images are listed with a delete button each.
 */
public class ImageActivity extends AppCompatActivity {

    public static final int PICK_IMAGES = 1;

    public String amount;
    public int maxImages;
    public ArrayList<Uri> selectedImages = new ArrayList<>();
    public ImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // A missing AMT extra leaves amount null, and the hint then reads "(null $)" through
        // string concatenation.
        amount = getIntent().getStringExtra("AMT");
        // A missing NUM extra gives 0, so the hint asks for 0 images.
        maxImages = getIntent().getIntExtra("NUM", 0);

        TextView hint = findViewById(R.id.image_hint);
        hint.setText("Pick " + maxImages + " images (" + amount + " $)");

        RecyclerView list = findViewById(R.id.image_list);
        adapter = new ImageAdapter(this, selectedImages);
        list.setAdapter(adapter);

        findViewById(R.id.add_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // The request code is what onActivityResult checks to recognise this pick.
                startActivityForResult(pick, PICK_IMAGES);
            }
        });
        findViewById(R.id.submit_images).setOnClickListener(new SubmitSelectionListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, a cancelled pick, or a result without data are ignored.
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A multiple pick comes as ClipData, a single one as the data Uri.
        ClipData clip = data.getClipData();
        if (clip != null) {
            // Items without a Uri are skipped. Picking the same image twice adds it twice, because
            // the list is only appended to.
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    selectedImages.add(uri);
                }
            }
        } else if (data.getData() != null) {
            selectedImages.add(data.getData());
        }
        // Called after both branches so the list on screen shows the new entries.
        adapter.notifyDataSetChanged();
    }
}
