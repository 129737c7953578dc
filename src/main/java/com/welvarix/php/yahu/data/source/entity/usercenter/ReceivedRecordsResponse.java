/*
 * Holds one page of received records together with paging counts and two summary figures, through
 * plain getters and setters with no logic. Each entry in pageContents is a PageContent. It gives a
 * remark, an amount in both text and float form, and an update time as text.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class ReceivedRecordsResponse {

    /**
     * The paging fields are independent. Nothing here keeps numberOfRecordsShown, size or
     * totalPages consistent with totalRecords or with the length of pageContents.
     */
    private int numberOfRecordsShown;
    private int pageNumber;
    private int size;
    private int totalPages;
    private int totalRecords;
    /**
     * statics1 and statics2 are floats, so fractional values keep their decimals but are subject
     * to float rounding.
     */
    private float statics1;
    private float statics2;
    /**
     * Stays null until setPageContents is called, so callers must check it before iterating.
     */
    private List<PageContent> pageContents;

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

    public float getStatics1() {
        return statics1;
    }

    public void setStatics1(float statics1) {
        this.statics1 = statics1;
    }

    public float getStatics2() {
        return statics2;
    }

    public void setStatics2(float statics2) {
        this.statics2 = statics2;
    }

    public List<PageContent> getPageContents() {
        return pageContents;
    }

    public void setPageContents(List<PageContent> pageContents) {
        this.pageContents = pageContents;
    }

    public static class PageContent {

        private String remark;
        /**
         * moneyStr and money are stored separately. Setting one does not update the other, so the
         * two can disagree.
         */
        private String moneyStr;
        private float money;
        /**
         * Kept as a String, so it is handled as text and not parsed here.
         */
        private String tempUpdateTime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMoneyStr() {
            return moneyStr;
        }

        public void setMoneyStr(String moneyStr) {
            this.moneyStr = moneyStr;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public String getTempUpdateTime() {
            return tempUpdateTime;
        }

        public void setTempUpdateTime(String tempUpdateTime) {
            this.tempUpdateTime = tempUpdateTime;
        }
    }
}
