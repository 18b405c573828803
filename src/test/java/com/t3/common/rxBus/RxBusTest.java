/*
 * Checks how the RxBus singleton dispatches to @Subscribe methods. A payload sent with a tag
 * reaches only the methods whose annotation carries that tag. It runs on the thread the ThreadMode
 * names: the main looper by default, the sending thread for TRAMPOLINE, and another thread for
 * NEW_THREAD. Registering twice still gives one delivery, and unRegister stops delivery. A payload
 * of the wrong type ends only that method's subscription. tearDown unregisters the shared
 * subscriber because the bus outlives each test.
 */
package com.t3.common.rxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.t3.common.annotation.Subscribe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    /**
     * Records deliveries for the tests to inspect.
     */
    static class Subscriber {
        final List<String> main = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        /**
         * A count of one, released by the first NEW_THREAD delivery so the test can wait for it.
         */
        final CountDownLatch newThread = new CountDownLatch(1);
        int bare;

        @Subscribe(tag = 1)
        void onMain(String s) {
            // Records e.g. "a@true" when the call ran on the main looper.
            main.add(s + "@" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Subscribe(tag = 2, thread = ThreadMode.TRAMPOLINE)
        void onSame(String s) {
            threads.add(Thread.currentThread());
        }

        @Subscribe(tag = 3, thread = ThreadMode.NEW_THREAD)
        void onNew(String s) {
            threads.add(Thread.currentThread());
            newThread.countDown();
        }

        @Subscribe(tag = 4, thread = ThreadMode.TRAMPOLINE)
        void onBare() {
            bare++;
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        RxBus.INSTANCE.unRegister(subscriber);
    }

    @Test
    public void deliversByTagOnTheMainThread() {
        RxBus.INSTANCE.register(subscriber);
        RxBus.INSTANCE.send(1, "a");
        // No method carries tag 9, so this must add nothing.
        RxBus.INSTANCE.send(9, "other tag");
        assertTrue(subscriber.main.isEmpty()); // waits for the main looper
        // Draining the paused main looper runs the queued tag-1 delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("a@true"), subscriber.main);
    }

    @Test
    public void deliversOnTheThreadTheAnnotationNames() throws Exception {
        RxBus.INSTANCE.register(subscriber);
        RxBus.INSTANCE.send(2, "x");
        // TRAMPOLINE ran synchronously on the sending thread, so index 0 already holds this
        // thread.
        assertSame(Thread.currentThread(), subscriber.threads.get(0));
        RxBus.INSTANCE.send(3, "y");
        // Waits up to five seconds for the other thread; once the wait succeeds, index 1 holds
        // that thread.
        assertTrue(subscriber.newThread.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), subscriber.threads.get(1));
        // a method without parameters is still called for its tag
        RxBus.INSTANCE.send(4, "ignored");
        assertEquals(1, subscriber.bare);
    }

    @Test
    public void registersOnceAndStopsAfterUnRegister() {
        RxBus.INSTANCE.register(subscriber);
        RxBus.INSTANCE.register(subscriber);
        // bare would reach 2 if the second register had added another subscription.
        RxBus.INSTANCE.send(4, "");
        assertEquals(1, subscriber.bare);
        RxBus.INSTANCE.unRegister(subscriber);
        RxBus.INSTANCE.send(4, "");
        assertEquals(1, subscriber.bare);
    }

    @Test
    public void payloadOfTheWrongTypeEndsThatSubscription() {
        RxBus.INSTANCE.register(subscriber);
        // 42 is an Integer sent to a String handler; neither it nor "after" reaches onSame, so the
        // tag-2 subscription is gone.
        RxBus.INSTANCE.send(2, 42);
        RxBus.INSTANCE.send(2, "after");
        assertTrue(subscriber.threads.isEmpty());
        RxBus.INSTANCE.send(4, "");
        assertEquals(1, subscriber.bare); // the other subscriptions go on
    }
}
