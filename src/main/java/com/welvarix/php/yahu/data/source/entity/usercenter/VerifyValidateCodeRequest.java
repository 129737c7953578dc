/*
 * Holds one final code set by the constructor; nothing in the class reads it back.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Checks a verification code.
 */
public class VerifyValidateCodeRequest {
    private final String validateCode;

    public VerifyValidateCodeRequest(String validateCode) {
        this.validateCode = validateCode;
    }
}
