/*
 * Binds a lifecycle owner's EventBus subscription to its lifecycle: an observer added to the
 * owner's Lifecycle registers the owner with the default bus on ON_CREATE and unregisters it on
 * ON_DESTROY.
 */
package com.sk.weichat.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.sk.weichat.event.EventBus;

public class EventBusHelper {

    private EventBusHelper() {
    }


    /**
     * 注册EventBus
     */
    public static void register(LifecycleOwner activity) {
        // If this is added after creation, the observer still receives ON_CREATE while the
        // lifecycle registry catches it up.
        activity.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void create() {
                EventBus.getDefault().register(activity);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void destroy() {
                EventBus.getDefault().unregister(activity);
            }
        });
    }
}
