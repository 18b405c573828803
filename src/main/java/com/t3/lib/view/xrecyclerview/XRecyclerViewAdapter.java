/*
 * Wraps a data adapter and appends one footer row that holds the shared XFooterView. Positions
 * before the footer map one-to-one onto the wrapped adapter, so creation, binding and view types
 * pass through unchanged. The footer position gets its own type and spans the full width in grid
 * and staggered layouts. Optional click and long-click callbacks are attached to each bound data
 * row.
 */
package com.t3.lib.view.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 * XRecyclerView Adapter
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Reserved view type for the footer, so the wrapped adapter must not use 1000 for its own
     * rows.
     */
    private static final int VIEW_TYPE_FOOTER = 1000;
    OnItemClickListener itemClickListener;
    private final RecyclerView.Adapter wrappedAdapter;
    private XFooterView footerView;
    private boolean hasFooter = true;

    public XRecyclerViewAdapter(Context context, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // One footer view is created per wrapper and reused for every footer holder.
        footerView = new XFooterView(context);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isFooterPosition(holder.getLayoutPosition())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid, marking the footer full-span puts it on its own row across
            // every column.
            if (lp != null && (lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Installed only if a GridLayoutManager is already set when the adapter is attached.
            // It gives every data row a span size of 1 and replaces any lookup set before.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    if (isFooterPosition(i)) {
                        return gridLayoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return new HeaderBottomHolder(footerView);
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The footer view manages its own content, so there is nothing to bind.
        if (holder.getItemViewType() == VIEW_TYPE_FOOTER) {
            return;
        }

        wrappedAdapter.onBindViewHolder(holder, position);

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not the holder's current adapter
                    // position.
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press so that a click does not also fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return VIEW_TYPE_FOOTER;
        } else {
            return wrappedAdapter.getItemViewType(position);
        }
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public XFooterView getFooterView() {
        return footerView;
    }

    private boolean isFooterPosition(int i) {
        // With 5 data rows and a footer the count is 6, so only position 5 is the footer; with no
        // footer, no valid position qualifies.
        return i >= getItemCount() - getFooterCount();
    }

    private int getFooterCount() {
        return hasFooter ? 1 : 0;
    }

    private class HeaderBottomHolder extends RecyclerView.ViewHolder {
        HeaderBottomHolder(View itemView) {
            super(itemView);
        }
    }
}
