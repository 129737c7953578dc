/*
 * Runnable that re-resolves the scheduled task's host and record type through the shared
 * DNSResolver.
 */
package com.alibaba.pdns.refresh;

import com.alibaba.pdns.DNSResolver;

class ResolveTask implements Runnable {
    public final ScheduledRefreshTask scheduledTask;

    public ResolveTask(ScheduledRefreshTask task) {
        this.scheduledTask = task;
    }

    @Override
    public void run() {
        DNSResolver.sharedInstance().refreshHost(scheduledTask.host, this.scheduledTask.type, 3);
    }
}
