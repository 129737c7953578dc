/*
 * Transfer request with platform and remit both held as Strings and set through setters; no getter
 * here reads either value back.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class PreferentialUnionAccountTransferRequest {
    private String platform;
    private String remit;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }
}
