/*
 * Shows one period of achievement statistics (day, week or month) in a pull-to-refresh list driven
 * by AchievementsPresenter. newInstance stores the type and date in arguments. initView reads them
 * (or saved state), passes the type through setPageIndex and the date through setFinishedCursor,
 * builds the adapter and refresh layout, and starts the first-page load. Refresh calls the
 * presenter's loadFinished, load-more calls loadUnfinished, and the onFirstPageLoaded,
 * onMoreDataLoaded and onLoadError callbacks update the list and its loading, empty and error
 * states. The fragment stays registered on EventBus from initView until onDestroyView. On a type-5
 * UserEvent it swaps the presenter's date and refreshes.
 */
package com.t3.adriver.module.achievements;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.adapter.SuperAdapter;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AchievementsFragment extends BaseMvpFragment<AchievementsPresenter> {
  public static final int TYPE_DAY = 1;
  public static final int TYPE_WEEK = 2;
  public static final int TYPE_MONTH = 3;
  private static final String KEY_ACHIEVEMENTS_TYPE = "achievementsType";
  /**
   * Carries whatever string newInstance received. The activity passes an eight-character yyyyMMdd
   * date here.
   */
  private static final String KEY_SELECTED_YEAR = "selectedYear";
  protected SmartRefreshLayout refreshLayout;
  protected RecyclerView recyclerView;
  protected LoadingLayout loadingLayout;
  protected SuperAdapter adapter;
  /**
   * Reset to 1 on every refresh and increased by one after each load-more result.
   */
  private int pageIndex = 1;
  private int pageSize = 20;
  private int achievementsType;
  private String selectedYear;

  public static AchievementsFragment newInstance(int type, String year) {
    AchievementsFragment fragment = new AchievementsFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_ACHIEVEMENTS_TYPE, type);
    bundle.putString(KEY_SELECTED_YEAR, year);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_achievements;
  }

  public boolean isLazyLoadEnabled() {
    return false;
  }

  @Override
  protected void initView(@NotNull View contentView, @Nullable Bundle savedInstanceState) {
    ButterKnife.bind(this, contentView);
    EventBus.getDefault().register(this);
    // Saved state is used only when it contains the type key. Otherwise the arguments are read, so
    // the fragment must be created through newInstance or getArguments() is null. A missing type
    // defaults to TYPE_DAY.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ACHIEVEMENTS_TYPE)) {
      achievementsType = savedInstanceState.getInt(KEY_ACHIEVEMENTS_TYPE, AchievementsFragment.TYPE_DAY);
      selectedYear = savedInstanceState.getString(KEY_SELECTED_YEAR);
    } else {
      achievementsType = getArguments().getInt(KEY_ACHIEVEMENTS_TYPE, AchievementsFragment.TYPE_DAY);
      selectedYear = getArguments().getString(KEY_SELECTED_YEAR);
    }
    // The presenter needs the type and date before reload, because reload triggers the first load
    // immediately.
    getPresenter().setPageIndex(achievementsType);
    getPresenter().setFinishedCursor(selectedYear);
    reload();
    // Must stay after reload. loadingLayout is assigned in findViews, which reload reaches, and is
    // null before that.
    loadingLayout.setEmptyText("暂无统计");
  }

  /**
   * The adapter has to exist before initRefreshLayout attaches it to the RecyclerView.
   */
  public final void reload() {
    initAdapter();
    initRefreshLayout();
  }

  public void initRefreshLayout() {
    // Requires getView() to be non-null, so this path can only run once the fragment's view has
    // been created.
    findViews();
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    // refresh layout behaviour flags
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableAutoLoadMore(true);
    // Lets load-more fire even when the first page does not fill the screen.
    refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    refreshLayout.setOnRefreshListener(this::onRefresh);
    refreshLayout.setOnLoadMoreListener(this::onLoadMore);

    // The loading state is shown first, then onFirstPageLoaded or onLoadError replaces it.
    loadingLayout.showLoading();
    refreshFromFirstPage();
  }

  private void onRefresh(RefreshLayout refresh) {
    refreshFromFirstPage();
  }

  private void onLoadMore(RefreshLayout refresh) {
    loadMoreData();
  }

  private void refreshFromFirstPage() {
    pageIndex = 1;
    loadAchievements();
  }

  protected final void findViews() {
    refreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.id_refresh_layout);
    recyclerView = (RecyclerView) getView().findViewById(R.id.id_recyclerview);
    loadingLayout = (LoadingLayout) getView().findViewById(R.id.id_loading_layout);
    View header = refreshLayout.findViewById(R.id.id_refresh_layout_head);
    if (header instanceof ClassicsHeader) {
      ((ClassicsHeader) header).setProgressResource(R.drawable.icon_list_loading);
    }
    // Continuous, constant-speed spin of the loading icon about its own centre, one turn per 1000
    // ms.
    RotateAnimation rotateAnimation =
        new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setFillAfter(true);
    rotateAnimation.setInterpolator(new LinearInterpolator());
    rotateAnimation.setDuration(1000);
    View loadingView = loadingLayout.findViewById(R.id.iv_loading);
    loadingView.startAnimation(rotateAnimation);
  }

  public void initAdapter() {
    adapter = new AchievementsAdapter(getContext());
    ((AchievementsAdapter) adapter).setAchievementType(achievementsType);
  }

  public void loadAchievements() {
    getPresenter().loadFinished();
  }

  public void loadMoreData() {
    getPresenter().loadUnfinished();
  }

  public void onFirstPageLoaded(List data, boolean isLastPage) {
    // Ignores results that arrive while the views have not been found. Both are null until
    // findViews runs.
    if (refreshLayout == null || loadingLayout == null) return;
    // A null result is treated as an empty page, so the empty state shows instead of a crash.
    if (data == null) data = new ArrayList();
    adapter.replaceAll(data);
    refreshLayout.finishRefresh();
    // On a last page load-more is switched off. Otherwise any earlier no-more-data flag is
    // cleared, so load-more works again after a refresh.
    if (isLastPage) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.setNoMoreData(false);
    }
    if (adapter.getData() == null || EmptyUtil.isCollectionEmpty(adapter.getData())) {
      loadingLayout.showEmpty();
    } else {
      loadingLayout.showContent();
    }
  }

  public void onMoreDataLoaded(List data, boolean isLastPage) {
    if (refreshLayout == null || loadingLayout == null) return;
    if (data == null) data = new ArrayList();
    // Incremented even when the returned page is empty.
    pageIndex += 1;
    adapter.addAll(data);
    if (isLastPage) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(false);
    }
    // Always shows content, since more-data results only follow a first page.
    loadingLayout.showContent();
  }

  public void onLoadError() {
    if (refreshLayout == null || loadingLayout == null) return;
    // Both spinners are closed with failure, because the error may come from either a refresh or a
    // load-more.
    refreshLayout.finishRefresh(false);
    refreshLayout.finishLoadMore(false);
    // With nothing on screen, the error view is shown with a retry button and load-more is
    // stopped. With rows already shown, only a toast appears and the list stays as it is.
    if (adapter.getData() == null || EmptyUtil.isCollectionEmpty(adapter.getData())) {
      refreshLayout.finishLoadMoreWithNoMoreData();
      loadingLayout.showError();
      loadingLayout
          .findViewById(R.id.retry_button)
          .setOnClickListener(this::onRetryClick);
    } else {
      ToastUtil.getInstance().showById(R.string.network_error);
    }
  }

  private void onRetryClick(View view) {
    // autoRefresh fires the refresh listener, which restarts from page 1.
    refreshLayout.autoRefresh();
  }

  /**
   * Delivered on the main thread because the handler touches the refresh layout. Type 5 events
   * come from the activity's year picker with the new date string in obj1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserEvent(UserEvent event) {
    if (event.type == 5) {
      getPresenter().setFinishedCursor((String) event.obj1);
      refreshLayout.autoRefresh();
    }
  }

  @Override public void onDestroyView() {
    // Paired with register in initView, which runs every time a view is created. EventBus throws
    // if a subscriber registers twice, so this pairing must stay balanced.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }


}
