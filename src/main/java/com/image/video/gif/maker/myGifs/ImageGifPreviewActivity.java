/*
 * Shows a saved GIF full-screen, dims each tapped control with a short alpha animation, toggles
 * playback on image taps and offers close, share and delete actions. onCreate picks the path extra
 * according to "intent_code", passes gifPath to the image builder with GifPreviewTarget, and wires
 * the four image views to onClick. Native ad callbacks go to PreviewAdListener, constructed with
 * this activity. populateNativeAd is public and static, taking the activity as an argument, so
 * code outside the class can fill the ad views. The delete and cancel listeners also receive this
 * activity and the dialog.
 */
package com.image.video.gif.maker.myGifs;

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
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import b.b.c.i;

import c.c.a.g;
import c.c.a.h;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.ads.FacebookAdManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.preview2.DeleteGifListener;
import app.preview2.DismissDialogListener;
import app.preview2.GifPreviewTarget;
import app.preview2.PreviewAdListener;

public class ImageGifPreviewActivity extends i implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Taken from one of two extras chosen by intentCode and used both for loading and, wrapped in
     * a File, for sharing.
     */
    public String gifPath;
    public ImageView fullImageView, crossImage, deleteImage, shareImage;
    public File gifFile;
    public Uri shareUri;
    /**
     * Created in onCreate as a fade from full opacity to 0.8 and reused for every tapped view.
     */
    public AlphaAnimation clickAnimation;
    /**
     * 1 selects the "image_gif_uri" extra; any other value, including DEFAULT_CODE 0 when the
     * extra is missing, selects "priview_intent".
     */
    public int intentCode;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;



    @Override
    public void onClick(View view) {
        // Runs before the switch, so even the close button plays the animation just before finish
        // is called.
        view.startAnimation(clickAnimation);

        switch (view.getId()) {

            case R.id.cross_image:
                finish();
                break;

            // The drawable is toggled only when it implements Animatable; a null or still drawable
            // makes the tap do nothing.
            case R.id.fullImageViewId:
                Drawable drawable = fullImageView.getDrawable();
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

                // From Android N, a provider Uri under the authority package name plus
                // ".fileprovider" is used; older versions put a file Uri straight into the intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    gifFile = new File(String.valueOf(gifPath));
                    shareUri = FileProvider.a(ImageGifPreviewActivity.this,
                            getPackageName() + ".fileprovider")
                            .b(gifFile);
                } else {
                    gifFile = new File(String.valueOf(gifPath));
                    shareUri = Uri.fromFile(gifFile);
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                startActivity(Intent.createChooser(shareIntent, "Sharing GIF..."));
                break;
            case R.id.deleteImage:
                // Each delete tap builds a new dialog, and its yes and no buttons get listeners
                // holding this activity and that dialog.
                final Dialog dialog = new Dialog(ImageGifPreviewActivity.this);
                dialog.setContentView(R.layout.delete_gif_layout);
                Button noButton =  dialog.findViewById(R.id.nobtn);
                Button yesButton = dialog.findViewById(R.id.deletbtn);

                yesButton.setOnClickListener(new DeleteGifListener(this, dialog));
                noButton.setOnClickListener(new DismissDialogListener(this, dialog));

                dialog.show();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gif_preview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fullImageView = findViewById(R.id.fullImageViewId);
        crossImage = findViewById(R.id.cross_image);
        deleteImage = findViewById(R.id.deleteImage);
        shareImage = findViewById(R.id.shareImage);
        intentCode = getIntent().getIntExtra("intent_code", DEFAULT_CODE);
        // Example: an intent with intent_code 1 reads "image_gif_uri"; one with intent_code 2, or
        // none, reads "priview_intent", and gifPath is null if that extra is absent.
        gifPath = intentCode == 1 ? getIntent().getStringExtra("image_gif_uri") : getIntent().getStringExtra("priview_intent");

        // Loads gifPath as a GIF with the h.o options; GifPreviewTarget receives the result.
        h requestManager = c.c.a.b_2.e(this);

        g gifBuilder = requestManager.i(c.c.a.l.w.g.c_2.class).a(h.o);

        gifBuilder.w(gifPath);
        gifBuilder.t(new GifPreviewTarget(this));


        // Must exist before any click arrives, because onClick starts it on every tapped view.
        clickAnimation = new AlphaAnimation(1.0f, 0.8f);

        // All four views share this activity as listener, and onClick dispatches by view id.
        crossImage.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        fullImageView.setOnClickListener(this);


        // The SDK is initialised before FacebookAdManager and the NativeAd are created.
        AudienceNetworkAds.initialize(this);
        FacebookAdManager facebookAdManager = new FacebookAdManager(this);
        facebookAdManager.loadAd();
        nativeAd = new NativeAd(this, getString(R.string.fb_nativeID));
        // The listener is set before loadAd, so any load callback has a receiver.
        nativeAd.setAdListener(new PreviewAdListener(this));

        nativeAd.loadAd();

    }

    @Override
    public void onDestroy() {
        // The native ad and its listener are released with the screen.
        nativeAd.destroy();
        super.onDestroy();
    }


    // The below method populates the received Native ad data into the UI.
    public static void populateNativeAd(ImageGifPreviewActivity imageGifPreviewActivity, NativeAd nativeAd) {
        // Drops any earlier view registration of this ad before the new views are registered at
        // the end.
        nativeAd.unregisterView();
        imageGifPreviewActivity.nativeAdLayout = imageGifPreviewActivity.findViewById(R.id.fb_nativeAd_id);

        LayoutInflater inflater = LayoutInflater.from(imageGifPreviewActivity);
        // Inflated against nativeAdLayout without attaching, then added to it on the next line.
        imageGifPreviewActivity.adContainer = (LinearLayout) inflater.inflate(R.layout.facebook_native_ad, imageGifPreviewActivity.nativeAdLayout, false);
        imageGifPreviewActivity.nativeAdLayout.addView(imageGifPreviewActivity.adContainer);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = imageGifPreviewActivity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(imageGifPreviewActivity, nativeAd, imageGifPreviewActivity.nativeAdLayout);
        // Cleared first so the container ends with a single AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = imageGifPreviewActivity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not move when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                imageGifPreviewActivity.adContainer,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

}
