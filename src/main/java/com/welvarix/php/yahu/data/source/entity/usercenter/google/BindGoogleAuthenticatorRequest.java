/*
 * Immutable request carrying a key, a key code, an SMS code and a phone number, each set once in
 * the constructor.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.google;

public class BindGoogleAuthenticatorRequest {
    private final String key;
    private final String keyCode;
    private final String smsCode;
    private final String phone;

    /**
     * Each argument maps onto the final field of the same name, and none of them can be read back.
     */
    public BindGoogleAuthenticatorRequest(String key, String keyCode, String smsCode, String phone) {
        this.key = key;
        this.keyCode = keyCode;
        this.smsCode = smsCode;
        this.phone = phone;
    }
}
