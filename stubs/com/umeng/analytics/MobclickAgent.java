// Stand-in for Umeng's MobclickAgent (com.umeng, not served by any registry): page, session and
// event calls are recorded nowhere outside the process; with UMConfigure logging on they are
// written to the device log.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;
import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public enum PageMode {
        AUTO,
        MANUAL
    }

    private MobclickAgent() {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        UMConfigure.log("scenario " + type);
    }

    public static void setPageCollectionMode(PageMode mode) {
        UMConfigure.log("page collection " + mode);
    }

    public static void onResume(Context context) {
        UMConfigure.log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        UMConfigure.log("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        UMConfigure.log("page start " + page);
    }

    public static void onPageEnd(String page) {
        UMConfigure.log("page end " + page);
    }

    public static void onEvent(Context context, String eventId) {
        UMConfigure.log("event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        UMConfigure.log("event " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        UMConfigure.log("event " + eventId + " " + map + " value=" + value);
    }
}
