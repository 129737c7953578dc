/*
 * Holds one page of messages: paging counters on the outer class and a list of PageContentsBean
 * rows. Getters and setters store values as given. getPageContents returns the stored list itself,
 * or null if none was set.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class MessageListResponse {
    private List<PageContentsBean> pageContents;
    private int pageNumber;
    private int size;
    private int totalPages;
    private int totalRecords;

    public List<PageContentsBean> getPageContents() {
        return pageContents;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getSize() {
        return size;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setPageContents(List<PageContentsBean> pageContents) {
        this.pageContents = pageContents;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Static nested row type holding content, title, the creation date in two forms and several
     * int markers (isToday, isprivate, userstatus), each of which is 0 until set.
     */
    public static class PageContentsBean {
        private String content;

        /**
         * createdate is a boxed Long and may be null, and assigning a null getCreatedate() to a
         * primitive long throws NullPointerException, so it must be checked first.
         */
        private Long createdate;
        /**
         * createdateString is stored separately from createdate; setting one does not update the
         * other.
         */
        private String createdateString;
        private int id;
        private int isToday;
        private int isprivate;

        private String title;
        private int userstatus;

        public String getContent() {
            return content;
        }

        public Long getCreatedate() {
            return createdate;
        }

        public String getCreatedateString() {
            return createdateString;
        }

        public int getId() {
            return id;
        }

        public int getIsToday() {
            return isToday;
        }

        public int getIsprivate() {
            return isprivate;
        }

        public String getTitle() {
            return title;
        }

        public int getUserstatus() {
            return userstatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedate(Long createdate) {
            this.createdate = createdate;
        }

        public void setCreatedateString(String createdateString) {
            this.createdateString = createdateString;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public void setIsprivate(int isprivate) {
            this.isprivate = isprivate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserstatus(int userstatus) {
            this.userstatus = userstatus;
        }
    }
}
