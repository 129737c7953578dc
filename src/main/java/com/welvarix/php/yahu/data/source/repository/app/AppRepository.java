/*
 * Probes lists of API and FTP-config domains, records whether each answers and how long it took,
 * and applies the first usable remote Config to the key-value store, GlobalCache and
 * RepositoryManager. The probe chains either stop at the first domain that answers
 * (checkApiDomains, findFtpConfig) or measure every domain at once (selectFtpConfig,
 * measureApiDomains). selectFtpConfig then calls selectValidConfig, which applies a config,
 * re-probes that config's FTP list and hands off to refreshMainApis. Thin wrappers run single
 * service calls through CommonResponseTransformer. VPN lines come from DNS-over-HTTPS TXT lookups,
 * with each failure turned into an empty list so the next resolver is tried.
 */
package com.welvarix.php.yahu.data.source.repository.app;

import android.util.Log;

import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.app.Config;
import com.welvarix.php.yahu.data.source.entity.app.DomainCheckCosts;
import com.welvarix.php.yahu.data.source.entity.app.GetStartupIconRequest;
import com.welvarix.php.yahu.data.source.entity.app.GetStartupIconResponse;
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementMiddleEntity;
import com.welvarix.php.yahu.data.source.entity.app.HomePopWindowsRequest;
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainRequest;
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainResponse;
import com.welvarix.php.yahu.data.source.entity.common.FtpTips;
import com.welvarix.php.yahu.data.source.entity.homepage.VersionCheckResponse;
import com.welvarix.php.yahu.data.source.entity.network.AliDns;
import com.welvarix.php.yahu.data.source.entity.network.IPContainerData;
import com.welvarix.php.yahu.data.source.entity.network.IPInfoFromApi;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.AESUtil;
import com.welvarix.php.yahu.data.source.utils.net.ApiConstant;
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.net.IPDBUtil;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.data.source.utils.net.error.CheckTag;
import com.welvarix.php.yahu.data.source.utils.net.error.DomainCheckRxException;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.bean.VpnServer;
import com.welvarix.php.yahu.ui.utils.AppUtil;
import com.welvarix.php.yahu.utils.GLogger;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class AppRepository extends BaseRepository {
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AppRepository instance;

    /**
     * The reporter takes an Exception, so an Error or other Throwable is wrapped, with the
     * original kept as its cause.
     */
    public static Exception toException(Throwable throwable) {
        return throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
    }

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    /**
     * concatMap subscribes to the next probe only after the previous one completes, and a failed
     * probe completes empty, so domains are tried strictly in list order. takeUntil ends the
     * stream after the first emitted domain. Example: for [a, b/, c], "a/" fails and "b/" answers,
     * so the result is "b/" and c is never probed. When nothing answers, including an empty list,
     * the report runs and firstOrError then fails with an error instead of completing.
     */
    public Flowable<String> checkApiDomains(List<String> transactionalApis) {
        GLogger.logDebugTag("checkApisFetchValid", "准备Apis域名检测，总共[" + transactionalApis.size() + "]个域名");
        // A trailing slash is added because the probes append their paths directly to the domain.
        return Flowable.fromIterable(transactionalApis)
                .map(api -> api.endsWith("/") ? api : String.format("%s/", api))
                .concatMap(this::probeApiDomain)
                .takeUntil(result -> result != null)
                .filter(Objects::nonNull)
                .switchIfEmpty(Flowable.defer(() -> {
                    // Reached only when no probe emitted. It reports the whole input list before
                    // the empty stream becomes an error at firstOrError.
                    AppTrackingReporter.reportAllServersUnavailable("api", transactionalApis);
                    return Flowable.empty();
                }))
                .firstOrError()
                .toFlowable();
    }

    /**
     * Uses the same first-success pattern as checkApiDomains but emits the parsed Config.
     * probeFtpDomain has already stored the winning domain as the last valid FTP.
     */
    public Flowable<Config> findFtpConfig(List<String> ftpDomains) {
        return Flowable.fromIterable(ftpDomains)
                .map(ftp -> ftp.endsWith("/") ? ftp : String.format("%s/", ftp))
                .concatMap(this::probeFtpDomain)
                .takeUntil(config -> config != null)
                .filter(Objects::nonNull)
                .switchIfEmpty(Flowable.defer(() -> {
                    AppTrackingReporter.reportAllServersUnavailable("ftp", ftpDomains);
                    return Flowable.empty();
                }))
                .firstOrError()
                .toFlowable();
    }

    /**
     * flatMap probes all FTP domains concurrently, so the cost list is in completion order, not
     * input order. measureFtpCosts never errors and emits each domain once, so toList gets one
     * entry per domain. The emitted list is the main-API measurement produced by
     * selectValidConfig, not these FTP costs.
     */
    public Flowable<List<DomainCheckCosts>> selectFtpConfig(List<String> ftpDomains) {
        return Flowable.fromIterable(ftpDomains)
                .map(DomainCheckCosts::new)
                .flatMap(this::measureFtpCosts)
                .toList()
                .flatMap(costs -> selectValidConfig(ftpDomains, costs))
                .toFlowable();

    }

    /**
     * Probes concurrently. Because measureApiCosts emits nothing for a failed domain, the list
     * holds only reachable domains, in completion order. An empty input gives an empty list.
     */
    public Flowable<List<DomainCheckCosts>> measureApiDomains(List<String> apiDomains) {
        return Flowable.fromIterable(apiDomains)
                .map(DomainCheckCosts::new)
                .flatMap(this::measureApiCosts)
                .toList()
                .toFlowable();
    }

    public Flowable<IPContainerData> queryIpContainer(String ip) {
        // The IP is sent both as-is and as hashed by IPDBUtil, against the IP-database domain from
        // ApiUtils.
        return getDbService(AppService.class).queryIp(ApiUtils.getIpDbDomain(), ip, IPDBUtil.hashIp(ip));
    }

    public String getStartupIconUrl() {
        // Returns the URL saved by fetchStartupIcon.
        return KeyValueUtils.getKeyValue().getString("startup_icon_url");
    }

    public boolean isGuideShown() {
        // Paired with markGuideShown. The value is false until that has run.
        return KeyValueUtils.getKeyValue().getBoolean("guideShown", false);
    }

    public void markGuideShown() {
        KeyValueUtils.getKeyValue().putBoolean("guideShown", true);
    }

    public Flowable<FtpTips> fetchFtpTips(String key) {
        return getDbService(AppService.class).fetchFtpTips(key);
    }

    public Flowable<IPInfoFromApi> fetchIpInfo() {
        return getDbService(AppService.class)
                .fetchIpInfoFromApi(ApiUtils.getIpInfoApi());
    }

    public Flowable<VersionCheckResponse> fetchVersionCheck() {
        return getApiService(AppService.class)
                .checkVersion(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    public Flowable<HomePopAnnouncementMiddleEntity> fetchHomePopAnnouncement(int type) {
        return getApiService(AppService.class)
                .queryHomePopWindow(new HomePopWindowsRequest(type))
                .compose(new CommonResponseTransformer<>());
    }

    public Flowable<List<SportMaintainResponse>> fetchSportMaintain(String sport) {
        return getApiService(AppService.class)
                .getMaintainInfo(new SportMaintainRequest(sport))
                .compose(new CommonResponseTransformer<>());
    }

    public Flowable<GetStartupIconResponse> fetchStartupIcon(String iconKey) {
        // doOnNext stores the icon URL so getStartupIconUrl can return it later without a request.
        return getApiService(AppService.class)
                .getStartupIcon(new GetStartupIconRequest(iconKey))
                .compose(new CommonResponseTransformer<>())
                .doOnNext(response -> KeyValueUtils.getKeyValue().putString("startup_icon_url", response.getIconUrl()));
    }

    /**
     * startTime is taken when the chain is built, not on subscription, so the cost runs from that
     * moment. Nanoseconds are turned into milliseconds, so 250,000,000 ns gives 250.0. On failure
     * the entry is marked disconnected and reported, and the stream resumes empty, so the final
     * map never runs and the caller gets no entry for this domain.
     */
    public Flowable<DomainCheckCosts> measureApiCosts(DomainCheckCosts domainCheck) {
        String checkUrl = domainCheck.getDomainHost() + "at/v1/checkVersion";
        GLogger.logDebugTag("checkSingleApi", "当前检测 api: " + checkUrl);
        final long startTime = System.nanoTime();
        return getCacheService(AppService.class)
                .postRequestToUrl(checkUrl, NullData.getInstance())
                .map(info -> {
                    long endTime = System.nanoTime();
                    domainCheck.setConnected(true);
                    domainCheck.setCosts((endTime - startTime) / 1000000.0);
                    return NullData.getInstance();
                })
                .onErrorResumeNext(throwable -> {
                    long endTime = System.nanoTime();
                    double costMillis = (endTime - startTime) / 1000000.0;
                    domainCheck.setConnected(false);
                    domainCheck.setCosts(costMillis);
                    // The reporter receives the cost truncated to whole milliseconds.
                    AppTrackingReporter.reportNetworkError("api", domainCheck.getDomainHost(), -1, (long) costMillis, toException(throwable));
                    return Flowable.empty();
                })
                .map(nullData -> domainCheck);
    }

    /**
     * Unlike measureApiCosts, a failure resumes with one placeholder item, so the entry is still
     * emitted with connected false. Because of this, selectFtpConfig's list covers every FTP
     * domain, and refreshMainApis can find unreachable ones.
     */
    public Flowable<DomainCheckCosts> measureFtpCosts(DomainCheckCosts domainCheck) {
        String configUrl = domainCheck.getDomainHost() + "APP/config/config.json";
        final long startTime = System.nanoTime();
        return getCacheService(AppService.class)
                .fetchConfig(configUrl)
                .map(config -> {
                    long endTime = System.nanoTime();
                    domainCheck.setConnected(true);
                    domainCheck.setCosts((endTime - startTime) / 1000000.0);
                    // The Config stays on the entry so selectValidConfig can read it back.
                    domainCheck.setConfig(config);
                    return NullData.getInstance();
                })
                .onErrorResumeNext(throwable -> {
                    long endTime = System.nanoTime();
                    double costMillis = (endTime - startTime) / 1000000.0;
                    domainCheck.setConnected(false);
                    domainCheck.setCosts(costMillis);
                    AppTrackingReporter.reportNetworkError("ftp", domainCheck.getDomainHost(), -1, (long) costMillis, toException(throwable));
                    return Flowable.just(NullData.getInstance());
                })
                .map(nullData -> domainCheck);
    }

    /**
     * A null config is ignored. In dev or test environments nothing is written, so the URLs those
     * environments already use stay in place.
     */
    public final void applyConfig(Config config) {
        if (config == null) {
            return;
        }
        // Read before the environment check, but only stored afterwards.
        String hotLeaguesApiUrl = config.getHotLeaguesApiUrl();
        if (ApiConstant.isDevEnv || ApiConstant.isTestEnv) {
            return;
        }
        String remoteMainApi = config.getBaseUrl();
        String remoteMomentApi = config.getMomentApi();
        KeyValueUtils.getKeyValue().putString("remoteMomentMainApiUrl", remoteMomentApi);
        GlobalCache.getInstance().setDomain(config.getOnlineH5Domain());
        GlobalCache.getInstance().setChatUrl(config.getFyAppDownloadUrl());
        // Hands the new main and moment bases to RepositoryManager's Retrofit setup before the
        // URLs are persisted below.
        RepositoryManager.getInstance().initRetrofits(remoteMainApi, remoteMomentApi);
        KeyValueUtils.getKeyValue().putString("hot_leagues_api_url", hotLeaguesApiUrl);
        KeyValueUtils.getKeyValue().putString("remoteMainApiUrl", remoteMainApi);
        KeyValueUtils.getKeyValue().putString("key_sport_handicap_tutorial_url", config.getHandicapTutorialUrl());
    }

    // Replaces unreachable local FTP domains with reachable ones from the remote config, then probes the main APIs
    public final SingleSource<List<DomainCheckCosts>> refreshMainApis(List<String> localFtpDomains,
                                                           List<DomainCheckCosts> ftpCosts,
                                                           Config config,
                                                           List<DomainCheckCosts> ftpRefreshedDomains) throws Exception {
        // Entries in ftpCosts arrive in completion order, so each is matched to its slot in
        // localFtpDomains by host. Each unreachable entry uses up the next
        // refreshed entry, even when that replacement is also unreachable. Example: costs [up,
        // down, down] and refreshed [down, up] keep slot 1 and put refreshed[1]'s host in slot 2.
        List<String> adjustedFtpDomains = new ArrayList<>(localFtpDomains);
        Iterator<DomainCheckCosts> refreshedIterator = ftpRefreshedDomains.iterator();
        for (int index = 0; index < ftpCosts.size(); index++) {
            DomainCheckCosts target = ftpCosts.get(index);
            if (!target.isConnected() && refreshedIterator.hasNext()) {
                DomainCheckCosts replacement = refreshedIterator.next();
                // Each local host is passed through DomainCheckCosts so it is compared in the same
                // form getDomainHost gives for target. A slot of -1 leaves the list unchanged.
                int slot = localFtpDomains.stream().map(host -> new DomainCheckCosts(host).getDomainHost())
                        .collect(Collectors.toList()).indexOf(target.getDomainHost());
                if (replacement.isConnected() && slot >= 0) {
                    adjustedFtpDomains.set(slot, replacement.getDomainHost());
                }
            }
        }
        // Saves the list even when no slot changed.
        ApiUtils.saveLocalFtpList(adjustedFtpDomains);
        // Measures the config's main APIs concurrently. Only the ones that answered appear in the
        // result.
        return Flowable.fromIterable(config.getMainApis())
                .map(DomainCheckCosts::new)
                .flatMap(this::measureApiCosts)
                .toList();
    }

    /**
     * The first connected entry that carries a config wins. Since ftpCosts is in completion order,
     * that is the fastest FTP to deliver a config. Its host is saved, its config applied, and its
     * own FTP list probed before refreshMainApis runs. When no entry qualifies, the Single fails
     * with a DomainCheckRxException tagged FTP.
     */
    public final SingleSource<List<DomainCheckCosts>> selectValidConfig(List<String> localFtpDomains,
                                                                    List<DomainCheckCosts> ftpCosts) throws Exception {
        Optional<DomainCheckCosts> validConfig = ftpCosts.stream()
                .filter(DomainCheckCosts::isConnected)
                .filter(domainCheck -> domainCheck.getConfig() != null)
                .findFirst();
        if (validConfig.isPresent() && validConfig.get().getConfig() != null) {
            DomainCheckCosts bestFtp = validConfig.get();
            ApiUtils.saveLastValidFtp(bestFtp.getDomainHost());
            Config config = bestFtp.getConfig();
            applyConfig(config);
            return Flowable.fromIterable(config.getFtpDomains())
                    .map(DomainCheckCosts::new)
                    .flatMap(this::measureFtpCosts)
                    .toList()
                    .flatMap(ftpRefreshedDomains -> refreshMainApis(localFtpDomains, ftpCosts, config, ftpRefreshedDomains));
        }
        return Single.error(new DomainCheckRxException(CheckTag.FTP, "No valid config available from local FTPs"));
    }
    /**
     * On success, the domain itself is the emitted value. A failure is reported and logged with
     * its elapsed milliseconds, then completes empty so concatMap in checkApiDomains moves on to
     * the next domain.
     */
    public final Publisher<String> probeApiDomain(String domain) throws Exception {
        String checkUrl = domain + "at/v1/checkVersion";
        final long startTime = System.nanoTime();
        return getCacheService(AppService.class)
                .postRequestToUrl(checkUrl, NullData.getInstance())
                .map(response -> {
                    GLogger.logDebugTag("checkApisFetchValid", "API可连通：" + domain);
                    return domain;
                })
                .onErrorResumeNext(throwable -> {
                    long costMillis = (long) ((System.nanoTime() - startTime) / 1_000_000.0);

                    AppTrackingReporter.reportNetworkError("api", domain, -1, costMillis, toException(throwable));
                    GLogger.logDebugTag("checkApisFetchValid", "API无法连通：" + domain);
                    return Flowable.empty();
                });
    }

    /**
     * The domain is stored as the last valid FTP as soon as a config arrives. A failure completes
     * empty, which lets findFtpConfig try the next domain.
     */
    public final Publisher<Config> probeFtpDomain(String domain) throws Exception {
        String configUrl = domain + "APP/config/config.json";
        final long startTime = System.nanoTime();
        return getCacheService(AppService.class)
                .fetchConfig(configUrl)
                .doOnNext(config -> ApiUtils.saveLastValidFtp(domain))
                .onErrorResumeNext(throwable -> {
                    long costMillis = (long) ((System.nanoTime() - startTime) / 1_000_000.0);
                    AppTrackingReporter.reportNetworkError("ftp", domain, -1, costMillis, toException(throwable));
                    return Flowable.empty();
                });
    }

    /**
     * 一站式获取可用 VPN 线路列表，内部完成所有解密、签名和 fallback。
     * 调用方只需订阅，无需感知 DoH 或解密细节。
     */
    public Flowable<List<VpnServer>> fetchVpnServers() {
        // Failure or an empty result when reading the entry domain gives a single empty list, not
        // an error. Otherwise three lookups run in turn: signed with the stored resolver base,
        // signed with a fixed host, then unsigned public. Each later step runs only if the
        // previous list was empty. The fetchVpnFrom methods never error, so a resolver failure
        // also falls through, and subscribers always receive one list, possibly empty.
        final String entryDomain;
        try {
            entryDomain = AESUtil.getInstance().decrypt("Fv8Qt0iDstY0+OhVIYfnQstnXk7NfeEpQPwBbkdAC+U=");
        } catch (Exception e) {
            GLogger.logErrorTag("fetchVpnFromDoh", "decrypt entry domain failed: " + e.getMessage());
            return Flowable.just(new ArrayList<>());
        }
        if (entryDomain == null || entryDomain.isEmpty()) {
            GLogger.logErrorTag("fetchVpnFromDoh", "entry domain is empty");
            return Flowable.just(new ArrayList<>());
        }
        return fetchVpnFromSignedDoh(entryDomain, KeyValueUtils.getKeyValue().getString("aliDnsBaseUrl", "https://223.5.5.5/"))
                .flatMap(servers -> {
                    if (!servers.isEmpty()) {
                        return Flowable.just(servers);
                    }
                    GLogger.logWarn("fetchVpnFromDoh", "signed primary empty, try dns.alidns.com");
                    return fetchVpnFromSignedDoh(entryDomain, "https://dns.alidns.com/");
                })
                .flatMap(servers -> {
                    if (!servers.isEmpty()) {
                        return Flowable.just(servers);
                    }
                    GLogger.logWarn("fetchVpnFromDoh", "signed fallback empty, try public DoH");
                    return fetchVpnFromPublicDoh(entryDomain);
                })
                .doOnNext(servers -> GLogger.logDebugTag("fetchVpnFromDoh", "final vpn server count=" + servers.size()));
    }

    /**
     * 调用阿里 DoH 服务获取域名解析结果
     */
    public Flowable<AliDns> queryAliDnsDomain() throws Exception {
        // The timestamp is in whole seconds. The same value is hashed into the key and sent as ts,
        // so both must come from this one variable.
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Unlike querySignedDoh, a decrypt failure here is thrown to the caller (the splash defers
        // the call, so it arrives as the stream's error). A failed hash or encoding gives an empty stream.
        final String domain = AESUtil.getInstance().decrypt("OP+cszw1FXfGkJfbvpcxkEI3KivH/WDW8vD2Q3zMYjE=");
        final String cid = "YOUR_DOH_ACCOUNT_ID";
        final String akSecret = AESUtil.getInstance().decrypt("+teDu/lNUI7guMUQqk5zyrUKIRncOEaVZKtCmN7JN8lp8a+KZSjh3u3x/LvbbR8A");
        final String akGroup = "YOUR_DOH_ACCESS_KEY_ID";
        // 2. 计算 key
        String input = cid + akSecret + timestamp + domain + akGroup;
        // The concatenation order is the signature input. querySignedDoh builds it in the same
        // order, so both must change together.
        String key = AppUtil.sha256(input);
        if (key == null) {
            System.err.println("Failed to calculate SHA-256 signature. Please check your Java environment.");
            return Flowable.empty();
        }
        // 3. 构建查询 URL
        String encodedDomain;
        String encodedKey;
        String fullUrl;
        try {
            encodedDomain = URLEncoder.encode(domain, "UTF-8");
            encodedKey = URLEncoder.encode(key, "UTF-8");

            // The base URL is read from the key-value store on every call, so a stored
            // aliDnsBaseUrl takes effect without a restart.
            fullUrl = KeyValueUtils.getKeyValue().getString("aliDnsBaseUrl", "https://223.5.5.5/") + "resolve?name=" + encodedDomain + "&type=TXT&uid=" +
                    cid + "&ak=" + akGroup + "&key=" + encodedKey + "&ts=" + timestamp;
            GLogger.logDebugTag("AppRepository_AE", "getAliDnsDomain fullUrl: " + fullUrl);
        } catch (UnsupportedEncodingException e) {
            Timber.tag("AppRepository").e("URL encoding failed: %s", e.getMessage());
            Log.e("AppRepository_AE", "URL encoding failed", e);
            // 在实际应用中，这里通常不会被执行，除非环境有问题。
            return Flowable.empty();
        }

        // 4. 发起请求
        return getRemoteService(AppService.class)
                .fetchAliDns(fullUrl);
    }

    /** 通过带签名的阿里 DoH 查询 TXT 记录 */
    public final Flowable<AliDns> querySignedDoh(String domain, String resolverBaseUrl) {
        // Unlike queryAliDnsDomain, each failure here is returned as Flowable.error instead of
        // thrown. fetchVpnFromSignedDoh then turns it into an empty list, which triggers the next
        // fallback.
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        final String cid = "YOUR_DOH_ACCOUNT_ID";
        final String akGroup = "YOUR_DOH_ACCESS_KEY_ID";
        final String akSecret;
        try {
            akSecret = AESUtil.getInstance().decrypt("+teDu/lNUI7guMUQqk5zyrUKIRncOEaVZKtCmN7JN8lp8a+KZSjh3u3x/LvbbR8A");
        } catch (Exception e) {
            return Flowable.error(e);
        }
        // Built in the same field order as in queryAliDnsDomain. A null hash result becomes an
        // IllegalStateException.
        String sig = AppUtil.sha256(cid + akSecret + timestamp + domain + akGroup);
        if (sig == null) {
            return Flowable.error(new IllegalStateException("Failed to calculate DoH signature"));
        }
        String fullUrl;
        try {
            fullUrl = resolverBaseUrl + "resolve?name=" + URLEncoder.encode(domain, "UTF-8")
                    + "&type=TXT&uid=" + cid + "&ak=" + akGroup
                    + "&key=" + URLEncoder.encode(sig, "UTF-8") + "&ts=" + timestamp;
        } catch (UnsupportedEncodingException e) {
            return Flowable.error(e);
        }
        GLogger.logDebugTag("fetchVpnFromDoh", "signed fullUrl: " + fullUrl);
        // Uses fetchAliDnsAlternate, not the fetchAliDns call used by queryAliDnsDomain.
        return getRemoteService(AppService.class).fetchAliDnsAlternate(fullUrl);
    }

    /** 通过公共阿里 DoH（无签名）查询 TXT 记录 */
    public final Flowable<AliDns> queryPublicDoh(String domain) {
        // A trailing dot makes the name fully qualified. Example: "a.b" becomes "a.b.", and "a.b."
        // is left as it is.
        String host = domain.endsWith(".") ? domain : domain + ".";
        String url;
        try {
            // type=16 is the numeric DNS record type for TXT.
            url = "https://dns.alidns.com/resolve?name=" + URLEncoder.encode(host, "UTF-8") + "&type=16";
        } catch (UnsupportedEncodingException e) {
            return Flowable.error(e);
        }
        GLogger.logDebugTag("fetchVpnFromDoh", "public fullUrl: " + url);
        return getRemoteService(AppService.class).fetchAliDnsAlternate(url);
    }


    /**
     * Each answer's data has its quotes removed and is trimmed, then split at the first colon
     * only. Example: "\"3:a:b\"" becomes label "线路3" and address "a:b". Entries with no colon, no
     * data or an empty address are dropped. Sorting compares the label strings, so "线路10" comes
     * before "线路2".
     */
    public final List<VpnServer> parseVpnServers(AliDns aliDns) {
        if (aliDns == null || aliDns.getAnswer() == null || aliDns.getAnswer().isEmpty()) {
            // A null AliDns, a null answer list and an empty one all give an empty list. The
            // status is logged to show why.
            GLogger.logWarn("fetchVpnFromDoh", "AliDns answer empty, status=" + (aliDns != null ? aliDns.getStatus() : "null"));
            return new ArrayList<>();
        }
        List<VpnServer> serverList = aliDns.getAnswer().stream()
                .map(answer -> {
                    String rawTxt = answer.getData() != null ? answer.getData().replace("\"", "").trim() : "";
                    if (rawTxt.isEmpty()) {
                        return null;
                    }
                    String[] parts = rawTxt.split(":", 2);
                    if (parts.length < 2) {
                        GLogger.logWarn("fetchVpnFromDoh", "skip invalid txt data: " + rawTxt);
                        return null;
                    }
                    String country = "线路" + parts[0].trim();
                    String ip = parts[1].trim();
                    if (ip.isEmpty()) {
                        return null;
                    }
                    // Only the label and the address are filled in. The other fields get null,
                    // false or 0.
                    VpnServer vpn = new VpnServer(country, null, null, null, false, 0L, ip);
                    Timber.tag("fetchVpnFromDoh").d("Created VpnServer: country=%s, ip=%s", vpn.country, vpn.ip);
                    return vpn;
                })
                .filter(Objects::nonNull)
                .sorted(Comparator.comparing(s -> s.country))
                .collect(Collectors.toList());

        // This is logged separately from the empty-answer case, to show records arrived but none
        // could be parsed.
        if (serverList.isEmpty()) {
            GLogger.logWarn("fetchVpnFromDoh", "no valid vpn txt after parse, raw answer size=" + aliDns.getAnswer().size());
        }
        return serverList;
    }

    /**
     * Both a failed query and a parse give a list. Errors are logged with the resolver base and
     * replaced by an empty list, so fetchVpnServers treats a failure like an empty answer.
     */
    public final Flowable<List<VpnServer>> fetchVpnFromSignedDoh(String domain, String resolverBaseUrl) {
        return querySignedDoh(domain, resolverBaseUrl)
                .map(this::parseVpnServers)
                .onErrorResumeNext(e -> {
                    GLogger.logErrorTag("fetchVpnFromDoh", "signed DoH error (" + resolverBaseUrl + "): " + e.getMessage());
                    return Flowable.just(new ArrayList<>());
                });
    }

    /**
     * The last fallback in fetchVpnServers. An error here is logged and becomes an empty list,
     * which is the final result.
     */
    public final Flowable<List<VpnServer>> fetchVpnFromPublicDoh(String domain) {
        return queryPublicDoh(domain)
                .map(this::parseVpnServers)
                .onErrorResumeNext(e -> {
                    GLogger.logErrorTag("fetchVpnFromDoh", "public DoH error: " + e.getMessage());
                    return Flowable.just(new ArrayList<>());
                });
    }


}
