package com.misarex.graffiti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Offers the PNG saved under the "result" extra to other apps through the share chooser, then
 * closes.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("result");
        if (path != null) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/png");
            // A file Uri works because Graffiti switches StrictMode's VM policy off.
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            startActivity(Intent.createChooser(send, "Share image"));
        }
        finish();
    }
}
