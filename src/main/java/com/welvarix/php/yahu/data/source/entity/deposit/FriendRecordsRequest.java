/*
 * Holds paging input for a records query: a page index, a page size and a type string. All three
 * are set together in the constructor and can be changed later through setters, with no range
 * checks on either number.
 */
package com.welvarix.php.yahu.data.source.entity.deposit;

public class FriendRecordsRequest {
    private int pageIndex;
    private int pageSize;
    private String friendtype;

    public FriendRecordsRequest(int pageIndex, int pageSize, String friendtype) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.friendtype = friendtype;
    }

    public String getFriendtype() {
        return friendtype;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setFriendtype(String friendtype) {
        this.friendtype = friendtype;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Quotes only friendtype, so a null type prints as friendtype='null' while the two ints
        // print bare, for example pageIndex=1, pageSize=20.
        return "FriendRecordsRequest{" +
                "pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", friendtype='" + friendtype + '\'' +
                '}';
    }
}
