/*
 * Callback run when every requested permission has been granted.
 */
package com.welvarix.sport.sdk.core.network.utils.permission;

public interface OnAllPermissionGrantedListener {
    void onAllPermissionGranted();
}
