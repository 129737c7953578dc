/*
 * Fires when a record's refresh delay elapses: it hands the actual resolution to TaskExecutor via
 * ResolveTask, cancels itself in TaskScheduler, and clears handle.task so RefreshScheduler treats
 * the key as idle and can arm the next refresh.
 */
package com.alibaba.pdns.refresh;

import com.alibaba.pdns.concurrent.task.TaskExecutor;
import com.alibaba.pdns.concurrent.task.TaskScheduler;

class ScheduledRefreshTask implements Runnable {
    public final RefreshScheduler scheduler;
    public final String host;
    public final String type;
    public final RefreshScheduler.RefreshHandle handle;

    public ScheduledRefreshTask(RefreshScheduler scheduler, String host, String type, RefreshScheduler.RefreshHandle handle) {
        this.scheduler = scheduler;
        this.host = host;
        this.type = type;
        this.handle = handle;
    }

    @Override
    public void run() {
        TaskExecutor.execute(new ResolveTask(this));
        TaskScheduler.cancel(this);
        RefreshScheduler.getPendingTasks().remove(this.host);
        handle.task = null;
    }
}
