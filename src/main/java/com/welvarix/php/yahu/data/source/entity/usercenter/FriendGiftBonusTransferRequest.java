/*
 * Carries a platform name and an integer remit amount for a transfer; the constructor sets both,
 * and the setters let a caller replace either one afterwards without any checks.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class FriendGiftBonusTransferRequest {
    private String platform;
    private int remit;

    public FriendGiftBonusTransferRequest(String platform, int remit) {
        this.platform = platform;
        this.remit = remit;
    }


    public String getPlatform() {
        return this.platform;
    }

    public int getRemit() {
        return this.remit;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemit(int remit) {
        this.remit = remit;
    }
}
