/*
 * Request holding a message, a type and a validation code fixed at construction, plus a phone code
 * that can be added afterwards.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class VerifyValidateCodeRequest {

    private final String message;
    private final String type;
    private final String validateCode;
    /**
     * The only mutable field; it stays null unless setPhoneCode is called.
     */
    private String phoneCode;

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public VerifyValidateCodeRequest(String message, String type, String validateCode) {
        this.message = message;
        this.type = type;
        this.validateCode = validateCode;
    }
}
