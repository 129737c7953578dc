/*
 * A base dialog fragment that gives subclasses window sizing, view binding or ButterKnife binding,
 * router injection, a captcha hook and a runtime-permission flow. onCreateView removes the title,
 * clears the window background and returns the binding root when createViewBinding supplies one.
 * onViewCreated then binds views, sizes and places the window from widthScale and the sheet-style
 * hooks, applies the cancel rules, and calls onPostViewCreated, initViewsAndEvents and
 * observeViewModel in that order. A permission request stores a listener and a permission list,
 * then requests through RxPermissions again and again until each result is granted or permanently
 * denied; a permanent denial shows a tip that opens settings, and onActivityResult restarts the
 * check. onDestroyView releases the binding, the unbinder and the captcha, and clears the login
 * tip instance.
 */
package com.welvarix.php.yahu.ui.base

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.startup.AppStartup
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.LoadingDialog
import com.sk.weichat.util.NetEaseCaptchaUtil
import com.welvarix.php.yahu.ui.widget.gesturelockview.ConvertUtils
import com.welvarix.yahu.R
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import java.util.Timer

/**
 * P is the presenter type returned by createPresenter. VB is the view-binding type held in binding
 * while the view exists.
 */
open class BaseDialogFragment<P : Presenter<*>?, VB : ViewBinding> : DialogFragment() {
    private var unbinder: Unbinder? = null
    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is null before the view is
     * created and after it is destroyed. withBinding relies on this null check.
     */
    var binding: VB? = null

    /**
     * True from onResume until the next onPause. isPageResumed reports it, and the permission flow
     * checks it on the tip dialog.
     */
    private var resumed = false
    open fun isPageResumed(): Boolean = resumed

    fun getPageName(): String? = null
    open fun createPresenter(): P? = null

    /**
     * Guards the router injection so that ARouter.inject runs at most once per instance.
     */
    private var injected = false

    open fun isInjectDisabled(): Boolean = false

    /**
     * Tries injection first, then builds an ARouter postcard for routePath. navigateTo uses this
     * path.
     */
    fun getPostcard(routePath: String?): Postcard {
        injectRouterIfNeeded()
        return ARouter.getInstance().build(routePath)
    }

    fun injectRouterIfNeeded() {
        // Injection waits until AppStartup reports that it is initialized, or is skipped when
        // isInjectDisabled is true. Until it succeeds, the calls from onCreate, onStart and
        // getPostcard each try again.
        if (!injected && !isInjectDisabled() && AppStartup.isInitialized()) {
            ARouter.getInstance().inject(this)
            injected = true
        }
    }

    open fun shouldBindButterKnife(): Boolean = true

    /**
     * Subclasses return a binding to use view binding. Returning null makes onCreateView fall back
     * to super.onCreateView.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB? = null

    private fun bindViews(root: View) {
        if (shouldBindButterKnife()) {
            unbinder = ButterKnife.bind(this, root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectRouterIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        injectRouterIfNeeded()
    }

    fun getUserRole(): String {
        return AccountRepository.obtain().userRole.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns. That is why this runs here.
        val dialog = this.dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // A transparent background replaces the window's default one, so only the layout's own
        // drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = createViewBinding(inflater, container)
        if (binding != null) {
            return binding!!.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        // Stored so that showCaptcha can render it and onDestroyView knows whether to destroy the
        // captcha.
        captchaListener = createCaptchaListener()

        // A widthScale of 0 skips all sizing, dimming, gravity and animation changes, the sheet
        // styles included. For example, on a 1080 px wide screen the default 0.85 gives a width of
        // 918 px.
        if (widthScale() != 0f) {
            val dialog = this.dialog!!
            val dm = DisplayMetrics()
            dialog.window!!.windowManager.defaultDisplay.getMetrics(dm)

            val params = dialog.window!!.attributes
            params.width = (dm.widthPixels * widthScale()).toInt()
            // Dimming uses 0.3 when shouldDim is true, and 0 (no dim) otherwise.
            params.dimAmount = if (shouldDim()) 0.3f else 0f

            // The sheet styles override the scaled width with MATCH_PARENT. If both hooks return
            // true, the top-sheet block runs last, so its gravity and animation win.
            if (this.isBottomSheetStyle()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM
                params.windowAnimations = R.style.BottomSheetDialogAnim
            }

            if (this.isTopSheetStyle()) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.TOP
                params.windowAnimations = R.style.TopSheetDialogAnim

                // The offset is in dp and is converted to pixels for the window's y position; an
                // offset of 0 leaves y unchanged.
                val offset = this.getTopSheetOffset()
                if (offset != 0) {
                    params.y = ConvertUtils.dp2px(context, offset)
                }
            }

            // The edited attributes are set back on the window so the new size, gravity and
            // animation are applied.
            dialog.window!!.attributes = params
        }

        val dialog = this.dialog
        if (dialog != null) {
            // Despite their setter-like names, these hooks return the policy to apply, and both
            // default to true.
            dialog.setCanceledOnTouchOutside(this.setCanceledOnTouchOutside())
        }

        if (dialog != null) {
            dialog.setCancelable(this.setCancelable())
        }

        // Subclass hooks run only after binding, window setup and the cancel rules, so they see a
        // fully configured dialog.
        onPostViewCreated(savedInstanceState)
        initViewsAndEvents(savedInstanceState)
        observeViewModel()
    }

    /** Sets up the views and their listeners; runs after onPostViewCreated. */
    open fun initViewsAndEvents(savedInstanceState: Bundle?) {}

    /** Starts collecting the view model's state and effects; runs last in onViewCreated. */
    open fun observeViewModel() {}

    /**
     * By default this calls createPresenter without storing the result.
     */
    open fun onPostViewCreated(savedInstanceState:Bundle?) {
        this.createPresenter()
    }

    open fun isBottomSheetStyle(): Boolean {
        return false
    }

    open fun isTopSheetStyle(): Boolean {
        return false
    }

    fun getTopSheetOffset(): Int {
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super turns later withBinding calls into no-ops.
        binding = null
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        // The NetEase captcha is destroyed only when this dialog created a listener.
        if (captchaListener != null) {
            NetEaseCaptchaUtil.destroy()
        }
        // The shared login tip instance is cleared whenever any dialog's view is destroyed.
        LoginTipDialog.clearInstance()
    }

    open fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun setCancelable(): Boolean {
        return true
    }

    /**
     * This is a fraction of the screen width. Returning 0 keeps the dialog's own window size.
     */
    open fun widthScale(): Float {
        return 0.85f
    }

    open fun shouldDim(): Boolean {
        return true
    }

    fun addOnBaseDismissListener(listener: BaseOnDismissListener?) {
    }

    private var dismissTimer: Timer? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissTimer != null) {
            dismissTimer!!.cancel()
        }
    }

    /**
     * The dialog is shown in a new transaction with no tag, so it cannot be found later by tag.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        this.show(fragmentManager.beginTransaction(), null)
    }

    fun showToast(errorMsg: String?) {
        ToastUtils.showShort(errorMsg)
    }

    fun showToastByResId(errorMsgResId: Int) {
        ToastUtils.showShort(errorMsgResId)
    }

    /** Runs block on the binding while the view exists; does nothing without one. */
    fun withBinding(block: VB.() -> Unit) { binding?.block() }

    fun showSuccessToast(action: String?) {
        ToastUtils.showShort(action)
    }

    /**
     * Skipped when the fragment is detached or its activity is finishing.
     * LoadingDialog.getOrCreate is keyed to the activity, so showLoading and hideLoading act on
     * the same instance.
     */
    fun showLoading() {
        val activity = getActivity()
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getOrCreate(activity).showLoading()
        }
    }

    fun hideLoading() {
        val activity = getActivity()
        if (activity != null && !activity.isFinishing()) {
            LoadingDialog.getOrCreate(activity).hideLoading()
        }
    }

    fun navigateTo(webUrl: String?) {
        getPostcard(webUrl).navigation()
    }

    /**
     * The user counts as logged in when the stored token is non-empty. With no token and isShow
     * true, the login tip appears; the login state is returned either way.
     */
    fun checkLogin(isShow: Boolean): Boolean {
        val isLogin = !TextUtils.isEmpty(RepositoryManager.getInstance().getStoredToken())
        if (!isLogin && isShow) {
            showLoginTip(getString(R.string.tip_login))
        }
        return isLogin
    }

    fun showLoginTip(msg: String?) {
        val loginTipDialog = LoginTipDialog.getInstance(getContext())
        loginTipDialog.showMessage(msg)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * A page event goes to the analytics agent only when getPageName returns a non-empty name.
     */
    override fun onResume() {
        super.onResume()
        val pageName = getPageName()
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onEvent(getActivity(), pageName)
        }
        resumed = true
    }

    private var permissionTipDialog: CommonTipDialog? = null
    private var rxPermissions: RxPermissions? = null
    private var permissionListener: OnCompletePermissionListener? = null
    private var permissions: Array<out String>? = null

    /**
     * Replaces any earlier listener and permission list. The request runs through
     * postWhenViewReady, which calls checkAndRequestPermissions.
     */
    fun requestPermissions(listener: OnCompletePermissionListener?, vararg checkPermissions: String) {
        this.permissionListener = listener
        this.permissions = checkPermissions

        rxPermissions = RxPermissions(this)
        this.postWhenViewReady { BaseDialogFragment.retryPermissionRequest(this) }
    }

    @SuppressLint("CheckResult", "AutoDispose")
    private fun checkAndRequestPermissions() {
        // Returns without requesting when the fragment is inactive, when the list is null or
        // empty, or when requestPermissions was never called.
        if (!isFragmentActive() || this.permissions.isNullOrEmpty() || this.rxPermissions == null) {
            return
        } else {
            val permList = this.permissions!!
            // requestEach emits one Permission per requested name, and each goes to
            // onPermissionResult. For example, with two permissions that are both granted,
            // onGranted runs twice.
            rxPermissions!!.requestEach(*permList)?.subscribe { result: Permission? ->
                BaseDialogFragment.callPermissionHandler(
                    { permission: Permission? ->
                        BaseDialogFragment.onPermissionResult(
                            this,
                            permission!!
                        )
                    },
                    result
                )
            }
        }
    }

    interface BaseOnDismissListener {
    }

    interface OnCompletePermissionListener {
        fun onGranted()
    }

    companion object {
        // request code used when returning from the system permission settings page
        private val PERMISSION_REQUEST_CODE: Int = 15349
        /**
         * Casts the untyped result to Permission before calling the handler. A null value throws
         * at the cast.
         */
        @JvmStatic
        private fun callPermissionHandler(handler: Function1<Permission?, Unit?>, value: Any?) {
            handler.invoke(value as Permission)
        }

        @JvmStatic
        fun onPermissionResult(
            fragment: BaseDialogFragment<*, *>,
            permission: Permission
        ) {
            // When granted, the listener is told and the tip dialog is dismissed if it is resumed.
            // When denied but a rationale may be shown, the whole list is requested again. When
            // denied permanently, the denied subset is collected and the settings tip is shown.
            if (permission.granted) {
                fragment.permissionListener?.onGranted()
                val tipDialog = fragment.permissionTipDialog
                if (tipDialog != null && tipDialog.isPageResumed()) {
                    fragment.permissionTipDialog?.dismiss()
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                fragment.checkAndRequestPermissions()
            } else {
                // The full stored list is passed in, and PermissionTools filters it down to the
                // permissions still denied.
                val deniedPermissions = PermissionTools.getDeniedPermissions(fragment.context, *fragment.permissions!!)
                fragment.showPermissionDeniedTip(deniedPermissions)
            }
        }

        /**
         * Runs the first permission check once the view is ready.
         */
        @JvmStatic
        fun retryPermissionRequest(fragment: BaseDialogFragment<*, *>) {
            fragment.checkAndRequestPermissions()
        }

        /**
         * Runs the permission check again after the user returns from the settings page.
         */
        @JvmStatic
        fun recheckPermissionRequest(fragment: BaseDialogFragment<*, *>) {
            fragment.checkAndRequestPermissions()
        }

        @JvmStatic
        fun openPermissionSettings(fragment: BaseDialogFragment<*, *>, view: View) {
            // useManagerPage chooses between the permission settings page and the app details
            // page. Both return through onActivityResult with PERMISSION_REQUEST_CODE.
            if (!PermissionTools.useManagerPage(fragment.context)) {
                JumpPermissionManagement.jumpToAppDetails(
                    fragment,
                    PERMISSION_REQUEST_CODE
                )
            } else {
                JumpPermissionManagement.jumpToPermissionSettings(
                    fragment,
                    PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    private fun showPermissionDeniedTip(failPermissions: Array<out String?>?) {
        if (failPermissions != null && failPermissions.isNotEmpty()) {
            // Builds a Chinese prompt that names the storage, phone-state and camera permissions;
            // any other permission adds no text. A joining word goes before the phone or camera
            // text only if storage came earlier in the list.
            val permissionBuilder = StringBuilder("应用需要")
            var hasStorage = false
            for (permissionStr in failPermissions) {
                if ("android.permission.WRITE_EXTERNAL_STORAGE" == permissionStr) {
                    permissionBuilder.append("储存权限")
                    hasStorage = true
                } else if ("android.permission.READ_PHONE_STATE" == permissionStr) {
                    if (hasStorage) {
                        permissionBuilder.append("和")
                    }
                    permissionBuilder.append("获取手机唯一标识的电话权限")
                } else if ("android.permission.CAMERA" == permissionStr) {
                    if (hasStorage) {
                        permissionBuilder.append("和")
                    }
                    permissionBuilder.append("相机权限")
                }
            }

            permissionBuilder.append("，请您授予权限")
            // The tip cannot be dismissed by touching outside it or by back. Its single button
            // opens the settings through openPermissionSettings.
            this.permissionTipDialog = CommonTipDialog.Builder().setTitle("温馨提示").setContent(permissionBuilder.toString()).setCanceledOnTouchOutside(false)
                .setCancelable(false).setRightButtonText("确定").setRightButtonListener { view ->
                    BaseDialogFragment.openPermissionSettings(
                        this,
                        view
                    )
                }.build()
            if (this.permissionTipDialog != null) {
                this.permissionTipDialog!!.setCancelable(false)
            }
            if (this.permissionTipDialog != null) {
                // Shown on the child fragment manager, so the tip belongs to this dialog's own
                // fragment hierarchy.
                this.permissionTipDialog!!.show(this.getChildFragmentManager(), null)
            }
        }
    }

    /**
     * Filled in onViewCreated from createCaptchaListener. It stays null unless a subclass
     * overrides that hook.
     */
    private var captchaListener: CaptchaListener? = null

    open fun createCaptchaListener(): CaptchaListener? {
        return null
    }

    /**
     * Does nothing unless createCaptchaListener returned a listener when the view was created.
     */
    fun showCaptcha() {
        val listener = captchaListener
        if (listener != null) {
            NetEaseCaptchaUtil.renderCaptcha(getActivity(), listener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the settings page with this code runs the full check again. That either
        // requests once more or shows the tip again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            runIfFragmentReady { BaseDialogFragment.recheckPermissionRequest(this) }
        }
    }

    /**
     * True only when userRole equals AGENT. A null or empty role gives false.
     */
    open fun isAgent(): Boolean {
        return !TextUtils.isEmpty(AccountRepository.obtain().userRole) && TextUtils.equals(
            AccountRepository.obtain().userRole,
            "AGENT"
        )
    }
}
