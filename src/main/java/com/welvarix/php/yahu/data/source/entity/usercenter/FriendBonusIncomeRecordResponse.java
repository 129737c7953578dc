/*
 * Holds one page of records with a jsPageCode string, paging counters and three int statistics
 * with no string forms. PageContentsBean describes one record entirely as strings: count, bet
 * total, money, title, reward, royalty rate, creation time and remark. All members are plain
 * fields; nothing here computes or validates values.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class FriendBonusIncomeRecordResponse {

    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private String jsPageCode;
    private int numberOfRecordsShown;
    private int pageNumber;
    private int size;
    /**
     * Unlike the other record responses these statistics have no string partner; when unset, each
     * reads 0.
     */
    private int statics1;
    private int statics2;
    private int statics3;
    private int totalPages;
    private int totalRecords;
    private List<PageContentsBean> pageContents;

    public String getJsPageCode() {
        return jsPageCode;
    }

    public void setJsPageCode(String jsPageCode) {
        this.jsPageCode = jsPageCode;
    }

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

    public int getStatics2() {
        return statics2;
    }

    public void setStatics2(int statics2) {
        this.statics2 = statics2;
    }

    public int getStatics3() {
        return statics3;
    }

    public void setStatics3(int statics3) {
        this.statics3 = statics3;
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
     * Returns the stored list, not a copy; null until set.
     */
    public List<PageContentsBean> getPageContents() {
        return pageContents;
    }

    public void setPageContents(List<PageContentsBean> pageContents) {
        this.pageContents = pageContents;
    }

    /**
     * One record row; every field is a String, so each is null when absent.
     */
    public static class PageContentsBean {

        /**
         * Numeric-looking values stay as text, so callers must parse them before arithmetic; "0.1"
         * in royaltyRate stays exactly "0.1" instead of becoming a nearby binary fraction.
         */
        private String num;
        private String bettotal;
        private String money;
        private String title;
        /**
         * Has only a getter; it returns the stored text or null.
         */
        private String reward;
        private String royaltyRate;
        /**
         * createtime is kept as raw text; no date parsing or format check happens here.
         */
        private String createtime;
        private String remark;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getBettotal() {
            return bettotal;
        }

        public void setBettotal(String bettotal) {
            this.bettotal = bettotal;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReward() {
            return reward;
        }

        public String getRoyaltyRate() {
            return royaltyRate;
        }

        public void setRoyaltyRate(String royaltyRate) {
            this.royaltyRate = royaltyRate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
