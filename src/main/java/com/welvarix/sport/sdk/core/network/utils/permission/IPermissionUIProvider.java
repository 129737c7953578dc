package com.welvarix.sport.sdk.core.network.utils.permission;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Supplies the dialogs and tip shown during a permission request. Each listener belongs to the
 * matching button of its dialog. The permissions array holds the permission names being asked for,
 * which PermissionUtils turns into display text.
 */
public interface IPermissionUIProvider {
    /**
     * 展示一个告知用户要获取权限的原因的弹窗
     * @param context 上下文
     * @param permissions 权限组
     * @param positiveListener 确定监听
     * @param negativeListener 取消监听
     */
    void showPermissionRationaleDialog(Context context, String[] permissions,
                                       DialogInterface.OnClickListener positiveListener,
                                       DialogInterface.OnClickListener negativeListener);

    /**
     * 权限被拒绝后再次请求
     * @param context 上下文
     * @param permissions 权限组
     * @param positiveListener 去设置
     * @param negativeListener 取消监听
     */
    void showAskAgainDialog(Context context, String[] permissions,
                                DialogInterface.OnClickListener positiveListener,
                                DialogInterface.OnClickListener negativeListener);

    /**
     * 权限被拒绝
     * @param context 上下文
     * @param permissions 权限组
     */
    void showPermissionDeniedTip(Context context,String[] permissions);
}
