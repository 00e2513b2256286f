/*
 * Shows a grid of ImageItem entries in two kinds of cell: the first two positions use a picker
 * layout with an icon and a title, and every later position uses a checkable thumbnail loaded from
 * the item's path. Clicks on either kind of cell pass the clicked position to the static listener,
 * which is cast to SelectionHandler, so that handler must be assigned before any click. The
 * adapter only reads items, and a changed selected flag appears when a cell is bound again.
 */
package app.imagepick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.c.a.g;
import c.c.a.l.w.c.i;
import c.c.a.l.w.c.l;

import com.image.video.gif.maker.R;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.d<RecyclerView.z> {

    public Context context;
    public ArrayList<ImageItem> items;
    /**
     * Static, so every ImagesAdapter instance shares one listener; if it is not a
     * SelectionHandler, both click handlers throw ClassCastException.
     */
    public static ItemSelectListener listener;

    public ImagesAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void d(RecyclerView.z holder, int position) {
        // 0 is the type c returns for positions 2 and up and the type for which e builds a
        // CheckableViewHolder, so this cast matches the holder that was created.
        if (holder.f == 0) {
            CheckableViewHolder vh = (CheckableViewHolder) holder;
            c.c.a.p.a_2 requestOptions = c.c.a.b_2.d(context)
                    .k(items.get(position).path)
                    .h(R.color.codeGray);
            g requestBuilder = (g) requestOptions.o(l.c_4, new i());
            c.c.a.i transaction = new c.c.a.l.w.e.c_2();
            transaction.c_4 = new c.c.a.p.i.a_2(500, false);
            requestBuilder.G = transaction;
            requestBuilder.J = false;
            requestBuilder.v(vh.image);
            // The checkbox is set in both directions on every bind because RecyclerView reuses
            // holders, and a reused cell would otherwise keep the previous item's check mark.
            if (items.get(position).selected) vh.checkBox.setChecked(true);
            else vh.checkBox.setChecked(false);
        } else {
            PickerViewHolder vh = (PickerViewHolder) holder;
            // Picker cells read only imageResId and title; their path and selected fields are
            // ignored here.
            vh.image.setImageResource(items.get(position).imageResId);
            vh.title.setText(items.get(position).title);
        }
    }

    // the first two cells are the camera and gallery entries
    @Override
    public int c(int position) {
        // Example: positions 0 and 1 return 1 (picker cell), while position 2 and every later
        // position return 0 (checkable thumbnail).
        return position < 2 ? 1 : 0;
    }

    @Override
    public int a() {
        // The count includes the first two entries, which c always treats as picker cells whatever
        // the list holds at those indexes.
        return items.size();
    }

    @Override
    public RecyclerView.z e(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the picker layout and holder.
        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.image_list, parent, false);
            return new CheckableViewHolder(view);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.image_picker_list, parent, false);
            return new PickerViewHolder(view);
        }
    }

    public class PickerViewHolder extends RecyclerView.z {
        public ImageView image;
        public TextView title;

        public PickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.image.library.R.id.image);
            title = itemView.findViewById(com.image.library.R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, and SelectionHandler maps 0 to the
                    // camera and 1 to the content picker.
                    int position = PickerViewHolder.this.e();
                    ((SelectionHandler) listener).handleSelection(position, v);
                }
            });
        }
    }

    /**
     * Declares no methods, so callers cast to SelectionHandler to reach handleSelection.
     */
    public interface ItemSelectListener {}


    public class CheckableViewHolder extends RecyclerView.z {
        public ImageView image;
        public CheckBox checkBox;

        public CheckableViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.image.library.R.id.image);
            checkBox = itemView.findViewById(R.id.circle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing as the picker cell; for positions 2 and up the handler toggles
                    // that item's selection.
                    int position = CheckableViewHolder.this.e();
                    ((SelectionHandler) listener).handleSelection(position, v);
                }
            });
        }
    }
}
