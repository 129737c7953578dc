package com.welvarix.php.yahu.data.source.entity.redpacket;

/**
 * Result of one grab in the red packet rain. stateCode "200" is a win of amount; "203" and "204"
 * end the rain, times being the number of packets grabbed.
 */
public class GrabRedPacketResponse {
    private String stateCode;
    private String amount;
    private String times;

    public String getStateCode() {
        return stateCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getTimes() {
        return times;
    }
}
