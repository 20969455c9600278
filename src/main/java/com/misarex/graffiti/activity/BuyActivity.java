/*
 * Screen that lists four sticker packs. onCreate inflates the layout and gives each pack button
 * its own listener class, built with this activity as its argument.
 */
package com.misarex.graffiti.activity;

import android.os.Bundle;

import com.misarex.graffiti.R;

import app.ui.listeners.BuyPack14Listener;
import app.ui.listeners.BuyPack20Listener;
import app.ui.listeners.BuyPack35Listener;
import app.ui.listeners.BuyPack8Listener;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sticker packs on offer; each button opens the image selection for its pack.
 */
public class BuyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        // Each listener is found by view id, so the layout must define all four ids; a missing id
        // makes findViewById return null and onCreate fail here.
        findViewById(R.id.buy_pack_8).setOnClickListener(new BuyPack8Listener(this));
        findViewById(R.id.buy_pack_14).setOnClickListener(new BuyPack14Listener(this));
        findViewById(R.id.buy_pack_20).setOnClickListener(new BuyPack20Listener(this));
        findViewById(R.id.buy_pack_35).setOnClickListener(new BuyPack35Listener(this));
    }
}
