/*
 * Works from the same sorted bean list as IndexBar and uses IndexBar.getIndexTag to find rows
 * whose letter differs from the row before. getItemOffsets leaves a gap one header high above each
 * group's first row, onDraw paints that header into the gap beneath the rows, and onDrawOver
 * paints the pinned header for the first visible row on top of everything. The list given here
 * must be in the adapter's order, or headers land on the wrong rows.
 */
package com.t3.lib.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.t3.lib.data.bean.BaseIndexPinyinBean;
import com.t3.lib.indexlib.IndexBar.widget.IndexBar;

import java.util.List;

/**
 * Draws a letter header above the first row of each letter group (the letters of IndexBar), and
 * keeps the current group's header pinned at the top of the list; the next header pushes it up.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held by reference; setData only swaps the reference and does not trigger a new layout or
     * redraw.
     */
    private List<? extends BaseIndexPinyinBean> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final int titleHeight;
    private final int textPadding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        // A 30 dp header height and a 16 dp text inset, converted to pixels once.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setData(List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
        return this;
    }

    private String tagAt(int position) {
        return IndexBar.getIndexTag(datas.get(position));
    }

    /** True where a row starts a new letter group. */
    boolean isGroupStart(int position) {
        // Positions out of range, such as the -1 a view without a layout position reports, get no
        // header.
        if (datas == null || position < 0 || position >= datas.size()) {
            return false;
        }
        return position == 0 || !tagAt(position).equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top offset is set, which pushes a group's first row down by titleHeight.
        outRect.set(0, isGroupStart(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The header fills the gap just above the child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - titleHeight, right, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || datas == null) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= datas.size()) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        int top = parent.getPaddingTop();
        // When the next row starts a new group and the first visible row's bottom is less than one
        // header height below the top, the pinned header moves up with that bottom. Example: a 90
        // px header, padding 0 and the bottom at 60 give top = -30, so the next group's header
        // meets it edge to edge.
        if (holder != null && isGroupStart(position + 1) && holder.itemView.getBottom() < top + titleHeight) {
            top = holder.itemView.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, tagAt(position));
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        paint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(left, top, right, bottom, paint);
        paint.setColor(Color.parseColor("#666666"));
        paint.getTextBounds(tag, 0, tag.length(), bounds);
        // The text starts textPadding from the left and is centred vertically using the height of
        // its bounds.
        c.drawText(tag, left + textPadding, top + (bottom - top) / 2f + bounds.height() / 2f, paint);
    }
}
