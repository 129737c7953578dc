package com.sk.weichat.socket.msg;

/** The server took the message whose id the head carries (command 100). */
public class SuccessMessage extends AbstractMessage {
}
