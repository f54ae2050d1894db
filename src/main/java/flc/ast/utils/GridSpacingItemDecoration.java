/*
 * Splits the horizontal gap so that every column gets the same total inset and the outer edges get
 * none.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Gaps between grid cells: horizontal between columns, vertical under each row (pixels). */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontal;
    private final int vertical;

    public GridSpacingItemDecoration(int spanCount, int horizontal, int vertical) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Example with spanCount 3 and horizontal 30: the columns get left 0, 10, 20 and right 20,
        // 10, 0, so each gap between neighbours is 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.bottom = vertical;
    }
}
