/*
 * Response holding two lists of supported banks, each entry giving an icon, a bank name and a
 * status string. Either list stays null until it is assigned.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

import java.util.List;

public class BankSupportListResponse {
    public List<ListBean> commonList;
    public List<ListBean> otherList;

    public static class ListBean {
        /**
         * 图标
         */
        public String icon;
        /**
         * 银行名称
         */
        public String bankname;
        /**
         * 银行状态
         */
        public String status;
    }
}
