/*
 * Shows the driver's deposit payment records as a paged list. BaseListControl receives the adapter
 * and a page listener. Its page callbacks call the presenter's loadPage with append false for a
 * first page and true for a next page. The presenter then pushes results back through
 * getListControl.
 */
package com.t3.adriver.module.deposit.payhistory;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.t3.adriver.R;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.PaymentRecordEntity;
import com.t3.lib.utils.BaseListControl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 押金缴纳记录列表
 */
public class PayHistoryFragment extends BaseMvpFragment<PayHistoryPresenter> {

    public static PayHistoryFragment newInstance() {
        return new PayHistoryFragment();
    }

    /**
     * This is the single list instance the adapter renders. It is created with the fragment and
     * never reassigned.
     */
    private final List<PaymentRecordEntity> records = new ArrayList<>();
    private BaseListControl listControl;

    /**
     * PayHistoryPresenter calls this. It returns null before initView runs.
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
        listControl = new BaseListControl()
                .setup(view, new PayRecordAdapter(records), new BaseListControl.OnViewEventListener() {
                    @Override
                    public void onLoadPage(int pageNo, int pageSize) {
                        presenter.loadPage(pageNo, pageSize, false);
                    }

                    @Override
                    public void onLoadNextPage(int nextPageNo, int pageSize) {
                        presenter.loadPage(nextPageNo, pageSize, true);
                    }
                });
        listControl.setEmptyText("暂无缴纳记录");
        // This runs after setup, so the listener that forwards page requests to the presenter is
        // already in place.
        listControl.reload();
    }

    static class PayRecordAdapter extends BaseQuickAdapter<PaymentRecordEntity, BaseViewHolder> {
        PayRecordAdapter(List<PaymentRecordEntity> data) {
            super(R.layout.item_pay_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PaymentRecordEntity item) {
            helper.setText(R.id.tv_pay_channel, item.paymentChannel);
            helper.setText(R.id.tv_pay_time, item.paymentTime);
            // A null amount shows empty text. toPlainString avoids exponent form, so an amount of
            // 5E+2 is shown as 500元.
            helper.setText(R.id.tv_pay_amount, item.amount == null ? "" : item.amount.toPlainString() + "元");
        }
    }
}
