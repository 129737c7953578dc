package com.welvarix.php.yahu.data.source.entity.usercenter.bankcard;

/**
 * Binds a withdrawal account. bankType 1 is a bank card, 2 Alipay, 3 a USDT wallet; the SMS code
 * is sent only when one was entered.
 */
public class BindBankCardRequest {
    private final String bankno;
    private final String bankname;
    private final String bankOwner;
    private final int bankType;
    private String smsCode;

    public BindBankCardRequest(String bankno, String bankname, String bankOwner, int bankType) {
        this.bankno = bankno;
        this.bankname = bankname;
        this.bankOwner = bankOwner;
        this.bankType = bankType;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
