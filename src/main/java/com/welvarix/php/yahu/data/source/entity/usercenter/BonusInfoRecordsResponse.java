/*
 * Holds one page of records plus paging counters and three summary statistics, each kept both as
 * an int and as a string. PageContentsBean describes a single record with its amount, type, times,
 * activity name and a list of PlatformBetBean details. Every field is a plain value with a getter,
 * and most have setters; nothing is derived or checked, so unset ints read as 0 and unset objects
 * as null.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class BonusInfoRecordsResponse {

    /**
     * The paging counters are independent ints; nothing here ties pageNumber, size, totalPages and
     * totalRecords together, so callers must not assume they agree.
     */
    private int numberOfRecordsShown;
    private int pageNumber;
    private int size;
    /**
     * Each staticsN int has a staticsNStr partner set separately, so updating one leaves the other
     * unchanged.
     */
    private int statics1;
    private String statics1Str;
    private int statics2;
    private String statics2Str;
    private int statics3;
    private String statics3Str;
    private int totalPages;
    private int totalRecords;
    private List<PageContentsBean> pageContents;

    public int getNumberOfRecordsShown() {
        return numberOfRecordsShown;
    }

    public void setNumberOfRecordsShown(int numberOfRecordsShown) {
        this.numberOfRecordsShown = numberOfRecordsShown;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatics1() {
        return statics1;
    }

    public void setStatics1(int statics1) {
        this.statics1 = statics1;
    }

    public String getStatics1Str() {
        return statics1Str;
    }

    public void setStatics1Str(String statics1Str) {
        this.statics1Str = statics1Str;
    }

    public int getStatics2() {
        return statics2;
    }

    public void setStatics2(int statics2) {
        this.statics2 = statics2;
    }

    public String getStatics2Str() {
        return statics2Str;
    }

    public void setStatics2Str(String statics2Str) {
        this.statics2Str = statics2Str;
    }

    public int getStatics3() {
        return statics3;
    }

    public void setStatics3(int statics3) {
        this.statics3 = statics3;
    }

    public String getStatics3Str() {
        return statics3Str;
    }

    public void setStatics3Str(String statics3Str) {
        this.statics3Str = statics3Str;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * response; it is null if never set.
     */
    public List<PageContentsBean> getPageContents() {
        return pageContents;
    }

    public void setPageContents(List<PageContentsBean> pageContents) {
        this.pageContents = pageContents;
    }

    /**
     * One record row; id, amount and giftType are primitives, so missing values read as 0 rather
     * than null.
     */
    public static class PageContentsBean {

        private int id;
        private String loginName;
        private String remark;
        /**
         * A float keeps about seven significant digits: 123456789 stored here reads back as
         * 123456792, while amountStr holds separate text that this conversion does not touch.
         */
        private float amount;
        private String type;
        /**
         * createTime and tempCreateTime are separate strings; neither is parsed or checked against
         * the other here.
         */
        private String createTime;
        private String tempCreateTime;
        private String amountStr;
        private String activityName;
        /**
         * Has only a getter, like giftType and amountStr; it returns the stored list, null when
         * absent.
         */
        private List<PlatformBetBean> shareDetail;
        private int giftType;

        public int getGiftType() {
            return giftType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTempCreateTime() {
            return tempCreateTime;
        }

        public void setTempCreateTime(String tempCreateTime) {
            this.tempCreateTime = tempCreateTime;
        }

        public String getAmountStr() {
            return amountStr;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public List<PlatformBetBean> getShareDetail() {
            return shareDetail;
        }

    }
}
