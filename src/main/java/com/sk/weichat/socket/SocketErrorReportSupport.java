/*
 * Static helpers decide whether a socket error is reported: known skip reasons never are, and all
 * others are rate-limited per reason, source and detail through a caller-owned map of last report
 * times.
 */
package com.sk.weichat.socket;

import java.util.Map;
import java.util.Objects;

/**
 * Socket 日志上报辅助。
 * 负责预期内 socket 跳过过滤以及错误上报时间窗判定。
 */
public final class SocketErrorReportSupport {

    private SocketErrorReportSupport() {
    }

    /**
     * 构造错误上报 key。
     */
    public static String buildReportKey(String reason, String detail, String source) {
        // The parts join as reason, source, detail, unlike the parameter order, and a null part
        // becomes the text null.
        return reason + "|" + source + "|" + detail;
    }

    /**
     * 判断是否为预期内的 socket 跳过。
     */
    public static boolean isExpectedSocketSkip(String reason) {
        return Objects.equals(reason, "send_rejected_disconnecting")
                || Objects.equals(reason, "send_rejected_unauthenticated")
                || Objects.equals(reason, "send_receipt_skipped")
                || Objects.equals(reason, "batch_join_group_skipped")
                || Objects.equals(reason, "join_group_skipped")
                || Objects.equals(reason, "exit_group_skipped");
    }

    /**
     * 判断当前记录是否需要上报。
     */
    public static boolean shouldReport(
            Map<String, Long> lastReportTimeMap,
            long windowMs,
            String reason,
            String detail,
            String source,
            long nowMs
    ) {
        if (isExpectedSocketSkip(reason)) {
            return false;
        }
        return shouldReportByWindow(lastReportTimeMap, windowMs, reason, detail, source, nowMs);
    }

    /**
     * 按上报窗口判断当前记录是否需要上报。
     */
    public static boolean shouldReportByWindow(
            Map<String, Long> lastReportTimeMap,
            long windowMs,
            String reason,
            String detail,
            String source,
            long nowMs
    ) {
        String key = buildReportKey(reason, detail, source);
        synchronized (lastReportTimeMap) {
            Long lastReportTime = lastReportTimeMap.get(key);
            // With windowMs 60000, a report at 1000 goes through, a repeat at 30000 is dropped
            // without updating the stored time, and one at 61000 reports again.
            if (lastReportTime != null && (nowMs - lastReportTime) < windowMs) {
                return false;
            }
            // Once past 200 keys the whole map is emptied, which caps it at 201 entries but lets
            // every key report again at once.
            if (lastReportTimeMap.size() > 200) {
                lastReportTimeMap.clear();
            }
            lastReportTimeMap.put(key, nowMs);
            return true;
        }
    }
}
