package com.sk.weichat.socket.msg;

/** The heartbeat (command 99). */
public class PingMessage extends AbstractMessage {
}
