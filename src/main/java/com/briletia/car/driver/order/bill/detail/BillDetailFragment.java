/*
 * Shows the fare breakdown of one order. newInstance stores the order id in the arguments and
 * onAttach reads it back. initViews then sets up the list and asks the presenter to load. The
 * presenter later calls showFareDetail, which drops missing or zero cost lines and sorts the rest
 * by their sort key. It then fills in the total and, when present, the estimated earnings. The
 * adapter starts with the empty costItems field and is switched to the response's list once data
 * arrives.
 */
package com.briletia.car.driver.order.bill.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.data.entity.OrderFareDetailEntity;
import com.t3.lib.utils.EmptyUtil;
import com.briletia.car.driver.orderlib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BillDetailFragment extends BaseMvpFragment<BillDetailPresenter> implements BillDetailContract.View {

    private RecyclerView recyclerView;
    private TextView totalFareView;
    private TextView estimateView;
    private TextView estimateHintView;
    private TextView yuanView;

    private static final String ORDER_UUID_KEY = "order_uuid";

    private String orderUuid;
    /**
     * The empty list the adapter starts with, so nothing shows before the load returns.
     */
    private List<OrderFareDetailEntity.CostItemsBean> costItems = new ArrayList<>();
    private BillDetailAdapter adapter;

    public static BillDetailFragment newInstance(String orderUuid) {
        BillDetailFragment fragment = new BillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_UUID_KEY, orderUuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        initViews(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires creation through newInstance, since getArguments() is read without a null
        // check.
        orderUuid = getArguments().getString(ORDER_UUID_KEY);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.rv_detail_list);
        totalFareView = view.findViewById(R.id.tv_sys_sum);
        estimateView = view.findViewById(R.id.tv_sys_estimate);
        estimateHintView = view.findViewById(R.id.tv_sys_estimate_hint);
        yuanView = view.findViewById(R.id.tv_sys_yuan);
        adapter = new BillDetailAdapter(R.layout.item_bill_detail, costItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Called last, so the adapter and text views exist before any result arrives.
        presenter.loadBillDetail(orderUuid);
    }

    @Override
    public void showFareDetail(OrderFareDetailEntity fareDetailEntity) {
        if (fareDetailEntity != null) {
            List<OrderFareDetailEntity.CostItemsBean> costItems = fareDetailEntity.costItems;
            if (!EmptyUtil.isCollectionEmpty(costItems)) {
                // An explicit iterator allows removing rows while looping; removing inside a
                // for-each loop would typically throw ConcurrentModificationException.
                for(Iterator<OrderFareDetailEntity.CostItemsBean> iterator = costItems.iterator() ; iterator.hasNext() ;){
                    OrderFareDetailEntity.CostItemsBean next = iterator.next();
                    try {
                        // A row with no cost or a cost of 0 or 0.00 is removed. If the check
                        // throws, the stack trace is printed and the row is kept.
                        if (next.cost == null || Double.valueOf(next.cost) == 0){
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sorts ascending by sort, in place on the response's list; for example, keys 3,
                // 1, 2 display as 1, 2, 3.
                Collections.sort(costItems, (o1, o2) -> o1.sort - o2.sort);
                // From here the adapter holds the response's list rather than the costItems field.
                // If the response has no items, the previous rows stay.
                adapter.setNewData(costItems);
            }
            totalFareView.setText(getString(R.string.format_bill_detail_pay, fareDetailEntity.totalFare));
            // The estimate amount, its hint and its unit label are hidden when the forecast is
            // missing or exactly zero. Otherwise only the amount text is set.
            if (EmptyUtil.isObjectEmpty(fareDetailEntity.forecastEarningsFare) || 0.0 == fareDetailEntity.forecastEarningsFare) {
                estimateView.setVisibility(View.GONE);
                estimateHintView.setVisibility(View.GONE);
                yuanView.setVisibility(View.GONE);
            } else {
                estimateView.setText(getString(R.string.format_bill_detail_pay, fareDetailEntity.forecastEarningsFare));
            }
        }
    }

    @Override
    public void onLoadFailed() {

    }
}
