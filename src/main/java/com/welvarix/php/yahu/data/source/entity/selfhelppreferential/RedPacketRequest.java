package com.welvarix.php.yahu.data.source.entity.selfhelppreferential;

/**
 * Submits a deposit red packet: its code and type.
 */
public class RedPacketRequest {
    private String code;
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
