/*
 * Lists every file ending in ".gif" found under external storage in a two-column grid, with a
 * banner ad above or below it. onCreate checks the write-storage permission; when it is granted
 * loadGifs runs at once, otherwise the permission is requested and onRequestPermissionsResult
 * calls loadGifs once every result is granted. loadGifs walks the storage tree through the
 * recursive findGifFiles, collects the paths as strings and hands them to SavedGifAdapter together
 * with this activity as its SavedGifCallback. Back navigation opens MenuActivity and closes this
 * screen.
 */
package com.image.video.gif.maker.myGifs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.i;

import com.facebook.ads.AudienceNetworkAds;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.activities.MenuActivity;
import com.image.video.gif.maker.ads.FacebookAdManager;
import com.image.video.gif.maker.utils.GridSpacingItemDecoration;

import app.preview2.SavedGifAdapter;
import app.preview2.SavedGifCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SavedGifActivity extends i implements SavedGifCallback {

    public RecyclerView recyclerView;
    public TextView emptyText;
    /**
     * Created empty in onCreate and only appended to by loadGifs.
     */
    public List<String> gifPaths;
    public SavedGifAdapter gifAdapter;
    public ArrayList<File> gifFiles;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_gif);

        emptyText = findViewById(R.id.emptytxt);
        recyclerView = findViewById(R.id.savedGifrecyclerVeiw);
        gifPaths = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument, 2, matches the grid's two columns set on the line above.
        recyclerView.g(new GridSpacingItemDecoration(2, 0, false));
        recyclerView.setHasFixedSize(true);

        LinearLayout bannerContainer = findViewById(R.id.fb_banner_container);

        AudienceNetworkAds.initialize(this);
        FacebookAdManager facebookAdManager = new FacebookAdManager(this);
        facebookAdManager.showfbBannerAd(bannerContainer);

        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Stays true only if every permission in the array is granted; the loop stops at the first
        // one that is not.
        boolean check = true;

        for (int i = 0; i < permission.length; i++) {

            check = (b.g.c.a_2.a(this, permission[i]) == PackageManager.PERMISSION_GRANTED);
            if (!check)
                break;
        }

        // The request uses code 220; onRequestPermissionsResult does not check the code, so any
        // result reaching it is treated as this request.
        if (!check)
            b.g.b.a_2.d(SavedGifActivity.this, permission, 220);
        else
            loadGifs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as when the request is interrupted, leaves this true, so
        // loadGifs still runs.
        boolean isAllGranted = true;

        for (int grantResult : grantResults) {

            if (grantResult != PackageManager.PERMISSION_GRANTED) {

                isAllGranted = false;
                break;
            }
        }

        if (isAllGranted)
            loadGifs();
    }


    public final void loadGifs() {

        File rootFolder = new File(Environment.getExternalStorageDirectory().toString());

        // The assignment inside the test runs only if the root exists; a missing root or a search
        // with no matches shows emptyText instead.
        if (rootFolder.exists() && !(gifFiles = findGifFiles(rootFolder)).isEmpty()) {

            if (emptyText.getVisibility() == View.VISIBLE)
                emptyText.setVisibility(View.GONE);

            for (int i = 0; i < gifFiles.size(); i++) {
                // String.valueOf on a File gives its path, which is what the adapter receives.
                gifPaths.add(String.valueOf(gifFiles.get(i)));//Here the path of image are added to the list.
                gifAdapter = new SavedGifAdapter(gifPaths, this);
                recyclerView.setAdapter(gifAdapter);
                gifAdapter.a.b();
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Depth-first: visible subdirectories are searched recursively, while hidden directories are
     * skipped entirely.
     */
    public final ArrayList<File> findGifFiles(File file) {

        ArrayList<File> arrList = new ArrayList<>();
        File[] files = file.listFiles();

        // listFiles returns null for an unreadable directory; that case and an empty directory
        // both log and return an empty list.
        if (files != null && files.length != 0) {

            for (File singleFile : files) {

                if (singleFile.isDirectory() && !singleFile.isHidden()) {
                    arrList.addAll(findGifFiles(singleFile));
                } else {
                    // The suffix test is case-sensitive, so "cat.gif" is kept but "cat.GIF" is
                    // not; hidden files are not excluded here.
                    if (singleFile.getName().endsWith(".gif")) {
                        arrList.add(singleFile);
                    }
                }
            }
        } else
            Log.e("empty", "list is empty");
        return arrList;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MenuActivity and then finishes this activity.
        startActivity(new Intent(SavedGifActivity.this, MenuActivity.class));
        finish();
    }
}
