/*
 * Spaces a grid's cells evenly, outer edges included, and paints that spacing in one colour. The
 * Builder resolves resources into pixel sizes and a colour. getItemOffsets splits the horizontal
 * gap between neighbouring columns, and onDraw fills each cell's decorated bounds.
 */
package auld.pasate.typical.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid and on its outer edges, painted in one colour.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int vertical;
    private final int horizontal;
    private final Paint paint = new Paint();

    private GridItemDecoration(Builder builder) {
        vertical = builder.vertical;
        horizontal = builder.horizontal;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Requires a GridLayoutManager, or this cast throws. It also assumes every item spans one
        // column, since the column is derived from the position alone.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Each column gives away a growing share on its left and takes it back on its right, so
        // every cell loses the same width. For example, with 3 columns and horizontal 30, column 0
        // gets 30 left and 10 right, column 1 gets 20 and 20, and column 2 gets 10 and 30. Each
        // cell loses 40, and every inner gap is 10+20=30.
        outRect.left = horizontal - column * horizontal / spanCount;
        outRect.right = (column + 1) * horizontal / spanCount;
        // Only the first row gets top spacing, while every row gets it below, so rows sit one
        // vertical gap apart and both outer edges are spaced.
        outRect.top = position < spanCount ? vertical : 0;
        outRect.bottom = vertical;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Painted under each cell's whole decorated area; the cell itself draws over its part.
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(manager.getDecoratedLeft(child), manager.getDecoratedTop(child),
                    manager.getDecoratedRight(child), manager.getDecoratedBottom(child), paint);
        }
    }

    /** Spacings are dimen resources and the colour a colour resource. */
    public static class Builder {
        private final Context context;
        private int vertical;
        private int horizontal;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVerticalSpacing(int dimenRes) {
            // Converted to whole pixels once here; an unset spacing stays 0.
            vertical = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setHorizontalSpacing(int dimenRes) {
            horizontal = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColor(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** The one caller wants the outer edges spaced too, which this decoration always does. */
        public Builder setIncludeEdge(boolean includeEdge) {
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
