/*
 * Lets the user pick gallery images for a GIF: every image path from MediaStore fills a
 * four-column grid, and chosen paths go into selectedPaths, shown newest first in a horizontal
 * strip. The grid list starts with two tiles, Camera and Folder, at positions 0 and 1, so real
 * images begin at index 2. SelectionHandler, set as ImagesAdapter's static listener, and
 * ConvertClickListener both receive this activity, and onActivityResult feeds in camera shots and
 * picker results. items and selectedPaths are shared with the two adapters, so each change is
 * followed by calls on both adapters.
 */
package com.image.video.gif.maker.selectImages;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;
import com.image.video.gif.maker.R;
import com.image.video.gif.maker.ads.FacebookAdManager;

import app.imagepick.ConvertClickListener;
import app.imagepick.ImageItem;
import app.imagepick.ImagesAdapter;
import app.imagepick.SelectedImagesAdapter;
import app.imagepick.SelectionHandler;

import java.io.File;
import java.util.ArrayList;

public class ImagesActivity extends Activity {
    public String cameraImagePath;
    public ArrayList<String> selectedPaths;
    public ArrayList<ImageItem> items;
    public ImagesAdapter adapter;
    public int[] icons = {R.drawable.ic_camera_white_30dp, R.drawable.ic_folder_white_30dp};
    public String[] labels = {"Camera", "Folder"};
    public String[] projection = {MediaStore.Images.Media.DATA};
    public RecyclerView recyclerView;
    public RecyclerView selectedRecyclerView;
    public SelectedImagesAdapter horizontalAdapter;
    public File cameraFile;
    public Button done;
    public int selectedCount = 0;
    public TextView counterText;


    /**
     * Inserts the path as a selected item at index 2, just after the two tiles, and puts it first
     * in selectedPaths, so the newest pick leads both lists; the counter then shows the selection
     * size.
     */
    public void addImage(String filePath) {
        ImageItem item = new ImageItem();
        item.path = filePath;
        item.selected = true;
        items.add(2, item);
        selectedPaths.add(0, filePath);
        horizontalAdapter.a.b();
        adapter.a.b();
        selectedCount = selectedPaths.size();
        counterText.setText(String.valueOf(selectedCount));
    }


    /**
     * If the path is not selected yet, a grid item with the same path, compared ignoring case, is
     * removed before addImage reinserts it, so the image moves to the front instead of appearing
     * twice. An already selected path is left alone.
     */
    public void addImageIfNew(String filePath) {
        if (!selectedPaths.contains(filePath)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).path != null && items.get(i).path.equalsIgnoreCase(filePath)) {
                    items.remove(i);
                }
            }
            addImage(filePath);
        }
    }

    /**
     * A path already in selectedPaths is ignored, so tapping a selected image again adds no
     * duplicate.
     */
    public void selectItem(int position) {
        if (!selectedPaths.contains(items.get(position).path)) {
            items.get(position).selected = true;
            selectedPaths.add(0, items.get(position).path);
            horizontalAdapter.a.b();
            adapter.a.b();

        }


    }

    /**
     * Removes the selectedPaths entry equal to the item's path and clears its flag; the tiles have
     * a null path and never match.
     */
    public void deselectItem(int position) {
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (items.get(position).path != null && selectedPaths.get(i).equals(items.get(position).path)) {
                items.get(position).selected = false;
                selectedPaths.remove(i);
                horizontalAdapter.a.b();
                adapter.a.b();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_images);
        counterText = findViewById(R.id.countertxt);
        counterText.setText(String.valueOf(selectedCount));
        recyclerView = findViewById(R.id.recycler_view);
        selectedRecyclerView = findViewById(R.id.selected_recycler_view);
        done = findViewById(R.id.done);
        selectedPaths = new ArrayList<>();
        items = new ArrayList<>();
        done.setOnClickListener(new ConvertClickListener(this));
        items.clear();
        // Only the DATA column is read, so each grid item holds a file path from the media store.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        while (query.moveToNext()) {
            String imagePath = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA));
            ImageItem item = new ImageItem();
            item.path = imagePath;
            items.add(item);
        }
        query.close();
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        adapter = new ImagesAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        ImagesAdapter.listener = new SelectionHandler(this);
        // The tiles go in after the adapter has the list, at indexes 0 and 1, pushing every media
        // image down by two; addImage relies on this when it inserts at 2.
        for (int i = 0; i < icons.length; i++) {
            ImageItem tile = new ImageItem();
            tile.imageResId = icons[i];
            tile.title = labels[i];
            items.add(i, tile);
        }
        adapter.a.b();
        // The selected images scroll sideways.
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false));
        horizontalAdapter = new SelectedImagesAdapter(this, selectedPaths);
        selectedRecyclerView.setAdapter(horizontalAdapter);
        LinearLayout fbBannerView = findViewById(R.id.fb_banner_container);
        AudienceNetworkAds.initialize(this);
        FacebookAdManager ad_Helper = new FacebookAdManager(this);
        ad_Helper.loadAd();
        ad_Helper.showfbBannerAd(fbBannerView);
    }

    /**
     * When the picked URI's DATA column is null, the URI string itself is stored;
     * ConvertImageGiFDialogActivity later opens such "content:" entries through the content
     * resolver instead of as files.
     */
    public void addImagesFromUri(Uri imageUri) {
        Cursor cursor = getContentResolver().query(imageUri, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (imagePath == null) {
                    imagePath = String.valueOf(imageUri);
                }
                addImageIfNew(imagePath);
            }
            cursor.close();
        }
    }


    /**
     * Request code 1 adds cameraImagePath when it is set; request code 2 handles a multi-select
     * result through ClipData, or a single pick through getData. Results other than RESULT_OK are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (cameraImagePath != null) {
                    addImage(cameraImagePath);
                }
                return;
            }
            if (requestCode == 2) {
                if (intent.getClipData() != null) {
                    ClipData clipData = intent.getClipData();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        addImagesFromUri(clipData.getItemAt(i).getUri());
                    }
                } else if (intent.getData() != null) {
                    addImagesFromUri(intent.getData());
                }
            }
        }
    }
}
