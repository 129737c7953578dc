/*
 * Schedules early re-resolution of DNS records whose host is in DNSResolver.autoRefreshDomains.
 * Each host and record type shares one RefreshHandle in the static pendingTasks map; a non-null
 * handle.task marks a refresh as pending, and ScheduledRefreshTask clears it when it fires so the
 * next scheduleRefresh call can arm a new one.
 */
package com.alibaba.pdns.refresh;

import com.alibaba.pdns.DNSResolver;
import com.alibaba.pdns.concurrent.task.TaskScheduler;
import com.alibaba.pdns.log.DebugLog;
import com.alibaba.pdns.model.DnsRecord;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RefreshScheduler{

    // 键为 "域名_记录类型"
    public static final Map<String, RefreshHandle> pendingTasks = new ConcurrentHashMap<>();
    public static Map getPendingTasks() {
        return pendingTasks;
    }

    /**
     * True when a refresh for this record's host and type is armed; a null record gives false.
     */
    public static boolean isRefreshing(DnsRecord record) {
        if (record == null)
            return false;

        String key = record.host + "_" + record.type;
        final RefreshHandle handle = pendingTasks.get(key);
        return handle != null && handle.task != null;
    }

    public void scheduleRefresh(DnsRecord src) {
        if (src == null)
            return;

        try {
            String host = src.host; // 域名
            String type = src.type;// 记录类型
            int ttl = src.ttl; // 存活时间

            String key = host + "_" + type;

            // 下面检查域名白名单
            Set<String> domainList = DNSResolver.autoRefreshDomains;
            if (domainList == null || domainList.size() <= 0) {
                return;
            }
            if (!domainList.contains(host))
                return;

            // 系统执行域名过期尝试预刷新解析
            synchronized (pendingTasks) {
                // Holding the map lock makes the check and the arming one step, so two
                // scheduleRefresh calls for the same key cannot both arm a task.
                RefreshHandle handle = pendingTasks.get(key);
                if (handle != null) {
                    if (handle.task != null)
                        return;
                } else {
                    handle = new RefreshHandle();
                }

                // 刷新点设定在TTL的3/4处
                float elapse = 0.75F;
                // Three quarters of the TTL, scaled by 1000: ttl 60 gives a delay of 45000, and
                // ttl 0 schedules the task with no delay.
                long delay = (long) (ttl * elapse * 1000);

                handle.task = new ScheduledRefreshTask(this, host, type, handle);
                TaskScheduler.schedule(handle.task, delay);

                if (!pendingTasks.containsKey(key))
                    pendingTasks.put(key, handle);
            }
        } catch (
                Exception | Error e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mutable slot shared by the map entry and its ScheduledRefreshTask; task is null when no
     * refresh is pending.
     */
    public static class RefreshHandle {
        public Runnable task;
    }
}
