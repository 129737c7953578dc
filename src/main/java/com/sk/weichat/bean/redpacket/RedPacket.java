package com.sk.weichat.bean.redpacket;

import java.io.Serializable;

/** A red packet; one paid through Yeepay carries its Yeepay id. */
public class RedPacket implements Serializable {
    private String yopRedPacketId;

    public String getYopRedPacketId() {
        return yopRedPacketId;
    }
}
