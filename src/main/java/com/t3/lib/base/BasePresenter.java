/*
 * Presenter base that collects Rx subscriptions in a CompositeDisposable, which release()
 * disposes, and turns failures into user messages. The handleError overloads without a view take
 * the root cause and toast a RequestErrorException's message or a timeout string. The overloads
 * that take a view go through handleRequestError, which hides loading and maps network exceptions
 * to a generic error. When a UserRepository is given, it also turns certain server codes into a
 * logout. Any error left unrecognized gets the caller's own message.
 */
package com.t3.lib.base;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.common.dialog.ConfirmDialog;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.common.impl.IBasePresenter;
import com.t3.lib.common.impl.IBaseView;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.route.LoginRouter;
import com.t3.lib.utils.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * Description: <br>
 * 1. Presenter 基类 <br>
 * 2. {@link #addDisposable} 的实现，可以记录所有的异步任务使得释放变得更加的友好方便 <br>
 * 3. {@link #release} 清除Presenter所有的异步任务 <br>
 *
 */
public abstract class BasePresenter implements IBasePresenter {
    /**
     * True from construction until release(); this class only writes it, for subclasses to check.
     */
    protected boolean active;
    protected CompositeDisposable disposables;
    private ConfirmDialog confirmDialog;

    public BasePresenter() {
        // Created once per presenter; after release(), RxJava2's CompositeDisposable disposes
        // anything added to it at once instead of keeping it.
        disposables = new CompositeDisposable();
        active = true;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        active = false;

        // The check makes a second release() a no-op.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void addDisposable(Disposable d) {
        if (d != null) {
            disposables.add(d);
        }
    }

    public void addDisposable(Disposable... ds) {
        // Only the array is checked for null; its elements go straight to add.
        if (ds != null) {
            for (int i = 0; i < ds.length; i++) {
                disposables.add(ds[i]);
            }
        }
    }

    protected void showToast(@StringRes int resId){
        ToastUtil.getInstance().showById(resId);
    }
    protected void showToast(String message){
        ToastUtil.getInstance().show(message);
    }

    protected void handleError(Throwable e, String message) {
        // The caller's message appears only when handleCommonError showed nothing.
        if (!handleCommonError(e)) {
            showToast(message);
        }
    }

    protected void handleError(Throwable e, @StringRes int rid) {
        if (!handleCommonError(e)) {
            showToast(rid);
        }
    }

    private boolean handleCommonError(Throwable e) {
        Throwable errorThrowable = e;
        // Walks to the end of the cause chain, so a RequestErrorException wrapped in another
        // exception is still found.
        while (errorThrowable.getCause() != null) {
            errorThrowable = errorThrowable.getCause();
        }

        if (errorThrowable instanceof RequestErrorException) {
            showToast(errorThrowable.getMessage());
            return true;
        } else if ("timeout".equals(e.getMessage())) {
            showToast(R.string.network_timeout);
            return true;
        }

        return false;
    }


    protected void handleError(Throwable throwable, String message, IBaseView view) {
        // With no UserRepository the logout codes are not acted on, and a RequestErrorException
        // only shows the server message.
        if (!handleRequestError(throwable, view, null)) {
            view.showMessage(message);
        }
    }

    protected void handleError(Throwable throwable, @StringRes int messageId, IBaseView view) {
        if (!handleRequestError(throwable, view, null)) {
            view.showMessageById(messageId);
        }
    }

    protected void handleError(Throwable throwable, @StringRes int messageId, IBaseView view, UserRepository userRepository) {
        if (!handleRequestError(throwable, view, userRepository)) {
            view.showMessageById(messageId);
        }
    }

    protected void handleError(Throwable throwable, String message, IBaseView view, UserRepository userRepository) {
        if (!handleRequestError(throwable, view, userRepository)) {
            view.showMessage(message);
        }
    }

    private boolean handleRequestError(Throwable throwable, IBaseView view, UserRepository userRepository) {
        // Loading is hidden first, so every path clears it whether or not the error is recognized.
        view.hideLoading();

        Throwable errorThrowable = throwable;
        while (errorThrowable.getCause() != null) {
            errorThrowable = errorThrowable.getCause();
        }

        if (errorThrowable instanceof RequestErrorException) {
            int code = ((RequestErrorException) errorThrowable).getErrCode();
            // With a repository: codes 10011, 4012, 4018 and 10010 show the message, log out and
            // finish the activity; 4117 logs out silently; 10012 and 10019 ask for confirmation
            // first. Any other code only shows the message.
            if (code == 10011 && userRepository != null) {
                Activity activity = null;
                // The activity is the view itself, a fragment's host (null once detached), or null
                // for other views.
                if (view instanceof Activity) {
                    activity = (Activity) view;
                } else if (view instanceof Fragment) {
                    activity = ((Fragment) view).getActivity();
                }

                view.showMessage(errorThrowable.getMessage());
                logout(userRepository, activity);
                // Logout happens even when no activity could be found; only the finish is skipped.
                if (activity != null) {
                    activity.finish();
                }
                return true;
            } else if ((code == 4012 || code == 4018) && userRepository != null) {
                Activity activity = null;
                if (view instanceof Activity) {
                    activity = (Activity) view;
                } else if (view instanceof Fragment) {
                    activity = ((Fragment) view).getActivity();
                }

                view.showMessage(errorThrowable.getMessage());
                logout(userRepository, activity);
                if (activity != null) {
                    activity.finish();
                }
                return true;
            } else if (code == 4117 && userRepository != null) {
                // No message is shown, and returning true also suppresses the caller's fallback
                // message.
                logoutIfActivity(userRepository, view);
                return true;
            } else if (code == 10010 && userRepository != null) {
                Activity activity = null;
                if (view instanceof Activity) {
                    activity = (Activity) view;
                } else if (view instanceof Fragment) {
                    activity = ((Fragment) view).getActivity();
                }

                view.showMessage(errorThrowable.getMessage());
                logout(userRepository, activity);
                if (activity != null) {
                    activity.finish();
                }
                return true;
            } else if (code == 10012 && userRepository != null) {
                Activity activity = null;
                if (view instanceof Activity) {
                    activity = (Activity) view;
                } else if (view instanceof Fragment) {
                    activity = ((Fragment) view).getActivity();
                }

                // A dialog needs an activity, so without one the message is shown and logout
                // happens at once.
                if (activity == null) {
                    view.showMessage(errorThrowable.getMessage());
                    logout(userRepository, null);
                    return true;
                }
                showConfirmDialog(activity, errorThrowable.getMessage(), userRepository);
                return true;
            } else if (code == 10019 && userRepository != null) {
                Activity activity = null;
                if (view instanceof Activity) {
                    activity = (Activity) view;
                } else if (view instanceof Fragment) {
                    activity = ((Fragment) view).getActivity();
                }

                if (activity == null) {
                    view.showMessage(errorThrowable.getMessage());
                    logout(userRepository, null);
                    return true;
                }
                showConfirmDialog(activity, errorThrowable.getMessage(), userRepository);
                return true;
            }

            // Any other server code shows the server's message, so a RequestErrorException always
            // counts as handled.
            view.showMessage(errorThrowable.getMessage());
            return true;
        } else if ("timeout".equals(throwable.getMessage())) {
            view.showMessageById(R.string.network_timeout);
            return true;
        } else if (throwable instanceof SocketTimeoutException ||
                throwable instanceof ConnectException ||
                throwable instanceof UnknownHostException ||
                throwable instanceof NoRouteToHostException ||
                throwable instanceof SocketException ||
                throwable instanceof HttpException) {
            view.showMessageById(R.string.network_error);
            return true;
        }

        return false;
    }

    private void showConfirmDialog(Activity activity, String message, UserRepository userRepository) {
        // At most one dialog is kept; an earlier one is dismissed before being replaced.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new ConfirmDialog(activity, message, null, "确定");
        // Logout and finish happen only when the user confirms.
        confirmDialog.setConfirmClickListener((dialog ->{
            onConfirmLogout(userRepository,activity,dialog);
        }));
        confirmDialog.show();
    }

    private void onConfirmLogout(UserRepository userRepository, Activity activity, ExSweetAlertDialog sweetAlertDialog){
        sweetAlertDialog.dismiss();
        logout(userRepository, activity);
        activity.finish();
    }

    private void logout(UserRepository userRepository, Activity activity) {
        // Clears the stored user, then asks LoginRouter to log out and navigate, passing false.
        userRepository.logout();
        LoginRouter.getInstance().logoutAndNavigate(false);
    }

    private void logoutIfActivity(UserRepository userRepository, IBaseView view) {
        // Only BaseLibActivity views log out here; a fragment view does nothing.
        if (view instanceof BaseLibActivity) {
            userRepository.logout();
        }
    }
}
