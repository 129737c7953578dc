package com.sk.weichat.socket.checkstatus

/** A socket host of the config and whether it answered the last connectivity check. */
class SocketModel(var address: String) {
    var connected: Boolean = false
}
