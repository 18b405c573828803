/*
 * Sends document reading progress and study completion through the user repository, and turns the
 * replies into calls on the PDFActivity view. saveLastPage asks the view to refresh only on an
 * HTTP 200 reply while a view is attached; every other outcome is dropped. reportLearnProgress
 * picks one of three dialogs: an exam dialog when a 200 reply carries an entity, a fail dialog
 * when a 200 reply carries none, and a retry dialog for any other code or request error.
 */
package com.t3.adriver.module.agreement;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.ImageEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PDFPresenter extends BasePresenter<PDFActivity> implements PDFContact.Presenter {

    /**
     * Repository that performs both network calls; each call is tagged with getTag() from the base
     * presenter.
     */
    private final UserRepository userRepository;

    @Inject
    public PDFPresenter(@NotNull PDFActivity activity, UserRepository userRepository) {
        super(activity);
        this.userRepository = userRepository;
    }


    @Override
    public void saveLastPage(int fileId, int currentPage, int totalPage) {
        userRepository.pageMark(fileId, currentPage, totalPage
                , 0, getTag(), new NetCallback<String>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable String entity, String msg) {
                        // A non-200 code such as 500 falls through to onError, which does nothing,
                        // so the view is left as it was.
                        if (getView() != null && code == HttpURLConnection.HTTP_OK) {
                            getView().setRefreshResult();
                            return;
                        }
                        onError(tag, code, msg);
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        // Failures to save the last page are ignored.
                    }
                });


    }

    @Override
    public void reportLearnProgress(int chapterId, int courseId, int resourceId, int totalTimes) {
        userRepository.studyCompleted(chapterId, courseId,
                resourceId, totalTimes, getTag(), new NetCallback<ImageEntity>() {
                    @Override
                    public void onSuccess(String tag, int code, @Nullable ImageEntity entity, String msg) {
                        if (getView() != null && entity != null && code == HttpURLConnection.HTTP_OK) {
                            getView().showExamDialog(entity);
                            return;
                        }
                        // Reached with a 200 code only when entity is null, since the branch above
                        // returns for a non-null entity.
                        if (getView() != null && code == HttpURLConnection.HTTP_OK) {
                            getView().showFailDialog();
                            return;
                        }
                        onError(tag, code, msg);
                    }

                    @Override
                    public void onError(String tag, int code, @Nullable String msg) {
                        if (getView() != null) {
                            getView().showRetryDialog();
                        }
                    }
                });
    }

}
