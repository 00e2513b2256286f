/*
 * Shows saved GIF paths as thumbnails in single_image_view cells and opens ImageGifPreviewActivity
 * when one is tapped. Each bind first sets the image view from the path parsed as a Uri, then
 * starts a load of the same path into that view through c.c.a.b_2. The click handler takes the
 * file to preview from the gifFiles list of the SavedGifActivity passed as callback, not from this
 * adapter's gifPaths, so the two lists must match index for index.
 */
package app.preview2;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.image.video.gif.maker.R;
import com.image.video.gif.maker.myGifs.ImageGifPreviewActivity;
import com.image.video.gif.maker.myGifs.SavedGifActivity;

import java.util.List;

public class SavedGifAdapter extends RecyclerView.d {

    public List<String> gifPaths;
    /**
     * Typed as SavedGifCallback, which has no methods, so the click handler casts it to
     * SavedGifActivity to reach gifFiles.
     */
    public SavedGifCallback callback;

    public SavedGifAdapter(List<String> gifPaths, SavedGifCallback callback) {
        this.gifPaths = gifPaths;
        this.callback = callback;
    }

    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.single_image_view, parent, false);
        return new GifViewHolder(view);
    }

    @Override
    public void d(RecyclerView.z holder, int position) {
        GifViewHolder vh = (GifViewHolder) holder;
        vh.thumbnail.setImageURI(Uri.parse(gifPaths.get(position)));
        c.c.a.b_2.d(vh.thumbnail.getContext())
                .k(gifPaths.get(position))
                .v(vh.thumbnail);
    }

    @Override
    public int a() {
        return gifPaths.size();
    }

    public class GifViewHolder extends RecyclerView.z {
        public ImageView thumbnail;

        public GifViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgShow);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is taken from e() at click time rather than captured when the view
                    // was bound.
                    int position = e();

                    // The callback must be the SavedGifActivity; any other type throws
                    // ClassCastException.
                    SavedGifActivity activity = (SavedGifActivity) callback;

                    Intent intent = new Intent(activity, ImageGifPreviewActivity.class);
                    // String.valueOf turns whatever gifFiles holds at this index into text, and
                    // the receiver has to read it back under the exact key priview_intent.
                    intent.putExtra("priview_intent", String.valueOf(activity.gifFiles.get(position)));
                    intent.putExtra("gif_adapter_position", position);
                    activity.startActivity(intent);
                }
            });
        }
    }
}
