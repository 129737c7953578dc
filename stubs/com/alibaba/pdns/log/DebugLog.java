// Stand-in for the AliDNS SDK (com.alibaba.pdns, not served by any registry): the SDK's debug
// switch, read by the SDK parts in the tree before they print.
package com.alibaba.pdns.log;

public final class DebugLog {
    public static volatile boolean enabled;

    private DebugLog() {
    }
}
