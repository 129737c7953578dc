// Stand-in for ics-openvpn's ProfileManager (de.blinkt.openvpn, not served by any registry): s()
// forgets the connected profile (kept in the app's preferences); there is no profile store.
package de.blinkt.openvpn.core;

import android.content.Context;

public final class ProfileManager {
    private static final String PREFS = "openvpn_stand_in";

    private ProfileManager() {
    }

    public static void s(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("lastConnectedProfile").apply();
    }
}
