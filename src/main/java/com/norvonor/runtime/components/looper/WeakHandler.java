/*
 * Wrapper around an Android Handler that holds its callback and posted runnables only through weak
 * references, keeping the strong references itself. Messages go straight to the inner ExecHandler,
 * which forwards them to the callback if it is still reachable. Each posted runnable is wrapped in
 * a node linked after the head of a locked doubly linked chain; the node holds the runnable
 * strongly until the wrapper runs and unlinks it.
 */
package com.norvonor.runtime.components.looper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WeakHandler {

    /**
     * Strong reference that keeps the callback alive as long as this object is; ExecHandler holds
     * it only weakly, and without this field a lambda passed in could be collected and its
     * messages silently dropped.
     */
    public final Handler.Callback callback;
    public final WeakHandler.ExecHandler handler;
    public final Lock lock;
    /**
     * Sentinel node with no runnable; all wrapped runnables hang after it and share its lock.
     */
    public final WeakHandler.ChainedRef head;

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.lock = new ReentrantLock();
        this.head = new WeakHandler.ChainedRef(this.lock, (Runnable) null);
        this.callback = callback;
        this.handler = new WeakHandler.ExecHandler(looper, new WeakReference<Handler.Callback>(callback));
    }

    public WeakHandler() {
        this.lock = new ReentrantLock();
        this.head = new WeakHandler.ChainedRef(this.lock, (Runnable) null);
        this.callback = null;
        // Uses the current thread's looper and has no callback, so sent messages are ignored and
        // only posted runnables run.
        this.handler = new WeakHandler.ExecHandler();
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return this.handler.postDelayed(this.wrap(r), delayMillis);
    }

    public final WeakRunnable wrap(Runnable r) {
        if (r == null) {
            throw new NullPointerException("Runnable can't be null");
        } else {
            // The newest node goes right after head, e.g. head, A becomes head, B, A; only the
            // weak wrapper reaches the handler.
            WeakHandler.ChainedRef hardRef = new WeakHandler.ChainedRef(this.lock, r);
            this.head.add(hardRef);
            return hardRef.weakRunnable;
        }
    }

    public final void removeCallbacks(Object token) {
        // Matches queued callbacks and messages whose token is this object; a null token removes
        // all of them.
        this.handler.removeCallbacksAndMessages(token);
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final boolean hasMessages(int what, Object token) {
        return this.handler.hasMessages(what, token);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return this.handler.sendMessageDelayed(msg, delayMillis);
    }

    public static class ChainedRef {
        public Lock lock;
        public WeakHandler.ChainedRef next;
        public WeakHandler.ChainedRef prev;
        public final Runnable runnable;
        public final WeakRunnable weakRunnable;

        public ChainedRef(Lock lock, Runnable r) {
            this.runnable = r;
            this.lock = lock;
            // Weak links to both the runnable and this node, so the queued wrapper alone keeps
            // neither alive.
            this.weakRunnable = new WeakRunnable(new WeakReference<>(this.runnable), new WeakReference<>(this));
        }

        /**
         * Unlinks under the shared lock; on a node already unlinked both links are null and
         * nothing changes.
         */
        public WeakRunnable remove() {
            lock.lock();
            try {
                if (this.prev != null) {
                    this.prev.next = this.next;
                }

                if (this.next != null) {
                    this.next.prev = this.prev;
                }

                this.prev = null;
                this.next = null;
            } finally {
                lock.unlock();
            }

            return this.weakRunnable;
        }

        public void add(WeakHandler.ChainedRef ref) {
            lock.lock();
            try {
                if (this.next != null) {
                    this.next.prev = ref;
                }

                ref.next = this.next;
                this.next = ref;
                ref.prev = this;
            } finally {
                lock.unlock();
            }
        }
    }

    public static class ExecHandler extends Handler {
        public final WeakReference<Handler.Callback> callbackRef;

        public ExecHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            this.callbackRef = callback;
        }

        public ExecHandler() {
            this.callbackRef = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.callbackRef != null) {
                Handler.Callback callback = this.callbackRef.get();
                // If the callback was collected, the message is dropped without error.
                if (callback != null) {
                    callback.handleMessage(msg);
                }
            }
        }
    }

    public static class WeakRunnable implements Runnable {

        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<WeakHandler.ChainedRef> chainRef;

        public WeakRunnable(WeakReference<Runnable> r, WeakReference<WeakHandler.ChainedRef> ref) {
            this.runnableRef = r;
            this.chainRef = ref;
        }

        @Override
        public void run() {
            // Takes a strong reference to the runnable before unlinking its node, since removing
            // the node drops the only other strong reference.
            Runnable executor = this.runnableRef.get();
            WeakHandler.ChainedRef ref = this.chainRef.get();
            if (ref != null) {
                ref.remove();
            }
            if (executor != null) {
                executor.run();
            }
        }
    }

}
