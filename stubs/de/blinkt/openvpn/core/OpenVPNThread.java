// Stand-in for ics-openvpn's OpenVPNThread (de.blinkt.openvpn, not served by any registry): no
// OpenVPN process exists, so d() (stop) only records the not-connected state.
package de.blinkt.openvpn.core;

public final class OpenVPNThread {
    private OpenVPNThread() {
    }

    public static boolean d() {
        VpnStatus.L("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        return true;
    }
}
