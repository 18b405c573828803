/*
 * Provides RxJava helpers: shared transformers that move work between the io scheduler and the
 * Android main thread, a download pipeline, a global subscribe hook and a dispose helper. The
 * download pipeline runs in this order: downloadFunction is given to flatMap, and each
 * ResponseBody becomes an Observable created over emitDownload and then writeBody. That Observable
 * is composed with the io/main transformer, so the file copy runs on an io thread and percentage
 * progress, completion or error arrive on the main thread.
 */
package com.t3.lib.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class RxUtil {
    /**
     * subscribeOn puts upstream work, including Observable.create bodies, on io threads, and
     * observeOn then delivers every signal on the main thread.
     */
    private static ObservableSource subscribeIoObserveMain(Observable<Object> observable) {
        return observable.subscribeOn(ioScheduler()).observeOn(mainScheduler());
    }

    /**
     * Only observeOn is applied, so upstream keeps running on the subscribing thread and only
     * downstream moves to io.
     */
    private static ObservableSource observeOnIo(Observable<Object> observable) {
        return observable.observeOn(ioScheduler());
    }

    /**
     * One raw instance is shared by all callers; the getters cast it to any T, which holds because
     * these transformers only switch threads and never touch the items.
     */
    private static ObservableTransformer<Object, Object> ioMainTransformer = RxUtil::subscribeIoObserveMain;

    private static ObservableTransformer<Object, Object> ioTransformer = RxUtil::observeOnIo;

    /**
     * The unchecked cast cannot fail at runtime since the transformer passes each item through
     * untouched.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> getIoMainTransformer() {
        return (ObservableTransformer<T, T>) ioMainTransformer;
    }

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> getIoTransformer() {
        return (ObservableTransformer<T, T>) ioTransformer;
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }

    public static Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * 下载
     *
     * @param file         存储文件
     * @param responseBody responseBody
     * @return 0~100的进度
     */
    private static Observable downloadObservable(File file, ResponseBody responseBody) throws Exception {
        // Nothing is read or written until subscription, and then the copy runs on io because of
        // the composed transformer.
        return Observable.create(emitter -> RxUtil.emitDownload(responseBody, file, emitter))
                .compose(getIoMainTransformer());
    }

    /**
     * Meant for flatMap over a ResponseBody; each body gets a fresh Observable bound to the same
     * target file, which is overwritten on every run.
     */
    public static Function<? super ResponseBody, ? extends Observable<Integer>> downloadFunction(File file) {
        return responseBody -> RxUtil.downloadObservable(file, responseBody);
    }

    /**
     * 从InputStream到OutputStream写入文件
     *
     * @param responseBody body
     * @param file         文件
     * @param emitter      发送进度
     * @throws Exception 写入失败异常
     */
    private static void emitDownload(ResponseBody responseBody, File file, ObservableEmitter emitter) throws Exception {
        // Delegates directly, so any failure reaches the emitter through writeBody rather than
        // being thrown from create.
        writeBody(responseBody, file, emitter);
    }

    /**
     * 从InputStream到OutputStream写入文件
     *
     * @param responseBody body
     * @param file         文件
     * @param emitter      发送进度
     */
    private static void writeBody(ResponseBody responseBody, File file, ObservableEmitter<? super Integer> emitter) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Holds the failure so both streams can be closed before the error is reported downstream.
        Exception error = null;
        try {
            long total = 0;
            long lastTime = System.currentTimeMillis();
            byte[] fileReader = new byte[4096];
            //总文件大小
            long fileSize = responseBody.contentLength();
            inputStream = responseBody.byteStream();
            //读取写入到的文件
            outputStream = new FileOutputStream(file);
            // Reads in 4096-byte chunks until read returns -1, writing exactly the bytes read each
            // time.
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                total += read;
                // Progress is throttled to at most one event per 200 ms, so a copy that finishes
                // within 200 ms emits no progress at all, only completion.
                if (System.currentTimeMillis() - lastTime > 200) {
                    lastTime = System.currentTimeMillis();
                    // total is multiplied as a long before dividing, e.g. 1,500 of 6,000 bytes
                    // gives 150,000 / 6,000 = 25.
                    int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;
                    emitter.onNext(progress);
                }
            }
            outputStream.flush();
        } catch (Exception e) {
            // Any failure from reading, writing or opening the file is captured here instead of
            // propagating.
            error = e;
        } finally {
            if (inputStream != null) {
                try {
                    // Close failures are only printed; they do not turn a successful copy into an
                    // error.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 出错时只发送错误，不发送完成
            if (error == null) {
                emitter.onComplete();
            }
        }
        // onError is sent after the finally block, so the streams are already closed when
        // subscribers see the failure.
        if (error != null) {
            emitter.onError(error);
        }
    }


    /**
     * 拦截观察者订阅
     */
    public static void installSubscribeHook() {
        // Replaces any previously installed global hook; hookSubscribe hands back the same
        // observer, so subscriptions run unchanged.
        RxJavaPlugins.setOnObservableSubscribe(RxUtil::hookSubscribe);
    }

    /**
     * A null or already disposed Disposable is left alone, so this can be called repeatedly.
     */
    public static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns the observer it was given, without wrapping it.
     */
    private static Observer hookSubscribe(Observable observable, Observer subscriber) throws Exception {
        return subscriber;
    }
}
