/*
 * Static helpers that each open one FragmentTransaction on the given manager, apply a single add,
 * replace, hide or show, and commit it at once. Only addFragment uses plain commit, which throws
 * once state has been saved; the others use commitAllowingStateLoss.
 */
package com.t3.lib.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtil {

    /**
     * 将Fragment 添加到FragmentManager
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * 将Fragment替换到FragmentManager
     **/
    public static void replaceFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replacing removes whatever fragments sit in frameId and then adds this one.
        transaction.replace(frameId, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     **/
    public static void hideFragments(@NonNull FragmentManager fragmentManager, @NonNull Fragment... fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Null entries in the varargs are skipped, and all the hides share one transaction.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * show Fragment
     **/
    public static void showFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }
}
