/*
 * Holds a single uuId string with a getter and setter and no checks.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class FyChatLogInResponse {
    private String uuId;

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
