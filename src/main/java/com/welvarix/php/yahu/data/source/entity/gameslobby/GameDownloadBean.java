/*
 * Serializable set of titles and download addresses for three separate entries, each held as a
 * title field plus a matching download field, each with its own getter and setter. Only the field
 * names tie a title to its address, so callers must set and read both halves of a pair together.
 * Any field never set stays null.
 */
package com.welvarix.php.yahu.data.source.entity.gameslobby;

import java.io.Serializable;

public class GameDownloadBean implements Serializable
{

    private String ptTitle; // PT 游戏的标题
    private String ptasisTitle; // ptasis 的标题
    private String androidDtTitle; // dt android game 标题
    /**
     * Download fields are plain Strings; nothing here checks that they hold well-formed URLs.
     */
    private String ptDownload; // pt downloadUrl
    private String ptasisDownload; // ptasis 的下载地址
    private String androidDtDownload; // dt android game 下载地址

    public String getAndroidDtDownload() {
        return androidDtDownload;
    }

    public String getAndroidDtTitle() {
        return androidDtTitle;
    }

    public String getPtDownload() {
        return ptDownload;
    }

    public String getPtTitle() {
        return ptTitle;
    }

    public String getPtasisDownload() {
        return ptasisDownload;
    }

    public String getPtasisTitle() {
        return ptasisTitle;
    }

    public void setAndroidDtDownload(String androidDtDownload) {
        this.androidDtDownload = androidDtDownload;
    }

    public void setAndroidDtTitle(String androidDtTitle) {
        this.androidDtTitle = androidDtTitle;
    }

    public void setPtDownload(String ptDownload) {
        this.ptDownload = ptDownload;
    }

    public void setPtTitle(String ptTitle) {
        this.ptTitle = ptTitle;
    }

    public void setPtasisDownload(String ptasisDownload) {
        this.ptasisDownload = ptasisDownload;
    }

    public void setPtasisTitle(String ptasisTitle) {
        this.ptasisTitle = ptasisTitle;
    }
}
