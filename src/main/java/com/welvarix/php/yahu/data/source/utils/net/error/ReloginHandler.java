/*
 * Makes sure a server demand to sign in again leads to one logout and one prompt, even when
 * several responses report it at nearly the same time. A shared atomic flag lets the first caller
 * through. The logout and dialog then run on the main thread. The flag is cleared 1500 ms after
 * that work finishes, so calls within that window are dropped.
 */
package com.welvarix.php.yahu.data.source.utils.net.error;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog;
import com.welvarix.php.yahu.utils.GLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReloginHandler {

    // 防止短时间重复弹窗/重复登出
    public static final AtomicBoolean reloginPending = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the logout and dialog run on the UI thread even when the caller
     * is on an Rx io thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 统一触发“请重新登录”提示并登出。
     * @param messageFromServer 服务端返回的 message，可为空
     */
    public static void showReloginTip(String messageFromServer) {
        // compareAndSet lets exactly one concurrent caller through; every other caller returns at
        // once while the flag is set.
        if (!reloginPending.compareAndSet(false, true)) {
            return; // 已有一次触发在进行中，避免重复弹窗/重复登出
        }
        final String msg = TextUtils.isEmpty(messageFromServer)
                ? "你的账号在其他设备登录，为了你的账号安全，请重新登录。"
                : messageFromServer;
                
        // The flag is released only from the finally block inside this posted task. It therefore
        // stays set until the task has run, whether or not it threw.
        mainHandler.post(() -> {
            try {
                // 先清除登录状态
                AccountRepository.getInstance().logoutUser();
                
                // 获取当前顶层Activity
                Activity topActivity = ActivityUtils.getTopActivity();
                // When no live activity exists, the prompt is only logged, but the logout above
                // has already happened.
                if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
                    LoginTipDialog.getInstance(topActivity).showMessage(msg);
                } else {
                    GLogger.logErrorTag("ReloginHandler", "no top activity to show login tip: " + msg);
                }
            } catch (Exception e) {
                GLogger.logErrorTag("ReloginHandler", e.getMessage());
            } finally {
                // 延迟重置标志，避免重复弹窗
                mainHandler.postDelayed(() -> reloginPending.set(false), 1500L);
            }
        });
    }
}
