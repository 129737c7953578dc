/*
 * Switches the Retrofit setup behind the Beta build between three pairs of API addresses and
 * reports which one is active. Each apply method passes a pair from ApiUtils to
 * RepositoryManager.initRetrofits and then shows a toast listing both addresses. The is-checks
 * instead compare the address stored under "test_host" (read by getTestHost) against a single
 * reference address.
 */
package com.welvarix.php.yahu.data.source.utils.beta;

import com.welvarix.commonlibrary.utils.ToastUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.yahu.R;

/**
 * 功能：切换并判断Beta应用当前使用的主机
 */
public class HostBetaUtil {

    /**
     * 设置Beta应用的 主主机
     */
    public static void applyPrimaryHost() {
        // The first address of each pair is the one the matching check compares with, e.g.
        // getFallbackApi() for isSecondaryHost.
        RepositoryManager.getInstance().initRetrofits(ApiUtils.getOnlineApi(), ApiUtils.getRemoteApi());
        ToastUtils.showShort(R.string.demo_api_already_changed, ApiUtils.getOnlineApi() + "\n" + ApiUtils.getRemoteApi());
    }

    /**
     * 设置Beta应用的 回台主机
     */
    public static void applySecondaryHost() {
        RepositoryManager.getInstance().initRetrofits(ApiUtils.getFallbackApi(), ApiUtils.getBackupApi());
        ToastUtils.showShort(R.string.demo_api_already_changed, ApiUtils.getFallbackApi() + "\n" + ApiUtils.getBackupApi());
    }

    /**
     * 设置Beta应用的 默认主机
     */
    public static void applyDefaultHost() {
        RepositoryManager.getInstance().initRetrofits(ApiUtils.getBackupApiUrl(), ApiUtils.getMirrorApi());
        ToastUtils.showShort(R.string.demo_api_already_changed, ApiUtils.getBackupApiUrl() + "\n" + ApiUtils.getMirrorApi());
    }

    /**
     * 判断 Beta应用 是否被修改为 主主机
     */
    public static boolean isRemoteMainHost() {
        // Unlike the two checks below, the reference address here is read from key-value storage
        // under "remoteMainApiUrl" rather than taken from ApiUtils.
        return getTestHost().equals(KeyValueUtils.getKeyValue().getString("remoteMainApiUrl", ""));
    }

    /**
     * 判断 Beta应用 是否被修改为 回台主机
     */
    public static boolean isSecondaryHost() {
        return getTestHost().equals(ApiUtils.getFallbackApi());
    }

    /**
     * 判断 Beta应用 是否被修改为 默认主机
     */
    public static boolean isDefaultHost() {
        return getTestHost().equals(ApiUtils.getBackupApiUrl());
    }

    /**
     * 获取当前Beta应用的主机
     */
    public static String getTestHost() {
        // When "test_host" was never written, this returns getBackupApiUrl(), so isDefaultHost is
        // true and isSecondaryHost compares against that same fallback.
        return KeyValueUtils.getKeyValue().getString("test_host", ApiUtils.getBackupApiUrl());
    }
}
