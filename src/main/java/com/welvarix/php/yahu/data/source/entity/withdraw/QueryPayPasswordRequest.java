package com.welvarix.php.yahu.data.source.entity.withdraw;

/**
 * Checks the SMS code sent before the withdrawal password is retrieved.
 */
public class QueryPayPasswordRequest {
    private final String smsCode;

    public QueryPayPasswordRequest(String smsCode) {
        this.smsCode = smsCode;
    }
}
