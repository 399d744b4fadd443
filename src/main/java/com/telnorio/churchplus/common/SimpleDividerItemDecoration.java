/*
 * getItemOffsets reserves space under every row, and onDraw paints a bar into that space. Both use
 * the same height, so the bar exactly fills the gap.
 */
package com.telnorio.churchplus.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a 1dp light grey line below each row.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(Color.LTGRAY);
        // One dp in pixels, rounded up so it is never 0; for example, a density of 1.5 gives 2
        // pixels and a density of 3.0 gives 3.
        height = (int) Math.ceil(context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without this bottom offset, the bar would be painted over the next row.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only attached children are drawn, and each bar spans the width inside the horizontal
            // padding.
            int top = parent.getChildAt(i).getBottom();
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
        }
    }
}
