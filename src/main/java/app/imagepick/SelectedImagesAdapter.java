/*
 * Lists the chosen image paths as thumbnails, one selected_image_list cell per path. Tapping a
 * thumbnail opens it full size through FullImageClickListener, which reads this adapter's context
 * and paths back when clicked.
 */
package app.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.g;
import c.c.a.l.w.c.i;
import c.c.a.l.w.c.l;

import com.image.video.gif.maker.R;

import java.util.ArrayList;

public class SelectedImagesAdapter extends RecyclerView.d {

    public Context context;
    public ArrayList<String> paths;

    public SelectedImagesAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {

        // The layout is inflated with the adapter's stored context, not the parent's.
        View view= LayoutInflater.from(context).inflate(R.layout.selected_image_list,parent,false);
        return new SelectedViewHolder(view);
    }

    @Override
    public void d(RecyclerView.z holder, int position) {
        SelectedViewHolder vh= (SelectedViewHolder) holder;
        c.c.a.p.a_2 requestOptions = c.c.a.b_2.d(context)
                .k(paths.get(position))
                .h(R.color.codeGray);
        ((g) requestOptions.o(l.c_4, new i())).v(vh.image);

        // A new listener replaces the old one on each bind, so a reused view opens the path at the
        // position it now shows.
        vh.image.setOnClickListener(new FullImageClickListener(this, position));
    }

    @Override
    public int a() {
        return paths.size();
    }

    public class SelectedViewHolder extends RecyclerView.z{
        public ImageView image;
        public SelectedViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(com.image.library.R.id.image);
        }
    }
}
