package com.telnorio.churchplus.uc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space around RecyclerView items so the gap between neighbours is a single space: each item
 * gets space on its leading sides and on both cross-axis sides, and only the last item in the
 * scroll direction, or the last column and last row in a grid, also gets the trailing space. The
 * mode is HORIZONTAL, VERTICAL or GRID as given to the constructor, or -1 to resolve it from the
 * layout manager on first use.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int GRID = 2;

    private int space;
    /**
     * -1 means "resolve from the layout manager"; once resolved, the result replaces -1 and is
     * reused for every later item.
     */
    private int displayMode;

    public SpacesItemDecoration(int space, int displayMode) {
        this.space = space;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // The adapter position can be RecyclerView.NO_POSITION (-1) while an item is being
        // removed, in which case it never counts as the last item.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();

        setSpacingForDirection(outRect, parent.getLayoutManager(), position, itemCount);
    }

    private void setSpacingForDirection(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {


        if (displayMode == -1) {
            displayMode = resolveDisplayMode(layoutManager);
        }

        switch (displayMode) {
            case HORIZONTAL:
                outRect.left = space;
                // Example: with 5 items, only position 4 gets right space, so 5 items have 6 gaps
                // of equal width.
                outRect.right = position == itemCount - 1 ? space : 0;
                outRect.top = space;
                outRect.bottom = space;
                break;
            case VERTICAL:

                outRect.left = space;
                outRect.right = space;
                outRect.top = space;
                outRect.bottom = position == itemCount - 1 ? space : 0;
                break;
            case GRID:
                // In GRID mode with a layout manager that is not a GridLayoutManager, outRect is
                // left unchanged.
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                    int spanCount = gridManager.getSpanCount();
                    // number of rows, counting a partly filled last row
                    int total = (itemCount + spanCount - 1) / spanCount;
                    outRect.left = space;
                    // Example with spanCount 3 and 7 items: total is 3 rows; position 5 is in the
                    // last column (5 % 3 = 2) and gets right space, and position 6 is in row 2,
                    // the last row, so it gets bottom space. This assumes each item takes one
                    // span.
                    outRect.right = position % spanCount == spanCount - 1 ? space : 0;
                    outRect.top = space;
                    outRect.bottom = position / spanCount == total - 1 ? space : 0;
                }
                break;
        }
    }


    private int resolveDisplayMode(RecyclerView.LayoutManager layoutManager) {

        if (layoutManager instanceof GridLayoutManager) {
            return GRID;
        } else if (layoutManager.canScrollHorizontally()) {
            return HORIZONTAL;
        } else {
            return VERTICAL;
        }
    }


}
