/*
 * Schedules tasks on the main thread, keyed by a string tag. A builder made for an activity or
 * fragment gets timing and an action; start() records it in the shared map and posts a message
 * carrying the builder, which the main-looper callback hands to runByType to run once and tear
 * down, or to run and repost each interval. The observer ties pause, resume and destroy to the
 * owner's lifecycle, and the tag-based methods do the same on request.
 */
package com.norvonor.runtime.components.looper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.welvarix.sport.sdk.core.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class PollingHandler {

    /**
     * Tasks started and not yet destroyed, by tag; starting a second builder with the same tag
     * replaces the entry.
     */
    public static final Map<String, Builder> builders = new ConcurrentHashMap<>();

    /**
     * Set once, by the singleton's constructor; builders read it statically, so getInstance() must
     * have run before any builder starts.
     */
    public static WeakHandler handler = null;

    public PollingHandler() {
        Handler.Callback callback = msg -> {
            if (msg.obj instanceof Builder) {
                Builder.runTask((Builder) msg.obj);
            }
            return true;
        };
        // Main looper, so every action runs on the UI thread.
        handler = new WeakHandler(App.getContext().getMainLooper(), callback);
    }

    public static PollingHandler getInstance() {
        return InstanceHolder.get();
    }

    public void pause(Object o, String identity) {
        if (o == null || TextUtils.isEmpty(identity)) {
            return;
        }
        Builder builder = builders.get(identity);
        if (builder != null) {
            builder.pause();
        }
    }

    public void resume(Object o, String identity) {
        if (o == null || TextUtils.isEmpty(identity)) {
            return;
        }
        Builder builder = builders.get(identity);
        if (builder != null) {
            builder.resume();
        }
    }

    public boolean contains(String identity) {
        return builders.containsKey(identity);
    }

    public boolean isPaused(Object o, String identity) {
        if (o == null || TextUtils.isEmpty(identity)) {
            return false;
        }
        Builder builder = builders.get(identity);
        return builder != null && builder.isPaused();
    }

    public Builder create(AppCompatActivity activity, final String identity) {
        return new Builder(activity, identity);
    }

    public Builder create(Fragment fragment, final String identity) {
        return new Builder(fragment, identity);
    }

    /**
     * A lifecycle owner also has the builder's observer removed from its lifecycle; any other
     * object leaves the observer attached.
     */
    public void destroy(Object o, String tag) {
        if (o == null || TextUtils.isEmpty(tag)) {
            return;
        }
        Builder builder = builders.get(tag);
        if (builder != null) {
            if (o instanceof LifecycleOwner) {
                builder.destroy((LifecycleOwner) o);
            } else {
                builder.destroy();
            }
        }
    }

    public static Map getBuilders() {
        return builders;
    }

    public static WeakHandler getHandler() {
        return handler;
    }

    public static final class InstanceHolder {
        public static final PollingHandler INSTANCE = new PollingHandler();

        public static PollingHandler get() {
            return INSTANCE;
        }
    }

    /**
     * One scheduled task; setters return this for chaining, and setTiming must come before
     * start(), which converts the delays with timeUnit.
     */
    public static class Builder {
        /**
         * In timeUnit units until start() converts this and initialDelay in place to milliseconds.
         */
        public long interval;
        public long initialDelay;
        public TimeUnit timeUnit;
        public Action action;
        public String tag;
        public Boolean enabled = null;
        public TaskType taskType = TaskType.LOOP_EXECUTE;
        public Lifecycle.State state = Lifecycle.State.DESTROYED;
        public IIntervalObserver.Observer observer = null;
        public boolean paused = false;

        public Builder(AppCompatActivity activity, final String tag) {
            observer = new IIntervalObserver.Observer(this);
            activity.getLifecycle().addObserver(observer);
            this.tag = tag;
        }

        public Builder(Fragment fragment, final String tag) {
            observer = new IIntervalObserver.Observer(this);
            fragment.getLifecycle().addObserver(observer);
            this.tag = tag;
        }

        public static void runTask(Builder builder) {
            builder.runByType();
        }

        public Builder setTiming(long interval, long initialDelay, TimeUnit timeUnit) {
            this.interval = interval;
            this.initialDelay = initialDelay;
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder setAction(Action action) {
            this.action = action;
            return this;
        }

        public void destroy() {
            paused = false;
            destroy(null);
        }

        public void destroy(LifecycleOwner owner) {
            // Only removes the entry if it still points to this builder, so tearing down an old
            // builder keeps a newer one with the same tag.
            if (this.tag != null && getBuilders().get(this.tag) == this) {
                getBuilders().remove(this.tag);
            }
            paused = false;
            state = Lifecycle.State.DESTROYED;
            // Drops every queued message whose token is this builder, so no further run is
            // delivered.
            getHandler().removeCallbacks(this);

            // Only unbinds when an owner is given; destroy() passes null and leaves the observer
            // registered, where its DESTROYED check makes it inert.
            if (shouldUnbind(owner)) {
                unbindObserver(owner);
            }
        }

        public final boolean shouldUnbind(LifecycleOwner owner) {
            return owner != null && observer != null;
        }

        public final void runByType() {
            if (taskType != null) {
                switch (taskType) {
                    case DELAY_EXECUTE:
                        runAction();
                        destroy();
                        break;
                    case LOOP_EXECUTE:
                        startLoop();
                        break;
                    default:
                        break;
                }
            }
        }

        public boolean isPaused() {
            return paused;
        }

        /**
         * what = 1 and obj = this are what resume's hasMessages check and removeCallbacks(this)
         * match on.
         */
        public Message createMessage() {
            Message task = Message.obtain();
            task.what = 1;
            task.obj = this;
            return task;
        }

        public void resume() {
            if (paused) {
                paused = false;
                // A message may already be queued, so reposting is skipped to avoid two runs per
                // interval.
                if (getHandler().hasMessages(1, this)) {
                    return;
                }
                // Resuming waits a full interval, not the initial delay; e.g. with interval 3000
                // ms the next run comes 3 s after resume.
                getHandler().sendMessageDelayed(createMessage(), interval);
            }
        }

        public void pause() {
            if (!paused) {
                paused = true;
                getHandler().removeCallbacks(this);
            }
        }

        /**
         * Exceptions are printed and swallowed, so a failing action does not stop the loop, whose
         * next message is already queued.
         */
        public final void runAction() {
            if (action != null) {
                try {
                    action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public final void startLoop() {
            if (action != null) {
                // Queuing the next run before this one spaces runs by interval from start to
                // start, and lets an action that pauses or destroys its builder cancel the message
                // just queued.
                getHandler().sendMessageDelayed(createMessage(), interval);
                runAction();
            }
        }

        public final void unbindObserver(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(observer);
            observer = null;
        }

        public Builder start() {
            // Without a type or tag nothing is registered or scheduled.
            if (taskType == null || tag == null) {
                return this;
            }
            this.paused = false;
            getBuilders().put(tag, this);
            // Negative values clamp to zero; e.g. setTiming(2, 1, SECONDS) gives initialDelay 1000
            // ms and interval 2000 ms.
            initialDelay = Math.max(0, timeUnit.toMillis(initialDelay));
            interval = Math.max(0, timeUnit.toMillis(interval));

            switch (taskType) {
                case DELAY_EXECUTE:
                case LOOP_EXECUTE:
                    if (action == null) {
                        return this;
                    }
                    break;
                default:
                    break;
            }
            this.state = Lifecycle.State.CREATED;
            // Clears any message from an earlier start so a restart leaves only one pending run.
            getHandler().removeCallbacks(this);
            getHandler().sendMessageDelayed(createMessage(), initialDelay);
            return this;
        }
    }
}
