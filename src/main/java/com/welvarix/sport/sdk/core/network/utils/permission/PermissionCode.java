/*
 * Package-private holder of two fixed int constants for use within this package.
 */
package com.welvarix.sport.sdk.core.network.utils.permission;

final class PermissionCode {
    static final int PERMISSION_REQUESTER_CODE = 0x3AEE;
    static final int REQUEST_PERMISSION_FOR_SETTING = 999;

    public PermissionCode() {}
}
