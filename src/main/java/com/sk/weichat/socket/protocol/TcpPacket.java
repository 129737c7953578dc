package com.sk.weichat.socket.protocol;

/** A packet as sent over the TCP socket: a command and its protobuf body. */
public class TcpPacket extends ImPacket {
    public TcpPacket(short command, byte[] body) {
        setCommand(command);
        setBytes(body == null ? new byte[0] : body);
    }
}
