/*
 * Keeps one shared alert dialog whose confirm button routes to the login screen with a flag in the
 * bundle, then dismisses.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginTipDialog extends AlertDialog {

    /**
     * Shared by all callers; getInstance builds it and clearInstance drops it.
     */
    public static LoginTipDialog instance;
    
    public LoginTipDialog(Context context) {
        super(context);
        setTitle("提示");
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) (dialog, which) -> {
            Bundle bundle = new Bundle();
            // Sends LoginFragment.closeSelfAction as true to the routed screen.
            bundle.putBoolean(LoginFragment.closeSelfAction,true);
            ARouter.getInstance().build("/login/login").with(bundle).navigation();
            dialog.dismiss();
        });
    }

    public static LoginTipDialog getInstance(Context context) {
        if( instance == null ){
            synchronized (LoginTipDialog.class){
                if(instance == null){
                    // Built with the first caller's context; later contexts are ignored until
                    // clearInstance runs.
                    instance = new LoginTipDialog(context);
                }
            }
        }
        return instance;
    }

    public static void clearInstance(){
        instance = null;
    }

    public void showMessage(String msg){
        // Acts on the shared instance and does nothing while it is already showing, so a second
        // message neither reopens it nor replaces the text.
        if( instance != null && !instance.isShowing() ){
            instance.setMessage(msg);
            instance.show();
        }
    }
}
