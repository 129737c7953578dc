/*
 * Response holder for bank details, giving the bank's name and the address of its icon through
 * plain getters and setters. It implements BaseProguard like the matching request.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

public class BankInfoResponse implements BaseProguard {
    /**
     * 银行名称
     */
    private String issuebankname;
    /**
     * 银行图标地址
     */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getIssuebankname() {
        return issuebankname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIssuebankname(String issuebankname) {
        this.issuebankname = issuebankname;
    }
}
