/*
 * Callback that receives the list of permissions the user refused.
 */
package com.welvarix.sport.sdk.core.network.utils.permission;

import java.util.List;

public interface OnPermissionDeniedListener {
    /**
     * 多个权限被拒绝后回调
     * @param deniedList 被拒绝的权限列表
     */
    void onPermissionDenied(List<String> deniedList);
}
