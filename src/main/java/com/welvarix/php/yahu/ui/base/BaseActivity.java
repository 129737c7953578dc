/*
 * Common base for the app's activities. onCreate runs startup, inflates an optional view binding
 * and injects router arguments; on a fresh start it also adds a fragment found by router path or
 * from createDefaultFragment. The lifecycle methods start and stop analytics and push tracking,
 * release the loading dialog, bind and unbind ButterKnife and RxBus, and may open the gesture
 * unlock screen. Subclasses change behaviour by overriding small hooks that return false or null
 * by default.
 */
package com.welvarix.php.yahu.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvonor.runtime.base.activity.AppBaseActivity;
import com.norvonor.runtime.components.router.RouterManager;
import com.welvarix.commonlibrary.utils.ActivityUtils;
import com.welvarix.commonlibrary.utils.AppUtils;
import com.welvarix.commonlibrary.utils.KeyboardUtils;
import com.welvarix.commonlibrary.utils.StatusBarUtils;
import com.welvarix.commonlibrary.utils.ToastUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource;
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.startup.AppStartup;
import com.welvarix.php.yahu.ui.module.app.splash.SplashActivity;
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog;
import com.welvarix.php.yahu.ui.utils.LoadingDialog;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

/**
 * VB is the ViewBinding type returned by onCreateViewBinding; when that returns null, no content
 * view is set here.
 */
public class BaseActivity<VB extends ViewBinding> extends AppBaseActivity implements BaseView {
    /**
     * Set by bindButterKnife during initView and released in onDestroy.
     */
    public Unbinder butterKnifeUnbinder;
    public VB viewBinding;

    /**
     * Runs after startup and before super.onCreate and the content view are set up.
     */
    public void onPreCreate() {

    }

    /**
     * Return true to skip AppStartup.init in onCreate.
     */
    public boolean isStartupSkipped() {
        return false;
    }

    public boolean isRouterInjectDisabled() {
        return false;
    }

    /**
     * Used only when getRouterPath returns null on a fresh start; null means no fragment is added.
     */
    public BaseFragment createDefaultFragment() {
        return null;
    }

    /**
     * A non-empty name turns on page-level analytics in onResume and onPause; null or empty skips
     * it.
     */
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Startup runs first, so router setup is finished before the inject call and any router
        // navigation below.
        if (!isStartupSkipped()) {
            AppStartup.init(getApplication());
        }
        onPreCreate();
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefaultStatusBar(this);
        viewBinding = onCreateViewBinding(getLayoutInflater());
        if (viewBinding != null) {
            setContentView(viewBinding.getRoot());
        }
        if (!isRouterInjectDisabled()) {
            RouterManager.inject(this);
        }
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            BaseFragment baseFragment;
            if (getRouterPath() != null) {
                // The router result is cast to BaseFragment, so a path resolving to any other type
                // throws ClassCastException; a null result adds nothing.
                baseFragment = (BaseFragment) buildPostcard(getRouterPath()).navigation();
            } else {
                baseFragment = createDefaultFragment();
            }
            if (baseFragment != null) {
                // The fragment goes into the window's root content container.
                ActivityUtils.addFragment(getSupportFragmentManager(), baseFragment, android.R.id.content);
            }
        }
        //统计场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // initView runs last, after the content view and fragment are in place, so ButterKnife can
        // find the views.
        initView(savedInstanceState);
    }

    //点击输入框外部时隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // Only a focused EditText can trigger hiding; a touch inside it, or focus on any other
            // view, leaves the keyboard alone.
            if (isTouchOutsideView(view, ev)) {
                KeyboardUtils.hideKeyboardForView(view);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Example: an EditText at left 100 and top 200, 300 wide and 80 high, spans x 100 to 400 and y
     * 200 to 280. A touch at raw (50, 250) is outside, so this returns true. Points on the edge
     * count as outside because every comparison is strict, and a null or non-EditText view returns
     * false.
     */
    public final boolean isTouchOutsideView(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            view.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }

    /**
     * Override to return an inflated binding; its root becomes the content view.
     */
    public VB onCreateViewBinding(LayoutInflater layoutInflater) {
        return null;
    }

    /**
     * A non-null path makes onCreate load its fragment through the router instead of
     * createDefaultFragment.
     */
    public String getRouterPath() {
        return null;
    }


    public Postcard buildPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    public void bindButterKnife() {
        butterKnifeUnbinder = ButterKnife.bind(this);
    }

    /**
     * Overrides should call super, or ButterKnife binding, the keyboard mode and RxBus
     * registration are all skipped.
     */
    public void initView(Bundle savedInstanceState) {
        bindButterKnife();
        //set keyboard pop model
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (this.isRxBusEnabled()) {
            RxBus.get().register(this);
        }
    }

    /**
     * Return true to register with RxBus in initView and unregister in onDestroy; the value must
     * not change between those two calls.
     */
    public boolean isRxBusEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared LoginTipDialog that showLoginTip obtains, whenever any activity is
        // destroyed.
        LoginTipDialog.clearInstance();
        if (this.isRxBusEnabled()) {
            RxBus.get().unregister(this);
        }
        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the loading dialog tied to this activity each time it leaves the foreground.
        LoadingDialog.Companion.getOrCreate(this).release();
        JPushInterface.onPause(this);
        //umeng
        if (!TextUtils.isEmpty(getPageName())) {
            MobclickAgent.onPageEnd(getPageName());
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

        //umeng
        if (!TextUtils.isEmpty(getPageName())) {
            MobclickAgent.onPageStart(getPageName());
        }
        MobclickAgent.onResume(this);
        // Runs after analytics resume, and may start the unlock screen.
        checkGestureLock(this);
    }

    @Override
    public void onStop() {
        // Checked before super.onStop; an app_background event is sent only when AppUtils reports
        // the app is no longer in the foreground.
        if (!AppUtils.isAppForeground()) {
            MobclickAgent.onEvent(this, "app_background");
        }
        super.onStop();
    }

    @Override
    public void showLoading() {
        // Skipped while finishing, so no dialog is shown on a closing window.
        if (!isFinishing()) {
            LoadingDialog.Companion.getOrCreate(this).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (!isFinishing()) {
            LoadingDialog.Companion.getOrCreate(this).hideLoading();
        }
    }

    public void showLoginTip(String message) {
        LoginTipDialog.getInstance(this).showMessage(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showErrorRes(int messageRes) {
        ToastUtils.showShort(messageRes);
    }

    public void navigate(String router) {
        ARouter.getInstance().build(router).navigation();
    }

    /**
     * The check runs only when AppApplication.unlockRequired is false. The first resume to see
     * false sets it true and checks once, and later resumes skip until other code clears the flag
     * again.
     */
    public final void checkGestureLock(Context context) {
        if (!AppApplication.unlockRequired) {
            // Set before the check, so the flag is used up even when no unlock screen opens.
            AppApplication.unlockRequired = true;
            GestureLockDataSource gestureLockDataSource = new GestureLockLocalDataSource();
            String token = RepositoryManager.getInstance().getStoredToken();
            // The unlock screen needs both a stored token and an active gesture lock.
            if (!TextUtils.isEmpty(token) && gestureLockDataSource.isGestureLockLocked()) {
                String className = context.getClass().getName();
                // Compares exact class names, so only UnlockActivity and SplashActivity themselves
                // are exempt, not their subclasses.
                if (!TextUtils.equals(UnlockActivity.class.getName(), className) && !TextUtils.equals(SplashActivity.class.getName(), className)) {
                    navigate("/user/securityCenter/gesturePwdUnlock");
                }
            }
        }
    }

    /**
     * Logged in means a non-empty stored token. With no token and showMessage true, the login tip
     * is shown and false is returned.
     */
    public boolean checkLogin(boolean showMessage) {
        boolean isLogined;
        String token = RepositoryManager.getInstance().getStoredToken();
        isLogined = !TextUtils.isEmpty(token);
        if (!isLogined && showMessage) {
            showLoginTip(getString(com.welvarix.yahu.R.string.tip_login));
        }
        return isLogined;
    }
}
