package com.sk.weichat.socket.protocol;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Reads one frame (the layout of TcpServerEncoder) from a buffer. When the frame is not complete
 * yet, the buffer's position is left where it was and null is returned.
 */
public final class TcpServerDecoder {
    /** The largest body a frame may carry. */
    private static final int MAX_BODY_LENGTH = 2_202_009;

    private TcpServerDecoder() {
    }

    public static TcpPacket decode(ByteBuffer buffer) {
        int start = buffer.position();
        if (buffer.remaining() < 2) return null;
        byte version = buffer.get();
        if (version != ImPacket.VERSION) {
            throw new IllegalStateException("Unsupported protocol version: " + version);
        }
        byte mask = buffer.get();
        boolean hasSynSeq = ImPacket.decodeHasSynSeq(mask);
        if (buffer.remaining() < (hasSynSeq ? 4 : 0) + 2 + 4) {
            ((Buffer) buffer).position(start);
            return null;
        }
        int synSeq = hasSynSeq ? buffer.getInt() : 0;
        short command = buffer.getShort();
        int length = buffer.getInt();
        if (length < 0 || length > MAX_BODY_LENGTH) {
            throw new IllegalStateException("Invalid body length: " + length);
        }
        if (buffer.remaining() < length) {
            ((Buffer) buffer).position(start);
            return null;
        }
        byte[] body = new byte[length];
        buffer.get(body);
        TcpPacket packet = new TcpPacket(command, body);
        packet.setVersion(version);
        packet.setMask(mask);
        if (synSeq > 0) packet.setSynSeq(synSeq);
        return packet;
    }
}
