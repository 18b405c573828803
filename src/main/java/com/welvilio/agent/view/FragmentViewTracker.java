/*
 * Keeps per-fragment timing and visibility in a map keyed by fragment id, ordered so the most
 * recently shown fragment comes last. onFragmentEvent creates an entry for any start- or end-phase
 * event. Start-phase events then set start and leave times and visibility hints, while the end of
 * resume sets the load time and the end of a hidden change updates visibility. Whenever a fragment
 * becomes visible, it is moved to the end of the map, and getVisibleFragment relies on that order
 * to return the last visible entry as a copy. The map holds at most 50 entries and evicts from the
 * front.
 */
package com.welvilio.agent.view;

import android.os.SystemClock;

import com.welvilio.agent.android.business.entity.ActivityResultBean.FragmentResultBean;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.fragment.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FragmentViewTracker {
   /**
    * Entry cap: when 50 are held, getOrCreate removes the first key in iteration order before
    * adding a new one.
    */
   private static long maxFragments = 50L;
   /**
    * Kept in insertion order. Compound actions lock the wrapper, which Collections.synchronizedMap
    * also uses as its mutex.
    */
   private final Map<Integer, FragmentResultBean> fragments;

   public FragmentViewTracker() {
      this.fragments = Collections.synchronizedMap(new LinkedHashMap<>());
   }

   /**
    * Requires a non-null event. Any start- or end-phase event creates an entry even if its method
    * is then ignored, so such events still count toward the cap.
    */
   public final void onFragmentEvent(FragmentEvent fragmentEvent) {
      // phase 0: lifecycle method entered, phase 1: lifecycle method finished
      switch (fragmentEvent.getPhase()) {
         case 0:
            FragmentResultBean fragmentResultBean = this.getOrCreate(fragmentEvent);
            // CREATE always restarts the measurement; CREATE_VIEW and RESUME only supply a start
            // time when none exists yet.
            if (FragmentEvent.CREATE.equals(fragmentEvent.getMethodName())) {
               fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
            } else if (FragmentEvent.CREATE_VIEW.equals(fragmentEvent.getMethodName())) {
               if (fragmentResultBean.startTime <= 0L) {
                  fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
                  return;
               }
            } else if (FragmentEvent.RESUME.equals(fragmentEvent.getMethodName())) {
               if (fragmentResultBean.startTime <= 0L) {
                  fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
                  return;
               }
            } else if (FragmentEvent.PAUSE.equals(fragmentEvent.getMethodName())) {
               // Pause records when the fragment was left and hides it without changing its
               // position.
               fragmentResultBean.leaveTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
               fragmentResultBean.visible = false;
            } else {
               if (!FragmentEvent.SET_USER_VISIBLE_HINT.equals(fragmentEvent.getMethodName())) {
                  return;
               }

               // Once a hint has been seen, the end of resume no longer changes visibility and
               // leaves it to the hint.
               fragmentResultBean.visibilityHintSet = true;
               if (fragmentEvent.isVisibleToUser()) {
                  fragmentResultBean.visible = true;
                  this.moveToEnd(fragmentEvent.getFragmentId());
               } else {
                  fragmentResultBean.visible = false;
               }
               return;
            }
            break;
         case 1:
            FragmentResultBean fragmentResultBean1 = this.getOrCreate(fragmentEvent);
            if (FragmentEvent.RESUME.equals(fragmentEvent.getMethodName())) {
               fragmentResultBean1.loadEndTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
               // If no start time was ever set, loadTime equals loadEndTime.
               fragmentResultBean1.loadTime = fragmentResultBean1.loadEndTime - fragmentResultBean1.startTime;
               if (fragmentResultBean1.visibilityHintSet) {
                  return;
               }
            } else {
               if (!FragmentEvent.HIDDEN_CHANGED.equals(fragmentEvent.getMethodName())) {
                  return;
               }

               if (fragmentEvent.isHidden()) {
                  fragmentResultBean1.visible = false;
                  return;
               }
            }

            // Reached by the end of resume without a hint, or by a hidden change that shows the
            // fragment.
            fragmentResultBean1.visible = true;
            this.moveToEnd(fragmentEvent.getFragmentId());
      }

   }

   /**
    * Applies the same start-phase rules as phase 0 of onFragmentEvent to one event.
    */
   private void handleStart(FragmentEvent fragmentEvent) {
      FragmentResultBean fragmentResultBean = this.getOrCreate(fragmentEvent);
      if (FragmentEvent.CREATE.equals(fragmentEvent.getMethodName())) {
         fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
      } else if (FragmentEvent.CREATE_VIEW.equals(fragmentEvent.getMethodName())) {
         if (fragmentResultBean.startTime <= 0L) {
            fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
         }
      } else if (FragmentEvent.RESUME.equals(fragmentEvent.getMethodName())) {
         if (fragmentResultBean.startTime <= 0L) {
            fragmentResultBean.startTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
         }
      } else if (FragmentEvent.PAUSE.equals(fragmentEvent.getMethodName())) {
         fragmentResultBean.leaveTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
         fragmentResultBean.visible = false;
      } else {
         if (!FragmentEvent.SET_USER_VISIBLE_HINT.equals(fragmentEvent.getMethodName())) {
            return;
         }

         fragmentResultBean.visibilityHintSet = true;
         if (fragmentEvent.isVisibleToUser()) {
            fragmentResultBean.visible = true;
            this.moveToEnd(fragmentEvent.getFragmentId());
         } else {
            fragmentResultBean.visible = false;
         }
      }

   }

   /**
    * Applies the same end-phase rules as phase 1 of onFragmentEvent to one event.
    */
   private void handleEnd(FragmentEvent fragmentEvent) {
      FragmentResultBean fragmentResultBean = this.getOrCreate(fragmentEvent);
      if (FragmentEvent.RESUME.equals(fragmentEvent.getMethodName())) {
         fragmentResultBean.loadEndTime = TimeUtils2.convert(fragmentEvent.getTimestamp());
         fragmentResultBean.loadTime = fragmentResultBean.loadEndTime - fragmentResultBean.startTime;
         if (fragmentResultBean.visibilityHintSet) {
            return;
         }
      } else {
         if (!FragmentEvent.HIDDEN_CHANGED.equals(fragmentEvent.getMethodName())) {
            return;
         }

         if (fragmentEvent.isHidden()) {
            fragmentResultBean.visible = false;
            return;
         }
      }

      fragmentResultBean.visible = true;
      this.moveToEnd(fragmentEvent.getFragmentId());
   }

   // Looks up the fragment's entry, evicting the oldest one when the map is full.
   private FragmentResultBean getOrCreate(FragmentEvent fragmentEvent) {
      synchronized (this.fragments) {
         FragmentResultBean fragmentResultBean = this.fragments.get(fragmentEvent.getFragmentId());
         if (fragmentResultBean == null) {
            fragmentResultBean = new FragmentResultBean();
            fragmentResultBean.name = fragmentEvent.getClassName();
            fragmentResultBean.id = fragmentEvent.getFragmentId();
            // Example: with 50 entries and an unseen id, the front entry (least recently inserted
            // or moved) is removed and the new one is put last, so the size stays at 50.
            if (this.fragments.size() >= maxFragments) {
               Integer key = this.fragments.keySet().iterator().next();
               this.fragments.remove(key);
            }

            this.fragments.put(fragmentEvent.getFragmentId(), fragmentResultBean);
         }

         return fragmentResultBean;
      }
   }

   private static long convert(long l) {
      return TimeUtils2.convert(l);
   }

   // Re-inserts the entry so it becomes the most recent one in insertion order.
   private void moveToEnd(int i) {
      synchronized (this.fragments) {
         FragmentResultBean fragmentResultBean = this.fragments.get(i);
         // A LinkedHashMap in insertion order keeps a key's position when the key is put again, so
         // the entry is removed first to move it. The id check skips an entry stored under a
         // different id.
         if (fragmentResultBean != null && fragmentResultBean.id == i) {
            this.fragments.remove(i);
            this.fragments.put(i, fragmentResultBean);
            return;
         }
      }
   }

   /**
    * Returns the front entry, the least recently inserted or moved fragment, or null when the map
    * is empty.
    */
   private FragmentResultBean getFirstFragment() {
      if (this.fragments != null && !this.fragments.isEmpty()) {
         synchronized (this.fragments) {
            Iterator iterator = this.fragments.entrySet().iterator();
            return iterator.hasNext() ? (FragmentResultBean) ((Map.Entry) iterator.next()).getValue() : null;
         }
      } else {
         return null;
      }
   }

   // Returns a copy of the most recent visible fragment.
   final FragmentResultBean getVisibleFragment() {
      if (this.fragments.size() <= 0) {
         return null;
      } else {
         synchronized (this.fragments) {
            FragmentResultBean fragmentResultBean = null;
            Iterator iterator = this.fragments.entrySet().iterator();

            // The scan overwrites its pick at each visible entry, so the last visible entry in map
            // order wins.
            while (true) {
               if (!iterator.hasNext()) {
                  if (fragmentResultBean != null) {
                     FragmentResultBean fb = new FragmentResultBean();
                     fb.id = fragmentResultBean.id;
                     fb.loadEndTime = fragmentResultBean.loadEndTime;
                     // The copy reports loadTime 0 while resume has not finished. When an end time
                     // exists but loadTime is 0 (for example, loadEndTime 5000), it reports
                     // 100000; otherwise it reports the stored value. Because a new bean is
                     // returned, callers that fill in times do not change the stored entry.
                     fb.loadTime = fragmentResultBean.loadEndTime == 0L ? 0L :
                        (fragmentResultBean.loadTime == 0L ? 100000L : fragmentResultBean.loadTime);
                     // A missing leave time becomes the converted current uptime.
                     fb.leaveTime = fragmentResultBean.leaveTime == 0L ? convert(SystemClock.uptimeMillis()) : fragmentResultBean.leaveTime;
                     fb.name = fragmentResultBean.name;
                     fb.startTime = fragmentResultBean.startTime;
                     fb.visible = fragmentResultBean.visible;
                     fb.visibilityHintSet = fragmentResultBean.visibilityHintSet;
                     return fb;
                  }
                  return null;
               }

               Map.Entry entry = (Map.Entry) iterator.next();
               if (((FragmentResultBean) entry.getValue()).visible) {
                  fragmentResultBean = (FragmentResultBean) entry.getValue();
               }
            }
         }
      }
   }

   /**
    * The list is new, but it holds the same bean objects as the map, so changes to them show up in
    * the stored entries.
    */
   final List<FragmentResultBean> getFragmentResults() {
      return new ArrayList<>(this.fragments.values());
   }

   /**
    * Empties the map, so later events start new entries from scratch.
    */
   final void clear() {
      if (!this.fragments.isEmpty()) {
         synchronized (this.fragments) {
            if (this.fragments.size() > 0) {
               this.fragments.clear();
            }
         }
      }

   }

}
