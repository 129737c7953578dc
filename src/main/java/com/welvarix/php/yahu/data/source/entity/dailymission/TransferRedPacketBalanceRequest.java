/*
 * Request body holding remit and type strings. There is no no-argument constructor, so both values
 * must be given when the object is created, and the setters can change them later.
 */
package com.welvarix.php.yahu.data.source.entity.dailymission;

public class TransferRedPacketBalanceRequest {
    private String remit;
    private String type;

    public TransferRedPacketBalanceRequest(String remit, String type) {
        this.remit = remit;
        this.type = type;
    }

    public String getRemit() {
        return remit;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
