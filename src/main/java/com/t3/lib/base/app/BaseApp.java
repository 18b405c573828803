/*
 * Application base class that, on each process start, installs MultiDex, runs the LitePal parent
 * setup, configures screen-size adaptation, toasts and ARouter, and publishes itself through
 * static getters for code without a Context. It keeps process-wide state in static fields and one
 * dialog fragment reference. getCurrentActivity finds the unpaused activity by reflection so that
 * showIMMessageTipsView can attach a view to its decor view, and hideIMMessageTipsView removes it
 * again. Subclasses supply the dependency graph through getBaseAppComponent.
 */
package com.t3.lib.base.app;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.t3.lib.base.BaseDialogFragment;
import com.t3.lib.base.app.dagger.BaseAppComponent;
import com.t3.lib.data.OnLineStatus;
import com.t3.lib.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import org.litepal.LitePalApplication;

public abstract class BaseApp extends LitePalApplication {

    /**
     * Assigned in onCreate after super.onCreate, so getBaseApp and getApplication return null
     * before that point.
     */
    private static BaseApp mApplication;

    private BaseDialogFragment mDialogFragment;

    private static OnLineStatus mCurrentOnLineStatus;

    //是否正在工作中
    private static volatile boolean mIsWork = false;

    public static BaseApp getBaseApp() {
        return mApplication;
    }

    public static Context getApplication() {
        return mApplication;
    }

    static {
        // Runs once when the class is loaded, before onCreate, so SmartRefreshLayout instances
        // created afterwards fall back to a ClassicsHeader and to a ClassicsFooter whose drawable
        // size is set to 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> new ClassicsHeader(context));

        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> new ClassicsFooter(context).setDrawableSize(20.0F));
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so LitePalApplication completes its own setup before the
        // instance is published and the helpers below start.
        super.onCreate();
        mApplication = this;
        //AutoSize
        initAutoSizeConfig();
        //toast
        ToastUtil.init(this);
        //ARouter
        initARouter();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, before
        // onCreate, so classes they hold can load when onCreate runs.
        MultiDex.install(base);
    }

    private void initAutoSizeConfig() {
        // Adapts fragments as well as activities, measures against the full device size and scales
        // by screen width; the listener only logs the target class before and after each
        // adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true)
                .setUseDeviceSize(true)
                .setBaseOnWidth(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        KLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        KLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
        // 初始化 AndroidAutoSize 插件
        AutoSize.initCompatMultiProcess(this);
    }

    private void initARouter() {
        ARouter.init(this);
    }

    /**
     * Implemented by the concrete application to hand out the BaseAppComponent that
     * BaseActivityComponent and other dependents are built from.
     */
    public abstract BaseAppComponent getBaseAppComponent();

    public BaseDialogFragment getDialogFragment() {
        return mDialogFragment;
    }

    public void setDialogFragment(BaseDialogFragment dialogFragment) {
        mDialogFragment = dialogFragment;
    }

    public void showIMMessageTipsView(View view) {
        ViewGroup decorView = null;
        Activity activity = getCurrentActivity();
        // The tag is set to the looked-up activity even when that is null or finishing, and in
        // those cases the view is not added anywhere.
        view.setTag(activity);
        if (activity != null && !activity.isFinishing()) {
            decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(view);
        }
    }

    public void hideIMMessageTipsView(Activity activity, View view) {
        if (activity != null && !activity.isFinishing()) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // indexOfChild returns -1 when the view is not a direct child of this decor view, for
            // example when it was never added or went to another activity, so nothing is removed
            // then.
            int n = decorView.indexOfChild(view);
            if (n != -1) {
                decorView.removeView(view);
            }
        }
    }

    /**
     * Finds the first non-paused activity through reflection on ActivityThread.
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Iteration follows the map's own order, so when several records are unpaused, the
            // first one met is returned.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            // Each catch only logs, leaving currentActivity null; exceptions of other types are
            // not caught and reach the caller.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            KLog.d(e.getMessage());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            KLog.d(e.getMessage());
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            KLog.d(e.getMessage());
        }

        return currentActivity;
    }

    public static void setCurrentOnLineStatus(OnLineStatus s) {
        mCurrentOnLineStatus = s;
    }

    public static OnLineStatus getCurrentOnLineStatus() {
        return mCurrentOnLineStatus;
    }

    /**
     * mIsWork is volatile, so a value set on one thread is seen by later reads on other threads;
     * it starts false.
     */
    public static void setCurrentWorkStatus(boolean isWork) {
        mIsWork = isWork;
    }

    public static boolean getCurrentWorkStatus() {
        return mIsWork;
    }

}
