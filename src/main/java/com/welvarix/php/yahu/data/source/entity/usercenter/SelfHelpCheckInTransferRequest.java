/*
 * Carries two strings for a check-in transfer, remit and plat_value. The constructor sets both and
 * setters can change them. plat_value shares its name with TransferPlatInfo's field, so that value
 * can be passed across directly.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class SelfHelpCheckInTransferRequest {
    private String remit;
    private String plat_value;

    public SelfHelpCheckInTransferRequest(String remit, String plat_value) {
        this.remit = remit;
        this.plat_value = plat_value;
    }

    public String getPlat_value() {
        return plat_value;
    }

    public void setPlat_value(String plat_value) {
        this.plat_value = plat_value;
    }

    public String getRemit() {
        return remit;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }
}
