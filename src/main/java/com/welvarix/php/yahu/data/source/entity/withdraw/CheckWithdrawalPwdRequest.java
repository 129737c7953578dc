/*
 * Holds four public string fields for a withdrawal-password check, with no validation.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class CheckWithdrawalPwdRequest {

    public String type;
    public String keyCode;
    public String key;
    public String payPassword;
}
