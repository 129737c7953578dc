/*
 * Reads one framed packet per call from a blocking stream: a version byte that must be 1, a mask
 * byte, a four-byte sequence number only when the mask says so, a two-byte command, a four-byte
 * body length and then the body. Multi-byte fields are big-endian, and a stream that ends
 * mid-frame raises EOFException.
 */
package com.sk.weichat.socket;

import com.sk.weichat.socket.protocol.ImPacket;
import com.sk.weichat.socket.protocol.TcpPacket;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 协议解码。将 InputStream 解析成 TcpPacket。
 */
class SocketFrameReader {

    private final InputStream inputStream;

    /**
     * 绑定输入流。
     */
    public SocketFrameReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    private byte readByte() throws IOException {
        int value = inputStream.read();
        if (value == -1) {
            throw new EOFException("Socket stream closed");
        }
        return (byte) value;
    }

    private void readFully(byte[] buffer, int offset, int length) throws IOException {
        int total = 0;
        while (total < length) {
            // A single read may return fewer bytes than asked for, so this loops until the body is
            // complete.
            int read = inputStream.read(buffer, offset + total, length - total);
            if (read == -1) {
                throw new EOFException("Socket stream closed while reading body");
            }
            total += read;
        }
    }

    private int readInt() throws IOException {
        int b1 = readByte() & 0xFF;
        int b2 = readByte() & 0xFF;
        int b3 = readByte() & 0xFF;
        int b4 = readByte() & 0xFF;
        // Bytes 00 00 01 00 give 256, and the masks stop each byte from sign-extending.
        return (b1 << 24) | (b2 << 16) | (b3 << 8) | b4;
    }

    private short readShort() throws IOException {
        int b1 = readByte() & 0xFF;
        int b2 = readByte() & 0xFF;
        // Bytes FF FE give 0xFFFE, which the cast turns into -2.
        return (short) ((b1 << 8) | b2);
    }

    /**
     * 读取一条完整协议包。
     */
    public TcpPacket readPacket() throws IOException {
        byte version = readByte();
        if (version != 1) {
            throw new IOException("Unsupported protocol version: " + version);
        }
        byte mask = readByte();
        int synSeq = 0;
        if (ImPacket.decodeHasSynSeq(mask)) {
            synSeq = readInt();
        }
        short commandValue = readShort();
        int bodyLength = readInt();
        // The length is checked before allocating, so a bad header cannot request a negative or
        // oversized array.
        if (bodyLength < 0 || bodyLength > 2_202_009) {
            throw new IOException("Invalid body length: " + bodyLength);
        }

        byte[] bodyBytes = new byte[bodyLength];
        readFully(bodyBytes, 0, bodyLength);

        TcpPacket packet = new TcpPacket(commandValue, bodyBytes);
        packet.setVersion(version);
        packet.setMask(mask);
        if (synSeq > 0) {
            packet.setSynSeq(synSeq);
        }
        return packet;
    }
}
