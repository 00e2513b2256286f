/*
 * Shows one GIF full-screen, where a tap on the image pauses or resumes its animation, with
 * buttons to close, share or delete it and a native ad filled in below. onCreate reads the path
 * from the "gif_uri" extra into gifUri and hands it to the image builder with
 * VideoGifPreviewTarget. It also attaches this activity as click listener to the four image views
 * and starts loading both FacebookAdManager's ad and a NativeAd. When the NativeAd listener
 * reports a load for the same instance, populateNativeAd builds the ad views. onClick rebuilds the
 * share File from gifUri on every tap, and the delete listeners receive this activity and the
 * dialog.
 */
package com.image.video.gif.maker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import b.b.c.i;

import c.c.a.g;
import c.c.a.h;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.ads.FacebookAdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One listener, this activity, serves all four image views, and onClick tells them apart by view
 * id.
 */
public class VideoGIFPreviewActivity extends i implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public ImageView fullImagePreview, crossImage, deleteImage, shareImage;
    /**
     * Path string from the "gif_uri" extra; the same value feeds the image builder in onCreate and
     * the File built for sharing.
     */
    public String gifUri;
    /**
     * Rebuilt together with gifFile on every share tap, so it always follows the current gifUri.
     */
    public Uri shareUri;
    public File gifFile;
    public NativeAd nativeAd;
    /**
     * Looked up only when an ad arrives, inside populateNativeAd, so it stays null until then.
     */
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;


    /**
     * The switch uses R.id values as case labels, which lint flags; the annotation silences that
     * one check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {

        // A click on any view whose id matches no case does nothing.
        switch (view.getId()) {

            case R.id.cross_image:
                finish();
                break;
            case R.id.fullImagePreview:
                Drawable drawable = fullImagePreview.getDrawable();
                // A null drawable, or one that does not implement Animatable, fails this test, so
                // the tap is ignored rather than throwing.
                if (drawable instanceof Animatable) {
                    Animatable animatable = (Animatable) drawable;
                    if (animatable.isRunning()) {
                        animatable.stop();
                    } else {
                        animatable.start();
                    }
                }
                break;
            case R.id.shareImage:

                // From Android N on, where a file URI in an intent throws, the file is shared
                // through the app's FileProvider with authority "<package>.fileprovider"; that
                // authority has to match the manifest declaration or URI creation throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // String.valueOf turns a null gifUri into the text "null", so the File
                    // constructor never receives null here.
                    gifFile = new File(String.valueOf(gifUri));
                    shareUri = FileProvider.a(VideoGIFPreviewActivity.this,
                            getPackageName() + ".fileprovider")
                            .b(gifFile);
                } else {
                    gifFile = new File(String.valueOf(gifUri));
                    shareUri = Uri.fromFile(gifFile);
                }

                // Builds a plain send intent with the GIF as its stream extra; the chooser makes
                // the user pick a target app on each share.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // setFlags replaces every flag on the intent rather than adding to those already
                // set.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(shareIntent, "Sharing GIF..."));
                break;
            case R.id.deleteImage:

                // A new dialog is built on each delete tap; both buttons get listeners constructed
                // with this activity and that dialog, so they can close it.
                final Dialog dialog = new Dialog(VideoGIFPreviewActivity.this);
                dialog.setContentView(R.layout.delete_gif_layout);
                Button noButton = dialog.findViewById(R.id.nobtn);
                Button yesButton = dialog.findViewById(R.id.deletbtn);

                yesButton.setOnClickListener(new VideoGifDeleteListener(this, dialog));
                noButton.setOnClickListener(new VideoGifCancelListener(this, dialog));

                dialog.show();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_gif_preview);

        fullImagePreview = findViewById(R.id.fullImagePreview);
        crossImage = findViewById(R.id.cross_image);
        deleteImage = findViewById(R.id.deleteImage);
        shareImage = findViewById(R.id.shareImage);
        // Applied after setContentView, so the layout is already in place when the window switches
        // to full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Null when the launching intent carries no "gif_uri" extra.
        gifUri = getIntent().getStringExtra("gif_uri");

        h requestManager = c.c.a.b_2.e(this);

        g gifBuilder = requestManager.i(c.c.a.l.w.g.c_2.class).a(h.o);

        // The path goes to the builder before the target is attached on the next line.
        gifBuilder.w(gifUri);
        gifBuilder.t(new VideoGifPreviewTarget(this));

        crossImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        fullImagePreview.setOnClickListener(this);

        // The ad SDK is initialised before either ad object below is created.
        AudienceNetworkAds.initialize(this);
        // A separate ad load run by FacebookAdManager, independent of the native ad handled in
        // this screen.
        FacebookAdManager facebookAdManager = new FacebookAdManager(this);
        facebookAdManager.loadAd();
        // The placement id comes from the fb_nativeID string resource.
        nativeAd = new NativeAd(this, getString(R.string.fb_nativeID));
        nativeAd.setAdListener(new NativeAdListener() {
            // On a failed load nothing is shown, and the ad area keeps its layout as inflated.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad load error
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad load successful
                // Check if nativeAd is not null and belongs to the current instance of the NativeAd
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // populateNativeAd is static and takes the activity as an argument, so the
                // anonymous listener passes the outer instance.
                populateNativeAd(VideoGIFPreviewActivity.this, nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad's media content download
            }
        });

        // Loading starts only after the listener is set, so no load callback can arrive before a
        // listener is in place.
        nativeAd.loadAd();

    }

    @Override
    public void onDestroy() {
        // The native ad and its listener are released with the screen.
        nativeAd.destroy();
        super.onDestroy();
    }

    // The below method populates the received Native ad data into the UI.
    public static void populateNativeAd(VideoGIFPreviewActivity videoGIFPreviewActivity,NativeAd nativeAd) {
        // Clears any earlier view registration of this ad before the views are registered again at
        // the end of the method.
        nativeAd.unregisterView();
        videoGIFPreviewActivity.nativeAdLayout = videoGIFPreviewActivity.findViewById(R.id.fb_nativeAd_id);

        LayoutInflater inflater = LayoutInflater.from(videoGIFPreviewActivity);
        // Inflated with nativeAdLayout as parent for its layout params but not attached, then
        // added to it explicitly on the next line.
        videoGIFPreviewActivity.adContainer = (LinearLayout) inflater.inflate(R.layout.facebook_native_ad, videoGIFPreviewActivity.nativeAdLayout, false);
        videoGIFPreviewActivity.nativeAdLayout.addView(videoGIFPreviewActivity.adContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = videoGIFPreviewActivity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(videoGIFPreviewActivity, nativeAd, videoGIFPreviewActivity.nativeAdLayout);
        // Emptied first so the container holds a single AdOptionsView at index 0 after each call.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = videoGIFPreviewActivity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the ad layout does not shift when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                videoGIFPreviewActivity.adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


}
