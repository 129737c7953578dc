/*
 * Carries a page index and page size plus one optional filter: a type string, or a friend type
 * encoded as a string from a boolean.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class BonusInfoRecordsRequest {

    private final int pageIndex;

    private final int pageSize;

    private String typeNum;

    private String friendtype;

    public BonusInfoRecordsRequest(int pageIndex, int pageSize, String typeNum) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.typeNum = typeNum;
    }

    public BonusInfoRecordsRequest(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public BonusInfoRecordsRequest(int pageIndex, int pageSize, boolean isUpper) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        // isUpper true gives "1" and false gives "0"; the other two constructors leave friendtype
        // null.
        this.friendtype = isUpper ? "1" : "0";
    }

}
