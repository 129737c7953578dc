/*
 * Carries a search keyword; every instance also carries pageIndex 0 and pageSize 100.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class QuestionQueryRequest {
    private final String keyword;
    private final int pageIndex = 0;
    private final int pageSize = 100;

    public QuestionQueryRequest(String keyword) {
        this.keyword = keyword;
    }
}
