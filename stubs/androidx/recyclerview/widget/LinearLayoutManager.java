package androidx.recyclerview.widget;

/** Stand-in for AndroidX's LinearLayoutManager: 0 lays items in one row, 1 in one column. */
public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    private final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, unlike AndroidX.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
