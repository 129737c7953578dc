/*
 * One page of appeal records: the total page count, the current page number and the entries on
 * that page. Each PageContent is Serializable so it can travel in a Bundle. It also carries string
 * constants for appeal kinds 1 to 5 and review states 0 to 2, which are matched against its
 * appealType and status.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

import java.io.Serializable;
import java.util.List;

public class AppealListResponse {

    public int totalPages;
    public int pageNumber;
    public List<PageContent> pageContents;

    public static class PageContent implements Serializable{

        public static final String APPEAL_PHONE="1";//申诉方式：手机
        public static final String APPEAL_GOOGLE="2";//谷歌验证
        public static final String APPEAL_EMAIL="3";//邮件验证
        public static final String APPEAL_WITHDRAW_PWD="4";//更改绑定取款银行卡
        public static final String APPEAL_UNBIND_WALLET="5";//更改绑定钱包地址

        public static final String CHECK_IN="0";//审核中
        public static final String CHECK_SUCCESS="1";//审核通过
        public static final String CHECK_FAIL="2";//审核退回

        public String id;//	主键
        public String loginName;//	用户名
        public String appealType;//	申诉类型
        public String status;//	申诉状态
        public String createTimeStr;//	申诉时间
        public String updateTimeStr;//	更新时间
    }
}
