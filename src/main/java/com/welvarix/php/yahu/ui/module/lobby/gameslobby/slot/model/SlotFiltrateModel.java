/*
 * Mutable holder for one slot filter group: a title, an icon resource id and a list of options,
 * each option an immutable code-and-value pair.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 老虎机筛选分组：标题、图标和可选项（平台、特点、类型、线数各一组）
 */
public class SlotFiltrateModel {
    private String title;
    private int resId;
    /**
     * Starts as an empty list, so getContents is non-null unless setContents is given null;
     * setContents stores the given list itself.
     */
    private List<ContentBean> contents = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public List<ContentBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentBean> contents) {
        this.contents = contents;
    }

    /**
     * 一个可选项：code 是查询条件，value 是显示的名称
     */
    public static class ContentBean {
        private final String code;
        private final String value;

        public ContentBean(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
