/*
 * Request body holding a QR-code info string that is fixed at construction, plus an optional
 * remark; there are no getters, so neither value is read back here.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class LoginPcByQrCodeRequest {
    private String remark;
    private final String qrCodeInfoStr;


    public LoginPcByQrCodeRequest(String qrCodeInfoStr) {
        this.qrCodeInfoStr = qrCodeInfoStr;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
