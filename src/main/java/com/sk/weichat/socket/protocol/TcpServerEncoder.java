package com.sk.weichat.socket.protocol;

import java.nio.ByteBuffer;

/**
 * Writes a packet as a frame: version (1 byte), mask (1), synSeq (4, when the mask flags it),
 * command (2), body length (4), body. The buffer is left at its end (the caller flips it).
 */
public final class TcpServerEncoder {
    private TcpServerEncoder() {
    }

    public static ByteBuffer encode(TcpPacket packet) {
        byte[] body = packet.getBytes();
        boolean hasSynSeq = ImPacket.decodeHasSynSeq(packet.getMask());
        ByteBuffer buffer = ByteBuffer.allocate(1 + 1 + (hasSynSeq ? 4 : 0) + 2 + 4 + body.length);
        buffer.put(packet.getVersion());
        buffer.put(packet.getMask());
        if (hasSynSeq) {
            buffer.putInt(packet.getSynSeq());
        }
        buffer.putShort(packet.getCommand());
        buffer.putInt(body.length);
        buffer.put(body);
        return buffer;
    }
}
