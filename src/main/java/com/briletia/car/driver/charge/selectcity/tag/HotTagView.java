/*
 * Compound view that inflates view_hot_tag and shows a list of tags in its RecyclerView as a
 * single-choice group. Each showTags call builds a new adapter and sets the layout manager, and a
 * tap marks just that tag selected, redraws, then tells the caller. refresh works only after
 * showTags has created the adapter.
 */
package com.briletia.car.driver.charge.selectcity.tag;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.briletia.car.driver.charge.R;

import java.util.ArrayList;
import java.util.List;

public class HotTagView extends RelativeLayout {
    RecyclerView recyclerView;
    HotTagAdapter adapter;
    Context context;


    public HotTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_hot_tag, this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_tag);
    }

    public void showTags(List<HotTagEntity> tagList, HotTagClickCallBack clickCallBack) {
        // A null list becomes empty here, but the overload that takes a layout manager has no such
        // guard.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        // The default layout is a vertical grid three columns wide.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        setupAdapter(tagList, clickCallBack, layoutManager);
    }

    public void showTags(List<HotTagEntity> tagList, HotTagClickCallBack clickCallBack, RecyclerView.LayoutManager layoutManager) {
        setupAdapter(tagList, clickCallBack, layoutManager);

    }


    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private void setupAdapter(final List<HotTagEntity> tagList, final HotTagClickCallBack clickCallBack, RecyclerView.LayoutManager layoutManager) {
        adapter = new HotTagAdapter(context, tagList, new HotTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // only the clicked tag stays selected
                for (int i = 0; i < tagList.size(); i++) {
                    // For four tags and a tap on position 2, the flags end as false, false, true,
                    // false, whatever they were before.
                    if (position == i) {
                        tagList.get(i).selected = true;
                    } else {
                        tagList.get(i).selected = false;
                    }
                }
                // Selection is updated and redrawn before the callback, so the caller already sees
                // the tapped tag as selected.
                adapter.notifyDataSetChanged();
                clickCallBack.OnClick(position, tagList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }


    public interface HotTagClickCallBack {
        void OnClick(int position, HotTagEntity tag);
    }
}
