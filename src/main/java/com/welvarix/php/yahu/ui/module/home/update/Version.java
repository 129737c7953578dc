/*
 * Serializable holder for one offered app version, filled by UpdateMapper from either server
 * response. It has plain getters and setters with no checks, so any String field may be null and
 * both booleans default to false.
 */
package com.welvarix.php.yahu.ui.module.home.update;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 版本 Bean
 * </pre>
 */
public class Version implements Serializable {
    //是否是android
    private boolean isAndroid;
    //标题
    private String title;
    //下载链接
    private String downloadUrl;
    //更新内容
    private String updateContent;
    //是否强制更新
    private boolean isForce;
    //版本名称
    private String versionName;

    /**
     * When filled by UpdateMapper, this is true only if the server platform was exactly "android".
     */
    public boolean isAndroid() {
        return isAndroid;
    }

    public void setAndroid(boolean android) {
        isAndroid = android;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * When filled by UpdateMapper, this is true only for a server force value of exactly "Y".
     */
    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
