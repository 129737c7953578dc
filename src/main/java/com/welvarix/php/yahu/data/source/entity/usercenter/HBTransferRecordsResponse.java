/*
 * Holds one page of transfer records with paging counters and two float statistics. The outer
 * fields describe the page, and each row is a PageContent. Getters and setters store and return
 * values unchanged, and getPageContents hands back the stored list rather than a copy.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class HBTransferRecordsResponse {
    private int numberOfRecordsShown;
    private List<PageContent> pageContents;
    private int pageNumber;
    private int size;
    /**
     * statics1 and statics2 are floats, which keep about seven significant digits; 1234567.89f,
     * for example, is stored as 1234567.875.
     */
    private float statics1;
    private float statics2;
    private int totalPages;
    private int totalRecords;

    public int getNumberOfRecordsShown() {
        return this.numberOfRecordsShown;
    }

    public List<PageContent> getPageContents() {
        return this.pageContents;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getSize() {
        return this.size;
    }

    public float getStatics1() {
        return this.statics1;
    }

    public float getStatics2() {
        return this.statics2;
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

    public void setPageContents(List<PageContent> pageContents) {
        this.pageContents = pageContents;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatics1(float statics1) {
        this.statics1 = statics1;
    }

    public void setStatics2(float statics2) {
        this.statics2 = statics2;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Static nested row type. money is a float and moneyStr is a separate String, and nothing
     * keeps them in step, so setMoney leaves moneyStr unchanged.
     */
    public static class PageContent {
        private float money;
        private String moneyStr;
        private String remark;
        /**
         * tempUpdateTime is a plain String; no date parsing happens here.
         */
        private String tempUpdateTime;

        public float getMoney() {
            return this.money;
        }

        public String getMoneyStr() {
            return this.moneyStr;
        }

        public String getRemark() {
            return this.remark;
        }

        public String getTempUpdateTime() {
            return this.tempUpdateTime;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public void setMoneyStr(String moneyStr) {
            this.moneyStr = moneyStr;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTempUpdateTime(String tempUpdateTime) {
            this.tempUpdateTime = tempUpdateTime;
        }
    }
}
