/*
 * Lets the user rate an order with three tabs (angry, normal, happy), each showing the tags of its
 * matching group, then submits the selected tags. initView() builds the views and tabs and asks
 * the presenter for tags, and showTags() stores them and enables the tabs. Selecting a tab calls
 * refreshTags(), which rebuilds the tag layout and clears the selection. The push button is
 * enabled only while at least one tag is selected. submitEvaluate() sends the driver id, order id,
 * group property and comma-joined tags, and both submit outcomes finish the host activity.
 */
package com.briletia.car.driver.order.evaluate;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.socks.library.KLog;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderEvaluateTagEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.event.OrderEvent;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.LoadingHelper;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.flowlayout.TagFlowLayout;
import com.briletia.car.driver.orderlib.R;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OrderEvaluateFragment extends BaseMvpFragment<OrderEvaluatePresenter> implements OrderEvaluateContract.View {

    /**
     * Number of rating tabs; the icon and text arrays in initTabs() and applyTabIcons() each hold
     * exactly this many entries.
     */
    private static final int OPTION_COUNT = 3;

    private TabLayout tabLayout;
    private TagFlowLayout tagFlowLayout;
    private TextView retryButton;
    private TextView pushButton;
    private String orderUuid;
    /**
     * Position of the last selected tab (0 to 2); its tag group is the one with property 3 -
     * selectedTab.
     */
    int selectedTab;
    /**
     * Tag groups from the server, null until showTags(); refreshTags() does nothing while it is
     * null.
     */
    private List<OrderEvaluateTagEntity> tags;
    @Inject
    UserRepository userRepository;

    /**
     * Set once the plain icons have been swapped for selector drawables, so applyTabIcons() does
     * the swap only on the first tab selection.
     */
    private boolean selectorsApplied;
    /**
     * Positions chosen in the current tag layout; reset to null on each tab change, which disables
     * the push button.
     */
    private Set<Integer> selectedIndexes;
    private LoadingHelper loadingHelper;

    public static OrderEvaluateFragment newInstance(String orderUuid) {
        OrderEvaluateFragment fragment = new OrderEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderUuid", orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_evaluate;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
        initTabs();
        loadTags();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before initView, so orderUuid, stored by newInstance(), is already set
        // when the tabs and tags are built.
        orderUuid = getArguments().getString("orderUuid");
    }


    @Override
    public void onDestroyView() {
        // Dismisses any loading dialog still showing so it does not outlive the view.
        hideLoading();
        super.onDestroyView();
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tl_evaluate_option);
        tagFlowLayout = view.findViewById(R.id.tfl_tag);
        retryButton = view.findViewById(R.id.retry_button);
        pushButton = view.findViewById(R.id.btn_push);
        retryButton.setOnClickListener(this::onClick);
        pushButton.setOnClickListener(this::onClick);
    }


    private void initTabs() {
        int[] iconSrcs = {R.drawable.ic_order_evaluate_angry_n, R.drawable.ic_order_evaluate_normal_n, R.drawable.ic_order_evaluate_happy_n};
        int[] texts = {R.string.order_evaluate_angry_option, R.string.order_evaluate_normal_option, R.string.order_evaluate_happy_option};
        LayoutInflater infalter = getLayoutInflater();
        for (int i = 0; i < OPTION_COUNT; i++) {
            View rootView = infalter.inflate(R.layout.item_order_evaluate_option, null);
            ImageView icon = rootView.findViewById(R.id.iv_order_evaluate_option_icon);
            TextView text = rootView.findViewById(R.id.tv_order_evaluate_option_text);
            final int iconSrc = iconSrcs[i];
            final int t = texts[i];
            icon.setImageResource(iconSrc);
            text.setText(t);

            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(rootView);
            // Tabs are added unselected, so no tab is selected and no tags show until the user
            // taps one.
            tabLayout.addTab(newTab, false);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                refreshTags(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                KLog.d("onTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                KLog.d("onTabReselected");
            }
        });
        // Re-enabled by showTags() once a non-empty list arrives.
        tabLayout.setEnabled(false);
    }

    private void loadTags() {
        presenter.loadTags();
    }

    private void refreshTags(int tabPosition) {
        if (tags == null) return;
        // Clearing the selection and updating the button makes a tab switch drop any tags picked
        // under the previous rating.
        selectedIndexes = null;
        updatePushButton();
        applyTabIcons();

        // Maps tab position to group property: tab 0 looks for property 3, tab 1 for 2, tab 2 for
        // 1; if no group matches, this empty entity is used.
        OrderEvaluateTagEntity entity = new OrderEvaluateTagEntity();
        for (OrderEvaluateTagEntity orderEvaluateTagEntity : tags) {
            if (orderEvaluateTagEntity.getProperty() == (3 - tabPosition)) {
                entity = orderEvaluateTagEntity;
                break;
            }
        }
        List<String> tagList = entity.getList();
        OrderEvaluateAdapter adapter = new OrderEvaluateAdapter(getContext(), R.layout.item_order_evaluate_option_tag, tagList);
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setMaxSelectCount(-1);
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnSelectListener(selectedPositions -> {
            onSelectionChanged(selectedPositions);
        });
    }

    private void onSelectionChanged(Set<Integer> selectedPositions) {
        selectedIndexes = selectedPositions;
        updatePushButton();
    }

    private void applyTabIcons() {
        if (!selectorsApplied) {
            selectorsApplied = true;
            int[] iconSrcs = {R.drawable.sel_order_evaluate_angry_option, R.drawable.sel_order_evaluate_normal_option, R.drawable.sel_order_evaluate_happy_option};
            for (int i = 0; i < OPTION_COUNT; i++) {
                View customView = tabLayout.getTabAt(i).getCustomView();
                ImageView icon = customView.findViewById(R.id.iv_order_evaluate_option_icon);
                icon.setImageResource(iconSrcs[i]);
            }
        }
    }

    private void updatePushButton() {
        pushButton.setEnabled(selectedIndexes != null && !selectedIndexes.isEmpty());
    }


    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_push) {
            submitEvaluate();
        } else if (id == R.id.retry_button) {
            loadTags();
        }
    }

    private void submitEvaluate() {
        // Nothing is sent while no tags are loaded.
        if (EmptyUtil.isCollectionEmpty(tags) || tags.size() < selectedTab) return;

        OrderEvaluateTagEntity evaluateTagEntity = null;
        for (OrderEvaluateTagEntity orderEvaluateTagEntity : tags) {
            if (orderEvaluateTagEntity.getProperty() == (3 - selectedTab)) {
                evaluateTagEntity = orderEvaluateTagEntity;
                break;
            }
        }
        // Nothing is sent if no group has property 3 - selectedTab or the group has no list.
        if (evaluateTagEntity == null || evaluateTagEntity.getList() == null) return;

        List<String> tagArr = evaluateTagEntity.getList();
        final StringBuilder sb = new StringBuilder();
        // Looping over the tag list in the outer loop keeps tags in list order, not selection
        // order: with tags [A, B, C] and selection {2, 0} the content is "A,C", with a comma
        // before every tag except the first.
        for (int i = 0; i < tagArr.size(); i++) {
            for (int selectedIndex : selectedIndexes) {
                if (i == selectedIndex) {
                    String tag = tagArr.get(i);
                    if (sb.length() > 0) tag = "," + tag;
                    sb.append(tag);
                }
            }
        }
        String content = sb.toString();
        int property = evaluateTagEntity.getProperty();
        // The property sent is the group's own value, not the tab position.
        OrderEvaluateEntity orderEvaluateEntity = new OrderEvaluateEntity(userRepository.getLocalDriverUuid(), orderUuid, property, content);
        presenter.submitEvaluate(orderEvaluateEntity);
    }


    @Override
    public void showTags(List<OrderEvaluateTagEntity> tags) {
        this.tags = tags;
        // The list is kept even when empty, but the retry button is hidden and the tabs enabled
        // only when at least one group arrived.
        if (EmptyUtil.isCollectionEmpty(tags)) return;
        retryButton.setVisibility(View.GONE);
        tabLayout.setEnabled(true);
    }

    @Override
    public void showRetry() {
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitSuccess(String message) {
        KLog.d("wdf", "onSubmitEvaluateSuccess : " + message);
        // Notifies subscribers on the default EventBus before showing the server message and
        // closing the host activity.
        EventBus.getDefault().post(new OrderEvent(10));
        ToastUtil.getInstance().show(message);
        getActivity().finish();
    }

    @Override
    public void onSubmitError(String error) {
        ToastUtil.getInstance().show(error);
        // A failed submit also closes the screen after showing the error.
        getActivity().finish();
    }

    public void showLoading() {
        // The helper is created on first use and then reused; nothing is shown once the view is
        // gone.
        if (loadingHelper == null) loadingHelper = new LoadingHelper();
        if (getView() != null) {
            loadingHelper.show(getView().getContext(), true);
        }
    }

    public void hideLoading() {
        if (loadingHelper != null) loadingHelper.dismiss();
    }

}
