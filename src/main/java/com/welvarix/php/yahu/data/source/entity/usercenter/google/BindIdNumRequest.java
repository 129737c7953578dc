/*
 * Immutable request holding an ID number and an account name, both fixed by the constructor.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.google;

public class BindIdNumRequest {

    private final String idNum;
    private final String accountName;

    public BindIdNumRequest(String idNum, String accountName) {
        this.idNum = idNum;
        this.accountName = accountName;
    }
}
