/*
 * Holds paging parameters and a type filter, all mutable after construction through setters.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class EmReceivedRecordsRequest {

    private int pageSize;
    private int pageIndex;
    private String typeNum;

    /**
     * Takes pageSize before pageIndex, the reverse of BonusInfoRecordsRequest, so (20, 1, t) means
     * size 20 on page 1.
     */
    public EmReceivedRecordsRequest(int pageSize, int pageIndex, String typeNum) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.typeNum = typeNum;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTypeNum() {
        return typeNum;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypeNum(String typeNum) {
        this.typeNum = typeNum;
    }

}
