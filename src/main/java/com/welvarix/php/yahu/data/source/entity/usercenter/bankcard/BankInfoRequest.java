/*
 * Request pairing a card number with a withdrawal type code, both fixed at construction because
 * the class has no accessors.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard;

public class BankInfoRequest implements BaseProguard {

    private String bankno;
    /**
     * 提现方式
     */
    private int withdrawType;

    public BankInfoRequest(String bankno, int withdrawType) {
        this.bankno = bankno;
        this.withdrawType = withdrawType;
    }
}
