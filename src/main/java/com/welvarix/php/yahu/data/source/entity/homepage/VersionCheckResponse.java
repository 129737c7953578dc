/*
 * Wraps a version-upgrade response whose single versionInfo field holds the details. Both classes
 * have getters only, so values come in by reflective deserialization, with SerializedName keys
 * bridging snake_case JSON to camelCase fields.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import com.google.gson.annotations.SerializedName;

/**
 * 版本升级返回数据
 */
public class VersionCheckResponse {
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /**
     * Fields without SerializedName (force, plat, title, version) are read under their own names;
     * every value, force included, stays a String.
     */
    public static class VersionInfo {

        @SerializedName("create_time")
        private String createTime;
        /**
         * The key keeps its mixed case, so it matches only "create_time_String" exactly.
         */
        @SerializedName("create_time_String")
        private String createTimeString;
        @SerializedName("download_url")
        private String downloadUrl;
        private String force;
        private String plat;
        private String title;
        @SerializedName("upgrade_context")
        private String upgradeContext;
        private String version;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getForce() {
            return force;
        }

        public String getPlat() {
            return plat;
        }

        public String getTitle() {
            return title;
        }

        public String getUpgradeContext() {
            return upgradeContext;
        }

        public String getVersion() {
            return version;
        }

    }
}
