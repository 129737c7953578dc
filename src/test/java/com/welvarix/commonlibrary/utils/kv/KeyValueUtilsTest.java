package com.welvarix.commonlibrary.utils.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class KeyValueUtilsTest {

    @Test
    public void importedSettingsAreReadBackAndSurviveReopening() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences old = app.getSharedPreferences("reqeust_args", Context.MODE_PRIVATE);
        old.edit().putString("req_token", "t1").putBoolean("vibration_enabled", false).commit();

        KeyValueUtils.init(app, KeyValueType.ALL, "at");
        KeyValue kv = KeyValueUtils.getKeyValue();
        assertFalse(kv.getBoolean("alreadyImportFromSP"));
        kv.importFrom(old);
        kv.putBoolean("alreadyImportFromSP", true).remove("req_token");

        KeyValueUtils.init(app, KeyValueType.ALL, "at");
        KeyValue reopened = KeyValueUtils.getKeyValue();
        assertTrue(reopened.getBoolean("alreadyImportFromSP"));
        assertFalse(reopened.getBoolean("vibration_enabled", true));
        assertNull(reopened.getString("req_token"));
        assertEquals("dflt", reopened.getString("remoteMainApiUrl", "dflt"));
    }
}
