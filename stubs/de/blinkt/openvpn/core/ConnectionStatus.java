// Stand-in for ics-openvpn (de.blinkt.openvpn, not served by any registry): the levels of a VPN
// connection.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    UNKNOWN_LEVEL
}
