/*
 * Request body carrying a single card number, set by the constructor and replaceable through the
 * setter.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

public class BankCardTypeRequest {
    public BankCardTypeRequest(String bankigNum) {
        this.bankno = bankigNum;
    }

    private String bankno;

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }
}
