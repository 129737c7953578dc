/*
 * Holds one page of records with paging counters and three summary statistics stored as int and
 * string pairs. PageContentsBean describes one record: id, distribution date, downline and topline
 * user names, an integer money amount, type, remark and creation time in two string forms. All
 * members are plain fields with getter and setter pairs; nothing is computed, validated or kept in
 * step.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import java.util.List;

public class FriendBonusExpendRecordResponse {

    /**
     * numberOfRecordsShown, pageNumber, size, totalPages and totalRecords are stored as given;
     * none is derived from pageContents, so its length may differ from size.
     */
    private int numberOfRecordsShown;
    private int pageNumber;
    private int size;
    /**
     * Each staticsN int and staticsNStr string are set independently, so updating one does not
     * change the other.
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
     * Returns the stored list reference, not a copy; null until set, and edits made through it
     * show here.
     */
    public List<PageContentsBean> getPageContents() {
        return pageContents;
    }

    /**
     * Stores the given list as is; later changes to that list show through getPageContents.
     */
    public void setPageContents(List<PageContentsBean> pageContents) {
        this.pageContents = pageContents;
    }

    /**
     * One record row; int fields read 0 and strings null when never set.
     */
    public static class PageContentsBean {

        private int id;
        /**
         * distributeDate is kept as text and never parsed here.
         */
        private String distributeDate;
        private String downlineuser;
        private String toplineuser;
        /**
         * An int holds only whole numbers up to 2147483647, so an amount such as 12.5 cannot be
         * kept here without losing the fraction.
         */
        private int money;
        private String type;
        private String remark;
        /**
         * createtime and createtimeStr are two separate strings; neither is converted from the
         * other here.
         */
        private String createtime;
        private String createtimeStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDistributeDate() {
            return distributeDate;
        }

        public void setDistributeDate(String distributeDate) {
            this.distributeDate = distributeDate;
        }

        public String getDownlineuser() {
            return downlineuser;
        }

        public void setDownlineuser(String downlineuser) {
            this.downlineuser = downlineuser;
        }

        public String getToplineuser() {
            return toplineuser;
        }

        public void setToplineuser(String toplineuser) {
            this.toplineuser = toplineuser;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetimeStr() {
            return createtimeStr;
        }

        public void setCreatetimeStr(String createtimeStr) {
            this.createtimeStr = createtimeStr;
        }
    }
}
