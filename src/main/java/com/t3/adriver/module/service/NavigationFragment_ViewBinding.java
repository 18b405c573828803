package com.t3.adriver.module.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.t3.adriver.R;

/**
 * Looks up every view field of NavigationFragment by id in the source view. Clicks on five of
 * those views (right, back, sure, single item, more) are routed to the fragment's onClick. The
 * views that get listeners are also kept here, so unbind can detach the listeners after clearing
 * the fragment's fields. Construction must run on the UI thread, and unbind may run only once.
 */
public class NavigationFragment_ViewBinding<T extends NavigationFragment> implements Unbinder {
  protected T target;

  /**
   * This and the next four fields exist only so unbind can remove the click listeners. The
   * fragment's own references are cleared separately.
   */
  private View rightView;

  private View backView;

  private View sureView;

  private View oneItemView;

  private View moreView;

  @UiThread
  public NavigationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Reused for each clickable view. findRequiredView fetches the view, castView checks its type,
    // and the same reference is stored in the matching private field before the listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.ly_right, "field 'mRight'", LinearLayout.class);
    rightView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_back, "field 'mLeft' and method 'onClick'");
    target.mLeft = Utils.castView(view, R.id.ly_back, "field 'mLeft'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRlSeet = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'mRlSeet'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_one_item, "field 'mFlOneItem' and method 'onClick'");
    target.mFlOneItem = Utils.castView(view, R.id.fl_one_item, "field 'mFlOneItem'", FrameLayout.class);
    oneItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the same ids that NavigationAdapter fills for each row (tv_name, tv_distance_tip,
    // tv_address, iv_go), so the single-item view carries the same fields as one list row.
    target.mTvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvOneTitle'", TextView.class);
    target.mTvOneDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_tip, "field 'mTvOneDistance'", TextView.class);
    target.mTvOneAdress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvOneAdress'", TextView.class);
    target.mIvGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'mIvGo'", ImageView.class);
    target.mFyBar = Utils.findRequiredViewAsType(source, R.id.fy_bar, "field 'mFyBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFyMap = Utils.findRequiredViewAsType(source, R.id.fy_map, "field 'mFyMap'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails fast because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to the views. Any access to them after
    // unbind will hit null.
    target.mMapView = null;
    target.mRvTag = null;
    target.mDrawerLayout = null;
    target.mRight = null;
    target.mLeft = null;
    target.mTvSure = null;
    target.mIvLocation = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRlSeet = null;
    target.mFlOneItem = null;
    target.mTvOneTitle = null;
    target.mTvOneDistance = null;
    target.mTvOneAdress = null;
    target.mIvGo = null;
    target.mFyBar = null;
    target.mTvMore = null;
    target.mFyMap = null;

    // Removing the listeners matters because each anonymous listener captures the fragment as
    // target. Otherwise the views would keep the fragment reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    oneItemView.setOnClickListener(null);
    oneItemView = null;
    moreView.setOnClickListener(null);
    moreView = null;

    // Clearing target last is what makes the null check at the start reject a second call.
    this.target = null;
  }
}
