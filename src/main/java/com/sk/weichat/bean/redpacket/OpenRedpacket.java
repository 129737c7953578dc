package com.sk.weichat.bean.redpacket;

import java.io.Serializable;

/** A red packet as its detail and open requests return it. */
public class OpenRedpacket implements Serializable {
    private RedPacket packet;

    public RedPacket getPacket() {
        return packet;
    }
}
