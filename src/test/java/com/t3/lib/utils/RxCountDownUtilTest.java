/*
 * Checks RxCountDownUtil.countDown(n), which emits n, n-1 and so on down to 0, one value per
 * second, and then completes. The computation scheduler is swapped for a TestScheduler so time
 * only moves when the test advances it. The main thread scheduler is swapped for trampoline so
 * values reach the observer at once. The hooks are reset after each test so other tests get the
 * real schedulers.
 */
package com.t3.lib.utils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

/** The dialogs' count-down: one number a second, down to 0, then done. */
public class RxCountDownUtilTest {

    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Both the initial and the per-call main thread hooks are replaced, so no path reaches the
        // Android looper.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void countsDownOncePerSecondThenCompletes() {
        TestObserver<Integer> observer = RxCountDownUtil.countDown(3).test();
        // Runs the work due at time zero, which emits the first value, 3, with no wait.
        clock.triggerActions();
        observer.assertValues(3).assertNotComplete();

        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        observer.assertValues(3, 2, 1).assertNotComplete();

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // countDown(3) gives four values over 3 seconds and completes only after 0.
        observer.assertValues(3, 2, 1, 0).assertComplete();
    }

    @Test
    public void disposingStopsTheTicks() {
        TestObserver<Integer> observer = RxCountDownUtil.countDown(5).test();
        clock.triggerActions();
        // After disposal, 10 more seconds of virtual time deliver nothing further and no
        // completion.
        observer.dispose();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        observer.assertValues(5).assertNotComplete();
    }
}
