/*
 * Reads the addon from the static MainActivity.selectedAddon rather than from its Intent, so it
 * shows whichever addon was selected last. That field must be set, with at least one image, before
 * the activity starts. Title, first download title and tested version fill three text views, and
 * the first image loads through Glide. Each download then adds a button that starts an ACTION_VIEW
 * Intent for its URL.
 */
package com.example.addonsforminecraft;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows MainActivity.selectedAddon, with a button for each of its downloads.
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Addon addon = MainActivity.selectedAddon;
        ((TextView) findViewById(R.id.detail_title)).setText(addon.getTitle());
        ((TextView) findViewById(R.id.detail_type)).setText(addon.getType());
        ((TextView) findViewById(R.id.detail_version)).setText("#App version: " + addon.mcversion.tested);
        Glide.with(this).load(addon.images.get(0).url).into((ImageView) findViewById(R.id.detail_image));
        LinearLayout downloads = findViewById(R.id.detail_downloads);
        for (final Addon.Download download : addon.downloads) {
            Button button = new Button(this);
            button.setText(download.title);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener holds its own loop's download, so every button opens its own
                    // URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(download.url)));
                }
            });
            downloads.addView(button);
        }
    }
}
