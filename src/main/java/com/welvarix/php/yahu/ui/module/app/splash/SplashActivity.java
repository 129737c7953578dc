/*
 * Launch screen activity. On API 31 and above it installs the androidx splash screen, initializes
 * base app components before super.onCreate, and hosts SplashFragment as its default fragment. It
 * returns true from isRouterInjectDisabled and isStartupSkipped. It closes itself when a launcher
 * tap starts it on top of an existing task.
 */
package com.welvarix.php.yahu.ui.module.app.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.welvarix.php.yahu.startup.AppStartup;
import com.welvarix.php.yahu.ui.base.BaseFragment;

public class SplashActivity extends
        Hilt_SplashActivity {

    @Override
    public BaseFragment createDefaultFragment() {
        return SplashFragment.newInstance();
    }

    @Override
    public boolean isRouterInjectDisabled() {
        return true;
    }

    @Override
    public boolean isStartupSkipped() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // VERSION_CODES.S is API 31, so older devices skip the androidx splash screen install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this);
        }
        // Runs before super.onCreate, so base components are ready when the base activity sets up
        // and Hilt injects during that call.
        AppStartup.initBaseComponents(getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A launcher relaunch on top of an existing task just closes this screen.
        try {
            // isTaskRoot is false when another activity already sits below this one in the task.
            if (!isTaskRoot()) {
                final Intent intent = getIntent();
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        } catch (Exception ex) {
            // A null intent action makes action.equals throw; the exception is printed and the
            // screen carries on as normal.
            ex.printStackTrace();
        }

    }
}
