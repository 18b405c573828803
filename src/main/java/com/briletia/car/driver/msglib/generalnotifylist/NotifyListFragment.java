/*
 * Shows a paged list of notices of one type and lets the user select and delete them.
 * BaseListControl drives loading by calling presenter.loadPage or loadMore, and the presenter
 * writes results back through getListControl. The activity switches select mode through
 * onManageModeChanged. Selection is kept both in selectedIds, as uuids, and in each entity's
 * isSelect flag, which the adapter draws. Delete sends selectedIds to the presenter, and its
 * success callback leaves select mode and reloads the list.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.TrackUtil;
import com.t3.track.TrackEvent;
import com.briletia.car.driver.msglib.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NotifyListFragment extends BaseMvpFragment<NotifyListPresenter> implements
    NotifyListActivity.OnSelectAllClickListener, NotifyListContract.View {

  private static final String TAG = "OrderNotifyListFragment";
  private static final String notifyTypeKey = "notifyType";

  /**
   * Read from the arguments in initView, defaulting to 1, and handed to the presenter before the
   * first load.
   */
  private int notifyType;
  private NotifyListAdapter adapter;
  private boolean selectMode = false;

  private BaseListControl listControl;
  private LinearLayout selectBar;
  private ImageView selectAllView;
  private TextView deleteView;

  /**
   * The presenter fills the list, or marks a load error, through this; it is null until initView
   * has run.
   */
  public BaseListControl getListControl() {
    return listControl;
  }

  /**
   * Holds the uuids picked in select mode; it is replaced with a new list on select-all changes
   * and on each first-page load.
   */
  List<String> selectedIds = new ArrayList<>();

  private int page = 1;
  private int pageSize = 20;
  /**
   * Given to the adapter as its initial data.
   */
  private List<NotifyEntity> notifies = new ArrayList<>();

  public static NotifyListFragment newInstance(int type) {

    NotifyListFragment fragment = new NotifyListFragment();
    Bundle b = new Bundle();
    b.putInt(notifyTypeKey, type);
    fragment.setArguments(b);
    return fragment;
  }

  private void bindViews(View view) {
    selectBar = view.findViewById(R.id.ll_selectall_or_delete);
    selectAllView = view.findViewById(R.id.img_select_all);
    deleteView = view.findViewById(R.id.tx_delete);

    selectAllView.setOnClickListener(this::onClick);
    deleteView.setOnClickListener(this::onClick);
  }

  public void setupAdapter() {
    adapter = new NotifyListAdapter(R.layout.item_notify_list, notifies);
    adapter.setOnItemClickListener(
        (BaseQuickAdapter adapter, View view, int position) -> onItemClick(adapter, view,
            position));
  }

  /**
   * Selection changes apply only in select mode; outside it, a click opens the item's link if it
   * has one. Any exception raised while handling the click is printed and not rethrown.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      if (selectMode) {
        NotifyEntity entity = (NotifyEntity) this.adapter.getItem(position);
        // Toggles by uuid and keeps the entity's isSelect in step, so the row icon matches
        // selectedIds.
        if (!selectedIds.contains(entity.uuid)) {
          ((NotifyEntity) this.adapter.getItem(position)).isSelect = true;
          selectedIds.add(entity.uuid);
        } else {
          ((NotifyEntity) this.adapter.getItem(position)).isSelect = false;
          selectedIds.remove(entity.uuid);
        }
        this.adapter.notifyItemChanged(position);
        // The select-all icon is checked only when every loaded item is selected, e.g. 3 of 3;
        // with 2 of 3 selected, or with no items, it shows unchecked.
        if (selectedIds != null && this.adapter.getData().size() > 0
            && selectedIds.size() == this.adapter.getData().size()) {
          selectAllView.setImageResource(R.drawable.ic_list_selected);
        } else {
          selectAllView.setImageResource(R.drawable.ic_list_notselected);
        }
        KLog.d(TAG, "已选择：" + JSON.toJSONString(selectedIds));
      } else {
        if (!TextUtils.isEmpty(((NotifyEntity) this.adapter.getItem(position)).noticeLink)) {
          trackClick(((NotifyEntity) adapter.getItem(position)));
          // Opens the common web route, passing the link as the URL and the notice title as the
          // page title.
          ARouter.getInstance().build("/web/common")
              .withString("common_key_url",
                  ((NotifyEntity) adapter.getItem(position)).noticeLink)
              .withString("common_key_title",
                  ((NotifyEntity) adapter.getItem(position)).noticeTitle)
              .navigation();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Records a click with the notice's uuid, link, type and up and down times; notify types other
   * than 1 to 3 are tracked with an empty type string.
   */
  public void trackClick(NotifyEntity entity) {
    KLog.e(TAG, "click");

    String type = "";
    switch (notifyType) {
      case 1:
        type = "policy_notice";
        break;
      case 2:
        type = "train_notice";
        break;
      case 3:
        type = "other_notice";
        break;
    }
    TrackUtil.trackNewsTimed(getContext(), TrackEvent.CLICK, type, entity.uuid,
        entity.noticeLink,
        String.valueOf(entity.noticeType), entity.upTime, entity.downTime);
    KLog.e(TAG, "trackSuccess:" + type);
  }

  /**
   * Turning select mode on syncs the select-all icon with the current selection before the row
   * icons appear. Refresh and load-more stay off while selecting, so the loaded list does not
   * change. Turning it off restores them but leaves selectedIds and the isSelect flags as they
   * are.
   */
  private void setSelectMode(boolean mode) {
    if (mode) {

      if (selectedIds == null) {
        selectedIds = new ArrayList<>();
      }

      if (selectedIds != null && adapter.getData().size() > 0
          && selectedIds.size() == adapter.getData().size()) {
        selectAllView.setImageResource(R.drawable.ic_list_selected);
      } else {
        selectAllView.setImageResource(R.drawable.ic_list_notselected);
      }

      adapter.setSelectable(true);
      selectMode = true;
      listControl.setRefreshEnabled(false);
      listControl.setLoadMoreEnabled(false);
      selectBar.setVisibility(View.VISIBLE);
    } else {
      adapter.setSelectable(false);
      selectMode = false;
      listControl.setRefreshEnabled(true);
      listControl.setLoadMoreEnabled(true);
      selectBar.setVisibility(View.GONE);
    }
  }

  /**
   * Select-all clears the selection when its size equals the item count and selects every item
   * otherwise; with 0 items, 0 equals 0, so it takes the clearing branch. Delete forwards
   * selectedIds as they are.
   */
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.img_select_all) {
      if (selectedIds != null && selectedIds.size() == adapter.getData().size()) {
        selectedIds = new ArrayList<>();
        for (int index = 0; index < adapter.getData().size(); index++) {
          adapter.getData().get(index).isSelect = false;
        }
        selectAllView.setImageResource(R.drawable.ic_list_notselected);
      } else {
        selectedIds = new ArrayList<>();
        for (int index = 0; index < adapter.getData().size(); index++) {
          selectedIds.add(adapter.getData().get(index).uuid);
          adapter.getData().get(index).isSelect = true;
        }
        selectAllView.setImageResource(R.drawable.ic_list_selected);
      }
      adapter.notifyDataSetChanged();
    } else if (id == R.id.tx_delete) {
      presenter.deleteSelected(selectedIds);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * UserEvent(8) resets the activity header to its manage text. The fragment then leaves select
   * mode, ends the refresh and reloads the list, which also drops the selection.
   */
  @Override
  public void onDeleteSuccess(List<String> ids) {
    EventBus.getDefault().post(new UserEvent(8));
    setSelectMode(false);
    listControl.finishRefresh();
    listControl.reload();
  }

  /**
   * Shows only a toast; select mode and the current selection stay as they were.
   */
  @Override
  public void onDeleteError(List<String> ids) {
    ExceptionUtil.showToast("删除失败");
  }

  @Override
  public void onManageModeChanged(boolean mode) {
    setSelectMode(mode);
  }

  /**
   * Views are bound first, and the presenter receives the type before reload issues the first
   * request. The adapter must also exist before BaseListControl.setup receives it.
   */
  @Override
  protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
    bindViews(view);
    notifyType = getArguments().getInt(notifyTypeKey, 1);
    presenter.setNotifyType(notifyType);

    setupAdapter();
    listControl = new BaseListControl().setup(view, adapter, new BaseListControl.OnViewEventListener() {
      @Override
      public void onLoadPage(int page, int pageSize) {
        // Each first-page load starts a new empty selection.
        selectedIds = new ArrayList<>();
        presenter.loadPage(page, pageSize);
      }

      @Override
      public void onLoadNextPage(int page, int pageSize) {
        presenter.loadMore(page, pageSize);
      }
    });
    // Triggers the first load, which arrives through onLoadPage.
    listControl.reload();
    listControl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_f0f0f0));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_notify_list;
  }
}
