/*
 * Loads one page of deposit payment records for the logged-in driver and hands it to the
 * fragment's list control. loadPage reads the driver and token from UserRepository and calls
 * takePayRecord with the presenter's tag. The callback then replaces or extends the list depending
 * on append. A missing driver, a non-200 code, a missing body or a request error all end in the
 * list's load-error state.
 */
package com.t3.adriver.module.deposit.payhistory;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.deposit.PayDepositRepository;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.PaymentRecordEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 押金缴纳记录的分页加载
 */
public class PayHistoryPresenter extends BasePresenter<PayHistoryFragment> {

    private final UserRepository userRepository;
    private final PayDepositRepository depositRepository;

    @Inject
    public PayHistoryPresenter(PayHistoryFragment view, UserRepository userRepository, PayDepositRepository depositRepository) {
        super(view);
        this.userRepository = userRepository;
        this.depositRepository = depositRepository;
    }

    public void loadPage(int pageNo, final int pageSize, final boolean append) {
        DriverEntity driver = userRepository.getDriverEntity();
        // Without a driver there is no user id to query, so no request is sent.
        if (driver == null) {
            getView().getListControl().showLoadError();
            return;
        }
        depositRepository.takePayRecord(driver.userId, userRepository.getDriverToken(), pageNo, pageSize, getTag(),
                new NetCallback<PageResponse<PaymentRecordEntity>>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable PageResponse<PaymentRecordEntity> page, String message) {
                        // A response can arrive after the fragment has gone. In that case it is
                        // ignored.
                        if (getView() == null) return;
                        if (page != null && code == 200) {
                            // A full page is taken to mean more may follow. With pageSize 20, a
                            // page of 20 items sets hasMore to true, a page of 7 sets it to false,
                            // and a null list also counts as the end.
                            boolean hasMore = page.list != null && page.list.size() >= pageSize;
                            if (append) {
                                // The second argument tells the list control that the last page
                                // has been reached.
                                getView().getListControl().appendData(page.list, !hasMore);
                            } else {
                                getView().getListControl().setData(page.list, !hasMore);
                            }
                        } else {
                            // Non-200 codes and empty bodies share the error path. The server
                            // message is not shown.
                            onError(tag, code, message);
                        }
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String message) {
                        if (getView() != null) {
                            getView().getListControl().showLoadError();
                        }
                    }
                });
    }
}
