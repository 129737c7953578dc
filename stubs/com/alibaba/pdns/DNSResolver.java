// Stand-in for the AliDNS SDK's DNSResolver (com.alibaba.pdns, not served by any registry),
// written from the app's calls, under the short names it uses. No DNS-over-HTTPS service is
// reached: hosts are resolved through the platform resolver (InetAddress) and their IPv4
// addresses cached, each for the cache time S(seconds) sets (60 s until set), at most R(count)
// hosts. a(...) = init (the account and keys are kept, not used), s()/getInstance()/
// sharedInstance() = the resolver, O(debug) = SDK debug log, H(type, domains) = resolve these
// domains ahead (and add them to autoRefreshDomains), t(host, cacheOnly) = cached addresses
// (resolving when not cacheOnly), r(host) = resolve now, onNetworkChanged() = drop the cache,
// refreshHost = resolve again with retries. T, P, U, N, Q, L are kept as given and change nothing.
package com.alibaba.pdns;

import android.content.Context;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.alibaba.pdns.concurrent.task.TaskExecutor;
import com.alibaba.pdns.log.DebugLog;
import com.alibaba.pdns.model.DnsRecord;

public class DNSResolver {
    /** Domains to keep resolved; the SDK's refresh scheduler reads it. */
    public static Set<String> autoRefreshDomains = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private static final DNSResolver INSTANCE = new DNSResolver();

    private static volatile Context context;
    private static volatile String accountId;
    private static volatile String accessKeyId;
    private static volatile String accessKeySecret;
    private static volatile int cacheSeconds = 60;
    private static volatile String schemaType = "https";
    private static volatile boolean p;
    private static volatile int u;
    private static volatile boolean n;
    private static volatile boolean q;
    private static volatile boolean l;

    private volatile int maxCacheSize = 100;
    private final Map<String, DnsRecord> cache = new LinkedHashMap<>(16, 0.75f, true);

    private DNSResolver() {
    }

    public static void a(Context ctx, String account, String keyId, String keySecret) {
        context = ctx == null ? null : ctx.getApplicationContext();
        accountId = account;
        accessKeyId = keyId;
        accessKeySecret = keySecret;
    }

    public static DNSResolver s() {
        return INSTANCE;
    }

    public static DNSResolver getInstance() {
        return INSTANCE;
    }

    public static DNSResolver sharedInstance() {
        return INSTANCE;
    }

    public static void O(boolean debug) {
        DebugLog.enabled = debug;
    }

    public static void T(String schema) {
        schemaType = schema;
    }

    public static void P(boolean value) {
        p = value;
    }

    /** How long, in seconds, a resolved host stays cached. */
    public static void S(int seconds) {
        cacheSeconds = Math.max(0, seconds);
    }

    public static void U(int value) {
        u = value;
    }

    public static void N(boolean value) {
        n = value;
    }

    public static void Q(boolean value) {
        q = value;
    }

    public static void L(boolean value) {
        l = value;
    }

    /** Most hosts kept in the cache; the least recently used go first. */
    public void R(int size) {
        maxCacheSize = Math.max(1, size);
        synchronized (cache) {
            trim();
        }
    }

    /** Resolves [domains] in the background and keeps them among the auto-refreshed domains. */
    public void H(final String type, String[] domains) {
        if (domains == null) return;
        for (final String domain : domains) {
            if (domain == null || domain.isEmpty()) continue;
            autoRefreshDomains.add(domain);
            TaskExecutor.execute(() -> resolve(domain, type == null ? "1" : type));
        }
    }

    /** Cached IPv4 addresses of [host]; when none are cached and not [cacheOnly], resolves now. */
    public String[] t(String host, boolean cacheOnly) {
        DnsRecord record = cached(host);
        if (record != null) return record.ips;
        return cacheOnly ? null : r(host);
    }

    /** Resolves [host] now through the platform resolver; null when it cannot be resolved. */
    public String[] r(String host) {
        DnsRecord record = resolve(host, "1");
        return record == null ? null : record.ips;
    }

    public void onNetworkChanged() {
        synchronized (cache) {
            cache.clear();
        }
    }

    public void refreshHost(String host, String type, int retries) {
        for (int i = 0; i < Math.max(1, retries); i++) {
            if (resolve(host, type) != null) return;
        }
    }

    private DnsRecord cached(String host) {
        if (host == null) return null;
        synchronized (cache) {
            DnsRecord record = cache.get(host);
            if (record == null) return null;
            if (record.isExpired(System.currentTimeMillis())) {
                cache.remove(host);
                return null;
            }
            return record;
        }
    }

    private DnsRecord resolve(String host, String type) {
        if (host == null || host.isEmpty()) return null;
        List<String> ips = new ArrayList<>();
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) ips.add(address.getHostAddress());
            }
        } catch (UnknownHostException | SecurityException e) {
            if (DebugLog.enabled) e.printStackTrace();
            return null;
        }
        if (ips.isEmpty()) return null;
        DnsRecord record = new DnsRecord(host, type, cacheSeconds, ips.toArray(new String[0]), System.currentTimeMillis());
        synchronized (cache) {
            cache.put(host, record);
            trim();
        }
        return record;
    }

    private void trim() {
        while (cache.size() > maxCacheSize) {
            String eldest = cache.keySet().iterator().next();
            cache.remove(eldest);
        }
    }
}
