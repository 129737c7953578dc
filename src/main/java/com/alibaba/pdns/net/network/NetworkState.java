/*
 * Classifies the device's current connection from ConnectivityManager and TelephonyManager, for
 * callers that need a coarse kind (Wi-Fi, mobile, none) or a display name. setContext must run
 * first: NetworkUtils2 reads the shared static appContext, and without it every query reports no
 * network or an empty operator. getNetworkType and getNetworkName on the singleton both call
 * NetworkUtils2.getNetworkType, store the result in instance fields and then map it; those fields
 * are written without locking and keep their old value when no case matches. Failures are caught
 * throughout and turned into fallback values.
 */
package com.alibaba.pdns.net.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.pdns.log.DebugLog;

/**
 * @description :网络状态
 */
public class NetworkState extends NetworkBase {
    // 网络连接状态
    public int networkType = -1111;
    /**
     * Last name produced by getNetworkName; unknown or no network leaves it unchanged.
     */
    public String networkName = "";
    /**
     * Coarse kind from getNetworkType: 0 Wi-Fi, 1 mobile, -1 unknown or none; it starts at 0, so
     * it reads as Wi-Fi before the first classification.
     */
    public int networkKind = 0;
    /* 单例 */
    public volatile static NetworkState instance = null;
    /* 上下文 */
    public static Context appContext;

    /**
     * Stores only the application context, which outlives activities; a null argument keeps the
     * current one.
     */
    public static void setContext(Context context) {
        if (context == null)
            return;

        try {
            Context current = context.getApplicationContext();
            if (appContext != current) {
                appContext = current;
            }
        } catch (Exception | Error e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Lazily creates the singleton with double-checked locking; the volatile field makes the fully
     * built instance visible to threads that skip the lock.
     */
    public static NetworkState getInstance() {
        if (instance == null) {
            synchronized (NetworkState.class) {
                if (instance == null) {
                    instance = new NetworkState();

                }
            }
        }
        return instance;
    }


    /**
     * Despite its name, returns the coarse kind, not the detailed type: 4G gives type 4 and kind
     * 1, Wi-Fi gives type 1 and kind 0; the detailed code is still saved in networkType.
     */
    public int getNetworkType() {
        try {
            networkType = NetworkUtils2.getNetworkType();
            switch (networkType) {
                case 1: // WIFI
                    networkKind = 0;
                    break;
                case 2: // 2G
                case 3: // 3G
                case 4: // 4G
                case 5: // 5G
                    networkKind = 1;
                    break;
                case 0: // 未知
                case -1: // 无网络
                    networkKind = -1;
                    break;
                default:
                    break;
            }
        } catch (
                Exception | Error e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
        // On an exception the previous networkKind is returned, so callers see the last known kind
        // rather than an error.
        return networkKind;
    }

    /**
     * Returns the operator name for mobile links and "WIFI" for Wi-Fi; with unknown or no network
     * it returns whatever was stored last, for example still "WIFI" after Wi-Fi drops.
     */
    public String getNetworkName() {
        try {
            networkType = NetworkUtils2.getNetworkType();
            switch (networkType) {
                case 2: // 2G
                case 3: // 3G
                case 4: // 4G
                case 5: // 5G
                    networkName = NetworkUtils2.getSimOperatorName();
                    break;
                case 1: // WIFI
                    networkName = "WIFI";
                    break;
                default:
                    break;
            }
        } catch (
                Exception | Error e) {
            if (DebugLog.enabled) {
                e.printStackTrace();
            }
        }
        return networkName;
    }

    /**
     * Stateless helpers that read system services through the shared appContext; each catches its
     * own failures and returns a fallback instead of throwing.
     */
    public static class NetworkUtils2 {
        /**
         * True only when the active network reports the internet capability; a missing context,
         * manager or capabilities object gives false, but an exception gives true, so
         * getNetworkType goes on to classify the link instead of reporting no network.
         */
        public static boolean hasInternetCapability() {
            try {
                Context context = getContext();
                if (context == null) {
                    return false;
                }

                // 获取ConnectivityManager实例
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return false;
                }

                // 获取默认网络的状态
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // 检查网络是否具备互联网能力
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            } catch (Exception | Error e) {
                if (DebugLog.enabled) {
                    e.printStackTrace();
                }
                return true;
            }

            return false;
        }

        /**
         * Returns the active NetworkInfo, or null when there is no context, no service, no active
         * network or an error.
         */
        public static NetworkInfo getActiveNetworkInfo() {
            try {
                Context context = getContext();
                if (context == null) {
                    return null;
                }
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return null;
                }

                return manager.getActiveNetworkInfo();
            } catch (Exception | Error e) {
                if (DebugLog.enabled) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        // -1: 无网络, 0: 未知, 1: WIFI, 2: 2G, 3: 3G, 4: 4G, 5: 5G
        public static int getNetworkType() {
            // The capability check runs first, so a link without internet access reports -1 even
            // when it is Wi-Fi.
            try {
                if (!hasInternetCapability()) {
                    return -1;
                }
                NetworkInfo networkInfo = getActiveNetworkInfo();
                if (networkInfo != null) {
                    int type = networkInfo.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        return 1;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile links are graded by radio subtype; for example NETWORK_TYPE_HSPA
                        // gives 3 and NETWORK_TYPE_NR gives 5.
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                            case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                            case TelephonyManager.NETWORK_TYPE_CDMA: // 2G
                            case TelephonyManager.NETWORK_TYPE_IDEN: // 2G
                            case TelephonyManager.NETWORK_TYPE_1xRTT: // 2G
                            case TelephonyManager.NETWORK_TYPE_GSM: // 2G
                                return 2;
                            case TelephonyManager.NETWORK_TYPE_HSDPA: // 3G
                            case TelephonyManager.NETWORK_TYPE_HSUPA: // 3G
                            case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // 3G
                            case TelephonyManager.NETWORK_TYPE_HSPA: // 3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_0: // 3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3G
                            case TelephonyManager.NETWORK_TYPE_EHRPD: // 3G
                            case TelephonyManager.NETWORK_TYPE_HSPAP: // 3G
                                return 3;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN: // 4G
                                return 4;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                return 5;
                            default:
                                // Unlisted subtypes fall back to the subtype name: "WCDMA" in any
                                // letter case gives 3, any other name gives 0.
                                int lNetType = 0;
                                String subTypeName = networkInfo.getSubtypeName();
                                if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                                    lNetType = 3;
                                }

                                // Mobile network, but can't identify the type
                                return lNetType;
                        }
                    }

                    // A connected link that is neither Wi-Fi nor mobile is reported as 0, unknown.
                    return 0;
                } else {
                    // No active NetworkInfo after the capability check passed still counts as no
                    // network.
                    return -1;
                }
            } catch (Exception | Error e) {
                if (DebugLog.enabled) {
                    e.printStackTrace();
                }
            }

            // Errors are reported as no network.
            return -1;
        }

        /**
         * Returns the display name for the SIM operator code, or "" when the context, service or
         * code is unavailable or an error occurs.
         */
        public static String getSimOperatorName() {
            try {
                Context context = getContext();
                if (context == null) {
                    return "";
                }
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager == null) {
                    return "";
                }
                String operator = manager.getSimOperator();
                if (TextUtils.isEmpty(operator)) {
                    return "";
                }

                return getOperatorName(operator);
            } catch (Exception | Error e) {
                if (DebugLog.enabled) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        /**
         * Maps a few operator codes to fixed names and returns any other code unchanged; operator
         * must be non-null, since a switch on a null String throws NullPointerException, which
         * getSimOperatorName prevents by rejecting empty codes first.
         */
        public static String getOperatorName(String operator) {
            switch (operator) {
                case "46000":
                case "46002":
                case "46007":
                case "46020":
                    // 中国移动
                    return "\u4E2D\u56FD\u79FB\u52A8";
                case "46001":
                case "46006":
                case "46009":
                    // 中国联通
                    return "\u4E2D\u56FD\u8054\u901A";
                case "46003":
                case "46005":
                case "46011":
                    // 中国电信
                    return "\u4E2D\u56FD\u7535\u4FE1";
                default:
                    // Unknown codes pass through as they are, so callers may get a numeric code
                    // instead of a name.
                    return operator;
            }
        }
    }
}
