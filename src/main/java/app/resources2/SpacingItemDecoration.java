package app.resources2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a bottom gap under every item except the last. For example, a spacing of 16 with 5 items
 * gives 4 gaps, 64 pixels in total.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing; // Height of the gap between items in pixels

    // Custom Constructor to initialize the spacing value
    public SpacingItemDecoration(int spacingInPixels) {
        // The value is taken as given. A negative value gives a negative bottom offset, which
        // pulls the next item up over this one.
        this.spacing = spacingInPixels;
    }

    /**
     * An adapter must be attached to parent, because its item count is read without a null check.
     * If the view has no adapter position, getChildAdapterPosition returns NO_POSITION (-1), and
     * that view still gets the gap unless the adapter is empty.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Boundary check to ensure we do not add space after the final item
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            // Only the bottom edge is set. The other edges keep the values RecyclerView passed in.
            outRect.bottom = spacing;
        }
    }
}
