// Stand-in for the AliDNS SDK (com.alibaba.pdns, not served by any registry): runs resolution work
// on a small pool of daemon threads.
package com.alibaba.pdns.concurrent.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "pdns-task");
        t.setDaemon(true);
        return t;
    });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
