/*
 * Inflates the menu layout, then gives each of its two buttons a listener that starts another
 * screen with an explicit intent. The menu is not finished after either start, so back returns to
 * it.
 */
package com.image.video.gif.maker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b.b.c.i;

import com.image.video.gif.maker.R;
import com.image.video.gif.maker.myGifs.SavedGifActivity;
import com.image.video.gif.maker.selectImages.ImagesActivity;

/**
 * Start screen: one button opens the image picker, the other the saved GIFs.
 */
public class MenuActivity extends i {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; without it they return null
        // and setting the listeners would throw.
        setContentView(R.layout.activity_menu);
        findViewById(R.id.makeGifButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, ImagesActivity.class));
            }
        });
        findViewById(R.id.savedGifsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, SavedGifActivity.class));
            }
        });
    }
}
