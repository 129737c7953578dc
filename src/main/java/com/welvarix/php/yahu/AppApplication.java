/*
 * Bootstraps the app process. In the main process it sets up swipe-back, tracking, DNS resolution,
 * the sport SDK, routing, a TLS provider, Rx error handling, storage, push, analytics and chat,
 * while other processes get only base initialization. It also holds app-wide state: the static
 * instance, the unlock flag, and an atomic guard so that only one session-expiry callback at a
 * time clears login state and opens the login page. Session expiry flows from the sport SDK
 * callback through onSessionExpired, which posts logoutAndRedirect to the main thread. That method
 * resets the guard in a finally block so later expiries are handled again.
 */
package com.welvarix.php.yahu;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.pdns.DNSResolver;
import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.components.network.ApiInspectorSupport;
import com.norvonor.runtime.components.network.OkHttpInterceptors;
import com.norvonor.runtime.components.router.RouterManager;
import com.norvonor.runtime.components.tracking.AppTrackingReporter;
import com.norvonor.runtime.extension.android.ActivityExKtKt;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeBack;
import com.blankj.utilcode.util.AppUtils;
import com.drake.brv.utils.AppEvent;
import com.drake.brv.utils.AppEventBus;
import com.drake.brv.utils.BRV;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.welvarix.commonlibrary.utils.Utils;
import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueType;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.utils.net.AESUtil;
import com.welvarix.php.yahu.data.source.utils.net.ApiUtils;
import com.welvarix.php.yahu.startup.AppProcessUtils;
import com.welvarix.php.yahu.ui.module.app.main.MainActivity;
import com.welvarix.php.yahu.ui.module.app.splash.SplashActivity;
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockActivity;
import com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity;
import com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEventsEntryPoint;
import com.welvarix.php.yahu.ui.module.fychat.FyChatUtils;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity;
import com.welvarix.php.yahu.ui.utils.AppUtil;
import com.welvarix.php.yahu.utils.GLogger;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.common.ProductIdentifier;
import com.welvarix.sport.sdk.core.network.utils.LogExtKt;
import com.welvarix.yahu.R;
import com.meituan.android.walle.WalleChannelReader;
import com.sk.weichat.sdk.ChatSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.security.Security;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import me.jessyan.autosize.AutoSizeConfig;

import org.conscrypt.Conscrypt;

import timber.log.Timber;

/**
 * 程序入口
 */
@HiltAndroidApp
public class AppApplication extends Hilt_AppApplication {
    /**
     * Assigned in onCreate or initBaseApp, so it is null before either runs.
     */
    public static AppApplication instance2;
    public QYApp qyApp;
    /**
     * 应用级“已跳转到登录页”标记：
     * 用于防止多请求并发回传 40001 时重复移除登录状态并重复跳转登录页。
     */
    public final AtomicBoolean loginRedirecting = new AtomicBoolean(false);
    /**
     * Returns the reference stored by onCreate or initBaseApp.
     */
    public static synchronized AppApplication getInstance (){
        return instance2;
    }
    /**
     * Reset to false when an activity other than UnlockActivity stops while the app is no longer
     * in the foreground.
     */
    public static boolean unlockRequired = false;

    /**
     * 清除 WebView 缓存
     *
     */
    public void clearWebData() {
        // Clears web storage first, then cookies. Cookie removal runs with no completion callback,
        // and flush writes the cookie store's current state to disk.
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // deleteDatabase returns false rather than throwing when a named database does not exist,
        // so devices without these files are unaffected.
        this.deleteDatabase("webview.db");
        this.deleteDatabase("webviewCache.db");
    }

    /**
     * Public delegate to the inherited getCurrentActivity.
     */
    public AppCompatActivity getCurrentActivity2() {
        return getCurrentActivity();
    }

    /**
     * 初始化阿里云智能dns
     */
    public final void initAliDns() {
        // Any exception here, including from decryption or building the domain list, is logged and
        // swallowed so app startup continues.
        try {
            // The last credential argument is decrypted at runtime through AESUtil rather than
            // passed as plain text.
            DNSResolver.a(this,
                    "YOUR_ACCOUNT_ID",
                    "YOUR_ACCESS_KEY_ID",
                    AESUtil.getInstance().decrypt("+teQt/oVTL6whCJDsi1bqdOJQPaiRJgYXSrJlR6AD4oj5y+HJLvj4g2h/PokkQ0Q"));
            // toArray(new String[]{}) returns a new array sized to the configured domain list.
            DNSResolver.s().H("1", ApiUtils.getAliDnsDomainList().toArray(new String[]{}));

            // The resolver's debug flag follows the app's debug mode, and the calls below pass
            // fixed values.
            DNSResolver.O(AppUtil.Companion.isDebugMode());
            DNSResolver.s().R(100);
            DNSResolver.T("https");
            DNSResolver.P(false);
            DNSResolver.S(30);
            DNSResolver.U(80);
            DNSResolver.N(true);
            DNSResolver.Q(false);
            DNSResolver.L(true);
        } catch (Exception e) {
            Timber.tag("AppApplication").e("initAliDNS-error: %s", e.getMessage());
        }

    }

    /**
     * 全局activity 回调
     */
    public final void registerActivityCallbacks() {
        // Only onActivityStopped has a body, and the other lifecycle callbacks are no-ops.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Compared by fully qualified class name, so a subclass of UnlockActivity would
                // not match.
                String activityCanonicalName = activity.getClass().getName();

                // Only a stop that leaves the app in the background matters. A stop of
                // UnlockActivity itself leaves the flag unchanged.
                if (!AppUtils.isAppForeground()) {
                    if (!TextUtils.equals(activityCanonicalName, UnlockActivity.class.getName())) {
                        //不在前台
                        unlockRequired = false;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Initializes JPush with debug logging tied to debug mode. It then installs a default builder
     * that uses the launcher icon, flashes the light, auto-cancels on tap, and uses default sound,
     * vibration and lights.
     */
    public final void initJPush() {
        JPushInterface.setDebugMode(AppUtil.Companion.isDebugMode());
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // 设置通知栏小图标
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        // 设置通知栏样式亮灯并可自动取消
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        // 设置通知栏的通知消息是否需要 设置 呼吸灯 、 震动、 铃声
        // 当设置   notificationDefaults =  Notification.DEFAULT_LIGHTS |  Notification.DEFAULT_VIBRATE |  Notification.DEFAULT_SOUND
        // 表示呼吸灯闪烁，默认震动，系统默认声音
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    /**
     * Runs the import at most once per install. alreadyImportFromSP is written only after both
     * preference files are imported, so a crash mid-import repeats the whole import on the next
     * start.
     */
    public final void importSharedPreferences() {
        // Must run before the migration below, which reads KeyValueUtils.getKeyValue().
        KeyValueUtils.init(this, KeyValueType.ALL, "at");
        //判断用户登录信息是否从sp导入过
        KeyValue databaseKeyValue = KeyValueUtils.getKeyValue();
        if (!databaseKeyValue.getBoolean("alreadyImportFromSP")) {
            // Default preferences are imported before the reqeust_args file.
            databaseKeyValue.importFrom(PreferenceManager.getDefaultSharedPreferences(this));
            databaseKeyValue.importFrom(getSharedPreferences("reqeust_args", Context.MODE_PRIVATE));
            databaseKeyValue.putBoolean("alreadyImportFromSP", true);
        }
    }

    /**
     * Used only by non-main processes. It runs the same three base steps that onCreate performs in
     * the main process: framework onCreate, storing the instance, and AppUtil init.
     */
    public final void initBaseApp() {
        super.onCreate();
        instance2 = this;
        AppUtil.init(this);
    }

    /**
     * UndeliverableException, which RxJava reports when a stream fails after disposal, is only
     * logged. Other errors go to the current thread's uncaught-exception handler, or are logged
     * when no handler is set.
     */
    public final void setRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                //无用的错误,直接抛弃
                Timber.tag("===ERROR===").e(throwable);
            } else {
                Thread currentThread = Thread.currentThread();
                if (currentThread.getUncaughtExceptionHandler() != null) {
                    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
                } else {
                    Timber.tag("===ERROR===").e(throwable, "上游流dispose, 未捕获的异常:%s", "");
                }
            }
        });
    }

    /**
     * Logging and Fresco come first, then the key-value store that importSharedPreferences
     * initializes. Utils receives instance2, so this must run after onCreate has assigned it.
     */
    public final void initSdks() {
        GLogger.initLogger();
        Fresco.initialize(this);

        importSharedPreferences();
        initJPush();
        initUmeng();
        AutoSizeConfig.getInstance().setCustomFragment(true);
        Utils.init(instance2);
    }

    /**
     * AppUtil.getChannel supplies the channel passed to UMConfigure. Umeng logs are enabled in
     * debug mode or when the sport SDK's openLogRecord flag is set, and page views are collected
     * automatically.
     */
    public final void initUmeng() {
        WalleChannelReader.getChannelInfo(getApplicationContext());
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", AppUtil.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(AppUtil.Companion.isDebugMode() || App.openLogRecord);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Called from a main-thread post at the end of onCreate, not inline.
     */
    public final void initApiInspector() {
        // 接口调试监控
        ApiInspectorSupport.init(this);
    }

    /**
     * 统一处理“会话已过期”的登录态清理逻辑
     *
     * @param showToast 是否显示提示（前台提示并跳转登录页）
     * @param message   展示或记录的消息内容
     */
    public final void logoutAndRedirect(boolean showToast, String message) {
        // Logout always runs. showToast only controls the toast and the navigation, whose NEW_TASK
        // and CLEAR_TASK flags leave the login page as the only activity in its task.
        try {
            AccountRepository.Companion.obtain().logoutUser();
            if (showToast) {
                // Runs on the main thread because onSessionExpired posts this call through a
                // main-looper Handler.
                Toast.makeText(AppApplication.instance2, message, Toast.LENGTH_SHORT).show();
                // 使用 ARouter 导航至登录页面
                ARouter.getInstance().build("/login/login")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation();
            }
        } finally {
            // Reset in finally so that an exception during logout still re-arms the guard for the
            // next expiry.
            loginRedirecting.set(false);
        }
    }

    /**
     * 会话过期 40001 时统一处理登录态清理逻辑
     *
     * @param code    错误码，预期为 40001 表示登录已过期
     * @param message 可选错误消息，可能为空
     * @return null（Kotlin Unit 映射）
     */
    public final Unit onSessionExpired(Integer code, String message) {
        // compareAndSet admits exactly one caller until logoutAndRedirect resets the flag. For
        // example, three concurrent 40001 callbacks yield one logout and one navigation, and the
        // other two return at once. Callbacks that arrive while logged out are ignored without
        // touching the flag.
        if (App.get().isLoggedIn() && loginRedirecting.compareAndSet(false, true)) {
            LogExtKt.logDebug("[SportSDK] 用户登录失效, 准备跳转到登录页面, 正在移除登录状态: code=" + code + ", message=" + message, "SportSDK");
            // 40001 特定提示
            if (code == 40001) {
                message = "[40001]" + "登录已过期, 请重新登录.";
            }
            // If LoginActivity is already running, the logout still happens but no toast or
            // navigation is shown.
            boolean hasLogin = ActivityExKtKt.isActivityRunning(this, LoginActivity.class.getName());
            // Copied to an effectively final local because message may be reassigned above, and
            // the lambda can capture only effectively final variables.
            String finalMessage = message;
            // 始终在主线程执行（符合 Toast 的线程规范）
            new Handler(Looper.getMainLooper()).post(() -> logoutAndRedirect(!hasLogin, finalMessage));
        }
        // The SDK callback's Kotlin function type returns Unit, and Java returns null for it here.
        return null;
    }

    /**
     * 注册运动 SDK 的回调：处理会话过期与维护通知
     */
    public final void registerSportCallbacks() {
        // The method reference fits the SDK's two-argument callback that returns Unit.
        App.get().setReLoginCallback(this::onSessionExpired);

        // Maintenance notices are not handled here. They are only forwarded to the app event bus
        // for subscribers.
        App.get().setCatchUnderMaintenanceStatusCallback((identifier, message) -> {
            // 使用 App 内的事件总线发布维护事件
            AppEventBus.post(new AppEvent.Maintenance(identifier, message));
            return null;
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * super.onCreate runs only after swipe-back has been registered.
     */
    @Override
    public void onCreate() {
        // 非主进程仅做基础初始化
        if (!AppProcessUtils.isMainProcess(this)) {
            // Other processes skip every SDK setup below.
            initBaseApp();
            return;
        }

        // 配置滑动返回
        SmartSwipeBack.b(this,
                activity -> {
                    // 排除主页面、闪屏页和 WebView 页面, 其他页面都允许滑动返回
                    return !(activity instanceof MainActivity) &&
                            !(activity instanceof SplashActivity) &&
                            !(activity instanceof WebViewActivity);
                },
                SmartSwipe.b(40, this),
                0,
                Integer.MIN_VALUE,
                SmartSwipe.b(10, this),
                0.5f,
                1
        );

        // instance2 and AppUtil are set before any call below reads them, such as the debug-mode
        // check in AppTrackingReporter.
        super.onCreate();
        instance2 = this;
        AppUtil.init(this);
        AppTrackingReporter.initTracking(this, AppUtil.Companion.isDebugMode());

        // Failures inside initAliDns are swallowed, so startup proceeds even if DNS setup fails.
        initAliDns();
        // 初始化运动 SDK
        App.setupSportSDK(
                this,
                ProductIdentifier.AE,
                ApiUtils.getConfiguredApi(),
                AppUtil.Companion.isDebugMode(),
                OkHttpInterceptors.createDebugInterceptor(false),
                null,
                null,
                false,
                false
        );

        RouterManager.init(this); // 路由模块初始化

        // Position 1 is the highest JCA priority, so later provider lookups prefer Conscrypt over
        // the platform providers.
        Security.insertProviderAt(Conscrypt.newProvider(), 1);
        setRxErrorHandler();

        // Needs instance2 already assigned, because Utils.init receives it.
        initSdks();

        registerActivityCallbacks();
        // Runs after App.setupSportSDK, because it calls App.get() to register callbacks.
        registerSportCallbacks();

        // BRV 数据绑定的 model 变量 id
        BRV.INSTANCE.setModelId(13);

        // 初始化 FyChat sdk
        FyChatUtils.INSTANCE.initChatSdk(this);

        // Listener methods with empty bodies ignore their events.
        ChatSdk.addChatSdkStatusListener(new ChatSdk.ChatSdkStatusListener() {
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFailed(String chatDomain) {

            }

            @Override
            public void onAutoLoginSuccess(String chatToken, String h5Token, String chatApi, String chatWeb, String hostSchema) {
                // Chat login info is saved only when there is an account token, the host phone is
                // ready, and a chat token exists for the current host. Otherwise the auto-login
                // result is dropped.
                if (AccountRepository.Companion.obtain().hasToken()) {
                    FyChatUtils instance = FyChatUtils.INSTANCE;
                    if (instance.isHostPhoneReady()) {
                        // 自动登录
                        if (instance.hasFyTokenForCurrentHost()) {
                            instance.saveLoginInfo(hostSchema, chatWeb, chatApi, chatToken, h5Token);
                        }
                    }
                }
            }

            @Override
            public void onLoginSuccess() {

            }

            @Override
            public void onLoginFailed(String s) {

            }

            @Override
            public void onChatAccountBan() {
                Timber.tag("AppApplication").d("onChatAccountBan");
            }

            @Override
            public void onChatLogout() {
                // Clears stored chat login first, then emits a login-expired event through the
                // Hilt entry point's shared events.
                FyChatUtils.INSTANCE.clearLoginInfo();

                EntryPointAccessors.fromApplication(AppApplication.this, FyChatSharedEventsEntryPoint.class).getSharedEvents4().emitLoginExpired();
            }

            @Override
            public void onNotifyLastMessageTime(long time) {

            }

            @Override
            public void onNotifyUnreadCount(int unreadCount) {
                // Pushes the unread count to the same shared events object that receives the
                // login-expired event.
                EntryPointAccessors.fromApplication(AppApplication.this, FyChatSharedEventsEntryPoint.class).getSharedEvents4().setCount(unreadCount);
            }
        });

        // 非必要项延后到主线程消息队列中执行
        new Handler(Looper.getMainLooper()).post(() -> {
            // Runs on a later main-looper message, after onCreate has returned.
            initApiInspector();
        });
    }
}
