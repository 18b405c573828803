/*
 * Presenter for the apply edit screen that turns view requests into background work and reports
 * results back through view callbacks. Photo paths are compressed with Luban on the io scheduler
 * in an RxJava chain. The upload, token, detail and submit calls go through repository methods
 * that take a NetCallback and the presenter's tag. Each callback fetches the view through
 * getView() and does no view work when it is null. Every network path needs response code 200 to
 * succeed, and all but submit also need a non-null result.
 */
package com.t3.adriver.module.iolation.apply.edit;

import com.t3.adriver.common.Application;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.data.entity.FileInfoDto;
import com.t3.lib.data.entity.IolationListEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.zibin.luban.Luban;

public class IolationApplyPresenter extends BasePresenter<IolationApplyFragment> implements IolationApplyContract.Presenter {

  /**
   * Package-visible so the submit error callback can pass it to ExceptionUtil as
   * presenter.userRepository.
   */
  UserRepository userRepository;
  /**
   * Collects the compression subscriptions created in addPhotoRecord.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private OrderRepository orderRepository;
  private PictureRepository pictureRepository;

  @Inject
  public IolationApplyPresenter(@NotNull IolationApplyFragment view, UserRepository userRepository,
      OrderRepository orderRepository, PictureRepository pictureRepository) {
    super(view);
    this.userRepository = userRepository;
    this.orderRepository = orderRepository;
    this.pictureRepository = pictureRepository;
  }

  @Override
  public void addPhotoRecord(String token, String filePath) {
    // The map step runs on the io scheduler. Results come back on the main thread
    // for the view callbacks. The subscription is kept in disposables.
    disposables.add(Observable.just(filePath)
        .observeOn(Schedulers.io())
        .map(s -> compressImage(filePath, s))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(compressPath -> onImageCompressed(token, compressPath),
            e -> onCompressError(filePath, e))
    );
  }

  /**
   * Both arguments hold the same path here, since filePath2 is the value emitted by
   * just(filePath). An IOException is rethrown so the error handler reports it on the main thread.
   */
  private String compressImage(String filePath, String filePath2) throws Exception {
    try {
      // Luban leaves files under the 200 KB threshold uncompressed. get runs the compression
      // synchronously on the current io thread and returns the output File, whose absolute path
      // becomes the emitted value.
      return Luban.with(Application.getApplication())
          .ignoreBy(200)
          .load(filePath2)
          .get(filePath2)
          .getAbsolutePath();
    } catch (IOException exception) {
      exception.printStackTrace();
      throw exception;
    }
  }

  private void onImageCompressed(String token, String compressPath) throws Exception {
    // The compressed path goes first and the token second, the reverse of this method's parameter
    // order.
    getView().onPhotoUploaded(compressPath, token);
  }

  private void onCompressError(String filePath, Throwable e) throws Exception {
    // The view receives the original path given to addPhotoRecord; the error itself is not passed
    // on.
    getView().onPhotoUploadFailed(filePath);
  }


  @Override
  public void addVideoRecord(String token, String filePath) {
    final IolationApplyPresenter presenter = this;
    // Upload endpoint: the image host from AppConfig with the public upload path appended.
    final String hostImage = AppConfig.HOST_IMAGE + "file/upload/public";
    pictureRepository
        .upLoadDriverImage(new File(token), filePath, hostImage, getTag(), new NetCallback() {
          @Override
          public void onSuccess(String url, int responseCode, @Nullable Object result,
              String message) {
            // The repository must deliver a DriverInfoPicUploadEntity here, since the cast is
            // checked at runtime.
            onUploadResult(url, responseCode, (DriverInfoPicUploadEntity) result, message);
          }

          public void onUploadResult(String url, int responseCode,
              @Nullable DriverInfoPicUploadEntity result, String message) {
            if (presenter.getView() != null) {
              if (result != null && responseCode == 200) {
                // On success the view gets the entity's publicUrl and uuid together with the token
                // passed to addVideoRecord.
                presenter.getView().onUploadSuccess(result.publicUrl, token, result.uuid);
              } else {
                // A null result or any code other than 200 goes to onError, which only hides
                // progress and passes no failure to the view.
                onError(url, responseCode, message);
              }
            }
          }

          @Override
          public void onError(String url, int responseCode, @Nullable String message) {
            if (presenter.getView() != null) {
              presenter.getView().hideProgress();
            }
          }
        });
  }

  @Override
  public void uploadPhoto(String token) {
    final IolationApplyPresenter presenter = this;
    userRepository.getResourceToken(getTag(), new NetCallback() {
      @Override
      public void onSuccess(String url, int responseCode, @Nullable Object result, String message) {
        onTokenResult(url, responseCode, (String) result, message);
      }

      public void onTokenResult(String url, int responseCode, @Nullable String result, String message) {
        if (presenter.getView() != null) {
          if (result != null && responseCode == 200) {
            // The string returned by getResourceToken is handed to onVideoUploaded alongside the
            // caller's token.
            presenter.getView().onVideoUploaded(result, token);
          } else {
            onError(url, responseCode, message);
          }
        }
      }

      @Override
      public void onError(String url, int responseCode, @Nullable String message) {
        if (presenter.getView() != null) {
          // Failure, including a null result or non-200 code routed from onTokenResult, reports
          // only the caller's token.
          presenter.getView().onVideoUploadFailed(token);
        }
      }
    });
  }

  @Override
  public void uploadVideo(String token) {
    final IolationApplyPresenter presenter = this;
    // Requests detail for token; with code 200 and a non-null result the view shows it through
    // showDetail.
    orderRepository.getIolationApplyDetail(token, getTag(), new NetCallback() {
      @Override
      public void onSuccess(String url, int responseCode, @Nullable Object result, String message) {
        onDetailResult(url, responseCode, (IolationListEntity) result, message);
      }

      @Override
      public void onStart(String url) {
        super.onStart(url);
      }

      // Left empty, so any failure, including those forwarded from onDetailResult, changes nothing
      // on the view.
      @Override
      public void onError(String url, int responseCode, @Nullable String message) {
      }

      @Override
      public void onComplete(String url) {
      }

      public void onDetailResult(String url, int responseCode, @Nullable IolationListEntity result,
          String message) {
        if (presenter.getView() != null) {
          if (result != null && responseCode == 200) {
            presenter.getView().showDetail(result);
          } else {
            onError(url, responseCode, message);
          }
        }
      }
    });
  }

  @Override
  public void submitApply(String violationId, String extra, List<FileInfoDto> photos,
      List<FileInfoDto> videos) {
    final IolationApplyPresenter presenter = this;
    orderRepository
        .getIolationSubmit(violationId, extra, photos, videos, getTag(), new NetCallback() {
          @Override
          public void onSuccess(String url, int responseCode, @Nullable Object result,
              String message) {
            onSubmitResult(url, responseCode, (String) result, message);
          }

          @Override
          public void onStart(String url) {
            super.onStart(url);
            // The loading dialog opens when the request starts; both onError and onComplete close
            // it.
            if (presenter.getView() != null) {
              presenter.getView().showDialogLoading();
            }
          }


          public void onSubmitResult(String url, int responseCode, @Nullable String result,
              String message) {
            if (presenter.getView() != null) {
              // Only the response code decides success; the returned string is not read.
              if (responseCode == 200) {
                presenter.getView().onSubmitSuccess();
              } else {
                onError(url, responseCode, message);
              }
            }
          }

          @Override
          public void onError(String url, int responseCode, @Nullable String message) {
            if (presenter.getView() != null) {
              presenter.getView().dismissDialogLoading();
              // Wraps the code and message in a RequestErrorException and hands it to
              // ExceptionUtil for shared error handling, together with the user repository and the
              // host activity.
              ExceptionUtil.handleException(new RequestErrorException(responseCode, message),
                  presenter.userRepository, presenter.getView().getActivity());
            }
          }

          @Override
          public void onComplete(String url) {
            if (presenter.getView() != null) {
              presenter.getView().dismissDialogLoading();
            }
          }
        });
  }
}
