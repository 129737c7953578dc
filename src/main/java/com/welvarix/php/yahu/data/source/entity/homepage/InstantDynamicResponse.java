/*
 * Models one page of instant news: where the page sits among all pages, and its items, each with a
 * title, a body and a createtime string. The class only has getters, so nothing in it sets a
 * field.
 */
package com.welvarix.php.yahu.data.source.entity.homepage;

import java.util.List;

/**
 * One page of instant news.
 */
public class InstantDynamicResponse {
    private int pageNumber;
    private int totalPages;
    /**
     * Stays null, and both counts stay 0, unless something outside the class fills them.
     */
    private List<InstantDynamicBean> pageContents;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<InstantDynamicBean> getPageContents() {
        return pageContents;
    }

    /**
     * A news item; createtime is "date time".
     */
    public static class InstantDynamicBean {
        private String title;
        private String content;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
