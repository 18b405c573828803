/*
 * Fetches achievement stat pages for the local driver from UserRepository and hands them to
 * AchievementsFragment: loadFinished asks for records flagged "Y" and loadUnfinished for records
 * flagged "N". Both requests send the shared pageIndex and a fixed page size of 20. On success,
 * each callback stores the ds of the last returned record in unfinishedCursor, which
 * loadUnfinished then sends as its cursor. Callers set pageIndex and finishedCursor through the
 * setters before loading. Null bodies, non-200 codes and network failures all end in onError,
 * which tells the view and passes a RequestErrorException to ExceptionUtil.
 */
package com.t3.adriver.module.achievements;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.AchievementsEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class AchievementsPresenter extends BasePresenter<AchievementsFragment> {
    final UserRepository userRepository;
    /**
     * Cursor sent by loadFinished; in the shown code only setFinishedCursor changes it.
     */
    String finishedCursor;
    /**
     * Cursor sent by loadUnfinished; both success callbacks overwrite it.
     */
    String unfinishedCursor;
    private int pageIndex;

    @Inject
    public AchievementsPresenter(AchievementsFragment view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    public void loadFinished() {
        userRepository.statList(finishedCursor, userRepository.getLocalDriverUuid(), "Y", pageIndex, 20, getTag(), new NetCallback<PageResponse<AchievementsEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<AchievementsEntity> data, String msg) {
                // The reply can arrive after the fragment has detached; returning here keeps the
                // callback from touching a missing view.
                if (getView() == null) {
                    return;
                }
                // A null body or any code other than 200 goes down the same path as a network
                // failure, so the view has a single error case.
                if (data == null || code != 200) {
                    onError(tag, code, msg);
                } else {
                    boolean hasRecords = EmptyUtil.isCollectionEmpty(data.list) ? false : true;
                    unfinishedCursor = hasRecords ? data.list.get(data.list.size() - 1).ds : finishedCursor;
                    // The second argument is true when loading should stop, that is when the page
                    // was empty or hasMore is false. Example: 20 records with hasMore true gives
                    // false, so another page can be requested.
                    getView().onFirstPageLoaded(hasRecords ? data.list : new ArrayList<>(), !hasRecords || !data.hasMore);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() == null) {
                    return;
                }

                getView().onLoadError();
                // The activity comes from the view checked just above and is passed with the
                // repository to the shared exception handler.
                ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
            }
        });
    }

    public void loadUnfinished() {
        // Same flow as loadFinished, but for "N" records: it starts from unfinishedCursor and
        // delivers to onMoreDataLoaded.
        userRepository.statList(unfinishedCursor, userRepository.getLocalDriverUuid(), "N", pageIndex, 20, getTag(), new NetCallback<PageResponse<AchievementsEntity>>() {
            @Override
            public void onSuccess(String tag, int code, @Nullable PageResponse<AchievementsEntity> data, String msg) {
                if (getView() == null) {
                    return;
                }
                if (data == null || code != 200) {
                    onError(tag, code, msg);
                } else {
                    boolean hasRecords = EmptyUtil.isCollectionEmpty(data.list) ? false : true;
                    // On an empty page the cursor keeps its value, so a repeated call asks from
                    // the same point.
                    unfinishedCursor = hasRecords ? data.list.get(data.list.size() - 1).ds : unfinishedCursor;
                    getView().onMoreDataLoaded(hasRecords ? data.list : new ArrayList<>(), !hasRecords || !data.hasMore);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() == null) {
                    return;
                }

                getView().onLoadError();
                ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
            }
        });
    }

    /**
     * Both loads send pageIndex as set here; nothing in this class increments it.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setFinishedCursor(String finishedCursor) {
        this.finishedCursor = finishedCursor;
    }
}
