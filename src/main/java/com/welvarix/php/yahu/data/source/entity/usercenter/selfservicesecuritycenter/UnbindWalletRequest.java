/*
 * Immutable request holding an id, a login name and an SMS code, all fixed by the constructor with
 * no accessors.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class UnbindWalletRequest {
    private final String id;
    private final String loginname;
    private final String smsCode;

    public UnbindWalletRequest(String id, String loginname, String smsCode) {
        this.id = id;
        this.loginname = loginname;
        this.smsCode = smsCode;
    }
}
