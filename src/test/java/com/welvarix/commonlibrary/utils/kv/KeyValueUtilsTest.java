package com.welvarix.commonlibrary.utils.kv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvarix.php.yahu.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start's settings import: the old preferences go into the key-value store once, and the store keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.welvarix.php.yahu")
public class KeyValueUtilsTest {

    @Test
    public void theStartImportsTheOldSettingsOnce() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SharedPreferences old = app.getSharedPreferences("reqeust_args", Context.MODE_PRIVATE);
        old.edit().putString("req_token", "t1").putBoolean("vibration_enabled", false).commit();
        KeyValueUtils.getKeyValue().remove("alreadyImportFromSP"); // as on the first start after the update

        app.importSharedPreferences();
        KeyValue kv = KeyValueUtils.getKeyValue();
        assertTrue(kv.getBoolean("alreadyImportFromSP"));
        assertEquals("t1", kv.getString("req_token"));
        kv.remove("req_token");

        app.importSharedPreferences(); // a later start reopens the store and imports nothing
        KeyValue reopened = KeyValueUtils.getKeyValue();
        assertFalse(reopened.getBoolean("vibration_enabled", true));
        assertNull(reopened.getString("req_token"));
        reopened.remove("vibration_enabled");
        old.edit().clear().commit();
    }
}
