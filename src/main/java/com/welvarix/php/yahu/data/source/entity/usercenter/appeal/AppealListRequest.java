/*
 * Paging parameters for an appeal list query, sent as strings; page size defaults to 10.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealListRequest {
    public String pageIndex;//	页码
    public String pageSize="10";//	页面大小
}
