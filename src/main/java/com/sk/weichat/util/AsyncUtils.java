package com.sk.weichat.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Runs a task on ThreadManager's pool with a weak hold on its owner (an Activity, Fragment or
 * other object), and lets the task come back to the main thread only while the owner lives.
 */
public final class AsyncUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncUtils() {
    }

    public interface Function<T> {
        void apply(T t) throws Exception;
    }

    public static final class AsyncContext<T> {
        private final WeakReference<T> ref;

        AsyncContext(T t) {
            ref = new WeakReference<>(t);
        }

        public T getRef() {
            return ref.get();
        }

        /**
         * Runs on the main thread while the owner is still reachable; false when it is gone.
         */
        public boolean uiThread(Function<T> f) {
            return postDelayed(f, 0);
        }

        public boolean postDelayed(Function<T> f, long delayMillis) {
            if (ref.get() == null) return false;
            MAIN.postDelayed(() -> {
                T t = ref.get();
                if (t == null) return;
                try {
                    f.apply(t);
                } catch (Exception e) {
                    LogUtils.e("AsyncUtils", "ui task failed", e);
                }
            }, delayMillis);
            return true;
        }
    }

    public static <T> void doAsync(T t, Function<AsyncContext<T>> task) {
        doAsync(t, null, task);
    }

    /**
     * onError gets any exception of the task, on the pool thread.
     */
    public static <T> void doAsync(T t, Function<Throwable> onError, Function<AsyncContext<T>> task) {
        AsyncContext<T> context = new AsyncContext<>(t);
        ThreadManager.getPool().execute(() -> {
            try {
                task.apply(context);
            } catch (Throwable e) {
                LogUtils.e("AsyncUtils", "async task failed", e);
                if (onError != null) {
                    try {
                        onError.apply(e);
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    public static <T> boolean runOnUiThread(T t, Function<T> f) {
        return new AsyncContext<>(t).uiThread(f);
    }
}
