// Stand-in for ics-openvpn's OpenVPNService (de.blinkt.openvpn, not served by any registry): no
// tunnel. Any start (the app only sends the disconnect action) records the not-connected state
// and stops the service.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OpenVPNService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnStatus.L("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
