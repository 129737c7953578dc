/*
 * Holds one final bank name that is set only by the constructor and has no getter.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class WithdrawBankListRequest {

    private final String bankName;

    public WithdrawBankListRequest(String bankName) {
        this.bankName = bankName;
    }
}
