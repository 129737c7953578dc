package com.welvarix.php.yahu.data.source.entity.dailymission;

/**
 * Claims the deposit red packet of the given type.
 */
public class ReceiveRedPacketRequest {
    private final int type;

    public ReceiveRedPacketRequest(int type) {
        this.type = type;
    }
}
