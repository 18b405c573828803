/*
 * Shows the paged conversation list and handles selection and batch deletion. BaseListControl
 * drives paging and calls the presenter's registerTimCallback with a page index and size, while
 * TimEvents from the EventBus trigger reloads or change the loading and empty texts. The host
 * activity switches edit mode through onManageModeChanged. In edit mode a row tap toggles
 * selection instead of opening a chat, the select-all/delete bar is shown, and refresh and
 * load-more are off. selectedEntities and each entity's isSelect flag are kept in step by hand,
 * and a successful delete posts UserEvent 8 so the activity resets its header.
 */
package com.briletia.car.driver.msglib.imnotifylist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.ConversationEntity;
import com.t3.lib.event.TimEvent;
import com.t3.lib.event.UserEvent;
import com.t3.lib.utils.BaseListControl;
import com.briletia.car.driver.msglib.R;
import com.briletia.car.driver.msglib.conversation.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConversationListFragment extends BaseMvpFragment<ConversationListPresenter> implements ConversationListActivity.OnSelectAllClickListener, ConversationListContract.View {

    private ConversationListAdapter adapter;
    private BaseListControl listControl;
    private ImageView selectAllIcon;
    private LinearLayout selectBar;
    private TextView deleteButton;
    private boolean editMode = false;
    /**
     * Entities ticked in edit mode; it mirrors the isSelect flags on the adapter's data and is
     * replaced rather than cleared on reload and on select-all.
     */
    List<ConversationEntity> selectedEntities = new ArrayList<>();
    /**
     * Skips the reload on the first onResume, because initView has already called
     * listControl.reload().
     */
    boolean firstResume = true;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private List<ConversationEntity> entities = new ArrayList<>();

    public BaseListControl getListControl() {
        return listControl;
    }

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }


    private void initViews(View view) {
        selectBar = view.findViewById(R.id.ll_selectall_or_delete);
        selectAllIcon = view.findViewById(R.id.img_select_all);
        deleteButton = view.findViewById(R.id.tx_delete);
        selectAllIcon.setOnClickListener(this::onClick);
        deleteButton.setOnClickListener(this::onClick);
    }

    /**
     * Must run before BaseListControl.setup in initView, which receives this adapter.
     */
    public void initAdapter() {
        this.adapter = new ConversationListAdapter(R.layout.item_conversation_list, entities);
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's own data so the position matches the tapped row.
        ConversationEntity entity = (ConversationEntity) adapter.getData().get(position);
        // Passes the peer, the last four digits and the isAbleConversation flag straight through
        // to ConversationActivity.
        if (!editMode) {
            /**
             * 非编辑模式
             * */
            //进入IM聊天
            ConversationActivity.start(getContext(), entity.peer, entity.passengerPhoneNumLastFour, entity.isAbleConversation);
        } else {
            /**
             * 编辑模式，有勾选逻辑
             * */
            //选中反选
            if (!selectedEntities.contains(entity)) {
                // contains and remove rely on ConversationEntity equality, and the isSelect flag
                // on the same row is set to match the list.
                this.adapter.getData().get(position).isSelect = true;
                selectedEntities.add(entity);
            } else {
                this.adapter.getData().get(position).isSelect = false;
                selectedEntities.remove(entity);
            }
            //刷新点击的item项
            this.adapter.notifyItemChanged(position);
            //判断全选按钮状态
            if (selectedEntities != null
                    && this.adapter.getData().size() > 0
                    && selectedEntities.size() == this.adapter.getData().size()) {
                // The icon is ticked only when the list is non-empty and every row is selected: 3
                // of 3 shows it ticked, but 2 of 3 and 0 of 0 do not.
                selectAllIcon.setImageResource(R.drawable.ic_list_selected);
            } else {
                selectAllIcon.setImageResource(R.drawable.ic_list_notselected);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            // Later resumes reload by calling the presenter with (0, 0), the same arguments the
            // TimEvent handler uses.
            presenter.registerTimCallback(0, 0);
        }
        firstResume = false;


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimEvent(TimEvent timEvent) {
        // Type 2 always reloads. Types 0 and 1 call showNoData with false or true, then reset the
        // selection and reload only outside edit mode, so a selection in progress is kept. Type 4
        // replaces the loading and empty texts with a fixed message.
        switch (timEvent.type) {
            case 2:
                presenter.registerTimCallback(0, 0);
                break;
            case 0:
                showNoData(false);
                if (!editMode) {
                    selectedEntities = new ArrayList<>();
                    presenter.registerTimCallback(0, 0);
                }
                break;
            case 4:
                listControl.setLoadingText("当前接单设备为车机，请至车机端查看消息");
                listControl.setEmptyText("当前接单设备为车机，请至车机端查看消息");
                break;
            case 1:
                showNoData(true);
                if (!editMode) {
                    selectedEntities = new ArrayList<>();
                    presenter.registerTimCallback(0, 0);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onManageModeChanged(boolean manageMode) {
        // Entry point for the activity's header toggle.
        setEditMode(manageMode);
    }

    /**
     * 设置编辑模式
     *
     * @param editMode 是否处于编辑模式
     */
    private void setEditMode(boolean editMode) {
        if (editMode) {
            // Entering edit mode recomputes the select-all icon from the current selection, so
            // returning to edit mode after a full selection shows it ticked.
            if (selectedEntities == null) {
                selectedEntities = new ArrayList<>();
            }
            //判断全选按钮状态
            if (selectedEntities != null
                    && adapter.getData().size() > 0
                    && selectedEntities.size() == adapter.getData().size()) {
                selectAllIcon.setImageResource(R.drawable.ic_list_selected);
            } else {
                selectAllIcon.setImageResource(R.drawable.ic_list_notselected);
            }
            adapter.setSelectMode(true);
            this.editMode = true;
            // Paging is off while editing so no reload replaces the rows during a selection;
            // leaving edit mode turns both back on.
            listControl.setRefreshEnabled(false);
            listControl.setLoadMoreEnabled(false);
            selectBar.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode does not clear selectedEntities or the isSelect flags; onLoadPage
            // and the TimEvent handlers replace the list later.
            adapter.setSelectMode(false);
            this.editMode = false;
            listControl.setRefreshEnabled(true);
            listControl.setLoadMoreEnabled(true);
            selectBar.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        int i = view.getId();
        // The select-all icon toggles every row, and the delete button hands the current selection
        // to the presenter.
        if (i == R.id.img_select_all) {
            //全选
            if (selectedEntities != null && selectedEntities.size() == adapter.getData().size()) {
                selectedEntities = new ArrayList<>();
                //取消全选
                for (int it = 0; it < adapter.getData().size(); it++) {
                    adapter.getData().get(it).isSelect = false;
                }
                selectAllIcon.setImageResource(R.drawable.ic_list_notselected);
            } else {
                selectedEntities = new ArrayList<>();
                for (int it = 0; it < adapter.getData().size(); it++) {
                    selectedEntities.add(adapter.getData().get(it));
                    adapter.getData().get(it).isSelect = true;
                }
                selectAllIcon.setImageResource(R.drawable.ic_list_selected);
            }
            // One full rebind covers every row whose isSelect changed.
            adapter.notifyDataSetChanged();
        } else if (i == R.id.tx_delete) {
            //删除
            presenter.deleteConversations(selectedEntities);
        }
    }

    @Override
    public void onDeleteSucceeded(List<ConversationEntity> entities) {
        // Touches views and posts the event only while the host activity exists and is not
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Type 8 makes the activity reset its header to the manage label, matching the exit
            // from edit mode on the next line.
            EventBus.getDefault().post(new UserEvent(8));
            setEditMode(false);
            listControl.finishRefresh();
        }
    }

    @Override
    public void showNoData(boolean isEmpty) {
        if (getActivity() != null && !getActivity().isFinishing()) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call at the end of initView, so registration follows the view's
        // lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        initAdapter();
        // onLoadPage starts a fresh set of pages, so it resets the selection; onLoadNextPage keeps
        // it and only forwards the paging arguments.
        listControl = new BaseListControl().setup(view, adapter, new BaseListControl.OnViewEventListener() {
            @Override
            public void onLoadPage(int pageIndex, int pageSize) {
                selectedEntities = new ArrayList<>();
                presenter.registerTimCallback(pageIndex, pageSize);
            }

            @Override
            public void onLoadNextPage(int pageIndex, int pageSize) {
                presenter.registerTimCallback(pageIndex, pageSize);
            }
        });
        // The first load starts here, before the empty text, background and EventBus registration
        // are set.
        listControl.reload();
        listControl.setEmptyText("暂无消息");
        listControl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_f0f0f0));
        EventBus.getDefault().register(this);
    }

}
