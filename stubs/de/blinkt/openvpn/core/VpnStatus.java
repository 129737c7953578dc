// Stand-in for ics-openvpn's VpnStatus (de.blinkt.openvpn, not served by any registry): the last
// state reported. No tunnel is ever made, so nothing reports a connection: L(state, message,
// resId, level) records a state, l() says whether the last level is LEVEL_CONNECTED.
package de.blinkt.openvpn.core;

public final class VpnStatus {
    private static volatile String lastState = "NOPROCESS";
    private static volatile String lastMessage = "";
    private static volatile int lastResId;
    private static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    private VpnStatus() {
    }

    public static void L(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
    }

    public static boolean l() {
        return lastLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    public static String getLastState() {
        return lastState;
    }
}
