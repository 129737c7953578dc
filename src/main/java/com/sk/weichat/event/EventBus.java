/*
 * Delivers posted objects to methods marked with Subscribe on registered objects. register scans
 * the subscriber's class chain by reflection and files each method it finds twice: under the
 * subscriber, for unregister, and under its parameter type, for post. post walks every event-type
 * entry and passes each method whose parameter type accepts the event's class to dispatch, which
 * picks the thread from that method's ThreadMode. register and unregister are synchronized against
 * each other, but post is not; it reads the concurrent maps and copy-on-write lists as they stand
 * at that moment.
 */
package com.sk.weichat.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 零外部依赖，支持 4 种线程模式。
 */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /**
     * Bound to the main looper; MainThread handlers posted from another thread are queued here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so BackgroundThread tasks posted from the main thread run one at a
     * time, in the order they were submitted.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * A cached pool, so Async handlers may run at the same time as each other and in no fixed
     * order.
     */
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    /**
     * Copy-on-write lists let post iterate over them while register or unregister change them,
     * without a ConcurrentModificationException.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<SubscriptionMethod>> methodsByEventType = new ConcurrentHashMap<>();
    /**
     * Keyed by the subscriber's own equals and hashCode, so unregister can find and remove exactly
     * the list that register stored.
     */
    private final Map<Object, List<SubscriptionMethod>> methodsBySubscriber = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // Registering an object twice does nothing. A subscriber with no Subscribe methods is
        // still stored with an empty list, so isRegistered returns true for it.
        if (subscriber == null || isRegistered(subscriber)) return;

        List<SubscriptionMethod> methods = findSubscriptionMethods(subscriber);
        methodsBySubscriber.put(subscriber, methods);

        for (SubscriptionMethod method : methods) {
            methodsByEventType.computeIfAbsent(method.eventType, k -> new CopyOnWriteArrayList<>())
                    .add(method);
        }
    }

    public synchronized void unregister(Object subscriber) {
        if (subscriber == null) return;

        // Removing the entry first makes a repeated unregister, or one for an object never
        // registered, return here.
        List<SubscriptionMethod> methods = methodsBySubscriber.remove(subscriber);
        if (methods == null) return;

        for (SubscriptionMethod method : methods) {
            CopyOnWriteArrayList<SubscriptionMethod> list = methodsByEventType.get(method.eventType);
            if (list != null) {
                // Matches on the same subscriber instance and Method through
                // SubscriptionMethod.equals, so other subscribers of the same class keep their
                // entries.
                list.remove(method);
                // Empty lists are dropped, so post stops scanning event types that nobody listens
                // for.
                if (list.isEmpty()) {
                    methodsByEventType.remove(method.eventType);
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscriber != null && methodsBySubscriber.containsKey(subscriber);
    }

    public void post(Object event) {
        if (event == null) return;

        Class<?> eventClass = event.getClass();
        for (Map.Entry<Class<?>, CopyOnWriteArrayList<SubscriptionMethod>> entry : methodsByEventType.entrySet()) {
            // Supertypes match as well. Posting a String reaches methods taking String,
            // CharSequence or Object.
            if (entry.getKey().isAssignableFrom(eventClass)) {
                for (SubscriptionMethod method : entry.getValue()) {
                    dispatch(method, event);
                }
            }
        }
    }

    private void dispatch(SubscriptionMethod method, Object event) {
        Runnable task = () -> {
            try {
                // Whatever the handler throws is logged and swallowed, so one failing handler does
                // not stop delivery to the rest.
                method.method.invoke(method.subscriber, event);
            } catch (Exception e) {
                Log.e("EventBus", "Subscriber failed to handle " + event.getClass().getName(), e);
            }
        };

        switch (method.threadMode) {
            case MainThread:
                // On the main thread the handler runs inline; otherwise post returns before the
                // queued handler runs.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run();
                } else {
                    mainHandler.post(task);
                }
                break;
            case BackgroundThread:
                // Keeps work off the main thread; from any other thread the handler simply runs
                // inline on the posting thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    backgroundExecutor.execute(task);
                } else {
                    task.run();
                }
                break;
            case Async:
                asyncExecutor.execute(task);
                break;
            case PostThread:
                task.run();
                break;
        }
    }

    private List<SubscriptionMethod> findSubscriptionMethods(Object subscriber) {
        List<SubscriptionMethod> result = new ArrayList<>();
        Class<?> clazz = subscriber.getClass();
        Set<String> seen = new HashSet<>();
        // Climbs from the concrete class through its superclasses and stops before Object.
        while (clazz != null && clazz != Object.class) {
            Method[] methods;
            try {
                methods = clazz.getDeclaredMethods();
            } catch (Throwable ignored) {
                methods = new Method[0];
            }
            for (Method method : methods) {
                try {
                    Subscribe annotation = method.getAnnotation(Subscribe.class);
                    if (annotation == null) continue;

                    Class<?>[] params = method.getParameterTypes();
                    if (params.length != 1) continue;
                    String key = method.getName() + "(" + params[0].getName() + ")";
                    // An override is found in the subclass first, so its superclass version is
                    // skipped. Private methods cannot override, so each one is kept.
                    if (!Modifier.isPrivate(method.getModifiers()) && !seen.add(key)) continue;

                    // Lets invoke reach handlers that are private or not public.
                    method.setAccessible(true);
                    result.add(new SubscriptionMethod(
                            subscriber, method, params[0], annotation.threadMode()));
                } catch (Throwable ignored) {
                    // 单个方法出错不影响其他方法的注册
                }
            }
            clazz = clazz.getSuperclass();
        }
        return result;
    }

    // -------------------------------------------------------------------------
    // Holder: 内部数据类
    // -------------------------------------------------------------------------

    public static final class SubscriptionMethod {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;

        public SubscriptionMethod(Object subscriber, Method method, Class<?> eventType, ThreadMode threadMode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = eventType;
            this.threadMode = threadMode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SubscriptionMethod)) return false;
            SubscriptionMethod that = (SubscriptionMethod) o;
            // Subscribers are compared by identity rather than equals, so two equal but distinct
            // objects keep separate entries.
            return subscriber == that.subscriber && method.equals(that.method);
        }

        @Override
        public int hashCode() {
            // Uses the identity hash to stay consistent with the identity comparison in equals.
            return Objects.hash(System.identityHashCode(subscriber), method);
        }
    }
}
