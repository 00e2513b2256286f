/*
 * Opens FullImageActivity for one path of a SelectedImagesAdapter, keeping the adapter and the
 * cell position fixed from the moment the listener is built.
 */
package app.imagepick;

import android.content.Intent;
import android.view.View;

import com.image.video.gif.maker.selectImages.FullImageActivity;

public class FullImageClickListener implements View.OnClickListener {

    public final SelectedImagesAdapter adapter;
    public final int position;

    public FullImageClickListener(SelectedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FullImageActivity.class);
        // The path is looked up in adapter.paths when the click happens, using the position stored
        // at construction.
        Intent intentFullImage = intent.putExtra("image", adapter.paths.get(position));
        adapter.context.startActivity(intentFullImage);
    }
}
