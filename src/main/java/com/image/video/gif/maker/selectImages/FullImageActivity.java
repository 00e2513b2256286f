/*
 * Shows one image full screen from the string in the "image" extra, with a banner ad in
 * fb_banner_container and a back button that closes the screen.
 */
package com.image.video.gif.maker.selectImages;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.b.c.i;

import c.c.a.b_2;
import c.c.a.g;

import com.facebook.ads.AudienceNetworkAds;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.ads.FacebookAdManager;

public class FullImageActivity extends i {

    public ImageView imageView;
    public ImageView backButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_image);
        imageView = findViewById(R.id.image);
        backButton = findViewById(R.id.back);
        LinearLayout fbBannerContainer = findViewById(R.id.fb_banner_container);
        // The ad SDK is initialised before FacebookAdManager loads the ad and places the banner.
        AudienceNetworkAds.initialize(this);
        FacebookAdManager ad_Helper = new FacebookAdManager(this);
        ad_Helper.loadAd();
        ad_Helper.showfbBannerAd(fbBannerContainer);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((g) b_2.e(this).k(getIntent().getStringExtra("image")).h(R.color.codeGray)).v(imageView);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations closes the screen with no transition.
                overridePendingTransition(0, 0);
            }
        });
    }
}
