/*
 * Drives the feedback screen's network and image work and reports results to the fragment given at
 * construction. Tag loading, signature fetching, picture upload and submission go through
 * repository calls with NetCallback handlers; each handler checks getView() before touching the
 * view, since the fragment may be gone when a reply arrives. A reply counts as success only with
 * code 200 (and, where checked, a non-null body); anything else is routed into that handler's own
 * onError. Picture compression runs on RxJava, with its subscriptions kept in disposables until
 * dispose() is called.
 */
package com.t3.adriver.module.mine.help.feedback;

import android.support.annotation.Nullable;

import com.t3.adriver.common.Application;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.FeedbackSendEntity;
import com.t3.lib.data.entity.FeedbackTagEntity;
import com.t3.lib.data.entity.PictureEntity;
import com.t3.lib.data.entity.PictureSignEntity;
import com.t3.lib.data.entity.PuctureUploadEntity;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.ExceptionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import top.zibin.luban.Luban;

public class FeedbackPresenter extends BasePresenter<FeedBackFragment> implements FeedbackContract.Presenter{
    UserRepository userRepository;
    private PictureRepository pictureRepository;
    /**
     * Holds the compression subscriptions; once disposed, a subscription added later by
     * compressPicture is disposed at once by CompositeDisposable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();



    @Inject
    public FeedbackPresenter(PictureRepository pictureRepository,UserRepository userRepository,FeedBackFragment feedBackFragment) {
        super(feedBackFragment);
        this.pictureRepository =pictureRepository;
        this.userRepository =userRepository;
    }
    /**
     * Cancels pending compressions so their callbacks do not reach the view; the repository
     * network calls are not part of this set.
     */
    public void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
    @Override
    public void loadFeedbackTags() {
        userRepository.getFeedbackTags(getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                // The progress shown here is hidden again in onComplete.
                if (getView() != null) {
                    getView().showProgress(true);
                }
            }

            @Override
            public void onSuccess(String tag, int code, @Nullable Object object, String msg) {
                // The body arrives as Object and is cast to a page of tags; a null body still
                // reaches handleTagsResponse and is treated as an error there.
                handleTagsResponse(tag, code, ((PageResponse<FeedbackTagEntity>) object), msg);
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
                if (getView() != null) {
                    // Error handling receives the repository and the fragment's activity; for
                    // example, a reply with code 500 ends up here through handleTagsResponse.
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideProgress();
                    if (getView() instanceof FeedBackFragment) {
                        getView().finishRefresh();
                    }
                }
            }

            public void handleTagsResponse(String tag, int code, @Nullable PageResponse<FeedbackTagEntity> list, String msg) {
                if (getView() != null) {
                    // Only code 200 with a body shows the tags, using the page's list field; for
                    // example, code 200 with a null body falls through to onError.
                    if (list != null && code == 200) {
                        getView().showFeedbackTags(list.list);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }
        });
    }
    @Override
    public void compressPicture(String picture, int position) {
        // just emits the path on the calling thread; the first observeOn moves compressImage onto
        // the io scheduler, and the second brings the result or error back to the main thread, so
        // the view is touched only there.
        disposables.add(Observable.just(picture)
                .observeOn(Schedulers.io())
                .map(p -> compressImage(position, p))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressed -> notifyCompressed(position, compressed), error -> handleCompressError(position, error)));
    }

    @Override
    public void savePictureSign(String path, PictureSignEntity data, int position) {

    }
    @Override
    public void fetchPictureSign(String path, int position) {
        // There is no onStart override, so no progress is shown for this request, though
        // onComplete still hides it.
        pictureRepository.getPictureSign(getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object object, String msg) {
                handleSignResponse(tag, code, ((PictureSignEntity) object), msg);
            }

            @Override
            public void onError(String tag, int code, @org.jetbrains.annotations.Nullable String msg) {
                if (getView() != null) {
                    // The slot is marked failed before the general error handling, so the view
                    // knows which picture's signature could not be fetched.
                    getView().onPictureSignError(position);
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            public void handleSignResponse(String tag, int code, @Nullable PictureSignEntity t, String msg) {
                if (getView() != null) {
                    if (t != null && code == 200) {
                        // The path and position captured from fetchPictureSign are handed back
                        // together with the signature.
                        getView().showPictureSign(path, t, position);
                    } else {
                        onError(tag, code, msg);
                    }
                }
            }
        });


    }
    @Override
    public void submitFeedback(FeedbackSendEntity data) {
        userRepository.addFeedback(data, getTag(), new NetCallback() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                if (getView() != null) {
                    getView().showProgress(true);
                }
            }

            @Override
            public void onSuccess(String tag, int code, @org.jetbrains.annotations.Nullable Object object, String msg) {
                // Success depends on the code alone; the body string is passed along but does not
                // affect the outcome.
                handleSubmitResponse(tag, code, ((String) object), msg);
            }

            @Override
            public void onError(String tag, int code, @org.jetbrains.annotations.Nullable String msg) {
                if (getView() != null) {
                    ExceptionUtil.handleException(new RequestErrorException(code, msg), userRepository, getView().getActivity());
                }
            }

            @Override
            public void onComplete(String tag) {
                super.onComplete(tag);
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            public void handleSubmitResponse(String tag, int code, @org.jetbrains.annotations.Nullable String t, String msg) {
                if (getView() != null && code == 200) {
                    getView().onFeedbackSubmitted();
                } else {
                    onError(tag, code, msg);
                }
            }
        });
    }
    @Override
    public void uploadPicture(File picturePath, int position) {
        pictureRepository.upLoadPic(picturePath, getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @org.jetbrains.annotations.Nullable Object object, String msg) {
                handleUploadResponse(tag, code, ((PuctureUploadEntity) object), msg);
            }

            public void handleUploadResponse(String tag, int code, @org.jetbrains.annotations.Nullable PuctureUploadEntity t, String msg) {
                if (getView() != null) {
                    // A null body or a non-200 code marks the slot failed through onError; a
                    // success whose fileUrl is empty changes nothing in the view.
                    if (t == null || code != 200) {
                        onError(tag, code, msg);
                    } else if (!EmptyUtil.isStringEmpty(t.fileUrl)) {
                        // The returned fileUrl becomes the picture's id in the view; for example,
                        // slot 2 gets LOAD_SUCCESS with that URL.
                        getView().updatePictureStatus(t.fileUrl, position, PictureEntity.Statu.LOAD_SUCCESS);
                    }
                }
            }

            @Override
            public void onError(String tag, int code, @org.jetbrains.annotations.Nullable String msg) {
                if (getView() != null) {
                    // Unlike the other handlers, upload errors skip ExceptionUtil and only mark
                    // the slot failed.
                    getView().onUploadError(position);
                }
            }
        });
    }
    /**
     * Returns the absolute path of the compressed file. An IOException is passed on to the
     * subscriber, which tells the view about that slot on the main thread.
     */
    private String compressImage(int position, String path) throws Exception {
        // ignoreBy(200) is Luban's size threshold in kilobytes, below which a file is not
        // compressed; get(path) works synchronously, which is why this runs on the io scheduler.
        try {
            return Luban.with(Application.getApplication())
                    .ignoreBy(200)
                    .load(path)
                    .get(path).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void notifyCompressed(int position, String compressed) throws Exception {
        // Runs on the main thread after a successful compression.
        getView().showCompressedPicture(compressed, position);
    }

    /**
     * Receives any error from the compression chain, including the rethrown IOException, and
     * reports only the slot position.
     */
    private void handleCompressError(int position, Throwable error) throws Exception {
        if (getView() != null) {
            getView().onCompressError(position);
        }
    }
}
