/*
 * Gives fragments lifecycle logging, a captured host activity, and small view helpers. Each
 * lifecycle callback logs through LogExtHelper, tagged with the concrete subclass's simple name.
 * Progress requests go to the host only when the host is a BaseLibActivity. getView returns the
 * rootView field, not the framework's view, so subclasses must fill rootView before anything
 * relies on getView.
 */
package com.t3.lib.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.t3.lib.utils.LogExtHelper;
import com.t3.lib.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base fragment with lifecycle logging and view helpers
 *
 */
public class BaseLibFragment extends RxFragment {

    /**
     * This class never assigns rootView, so getView returns null until a subclass stores its
     * inflated layout here.
     */
    protected View rootView;
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads log and set activity, so when both run for one attach, the log
        // line appears twice and activity is written twice with the same host.
        activity = getActivity();
        LogExtHelper.log(getClass().getSimpleName(), "onAttach");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        LogExtHelper.log(getClass().getSimpleName(), "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogExtHelper.log(getClass().getSimpleName(), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogExtHelper.log(getClass().getSimpleName(), "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogExtHelper.log(getClass().getSimpleName(), "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogExtHelper.log(getClass().getSimpleName(), "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogExtHelper.log(getClass().getSimpleName(), "onDestroy");
    }

    @Override
    @VisibleForTesting
    public View getView() {
        // Callers get whatever the subclass stored in rootView, which may differ from the view the
        // framework holds.
        return rootView;
    }

    public void setLoading(boolean enable) {
        // dismissLoading has no isAdded check, but a null host fails the instanceof test, so both
        // methods do nothing without a BaseLibActivity host.
        if (!isAdded()) {
            return;
        }

        if (getActivity() instanceof BaseLibActivity) {
            ((BaseLibActivity) getActivity()).showProgress(enable);
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseLibActivity) {
            ((BaseLibActivity) getActivity()).hideProgress();
        }
    }

    public void showToast(String message) {
        ToastUtil.getInstance().show(message);
    }

    public void showToast(@StringRes int resId) {
        ToastUtil.getInstance().showById(resId);
    }

    /**
     * Each varargs helper loops over the array: an empty call changes nothing, and a null element
     * throws a NullPointerException.
     */
    public void showViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.VISIBLE);
        }
    }

    public void invisibleViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.INVISIBLE);
        }
    }

    public void goneViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    public void selectViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(true);
        }
    }

    public void deselectViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(false);
        }
    }

    public int getColor(@ColorRes int id) {
        // getContext() is null before attach and after detach, so call getColor and getDrawable
        // only while attached.
        return ContextCompat.getColor(getContext(), id);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }
}
