package com.t3.lib.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Second count-downs for dialogs and screens.
 */
public class RxCountDownUtil {

    /**
     * Emits count, count - 1, ... 0 on the main thread, one a second starting now, then completes.
     */
    public static Observable<Integer> countDown(int count) {
        int start = Math.max(count, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
