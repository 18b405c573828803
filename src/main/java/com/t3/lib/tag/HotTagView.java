/*
 * Compound view that inflates a layout holding a RecyclerView and fills it with tags through
 * HotTagAdapter. Each setTags call builds a new adapter, using a three-column vertical grid by
 * default. Tapping a tag marks only that entry selected in the caller's list, redraws every row,
 * and then reports the position and entry to the callback. refresh needs an earlier setTags call,
 * because the adapter is created there.
 */
package com.t3.lib.tag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.t3.car.driver.base.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点搜索TAG
 */

public class HotTagView extends RelativeLayout {
    RecyclerView recyclerView;
    HotTagAdapter adapter;
    Context context;

    public HotTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_hot_tag, this);
        recyclerView = findViewById(R.id.rv_tag);
    }

    /**
     * @param tags     要显示标签列表
     * @param callBack 标签点击回调
     */
    public void setTags(List<HotTagEntity> tags, HotTagClickCallBack callBack) {
        // Only this overload turns a null list into an empty one; the three-argument form passes
        // its list through unchanged.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        setupAdapter(tags, callBack, manager);
    }


    public void setTags(List<HotTagEntity> tags, HotTagClickCallBack callBack, RecyclerView.LayoutManager layoutManager) {
        setupAdapter(tags, callBack, layoutManager);
    }

    /**
     * 刷新
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void setupAdapter(List<HotTagEntity> tags, HotTagClickCallBack callBack, RecyclerView.LayoutManager layoutManager) {
        // The click lambda captures this tags list and callback, so a later setTags call replaces
        // both.
        adapter = new HotTagAdapter(context, tags, position -> onTagSelected(tags, callBack, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Single-select: the loop leaves exactly the tapped index true. For example, tapping 2 in a
     * list of four leaves only index 2 selected.
     */
    private void onTagSelected(List tags, HotTagClickCallBack callBack, int position) {
        for (int i = 0; i < tags.size(); i++) {
            if (position == i) {
                ((HotTagEntity) tags.get(i)).selected = true;
            } else {
                ((HotTagEntity) tags.get(i)).selected = false;
            }
        }
        adapter.notifyDataSetChanged();
        callBack.OnClick(position, (HotTagEntity) tags.get(position));
    }

    public interface HotTagClickCallBack {
        void OnClick(int position, HotTagEntity tag);
    }

}
