// Stand-in for JPush's JCommonService (cn.jpush.android, not served by any registry): the service
// the app subclasses for JPush. It binds to nothing and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
