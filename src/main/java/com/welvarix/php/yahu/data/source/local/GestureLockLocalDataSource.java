/*
 * Keeps gesture-lock settings in a key-value store through synchronous getters and setters. Most
 * keys are the current login name plus a fixed suffix, and the name is looked up on every call, so
 * values follow whichever account is logged in at that moment. The gesture password alone uses one
 * fixed key for all accounts.
 */
package com.welvarix.php.yahu.data.source.local;

import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;

public class GestureLockLocalDataSource extends BaseLocalDataSource implements GestureLockDataSource {
    /**
     * Fetched once when the instance is created. Every accessor below goes through this same
     * store.
     */
    public KeyValue keyValue = KeyValueUtils.getKeyValue();

    @Override
    public boolean isGestureLockEnabled() {
        // Returns false when nothing has been stored under this key for the current account.
        return keyValue.getBoolean(getAccountName() + "_GestureLockLocked", false);
    }

    @Override
    public void setGestureLockEnabled(boolean enabled) {
        keyValue.putBoolean(getAccountName() + "_GestureLockSetup", enabled);
    }

    @Override
    public String getGesturePassword() {
        // Returns null until a password has been stored.
        return keyValue.getString("UserLoginPassword", null);
    }

    @Override
    public void setGesturePassword(String password) {
        keyValue.putString("UserLoginPassword", password);
    }

    @Override
    public void setGestureVisible(boolean visible) {
        keyValue.putBoolean(getAccountName() + "_DisplayGestureTrack", visible);
    }

    @Override
    public boolean isGestureVisible() {
        return keyValue.getBoolean(getAccountName() + "_GestureLockSetup");
    }

    @Override
    public boolean isGestureLockLocked() {
        // Short-circuits: the second flag is read only when isGestureVisible returns true.
        return isGestureVisible() && keyValue.getBoolean(getAccountName() + "_GestureLockEnabled", false);
    }

    @Override
    public void setGestureLockLocked(boolean locked) {
        keyValue.putBoolean(getAccountName() + "_GestureLockLocked", locked);
    }

    @Override
    public void setGestureBackupAnswer(String answer) {
        keyValue.putString(getAccountName() + "_GestureLockAnswer", answer);
    }

    @Override
    public void setGestureFingerprint(boolean enabled) {
        keyValue.putBoolean(getAccountName() + "_GestureLockEnabled", enabled);
    }

    @Override
    public boolean isGestureFingerprint() {
        // Defaults to true when unset, unlike the false default used by the other getters that
        // pass a default.
        return keyValue.getBoolean(getAccountName() + "_DisplayGestureTrack", true);
    }

    @Override
    public String getGestureBackupAnswer() {
        return keyValue.getString(getAccountName() + "_GestureLockAnswer", null);
    }

    public final String getAccountName() {
        // The result is concatenated into keys, so a null login name becomes the literal prefix
        // "null" and all such calls share one set of keys.
        return AccountRepository.Companion.getInstance().getLoginName();
    }
}
