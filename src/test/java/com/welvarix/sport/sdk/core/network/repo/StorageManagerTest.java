package com.welvarix.sport.sdk.core.network.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK's MMKV storage keeps entities, and clearing the user's storage keeps the stable one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class StorageManagerTest {

    @Test
    public void userStorageIsClearedWhileStableStorageStays() {
        StorageManager manager = new StorageManager(RuntimeEnvironment.getApplication());
        manager.userStorage().putString("token", "abc");
        manager.stableStorage().putString("domain", "http://127.0.0.1/");

        manager.clearUserStorage();

        assertNull(manager.userStorage().getString("token"));
        assertEquals("http://127.0.0.1/", manager.stableStorage().getString("domain"));
    }
}
