/*
 * Lifecycle observer that forwards an activity's or fragment's resume, pause and destroy events to
 * a polling builder, so its task pauses, resumes and is torn down with the screen.
 */
package com.norvonor.runtime.components.looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface IIntervalObserver extends LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    class Observer implements IIntervalObserver {

        public PollingHandler.Builder builder;

        public Observer(PollingHandler.Builder builder) {
            this.builder = builder;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onResume() {
            // Builder state stays DESTROYED until start() and again after destroy, so lifecycle
            // events before start or after teardown do nothing.
            if (builder.state != Lifecycle.State.DESTROYED) {
                builder.resume();
            }
        }

        @Override
        public void onPause() {
            if (builder.state != Lifecycle.State.DESTROYED) {
                builder.pause();
            }
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Detaches itself first; builder.destroy() then passes no owner, so the builder does
            // not try to unbind again.
            if (owner != null) {
                owner.getLifecycle().removeObserver(this);
            }
            builder.destroy();
        }
    }
}
