/*
 * Turns errors, typically from network calls, into user feedback and session actions. Both entry
 * points unwrap to the deepest cause, map RequestErrorException error codes to a toast, logout,
 * login navigation, token check or confirm dialog, and otherwise fall back to network-error
 * toasts. handleException returns true for every RequestErrorException, toasting its message when
 * no code matches, while tryHandleException returns false for unlisted codes so the caller can
 * deal with them. One static confirmDialog is shared by all calls.
 */
package com.t3.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.StringRes;

import com.t3.car.driver.base.lib.R;
import com.t3.lib.common.dialog.ConfirmDialog;
import com.t3.lib.common.dialog.ExSweetAlertDialog;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.route.LoginRouter;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.HttpException;

public class ExceptionUtil {

    private static ConfirmDialog confirmDialog;

    public static boolean handleException(Throwable e, UserRepository userRepository, Context context) {
        Throwable ex = e;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // Follows getCause to the root, so a RequestErrorException wrapped in another exception is
        // still recognised; the timeout and socket checks further down test the original e
        // instead.
        while (ex.getCause() != null) {
            ex = ex.getCause();
        }

        if (ex instanceof RequestErrorException) {
            int errCode = ((RequestErrorException) ex).getErrCode();

            // Each code rule needs a non-null userRepository; with null, every code falls through
            // to the plain message toast at the end of this block.
            if (errCode == 10011 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }

            // Code 4012 only calls isTokenExpired and ignores its result, showing nothing.
            if (errCode == 4012 && userRepository != null) {
                checkTokenExpired(userRepository);
                return true;
            }

            if (errCode == 4018 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }
            // Code 4117 clears the session through the repository, with no toast and no navigation
            // to login.
            if (errCode == 4117 && userRepository != null) {
                logout(userRepository);
                return true;
            }

            if (errCode == 10010 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }

            if (errCode == 10012 && userRepository != null) {
                // Without an Activity context no dialog appears; the message is shown as a toast and
                // the logout happens at once.
                showConfirmDialog(activity, ex.getMessage(), userRepository);
                return true;
            }

            if (errCode == 10019 && userRepository != null) {
                showConfirmDialog(activity, ex.getMessage(), userRepository);
                return true;
            }

            showToast(ex.getMessage());
            return true;

        }


        // A message of exactly "timeout" takes precedence over the exception type checks below.
        if ("timeout".equals(e.getMessage())) {
            showToastRes(R.string.network_timeout);
            return true;
        }

        if (e instanceof SocketTimeoutException
                || e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof NoRouteToHostException
                || e instanceof SocketException
                || e instanceof HttpException) {
            showToastRes(R.string.network_error);
            return true;
        }
        // Exceptions of any other type still show the network error toast but report false.
        showToastRes(R.string.network_error);

        return false;
    }


    /**
     * Same mapping as handleException, except that an unlisted error code shows nothing and
     * returns false.
     */
    public static boolean tryHandleException(Throwable e, UserRepository userRepository, Context context) {
        Throwable ex = e;
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        while (ex.getCause() != null) {
            ex = ex.getCause();
        }

        if (ex instanceof RequestErrorException) {
            int errCode = ((RequestErrorException) ex).getErrCode();


            if (errCode == 10011 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }

            if (errCode == 4012 && userRepository != null) {
                checkTokenExpired(userRepository);
                return true;
            }

            if (errCode == 4018 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }
            if (errCode == 4117 && userRepository != null) {
                logout(userRepository);
                return true;
            }
            if (errCode == 10010 && userRepository != null) {
                showToast(ex.getMessage());
                logoutToLogin(userRepository);
                return true;
            }

            if (errCode == 10012 && userRepository != null) {
                showConfirmDialog(activity, ex.getMessage(), userRepository);
                return true;
            }

            if (errCode == 10019 && userRepository != null) {
                showConfirmDialog(activity, ex.getMessage(), userRepository);
                return true;
            }


            // Unlisted codes, and listed codes with a null repository, are left to the caller.
            return false;

        }


        if ("timeout".equals(e.getMessage())) {
            showToastRes(R.string.network_timeout);
            return true;
        }

        if (e instanceof SocketTimeoutException
                || e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof NoRouteToHostException
                || e instanceof SocketException
                || e instanceof HttpException) {
            showToastRes(R.string.network_error);
            return true;
        }
        showToastRes(R.string.network_error);

        return false;
    }


    private static void showConfirmDialog(Activity activity, String msg, UserRepository userRepository) {
        if (null == activity) {
            showToast(msg);
            logoutToLogin(userRepository);
            return;
        }
        // A new dialog replaces any one still open, so at most one confirm dialog shows at a time;
        // confirming closes it and then logs out to login.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new ConfirmDialog(activity, msg, null, "确定");
        confirmDialog.setConfirmClickListener(dialog -> onConfirmDialogDismissed(userRepository, dialog));
        confirmDialog.show();
    }

    /**
     * Runs from the confirm button: closes the dialog, then ends the session and routes to login.
     */
    private static void onConfirmDialogDismissed(UserRepository userRepository, ExSweetAlertDialog dialog) {
        dialog.dismiss();
        logoutToLogin(userRepository);
    }

    private static void logout(UserRepository userRepository) {
        userRepository.logout();
    }

    /**
     * Ends the session in the repository first, then asks LoginRouter to log out and navigate,
     * passing false.
     */
    private static void logoutToLogin(UserRepository userRepository) {
        userRepository.logout();
        LoginRouter.getInstance().logoutAndNavigate(false);
    }

    private static void checkTokenExpired(UserRepository userRepository) {
        userRepository.isTokenExpired();
    }

    /**
     * String-resource and plain-text toasts both go through the ToastUtil singleton.
     */
    protected static void showToastRes(@StringRes int strId) {
        ToastUtil.getInstance().showById(strId);
    }

    public static void showToast(String str) {
        ToastUtil.getInstance().show(str);
    }

}
