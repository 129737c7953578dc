// Stand-in for the AliDNS SDK (com.alibaba.pdns, not served by any registry): runs a task once
// after a delay (ms) on a daemon thread; cancel drops a task not yet run.
package com.alibaba.pdns.concurrent.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "pdns-scheduler");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Runnable, ScheduledFuture<?>> SCHEDULED = new ConcurrentHashMap<>();

    private TaskScheduler() {
    }

    public static void schedule(Runnable task, long delayMillis) {
        ScheduledFuture<?> previous = SCHEDULED.put(task, SCHEDULER.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
        if (previous != null) previous.cancel(false);
    }

    public static void cancel(Runnable task) {
        ScheduledFuture<?> future = SCHEDULED.remove(task);
        if (future != null) future.cancel(false);
    }
}
