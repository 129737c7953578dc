/*
 * All three values are final and set only by the constructor, so asking for another page or type
 * needs a new object.
 */
package com.welvarix.php.yahu.data.source.entity.preferential;

/**
 * A page of the promotions of one type.
 */
public class PreferentialTabInitRequest {
    private final String preferentialType;
    private final int pageIndex;
    private final int pageSize;

    public PreferentialTabInitRequest(String preferentialType, int pageIndex, int pageSize) {
        this.preferentialType = preferentialType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
