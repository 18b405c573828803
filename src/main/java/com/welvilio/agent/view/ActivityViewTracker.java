/*
 * Turns activity lifecycle events and H5 page timings into a bounded list of ActivityResultBean
 * records of load and leave times. onActivityEvent fills the single reused currentActivity bean:
 * start-phase events set its name and start time, the end of resume fixes its load time, and the
 * end of pause calls reportResults. reportResults appends one result for each queued H5 page, one
 * for each fragment held by ViewDataCollector, and one for the activity. addPageData queues H5
 * pages and closes earlier ones as newer pages arrive. collectResults flushes the same way with
 * the quit flag set, then hands back the list and empties it.
 */
package com.welvilio.agent.view;

import android.os.SystemClock;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.ActivityResultBean.FragmentResultBean;
import com.welvilio.agent.android.business.entity.ReceivedData.PDBean;
import com.welvilio.agent.core.AgentConfig;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.util.StringUtils;
import com.welvilio.agent.util.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityViewTracker {
   /**
    * Cap on results: adding a result when 100 are held drops the oldest first, so the list never
    * holds more than 100.
    */
   private static final int MAX_RESULTS = 100;
   private static long defaultInterval = 10000L;
   private boolean quit;
   /**
    * A value of 0 or less switches off reportResults entirely, not just slow traces. Otherwise, a
    * result whose loadTime / 1000 reaches this value gets a slow trace.
    */
   private AtomicInteger slowThreshold = new AtomicInteger(2000);
   /**
    * When false, addH5ViewResult records nothing, but pages still pass through pageDataList.
    */
   private AtomicBoolean h5PageSwitch = new AtomicBoolean(true);
   /**
    * True until a CREATE or RESTART start event has been seen; while true, buildResult only
    * accepts an activity whose load time was measured.
    */
   private boolean firstActivity;
   /**
    * Set by reportResults when a pause is reported, and checked by collectResults to decide
    * whether to mark quit entries. Both report flags are cleared on each CREATE or RESTART.
    */
   private AtomicBoolean lifecycleReported;
   private AtomicBoolean collectReported;
   /**
    * One mutable bean reused across activities. Its fields persist until reset, which is why START
    * and RESUME only set startTime when none is stored.
    */
   private ActivityResultBean currentActivity;
   /**
    * Collections.synchronizedList uses the wrapper itself as its mutex, so the synchronized
    * (results) blocks below also exclude its single calls.
    */
   private final List<ActivityResultBean> results;
   /**
    * H5 pages waiting to be closed by a later page or emitted by reportResults.
    */
   private final List<PDBean> pageDataList;

   public ActivityViewTracker() {
      this.firstActivity = true;
      this.lifecycleReported = new AtomicBoolean(false);
      this.collectReported = new AtomicBoolean(false);
      this.currentActivity = new ActivityResultBean();
      this.results = Collections.synchronizedList(new ArrayList<>());
      this.pageDataList = Collections.synchronizedList(new ArrayList<>());
   }

   /**
    * Requires a non-null event. Example: a START at converted time 1000 followed by the end of
    * RESUME at 1350 leaves startTime 1000, loadEndTime 1350 and loadTime 350. A later CREATE
    * overwrites startTime, but a second START does not.
    */
   protected final void onActivityEvent(ActivityEvent activityEvent) {
      // phase 0: lifecycle method entered, phase 1: lifecycle method finished
      switch (activityEvent.getPhase()) {
         case 0:
            this.currentActivity.name = activityEvent.getClassName();
            // Anything but CREATE or RESTART keeps an existing start time; only a START or RESUME
            // that finds no start time sets one.
            if (!ActivityEvent.CREATE.equals(activityEvent.getMethodName()) && !ActivityEvent.RESTART.equals(activityEvent.getMethodName())) {
               if (ActivityEvent.START.equals(activityEvent.getMethodName())) {
                  if (this.currentActivity.startTime <= 0L) {
                     this.currentActivity.startTime = convert(activityEvent.getTimestamp());
                  }
               } else if (ActivityEvent.RESUME.equals(activityEvent.getMethodName()) && this.currentActivity.startTime <= 0L) {
                  this.currentActivity.startTime = convert(activityEvent.getTimestamp());
                  return;
               }
               break;
            }

            // CREATE and RESTART begin a new measurement: both report flags are cleared and the
            // start time is overwritten.
            this.firstActivity = false;
            this.lifecycleReported.set(false);
            this.collectReported.set(false);
            this.currentActivity.startTime = convert(activityEvent.getTimestamp());
            break;
         case 1:
            if (activityEvent.getMethodName().equals(ActivityEvent.RESUME)) {
               this.currentActivity.loadEndTime = convert(activityEvent.getTimestamp());
               // With no start time, loadTime is left as it was.
               if (this.currentActivity.startTime > 0L) {
                  this.currentActivity.loadTime = this.currentActivity.loadEndTime - this.currentActivity.startTime;
                  return;
               }
            } else if (activityEvent.getMethodName().equals(ActivityEvent.PAUSE)) {
               // The raw timestamp goes to reportResults, and buildResult converts it when it
               // needs an end time.
               this.currentActivity.leaveTime = convert(activityEvent.getTimestamp());
               this.reportResults(activityEvent.getTimestamp(), this.lifecycleReported);
               return;
            }
      }

   }

   /**
    * Applies the same start-phase rules as phase 0 of onActivityEvent to one event.
    */
   private void handleStart(ActivityEvent activityEvent) {
      this.currentActivity.name = activityEvent.getClassName();
      if (!ActivityEvent.CREATE.equals(activityEvent.getMethodName()) && !ActivityEvent.RESTART.equals(activityEvent.getMethodName())) {
         if (ActivityEvent.START.equals(activityEvent.getMethodName())) {
            if (this.currentActivity.startTime <= 0L) {
               this.currentActivity.startTime = convert(activityEvent.getTimestamp());
            }
         } else if (ActivityEvent.RESUME.equals(activityEvent.getMethodName()) && this.currentActivity.startTime <= 0L) {
            this.currentActivity.startTime = convert(activityEvent.getTimestamp());
            return;
         }
      } else {
         this.firstActivity = false;
         this.lifecycleReported.set(false);
         this.collectReported.set(false);
         this.currentActivity.startTime = convert(activityEvent.getTimestamp());
      }

   }

   /**
    * Applies the same end-phase rules as phase 1 of onActivityEvent to one event.
    */
   private void handleEnd(ActivityEvent activityEvent) {
      if (activityEvent.getMethodName().equals(ActivityEvent.RESUME)) {
         this.currentActivity.loadEndTime = convert(activityEvent.getTimestamp());
         if (this.currentActivity.startTime > 0L) {
            this.currentActivity.loadTime = this.currentActivity.loadEndTime - this.currentActivity.startTime;
            return;
         }
      } else if (activityEvent.getMethodName().equals(ActivityEvent.PAUSE)) {
         this.currentActivity.leaveTime = convert(activityEvent.getTimestamp());
         this.reportResults(activityEvent.getTimestamp(), this.lifecycleReported);
         return;
      }

   }

   private static long convert(long l) {
      return TimeUtils2.convert(l);
   }

   // Records pending H5 pages, fragments and the current activity, then marks the given flag.
   private void reportResults(long l, AtomicBoolean atomicBoolean) {
      // The emptiness check is repeated under the results lock in case the bean changed between
      // the two checks.
      if (this.slowThreshold.get() > 0 && !this.currentActivity.isEmpty()) {
         synchronized (this.results) {
            if (!this.currentActivity.isEmpty()) {
               // Each queued page becomes an H5 result that stays open until now; the pages
               // themselves stay in pageDataList.
               if (!this.pageDataList.isEmpty()) {
                  synchronized (this.pageDataList) {
                     Iterator iterator = this.pageDataList.iterator();

                     while (iterator.hasNext()) {
                        PDBean pDBean = (PDBean) iterator.next();
                        this.addH5ViewResult(pDBean, null);
                     }
                  }
               }

               // Fragment results end at the current uptime, while the activity result below uses
               // the caller's timestamp.
               Iterator fragmentIterator = ViewDataCollector.Holder.INSTANCE.getFragmentResults().iterator();

               while (fragmentIterator.hasNext()) {
                  FragmentResultBean fragmentResultBean = (FragmentResultBean) fragmentIterator.next();
                  this.addResult(SystemClock.uptimeMillis(), fragmentResultBean);
               }

               this.addResult(l, (FragmentResultBean) null);
               // The flag is set even if buildResult rejected every entry. The collector's
               // fragments are then cleared so the same fragments are not reported twice.
               atomicBoolean.set(true);
               ViewDataCollector.Holder.INSTANCE.clearFragments();
            }
         }
      }

   }

   private boolean isSlowCheckEnabled() {
      return this.slowThreshold.get() > 0;
   }

   /**
    * Clears only the current bean, the quit flag and the queued pages; results, firstActivity and
    * both report flags keep their values.
    */
   final void reset() {
      this.currentActivity.reset();
      this.quit = false;
      if (this.pageDataList.size() > 0) {
         synchronized (this.pageDataList) {
            this.pageDataList.clear();
         }

      }
   }

   private void addFragmentResults() {
      for (FragmentResultBean fragmentResultBean : ViewDataCollector.Holder.INSTANCE.getFragmentResults()) {
         this.addResult(SystemClock.uptimeMillis(), fragmentResultBean);
      }
   }

   /**
    * A result rejected by buildResult adds nothing; otherwise, once 100 are held, the oldest entry
    * is removed before appending.
    */
   private void addResult(long l, FragmentResultBean fragmentResultBean) {
      ActivityResultBean activityResultBean = this.buildResult(l, fragmentResultBean, true);
      if (activityResultBean != null) {
         if (this.results.size() >= MAX_RESULTS) {
            this.results.remove(0);
         }

         this.results.add(activityResultBean);
      }
   }

   /**
    * Returns null unless the bean has a start time and either a CREATE/RESTART was seen or a load
    * time was measured. With no recorded load end, the load is measured up to l. Example:
    * startTime 1000 and convert(l) = 1800 give loadEndTime 1800 and loadTime 800.
    */
   private ActivityResultBean buildResult(long l, FragmentResultBean fragmentResultBean, boolean checkThreshold) {
      if ((!this.firstActivity || this.currentActivity.loadTime > 0L) && this.currentActivity.startTime > 0L) {
         ActivityResultBean activityResultBean = new ActivityResultBean();
         activityResultBean.startTime = this.currentActivity.startTime;
         if (this.currentActivity.loadEndTime == 0L && activityResultBean.startTime > 0L) {
            activityResultBean.loadEndTime = convert(l);
            activityResultBean.loadTime = activityResultBean.loadEndTime - activityResultBean.startTime;
         } else {
            activityResultBean.loadEndTime = this.currentActivity.loadEndTime;
            activityResultBean.loadTime = this.currentActivity.loadTime;
         }

         // The empty name is replaced on the shared bean itself, so later results also carry
         // Launcher until reset.
         if (StringUtils.isEmpty((CharSequence) this.currentActivity.name)) {
            this.currentActivity.name = "Launcher";
         }

         activityResultBean.name = this.currentActivity.name;
         activityResultBean.encodedName = UrlUtils.encode(this.currentActivity.name);
         activityResultBean.type = ActivityResultBean.TYPE_ACTIVITY;
         activityResultBean.quit = this.quit;
         activityResultBean.fragments = new ArrayList<>();
         // With a fragment, the result keeps the activity name but takes the fragment's
         // encodedName. The fragment bean passed in is filled in place with any missing end and
         // leave times.
         if (fragmentResultBean != null) {
            if (!StringUtils.isEmpty((CharSequence) fragmentResultBean.name)) {
               activityResultBean.encodedName = UrlUtils.encode(fragmentResultBean.name);
            }

            if (fragmentResultBean.loadEndTime == 0L && fragmentResultBean.startTime > 0L) {
               fragmentResultBean.loadEndTime = convert(l);
               fragmentResultBean.loadTime = fragmentResultBean.loadEndTime - fragmentResultBean.startTime;
            }

            if (fragmentResultBean.leaveTime == 0L) {
               fragmentResultBean.leaveTime = convert(l);
            }

            activityResultBean.fragments.add(fragmentResultBean);
            // Integer division example with the default threshold 2000: a loadTime of 2500000
            // gives 2500, so a trace from the fragment's start to its load end is captured;
            // 1999999 gives 1999, so no trace is taken.
            if (checkThreshold && fragmentResultBean.loadTime / 1000L >= this.slowThreshold.get()) {
               activityResultBean.slowTrace = ViewDataCollector.Holder.INSTANCE.captureTrace(fragmentResultBean.startTime,
                     fragmentResultBean.loadEndTime);
               AgentLog.getInstance().debug("ViewService happen slow viewload, fragment %s loadTime %s. ct %s, st %s.",
                     fragmentResultBean.name, fragmentResultBean.loadTime, fragmentResultBean.startTime,
                     fragmentResultBean.loadEndTime);
            }
         } else {
            // Only activity-only results get their own leave time; for fragment results, the leave
            // time is kept in the fragment.
            activityResultBean.leaveTime = this.currentActivity.leaveTime == 0L ? convert(l) : this.currentActivity.leaveTime;
         }

         // The activity's own slow check runs only when no fragment is attached.
         if (fragmentResultBean == null && checkThreshold && activityResultBean.loadTime / 1000L >= this.slowThreshold.get()) {
            activityResultBean.slowTrace = ViewDataCollector.Holder.INSTANCE.captureTrace(activityResultBean.startTime,
                  activityResultBean.loadEndTime);
            AgentLog.getInstance().debug("ViewService happen slow viewload, activity %s loadTime %s. ct %s, st %s.",
                  activityResultBean.name, activityResultBean.loadTime, activityResultBean.startTime,
                  activityResultBean.loadEndTime);
         }

         return activityResultBean;
      } else {
         AgentLog.getInstance().debug("ViewService first activity is %s !", this.currentActivity);
         return null;
      }
   }

   /**
    * Builds a snapshot without storing it and without capturing slow traces. Returns null while
    * the view service is not started, and also when buildResult rejects the current bean.
    */
   final ActivityResultBean getCurrentResult() {
      if (!AgentConfig.getInstance().getViewService().isStarted()) {
         AgentLog.getInstance().debug("ViewService is no started, curactivity is null !");
         return null;
      } else {
         FragmentResultBean fragmentResultBean = ViewDataCollector.Holder.INSTANCE.getVisibleFragment();
         return this.buildResult(SystemClock.uptimeMillis(), fragmentResultBean, false);
      }
   }

   // Closes the first earlier page that ended before the new one started, then queues the new page.
   final void addPageData(PDBean pDBean) {
      // Locks results before pageDataList, the same order as reportResults.
      synchronized (this.results) {
      synchronized (this.pageDataList) {
         if (this.pageDataList.isEmpty()) {
            this.pageDataList.add(pDBean);
         } else {
            Iterator iterator = this.pageDataList.iterator();

            while (true) {
               if (iterator.hasNext()) {
                  PDBean pDBean1 = (PDBean) iterator.next();
                  // Example: queued page A ends at 500. A new page starting at 400 overlaps A and
                  // is just appended, while one starting at 600 closes A with leave time
                  // convert(600), removes it, and is then appended. At most one page is closed per
                  // call.
                  if (pDBean.getStartTime() <= pDBean1.getEndTime()) {
                     continue;
                  }

                  this.addH5ViewResult(pDBean1, pDBean);
                  iterator.remove();
               }

               this.pageDataList.add(pDBean);
               break;
            }

         }
      }
      }
   }

   /**
    * Emits an H5 result for each queued page, left open until now, without removing the pages.
    */
   private void flushPageData() {
      if (!this.pageDataList.isEmpty()) {
         synchronized (this.pageDataList) {
            Iterator iterator = this.pageDataList.iterator();

            while (iterator.hasNext()) {
               PDBean pDBean = (PDBean) iterator.next();
               this.addH5ViewResult(pDBean, null);
            }

         }
      }
   }

   /**
    * pDBean is the page being closed and pDBean1 the page that replaced it. Without a successor,
    * the leave time is the current uptime. Nothing is recorded for a null page or while the H5
    * switch is off.
    */
   private void addH5ViewResult(PDBean pDBean, PDBean pDBean1) {
      AgentLog.getInstance().debug("ViewService addH5ViewResult prePageData %s,curPageData %s. h5PageSwitch is %s.",
            pDBean, pDBean1, this.h5PageSwitch.get());
      if (pDBean != null && this.h5PageSwitch.get()) {
         ActivityResultBean activityResultBean = new ActivityResultBean();
         activityResultBean.startTime = convert(pDBean.getStartTime());
         activityResultBean.loadEndTime = convert((long) pDBean.getEndTime());
         activityResultBean.loadTime = activityResultBean.loadEndTime - activityResultBean.startTime;
         activityResultBean.name = pDBean.getUrl();
         activityResultBean.type = ActivityResultBean.TYPE_H5;
         // encodedName stays unset when the URL is empty.
         if (!StringUtils.isEmpty((CharSequence) pDBean.getUrl())) {
            activityResultBean.encodedName = UrlUtils.encode(pDBean.getUrl());
         }

         activityResultBean.fragments = new ArrayList<>();
         if (pDBean1 == null) {
            activityResultBean.leaveTime = convert(SystemClock.uptimeMillis());
         } else {
            activityResultBean.leaveTime = convert(pDBean1.getStartTime());
         }

         activityResultBean.quit = this.quit;
         if (this.results.size() >= MAX_RESULTS) {
            this.results.remove(0);
         }

         this.results.add(activityResultBean);
      }

   }

   final List<ActivityResultBean> collectResults() {
      // Setting quit first makes every result built in this flush carry quit = true. Earlier
      // entries are marked only when a pause was already reported; the list is then copied and
      // emptied.
      this.quit = true;
      this.reportResults(SystemClock.uptimeMillis(), this.collectReported);
      if (this.lifecycleReported.get()) {
         this.updateIsQuitState();
      }

      return this.drainResults();
   }

   final List<ActivityResultBean> drainResults() {
      // The copy and the clear happen under one hold of the results lock, so a result added
      // concurrently cannot slip in between them and be lost.
      synchronized (this.results) {
         ArrayList<ActivityResultBean> arrayList = new ArrayList<>(this.results);
         this.clearResults();
         return arrayList;
      }
   }

   final void resetQuit() {
      this.quit = false;
   }

   final void markQuit() {
      this.quit = true;
   }

   // Marks the last result and its matching earlier fragment and H5 entries as quit.
   final void updateIsQuitState() {
      if (!this.results.isEmpty()) {
         synchronized (this.results) {
            if (this.results.size() > 0) {
               ActivityResultBean activityResultBean = this.results.get(this.results.size() - 1);
               if (activityResultBean == null) {
                  return;
               }

               activityResultBean.quit = true;
               String s = activityResultBean.name;
               boolean flag1 = false;
               boolean flag2 = false;

               // Walks back from the second-to-last entry and stops at a null entry or one that
               // started before the last result. Example: with [A start 100, A+fragment start 200,
               // H5 start 250, A start 200], the walk marks the H5 entry and the A+fragment entry,
               // then stops at the first A.
               for (int i = this.results.size() - 2; i >= 0; --i) {
                  ActivityResultBean activityResultBean1 = this.results.get(i);
                  if (activityResultBean1 == null || activityResultBean1.startTime < activityResultBean.startTime) {
                     AgentLog.getInstance().debug("ViewService updateIsQuitState break activity %s contain arb %s.",
                           activityResultBean1, activityResultBean);
                     break;
                  }

                  if (!flag1 && activityResultBean1.fragments != null && activityResultBean1.fragments.size() > 0
                        && activityResultBean1.name.equals(s)) {
                     activityResultBean1.quit = true;
                     flag1 = true;
                  }

                  if (!flag2 && activityResultBean1.type == ActivityResultBean.TYPE_H5) {
                     activityResultBean1.quit = true;
                     flag2 = true;
                  }
               }
            }
         }
      }

   }

   /**
    * Emptiness is checked before locking and again under the lock. Because Java monitors are
    * reentrant, this can be called while the results lock is already held, as drainResults does.
    */
   protected final void clearResults() {
      if (!this.results.isEmpty()) {
         synchronized (this.results) {
            if (this.results.size() > 0) {
               this.results.clear();
            }
         }
      }

   }

   /**
    * Takes effect from the next report; see slowThreshold for what values of 0 or less do.
    */
   final void setSlowThreshold(int i) {
      this.slowThreshold.getAndSet(i);
   }

   final void setH5PageSwitch(boolean b) {
      this.h5PageSwitch.getAndSet(b);
   }

}
