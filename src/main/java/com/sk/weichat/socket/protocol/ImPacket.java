package com.sk.weichat.socket.protocol;

/**
 * A packet of the chat socket protocol: version, mask, optional synSeq, command and body. The
 * mask's lowest bit tells whether a synSeq follows it.
 */
public class ImPacket {
    /** The only protocol version. */
    public static final byte VERSION = 1;
    private static final byte MASK_SYN_SEQ = 0x01;

    private byte version = VERSION;
    private byte mask;
    private int synSeq;
    private short command;
    private byte[] bytes;

    public static boolean decodeHasSynSeq(byte mask) {
        return (mask & MASK_SYN_SEQ) != 0;
    }

    public static byte encodeHasSynSeq(byte mask, boolean hasSynSeq) {
        return (byte) (hasSynSeq ? mask | MASK_SYN_SEQ : mask & ~MASK_SYN_SEQ);
    }

    public byte getVersion() { return version; }
    public void setVersion(byte version) { this.version = version; }
    public byte getMask() { return mask; }
    public void setMask(byte mask) { this.mask = mask; }
    public int getSynSeq() { return synSeq; }

    /** A positive synSeq is sent with the packet (the mask says so). */
    public void setSynSeq(int synSeq) {
        this.synSeq = synSeq;
        this.mask = encodeHasSynSeq(mask, synSeq > 0);
    }

    public short getCommand() { return command; }
    public void setCommand(short command) { this.command = command; }
    public byte[] getBytes() { return bytes; }
    public void setBytes(byte[] bytes) { this.bytes = bytes; }
}
