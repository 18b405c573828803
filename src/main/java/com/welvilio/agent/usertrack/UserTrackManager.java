/*
 * Collects user activity, fragment and app events into the shared UserTrackStore singleton while
 * the feature is running. start starts the store and then registers this object with the activity,
 * fragment and app event managers; stop reverses that and asks the store to update its quit state.
 * The three listener callbacks and the static helpers pass each non-null event to the store's
 * addEvent. The other static methods read from or configure that same store without checking the
 * started flag.
 */
package com.welvilio.agent.usertrack;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityListener;
import com.welvilio.agent.activity.ActivityManager2;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.net.AppEvent;
import com.welvilio.agent.event.AppEventListener;
import com.welvilio.agent.event.AppEventManager;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.feature.AbstractFeature;
import com.welvilio.agent.fragment.FragmentEvent;
import com.welvilio.agent.fragment.FragmentListener;
import com.welvilio.agent.fragment.FragmentManager2;

import java.util.List;

public final class UserTrackManager extends AbstractFeature implements AppEventListener, ActivityListener, FragmentListener {
   /**
    * True between a successful start and the next stop; written only inside the synchronized start
    * and stop.
    */
   private volatile boolean started;

   public UserTrackManager(AgentConfig agentConfig) {
      super(agentConfig);
   }

   @Override
   public final synchronized boolean start() {
      logStatus("UserTrack", AbstractFeature.status.STARTING);
      // Only the first call after construction or after stop does the setup. The store is started
      // before the listeners are registered, so this object's callbacks cannot feed it before
      // start.
      if (!this.started) {
         this.started = true;
         UserTrackStore.Holder.INSTANCE.start();
         ActivityManager2.getInstance().register(this);
         FragmentManager2.getInstance().register(this);
         AppEventManager.getInstance().register(this);
         logStatus("UserTrack", AbstractFeature.status.STARTED);
         return true;
      } else {
         // already running
         logStatus("UserTrack", AbstractFeature.status.ALREADY_STARTED);
         return false;
      }
   }

   /**
    * Runs every step even if start was never called and always returns true; the listeners are
    * unregistered before the store's quit state is updated.
    */
   @Override
   public final synchronized boolean stop() {
      logStatus("UserTrack", AbstractFeature.status.STOPPING);
      this.started = false;
      UserTrackStore.Holder.INSTANCE.stop();
      ActivityManager2.getInstance().unregister(this);
      FragmentManager2.getInstance().unregister(this);
      AppEventManager.getInstance().unregister(this);
      UserTrackStore.Holder.INSTANCE.updateQuitState();
      logStatus("UserTrack", AbstractFeature.status.STOPPED);
      return true;
   }

   @Override
   public final void refresh() {
   }

   /**
    * Passes a non-null app event to the store, the same path recordEvent takes; a null event is
    * dropped.
    */
   private static void removeSessionListener(AppEvent appEvent) {
      if (appEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(appEvent);
      }

   }

   /**
    * Same forwarding for fragment events as onFragmentEvent, with null dropped.
    */
   private static void removeFragmentListener(FragmentEvent fragmentEvent) {
      if (fragmentEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(fragmentEvent);
      }

   }

   private static void removeActivityListener(ActivityEvent activityEvent) {
      if (activityEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(activityEvent);
      }

   }

   /**
    * These static readers go straight to the store and do not depend on this instance or on the
    * started flag.
    */
   private static UserTrackBean[] getCachedBeanArray() {
      return UserTrackStore.Holder.INSTANCE.getCachedBeanArray();
   }

   public static List<UserTrackBean> getUserTrackList() {
      return UserTrackStore.Holder.INSTANCE.getUserTrackList();
   }

   public static UserTrackBean[] getBeanArray() {
      return UserTrackStore.Holder.INSTANCE.getBeanArray();
   }

   /**
    * The value is handed to the store unchanged, with no range check here.
    */
   public static void setSlowThreshold(int i) {
      UserTrackStore.Holder.INSTANCE.setSlowThreshold(i);
   }

   /**
    * Passed through unchanged, like setSlowThreshold.
    */
   public static void setCapacity(int i) {
      UserTrackStore.Holder.INSTANCE.setCapacity(i);
   }

   private static void updateQuitState() {
      UserTrackStore.Holder.INSTANCE.updateQuitState();
   }

   /**
    * Invoked through the registration made in start; null events are ignored.
    */
   @Override
   public final void onActivityEvent(ActivityEvent activityEvent) {
      if (activityEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(activityEvent);
      }

   }

   @Override
   public final void onFragmentEvent(FragmentEvent fragmentEvent) {
      if (fragmentEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(fragmentEvent);
      }

   }

   @Override
   public final void recordEvent(AppEvent appEvent) {
      if (appEvent != null) {
         UserTrackStore.Holder.INSTANCE.addEvent(appEvent);
      }

   }
}
