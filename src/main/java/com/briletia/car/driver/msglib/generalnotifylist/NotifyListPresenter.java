/*
 * Loads notices of the current type page by page and deletes selected ones through UserRepository,
 * reporting back to NotifyListFragment. loadPage replaces the data in the fragment's
 * BaseListControl and loadMore appends to it. On any failure the list shows its load error, and a
 * RequestErrorException goes to ExceptionUtil along with the repository and activity. Each
 * callback first checks that the view is still present, and drops the response if it is not.
 */
package com.briletia.car.driver.msglib.generalnotifylist;

import android.support.annotation.Nullable;

import com.socks.library.KLog;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.NotifyEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.PageResponse;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.utils.ExceptionUtil;

import java.util.List;

import javax.inject.Inject;

public class NotifyListPresenter extends BasePresenter<NotifyListFragment> implements
    NotifyListContract.Presenter {

  /**
   * Set by the fragment in initView before the first request; until then it holds 0.
   */
  private int notifyType;
  final  UserRepository userRepository;
  @Inject
  public NotifyListPresenter(NotifyListFragment view, UserRepository userRepository) {
    super(view);
    this.userRepository = userRepository;
  }

  /**
   * The end-of-list flag comes from the server's hasMore, so hasMore false marks the list as
   * finished after this page.
   */
  public void loadPage(int page, int pageSize) {
   userRepository.getNotifyList(notifyType, page,getTag(),new NetCallback<PageResponse<NotifyEntity>>() {
        @Override
        public void onSuccess(String requestTag, int code,
            @Nullable PageResponse<NotifyEntity> data, String msg) {
          if (getView() != null) {
            // A non-200 success response, or a 200 response with null data, goes through onError.
            if (code == 200) {
              if (data !=null) {
                KLog.d("NotifyListPresenter " + data.toString());
                getView().getListControl().setData(data.list, !data.hasMore);
              }else {
                onError(requestTag , code ,msg);
              }
            } else {
              onError(requestTag , code ,msg);
            }
          }
        }

        @Override
        public void onError(String requestTag, int code, @Nullable String msg) {
          if (getView() != null) {
            RequestErrorException e = new RequestErrorException(code, msg);
            getView().getListControl().showLoadError();
            ExceptionUtil.handleException(e , userRepository , getView().getActivity());
          }
        }
      });

  }

  public void loadMore(int page, int pageSize) {
    userRepository.getNotifyList(notifyType, page,getTag(),new NetCallback<PageResponse<NotifyEntity>>() {
      @Override
      public void onSuccess(String requestTag, int code,
          @Nullable PageResponse<NotifyEntity> data, String msg) {
        if (getView() != null) {
          if (data !=null && code == 200) {
            // Here the flag comes from the page size instead: 10 or more items keep load-more on
            // and fewer end it, e.g. 20 items continue and 7 items stop. A null list counts as no
            // more.
            boolean hasMore = (data.list != null && (data.list.size() >= 10));
            KLog.d("hasMore : " + hasMore);
            getView().getListControl().appendData(data.list, !hasMore);
          }else {
            // As in loadPage, any non-200 code or null data here goes through onError.
            onError(requestTag , code ,msg);
          }
        }
      }
      @Override
      public void onError(String requestTag, int code, @Nullable String msg) {
        if (getView() != null) {
          RequestErrorException e = new RequestErrorException(code, msg);
          getView().getListControl().showLoadError();
          ExceptionUtil.handleException(e , userRepository , getView().getActivity());
        }
      }
    });
  }

  /**
   * Needs to be called before loadPage or loadMore, which read the value for every request.
   */
  public void setNotifyType(int type) {
    this.notifyType = type;
  }

  @Override
  public void deleteSelected(List<String> ids) {
    // A null or empty list shows a toast and sends nothing.
    if(ids != null && ids.size() != 0){
      // Ids are joined with commas and no trailing separator, e.g. [a, b, c] becomes "a,b,c".
      StringBuilder stringBuilder = new StringBuilder();
      for(int index = 0; index < ids.size(); index++){
        if(index != 0){
          stringBuilder.append(",");
        }
        stringBuilder.append(ids.get(index));
      }
      userRepository.deleteNotifyByIds(stringBuilder.toString(),getTag(),new NetCallback<String>() {
        @Override
        public void onSuccess(String requestTag, int code, @Nullable String data, String msg) {
          if (getView() != null) {
            // Only code 200 counts as deleted; any other code goes through onError.
            if (code == 200) {
              ((NotifyListFragment)getView()).onDeleteSuccess(ids);
            }else {
             onError(requestTag , code , msg);
            }
          }
        }
        // Tells the fragment first, then lets ExceptionUtil handle the error with the repository
        // and activity.
        @Override
        public void onError(String requestTag, int code,  @Nullable String msg) {
          if (getView() != null) {
            RequestErrorException e = new RequestErrorException(code, msg);
            ((NotifyListFragment)getView()).onDeleteError(ids);
            ExceptionUtil.handleException(e , userRepository , getView().getActivity());
          }
        }
      });
    }else {
      ExceptionUtil.showToast("未选中任何选项");
    }
  }
}
