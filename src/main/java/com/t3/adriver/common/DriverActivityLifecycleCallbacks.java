/*
 * Logs every activity lifecycle event through LogExtHelper. Each log is tagged with this class's
 * simple name and carries only the event name, not which activity fired it. Activities that are
 * FragmentActivity instances are also tracked: creation pushes them onto the AppManager singleton,
 * and destruction passes them to finishActivity. All other activities are logged but never
 * tracked.
 */
package com.t3.adriver.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.socks.library.KLog;
import com.t3.lib.utils.AppManager;
import com.t3.lib.utils.LogExtHelper;

public class DriverActivityLifecycleCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityCreated");
      // The instanceof check guards the cast below, so plain Activity screens never enter
      // AppManager.
      if (activity instanceof FragmentActivity) {
         KLog.d("onActivityCreated : " + activity.getClass().getSimpleName());
         AppManager.getInstance().pushActivity((FragmentActivity)activity);
      }

   }

   @Override
   public void onActivityStarted(Activity activity) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityStarted");
   }

   @Override
   public void onActivityResumed(Activity activity) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityResumed");
   }

   @Override
   public void onActivityPaused(Activity activity) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityPaused");
   }

   @Override
   public void onActivityStopped(Activity activity) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityStopped");
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivitySaveInstanceState");
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      LogExtHelper.log(this.getClass().getSimpleName(), "onActivityDestroyed");
      // Uses the same condition as onActivityCreated, so only the kinds of activity that were
      // pushed are handed to finishActivity.
      if (activity instanceof FragmentActivity) {
         KLog.d("onActivityDestroyed : " + activity.getClass().getSimpleName());
         AppManager.getInstance().finishActivity((FragmentActivity)activity);
      }

   }
}
