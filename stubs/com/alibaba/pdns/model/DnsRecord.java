// Stand-in for the AliDNS SDK (com.alibaba.pdns, not served by any registry): one resolved record:
// host, record type, time to live in seconds, addresses, and when it was resolved.
package com.alibaba.pdns.model;

public class DnsRecord {
    public String host;
    public String type;
    public int ttl;
    public String[] ips;
    public long resolvedAt;

    public DnsRecord(String host, String type, int ttl, String[] ips, long resolvedAt) {
        this.host = host;
        this.type = type;
        this.ttl = ttl;
        this.ips = ips;
        this.resolvedAt = resolvedAt;
    }

    public boolean isExpired(long now) {
        return now - resolvedAt >= ttl * 1000L;
    }
}
