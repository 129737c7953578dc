/*
 * Marker interface with no methods, implemented by ConnectivityMonitor.
 */
package com.alibaba.pdns.net.network;

public interface NetworkMonitor {
}
