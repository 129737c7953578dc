/*
 * Carries an outFlag string and a uuId string; both start as null and change only through their
 * setters, with no validation.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class FyChatLogOutRequest {
    private String outFlag;
    private String uuId;

    public String getOutFlag() {
        return outFlag;
    }

    public String getUuId() {
        return uuId;
    }

    public void setOutFlag(String outFlag) {
        this.outFlag = outFlag;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
