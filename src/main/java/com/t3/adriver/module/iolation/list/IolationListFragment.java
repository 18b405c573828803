/*
 * Shows violations in a paged list driven by BaseListControl. The control asks the presenter for
 * pages, and the presenter pushes the results back through getListControl. Tapping a row opens
 * IolationDetailActivity with that row's orderId. The list reloads on every resume, so it
 * refreshes when the user returns from a detail or appeal screen.
 */
package com.t3.adriver.module.iolation.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.adriver.module.iolation.apply.detail.ApplyDetailFragment;
import com.t3.adriver.module.iolation.detail.IolationDetailActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.utils.BaseListControl;
import com.t3.lib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 违章列表；点一条打开违章详情
 */
public class IolationListFragment extends BaseMvpFragment<IolationListPresenter> {

    public static IolationListFragment newInstance() {
        return new IolationListFragment();
    }

    /**
     * The adapter is built on this list, and the click handler reads from it by position.
     */
    private final List<IolationListEntity> items = new ArrayList<>();
    private BaseListControl listControl;

    /**
     * Null until initView has run, and the presenter reaches the list only through this getter.
     */
    public BaseListControl getListControl() {
        return listControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_list;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        IolationAdapter adapter = new IolationAdapter(items);
        adapter.setOnItemClickListener((a, v, position) -> {
            Intent intent = new Intent(getActivity(), IolationDetailActivity.class);
            // The violation's orderId is passed under the detail activity's key, which that screen
            // uses to load the detail.
            intent.putExtra(IolationDetailActivity.EXTRA_KEY_DATA, items.get(position).orderId);
            startActivity(intent);
        });
        listControl = new BaseListControl()
                .setup(view, adapter, new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        // A page request replaces the list content, while onLoadNextPage below
                        // appends to it.
                        presenter.loadPage(pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        presenter.loadPage(nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无违章");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also covers the first display, because onResume follows
        // initView.
        listControl.reload();
    }

    static class IolationAdapter extends BaseQuickAdapter<IolationListEntity, BaseViewHolder> {
        IolationAdapter(List<IolationListEntity> data) {
            super(R.layout.item_iolation_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IolationListEntity item) {
            helper.setText(R.id.tv_iolation_title, item.getAllViolationItem());
            helper.setText(R.id.tv_iolation_time, DateUtil.formatMillis(item.violationTime, "yyyy-MM-dd HH:mm"));
            // The fine is shown with a 元 suffix, so a forfeit of 200 reads "200元".
            helper.setText(R.id.tv_iolation_amount, item.forfeit + "元");
            // The status label comes from the appeal detail screen's mapping, so an unknown status
            // shows blank.
            helper.setText(R.id.tv_apply_status, ApplyDetailFragment.statusName(item.appealStatus));
        }
    }
}
