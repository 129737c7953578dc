/*
 * Holds one page of invited-friend records along with paging counters and three statistic values.
 * The outer class carries pageNumber, size, totalPages, totalRecords and numberOfRecordsShown, and
 * the rows are PageContentsBean objects in pageContents. Every field has a plain getter and setter
 * with no checks, so any value is stored exactly as given, including a negative count or a null
 * list.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class FriendInvitedRecordResponse {
    /**
     * Neither numberOfRecordsShown nor size is compared with pageContents.size(), so the list
     * length and these counters can differ.
     */
    private int numberOfRecordsShown;
    private List<PageContentsBean> pageContents;
    private int pageNumber;
    private int size;
    /**
     * Each statics value is an int paired with a String twin, such as statics1 with statics1Str,
     * and each setter updates only its own side; after setStatics1(5), statics1Str still holds
     * whatever it held before.
     */
    private int statics1;
    private String statics1Str;
    private int statics2;
    private String statics2Str;
    private int statics3;
    private String statics3Str;
    /**
     * totalPages is only stored, not computed from totalRecords and size, so changing one of them
     * leaves the others as they were.
     */
    private int totalPages;
    private int totalRecords;

    public int getNumberOfRecordsShown() {
        return this.numberOfRecordsShown;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes are visible
     * through this object; it is null until set.
     */
    public List<PageContentsBean> getPageContents() {
        return this.pageContents;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getSize() {
        return this.size;
    }

    public int getStatics1() {
        return this.statics1;
    }

    public String getStatics1Str() {
        return this.statics1Str;
    }

    public int getStatics2() {
        return this.statics2;
    }

    public String getStatics2Str() {
        return this.statics2Str;
    }

    public int getStatics3() {
        return this.statics3;
    }

    public String getStatics3Str() {
        return this.statics3Str;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    public int getTotalRecords() {
        return this.totalRecords;
    }

    public void setNumberOfRecordsShown(int numberOfRecordsShown) {
        this.numberOfRecordsShown = numberOfRecordsShown;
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

    public void setStatics1(int statics1) {
        this.statics1 = statics1;
    }

    public void setStatics1Str(String statics1Str) {
        this.statics1Str = statics1Str;
    }

    public void setStatics2(int statics2) {
        this.statics2 = statics2;
    }

    public void setStatics2Str(String statics2Str) {
        this.statics2Str = statics2Str;
    }

    public void setStatics3(int statics3) {
        this.statics3 = statics3;
    }

    public void setStatics3Str(String statics3Str) {
        this.statics3Str = statics3Str;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * One row of the record page. As a static nested class it can be created without an outer
     * FriendInvitedRecordResponse. All of its fields are Strings except id, an int that defaults
     * to 0.
     */
    public static class PageContentsBean {
        private String activeUsers;
        private String bettotal;
        /**
         * createtime and tempCreateTime are both plain Strings; no parsing happens here and no
         * link between them is enforced.
         */
        private String createtime;
        private String downlineuser;
        private int id;
        private String remark;
        private String tempCreateTime;
        private String toplineuser;

        public String getActiveUsers() {
            return this.activeUsers;
        }

        public String getBettotal() {
            return this.bettotal;
        }

        public String getCreatetime() {
            return this.createtime;
        }

        public String getDownlineuser() {
            return this.downlineuser;
        }

        public int getId() {
            return this.id;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getTempCreateTime() {
            return this.tempCreateTime;
        }

        public String getToplineuser() {
            return this.toplineuser;
        }

        public void setActiveUsers(String activeUsers) {
            this.activeUsers = activeUsers;
        }

        public void setBettotal(String bettotal) {
            this.bettotal = bettotal;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDownlineuser(String downlineuser) {
            this.downlineuser = downlineuser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTempCreateTime(String tempCreateTime) {
            this.tempCreateTime = tempCreateTime;
        }

        public void setToplineuser(String toplineuser) {
            this.toplineuser = toplineuser;
        }
    }
}
