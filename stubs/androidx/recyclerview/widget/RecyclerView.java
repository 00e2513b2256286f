package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView, under the minified member names the app calls. It builds
 * one item view for every adapter position at once, with no recycling or scrolling of its own, in
 * the columns its layout manager gives; the item decoration's offsets become each item's margins.
 */
public class RecyclerView extends GridLayout {
    private d adapter;
    private LinearLayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(d adapter) {
        if (this.adapter != null) this.adapter.a.recyclerViews.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.recyclerViews.add(this);
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Adds an item decoration. */
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.a();
        if (layoutManager instanceof GridLayoutManager) {
            setColumnCount(((GridLayoutManager) layoutManager).getSpanCount());
        } else if (layoutManager != null && layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            setColumnCount(Math.max(1, count));
        } else {
            setColumnCount(1);
        }
        for (int position = 0; position < count; position++) {
            int viewType = adapter.c(position);
            z holder = adapter.e(this, viewType);
            holder.f = viewType;
            holder.position = position;
            adapter.d(holder, position);
            addView(holder.itemView);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }

    /** The adapter: a() counts items, c(position) gives the view type, e makes a holder, d binds it. */
    public abstract static class d<VH extends z> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int a();

        public int c(int position) {
            return 0;
        }

        public abstract VH e(ViewGroup parent, int viewType);

        public abstract void d(VH holder, int position);
    }

    /** Notifies every RecyclerView showing the adapter; b() rebuilds their item views. */
    public static class AdapterDataObservable {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public void b() {
            // Rebuilds every view at once; AndroidX only marks the items changed and rebinds them
            // on the next layout pass.
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) recyclerView.rebuild();
        }
    }

    /** The view holder: f is its view type, e() its adapter position. */
    public abstract static class z {
        public final View itemView;
        public int f;
        int position = -1;

        public z(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
