/*
 * Immutable pair of a pop-up announcement's title and detail, set once in the constructor and only
 * read afterward.
 */
package com.welvarix.php.yahu.ui.module.home.popannouncement.adapter;

/**
 * 弹窗公告的一条：标题（纯文本）和详情（HTML）。
 */
public class PopContentItemModel {
    private final String title;
    private final String detail;

    public PopContentItemModel(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
