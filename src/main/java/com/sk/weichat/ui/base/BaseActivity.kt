/*
 * Provides the shared base for the app's activities: it applies the SDK theme and system-bar icon
 * colours, records each instance in ActivityStack, and inflates an optional ViewBinding as the
 * content view. Back navigation comes in two mutually exclusive forms. Activities that are not the
 * task root get a SwipeBackLayout edge gesture, while the task root instead intercepts touches
 * itself to pop its fragment back stack. It also holds the current indexes into the API and FTP
 * URL lists, checks the caller's region once per day to offer a VPN guide, and routes results from
 * the shared launcher to onActivityResultCallback.
 */
package com.sk.weichat.ui.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.mt.chat.internal.FlowableWrapper
import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.net.ApiUtils
import com.sk.weichat.net.NetRepository
import com.sk.weichat.net.entity.IPContainerData
import com.sk.weichat.net.entity.IPInfoFromApi
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.sdk.ChatSdk
import com.sk.weichat.sdk.ChatSdkInitializer
import com.sk.weichat.sdk.SdkNightMode
import com.sk.weichat.sdk.SdkThemeResolver
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.ui.message.ChatActivity
import com.sk.weichat.view.CommonTipDialog
import com.bradetix.mtchat.R
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper

import timber.log.Timber

/**
 * Activity基类
 *
 */
abstract class BaseActivity<VB : ViewBinding> : RxAppCompatActivity() {

    var binding: VB? = null

    /**
     * Cut to at most 23 characters, the tag length limit that Android's Log enforces on older API
     * levels.
     */
    @JvmField
    val TAG = javaClass.simpleName.take(23)
    protected lateinit var mContext: Context
    private var swipeBackHelper: SwipeBackActivityHelper? = null
    /**
     * The down-point of the gesture handled by handleTaskRootFragmentEdgeSwipe; it is reset on
     * every ACTION_DOWN.
     */
    private var edgeSwipeDownX = 0f
    private var edgeSwipeDownY = 0f
    private var edgeSwipeTracking = false
    /**
     * Ensures the synthetic ACTION_CANCEL reaches child views at most once per gesture.
     */
    private var edgeSwipeCancelSent = false
    private val edgeSwipeTouchSlop by lazy {
        ViewConfiguration.get(this).scaledTouchSlop
    }
    /**
     * Touches must start within this left strip to be tracked; at density 2.0 it is 48 px.
     */
    private val edgeSwipeWidthPx by lazy {
        (24f * resources.displayMetrics.density).toInt()
    }
    /**
     * The rightward distance needed on release to pop a fragment; at density 2.0 it is 144 px.
     */
    private val edgeSwipeTriggerPx by lazy {
        (72f * resources.displayMetrics.density).toInt()
    }

    /**
     * The default gives SwipeBackLayout to non-root activities only, and
     * handleTaskRootFragmentEdgeSwipe returns early whenever this is true, so the two gestures
     * never both run.
     */
    open fun enableEdgeSwipeBack(): Boolean = !isTaskRoot

    open fun enableTaskRootFragmentEdgeSwipeBack(): Boolean = true

    /**
     * A null config falls back to the stored default. Either way the main API index restarts at 0,
     * so lookups begin from the first entry of mApiUrls again.
     */
    open fun setConfig(configBean: ConfigBean?) {
        if (configBean == null) {
            CoreManager.getInstance().saveConfigBean(AppStorage.getDefaultConfig())
        } else {
            CoreManager.getInstance().saveConfigBean(configBean)
        }
        curMainApiIndex.set(0)
    }

    open fun onHomeAsUp(): Boolean {
        finish()
        return true
    }

    /**
     * Runs on a completed root-screen edge swipe and pops one entry from the fragment back stack.
     */
    open fun onTaskRootFragmentEdgeSwiped() {
        if (enableAutoHideKeyboard()) {
            hideKeyboard()
        }
        supportFragmentManager.popBackStack()
    }

    fun setStatusBarLight() {
        BarUtils.setStatusBarLightMode(this, true)
    }

    open fun onActivityResultCallback(result: ActivityResult?) {}

    /** ------------------------------ 5. Helper 方法 ------------------------------ */

    open fun onCreateViewBinding(layoutInflater: LayoutInflater): VB? = null

    /**
     * 初始化 ActionBar（启用返回按钮）
     */
    private fun initActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun setSdkTheme() {
        val themeRes = R.style.MtChatTheme
        if (themeRes != 0) {
            setTheme(themeRes)
        }
    }

    /** ------------------------------ 7. 重写 finish() ------------------------------ */

    /**
     * 在 [finish] 之前自动隐藏键盘
     */
    override fun finish() {
        if (enableAutoHideKeyboard()) {
            hideKeyboard()
        }
        super.finish()
    }

    /**
     * Both overloads start the activity without expecting a result; use resultLauncher for
     * results.
     */
    fun jump(intent: Intent?) = startActivity(intent)

    fun jump(cls: Class<*>?) = startActivity(Intent(this, cls))

    /** ------------------------------ 2. 通用工具：键盘处理 ------------------------------ */

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        // Falling back to the decor view supplies a window token even when no view has focus.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        val view = currentFocus ?: window.decorView
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * This is not open, so it is always true, and finish() and the edge swipe always hide the
     * keyboard.
     */
    fun enableAutoHideKeyboard(): Boolean = true

    open fun enableStatusBarLight(): Boolean = false

    /**
     * 任务栈根页面有 Fragment 回退栈时，从左边缘右滑返回上一个 Fragment
     */
    private fun handleTaskRootFragmentEdgeSwipe(ev: MotionEvent): Boolean {
        // Acts only on a task-root activity that has fragments to pop and has not opted into
        // SwipeBackLayout.
        if (enableEdgeSwipeBack()) return false
        if (!enableTaskRootFragmentEdgeSwipeBack()) return false
        if (!isTaskRoot) return false
        if (supportFragmentManager.backStackEntryCount <= 0) return false

        when (ev.actionMasked) {
            // Returns false here so the down event still reaches child views through super.
            MotionEvent.ACTION_DOWN -> {
                edgeSwipeDownX = ev.x
                edgeSwipeDownY = ev.y
                edgeSwipeTracking = ev.x <= edgeSwipeWidthPx
                edgeSwipeCancelSent = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!edgeSwipeTracking) return false
                val dx = ev.x - edgeSwipeDownX
                val dy = ev.y - edgeSwipeDownY
                // The horizontal move must pass the touch slop and outweigh the vertical move. A
                // 30 px right drag with 5 px of vertical motion qualifies, while a mostly vertical
                // scroll is left to children.
                if (dx > edgeSwipeTouchSlop && abs(dx) > abs(dy)) {
                    if (!edgeSwipeCancelSent) {
                        edgeSwipeCancelSent = true
                        // A copy of the event is sent as ACTION_CANCEL so that children drop their
                        // pending press or scroll. From then on, moves are consumed here.
                        val cancel = MotionEvent.obtain(ev)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!edgeSwipeTracking) return false
                val dx = ev.x - edgeSwipeDownX
                val dy = ev.y - edgeSwipeDownY
                edgeSwipeTracking = false
                // Pops only if the release is at least edgeSwipeTriggerPx to the right and mostly
                // horizontal. A shorter release stops tracking and falls through to super.
                if (dx >= edgeSwipeTriggerPx && abs(dx) > abs(dy)) {
                    onTaskRootFragmentEdgeSwiped()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                edgeSwipeTracking = false
            }
        }
        return false
    }

    /** ------------------------------ 4. 生命周期 ------------------------------ */

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (handleTaskRootFragmentEdgeSwipe(ev)) return true
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Theme selection must precede super.onCreate, and updateSystemBarStyle must follow it,
     * because it needs the created window.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme() must be called before super.onCreate() constructs the window.
        if (ChatSdkInitializer.inited.get()) {
            setTheme(SdkThemeResolver.resolveTheme())
        }
        if (enableStatusBarLight()) {
            setStatusBarLight()
        }
        super.onCreate(savedInstanceState)
        updateSystemBarStyle()
        mContext = this
        Timber.tag(TAG).e("onCreate")
        // 不限制屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // It is pushed here and popped in onDestroy; onDestroy relies on this pairing to detect
        // the last activity.
        ActivityStack.getInstance().push(this)
        if (enableEdgeSwipeBack()) {
            // The helper must get onActivityCreate here and onPostCreate later in onPostCreate.
            swipeBackHelper = SwipeBackActivityHelper(this).apply {
                onActivityCreate()
                swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
            }
        }
        // onCreateViewBinding is called twice. The first result only tests for null and is
        // discarded, and the second result becomes binding and the content view.
        if (onCreateViewBinding(layoutInflater) != null) {
            // 初始化 ViewBinding
            binding = onCreateViewBinding(layoutInflater)
            // 设置内容视图
            setContentView(binding?.root)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow is routed to onHomeAsUp, which finishes by default.
            return onHomeAsUp()
        }
        return super.onOptionsItemSelected(item)
    }

    /** ------------------------------ 8. onPostCreate（用于额外初始化） ------------------------------ */

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (enableEdgeSwipeBack()) {
            swipeBackHelper?.onPostCreate()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Progress dialogs are dismissed here so they do not outlive the activity.
        DialogHelper.dismissProgressDialog()
        ActivityStack.getInstance().pop(this)
        // Exits the process only when this is a real finish, no tracked activity remains, and the
        // chat SDK has not been initialized.
        if (isFinishing && !ActivityStack.getInstance().has() && !ChatSdkInitializer.inited.get()) {
            AppUtils.exitApp()
        }
        Timber.tag(TAG).e("onDestroy")
    }

    /**
     * Paint the system bar icon set to match the active appearance — light icons
     * on a dark theme, dark icons on a light theme. We invert [isDarkThemeNow].
     */
    private fun updateSystemBarStyle() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // A dark theme gets light icons, and a light theme gets dark icons.
            val wantDarkIcons = !isDarkThemeNow()
            isAppearanceLightStatusBars = wantDarkIcons
            isAppearanceLightNavigationBars = wantDarkIcons
        }
    }

    /**
     * Look up the caller's region and show the VPN guide when it is a sensitive area.
     */
    @Throws(Exception::class)
    fun checkSensitiveArea() {
        // Runs at most once per day, measured by the time stored when the guide logic last ran.
        if (TimeUtils.isToday(AppStorage.getStorage().lastSensitiveAreaVpnGuideShownTime)) {
            return
        }
        // bindToLifecycle disposes the request when the activity's lifecycle ends, so callbacks do
        // not run on a destroyed screen.
        FlowableWrapper.wrap(NetRepository.fetchIpInfoFromApi())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<IPInfoFromApi>() {
                override fun onSuccess(obj: IPInfoFromApi?, message: String?) {
                    super.onSuccess(obj, message)
                    if (obj == null) {
                        return
                    }
                    val region = obj.region
                    // A region from the first lookup is matched against the English list (cn =
                    // false). Without a region, the IP is resolved by a second query.
                    if (!TextUtils.isEmpty(region)) {
                        showSensitiveAreaConnectVpnGuide(false, region)
                    } else {
                        queryAreaByIp(obj.ip)
                    }
                }
            })
    }

    private fun queryAreaByIp(ipAddress: String?) {
        var address = ipAddress
        // Fallback order for the address: the IP from the response, then NetworkUtils.getIPAddress(true),
        // then NetworkUtils.getIpAddressByWifi().
        if (TextUtils.isEmpty(address)) {
            address = NetworkUtils.getIPAddress(true)
        }
        if (TextUtils.isEmpty(address)) {
            address = NetworkUtils.getIpAddressByWifi()
        }
        // At this point the address is the response IP, else the local IP, else the Wi-Fi IP.
        val addr = address!!
        FlowableWrapper.wrap(NetRepository.queryIp(addr))
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<IPContainerData>() {
                override fun onSuccess(obj: IPContainerData?, message: String?) {
                    super.onSuccess(obj, message)
                    // A region from this query is matched against the Chinese list (cn = true).
                    if (obj != null && obj.isQueryIPSuccess() && !TextUtils.isEmpty(obj.region)) {
                        showSensitiveAreaConnectVpnGuide(true, obj.region)
                    }
                }
            })
    }

    private fun showSensitiveAreaConnectVpnGuide(cn: Boolean, area: String) {
        // The time is stored before matching, so any region found, listed or not, suppresses
        // further checks for the rest of the day.
        AppStorage.getStorage().lastSensitiveAreaVpnGuideShownTime = TimeUtils.getNowMills()
        // This is a substring test against a fixed list. For example, area "Henan" is contained in
        // the English list, so the dialog is shown. The empty-region checks in the callers keep an
        // empty area out of this test.
        if ((cn && "江苏，福建，上海，安徽，河南，河北，山东".contains(area))
            || (!cn && "Fujian,Jiangsu,Shanghai,Anhui,Henan,Hebei,Shandong".contains(area))
        ) {
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.copy_group_tip1))
                .setContent(getString(R.string.vpn_sensitive_tips))
                .setLeftBtnText(getString(R.string.i_got_it))
                .setRightBtnText(getString(R.string.speed_up_now))
                .setRightButtonListener { }
                .build()
                .show(supportFragmentManager, "dialog_vpn_connect_guide")
        }
    }

    var mApiUrls: MutableList<String> = ArrayList()
    /**
     * Reset to 0 by setConfig. It is atomic so that the index can be read and advanced from non-UI
     * threads.
     */
    var curMainApiIndex = AtomicInteger(0)

    /**
     * Filled from ApiUtils.getLocalFtps when the activity object is constructed.
     */
    var mFtpUrls: MutableList<String> = ApiUtils.getLocalFtps().toMutableList()
    var curFtpApiIndex = AtomicInteger(0)

    /**
     * Registered in a field initializer, which satisfies the AndroidX rule that launchers be
     * registered before the activity is STARTED.
     */
    @JvmField
    protected var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultCallback(it)
        }

    fun shake(type: Int) {
        // Only ChatActivity shakes. Type 0 plays shake_from and any other value plays shake_to; a
        // missing root_view does nothing.
        if (this is ChatActivity) {
            // 聊天页根布局抖动动画
            val rootView = findViewById<View>(R.id.root_view)
            val shakeAnim = if (type == 0) {
                AnimationUtils.loadAnimation(com.sk.weichat.util.AppUtils.getContext(), R.anim.shake_from)
            } else {
                AnimationUtils.loadAnimation(com.sk.weichat.util.AppUtils.getContext(), R.anim.shake_to)
            }
            rootView?.startAnimation(shakeAnim)
        }
    }

    /**
     * FOLLOW_HOST reads the night bits of the current configuration, while DARK and LIGHT ignore
     * the system setting.
     */
    private fun isDarkThemeNow(): Boolean = when (ChatSdk.getNightMode()) {
        SdkNightMode.DARK -> true
        SdkNightMode.LIGHT -> false
        SdkNightMode.FOLLOW_HOST ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Returns null when enableEdgeSwipeBack was false during onCreate, so the setter below then
     * has no effect.
     */
    fun swipeBackLayout(): SwipeBackLayout? = swipeBackHelper?.swipeBackLayout

    fun setEdgeSwipeBackEnabled(enabled: Boolean) {
        swipeBackHelper?.swipeBackLayout?.setEnableGesture(enabled)
    }
}
