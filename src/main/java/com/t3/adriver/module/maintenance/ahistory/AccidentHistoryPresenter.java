/*
 * Fetches one page of accident reports and hands it to the fragment's list control. The append
 * flag chooses between adding to the list and replacing it. Any failure shows the list's load
 * error.
 */
package com.t3.adriver.module.maintenance.ahistory;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * 事故记录的分页加载
 */
public class AccidentHistoryPresenter extends BasePresenter<AccidentHistoryFragment> {

    private final UserRepository userRepository;

    @Inject
    public AccidentHistoryPresenter(AccidentHistoryFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    public void loadPage(int pageNo, final int pageSize, final boolean append) {
        userRepository.queryAccidentList(pageNo, pageSize, getTag(), new NetCallback<PageResponse<ReportAccidentEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<ReportAccidentEntity> page, String message) {
                if (getView() == null) return;
                if (page != null && code == 200) {
                    // The end of the list is inferred from page size. For example, with pageSize
                    // 20, a reply of 20 items means more may follow, while 7 items or a null list
                    // marks the last page.
                    boolean hasMore = page.list != null && page.list.size() >= pageSize;
                    if (append) {
                        getView().getListControl().appendData(page.list, !hasMore);
                    } else {
                        getView().getListControl().setData(page.list, !hasMore);
                    }
                } else {
                    // A null page or a code other than 200 goes to the same error display.
                    onError(tag, code, message);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String message) {
                // The server message is not shown here; only the list's error state is.
                if (getView() != null) {
                    getView().getListControl().showLoadError();
                }
            }
        });
    }
}
