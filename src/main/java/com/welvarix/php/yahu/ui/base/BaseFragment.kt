/*
 * Provides a generic base for the app's screens, layered on the runtime BaseFragment, that wires
 * up a view binding or ButterKnife, a shared pull-to-refresh layout and paging RecyclerView, the
 * status bar, a captcha listener and ARouter injection. onViewCreated drives setup in a fixed
 * order and calls open hooks (createAdapter, getStatusBarType, createCaptchaListener,
 * initViewsAndEvents, observeViewModel) that subclasses override, and onDestroyView releases what
 * that setup created. Paged loading relies on the shared page counter and adapter: a subclass
 * fetches a page, then passes the result to setPageData, or calls loadMoreFailed. Runtime
 * permissions go from requestPermissions through checkAndRequestPermissions to a settings-page tip
 * dialog, and come back through onActivityResult. Lifecycle callbacks also report page start, page
 * end and events to MobclickAgent and keep a resumed flag.
 */
package com.welvarix.php.yahu.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.fragment.BaseFragment as RuntimeBaseFragment
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.AppApplication
import com.welvarix.php.yahu.data.source.entity.common.FtpTips
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.FragmentUtil
import com.welvarix.php.yahu.ui.utils.LoadingDialog
import com.sk.weichat.util.NetEaseCaptchaUtil
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask

/**
 * P is used only as the return type of createPresenter and VB only as that of createViewBinding;
 * both may be nullable, and the default hooks return null.
 */
open class BaseFragment<P : Presenter<*>?, VB : ViewBinding?> : RuntimeBaseFragment() {
    /**
     * Looked up by the common_swipe id in onViewCreated; it stays null when the layout has no such
     * view, and every use here checks for null.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Looked up by the common_paging_rv id; setupRecyclerView installs an adapter only when both
     * this view and the adapter are non-null.
     */
    var recyclerView: RecyclerView? = null
    var shareDialog: CommonTipDialog? = null
    /**
     * Set from createAdapter in setupRecyclerView; setPageData and loadMoreFailed act on it only
     * while it is non-null.
     */
    var adapter: BaseQuickAdapter<Any, *>? = null
    /**
     * Next page to load. It is reset to 1 when the adapter is installed and raised by one on every
     * setPageData call, so after the first page arrives it reads 2.
     */
    var page = 1
    /**
     * Held from onCreateView until onDestroyView, which nulls it so the destroyed view tree is not
     * kept alive.
     */
    var binding: VB? = null
    var unbinder: Unbinder? = null
    /**
     * True between onResume and onPause; read through isPageResumed.
     */
    var resumed = false

    /**
     * Set from createCaptchaListener during onViewCreated. showCaptcha does nothing while it is
     * null, and onDestroyView tears the captcha down only when it is set.
     */
    var captchaListener: CaptchaListener? = null

    /**
     * A new instance bound to this fragment is created on each requestPermissions call.
     */
    var rxPermissions: RxPermissions? = null

    /**
     * 跳转设置中心的提示dialog
     */
    var permissionTipDialog: CommonTipDialog? = null

    /**
     * 需要动态申请的权限
     */
    var permissions: Array<out String>? = null

    /**
     * 申请完成的权限回调接口
     */
    var permissionListener: OnCompletePermissionListener? = null

    open fun createPresenter(): P? {
        return null
    }

    open val pageName: String?
        get() = null

    /**
     * Uses the LoginTipDialog instance for the current context; onDestroyView clears that
     * instance.
     */
    fun showLoginTip(msg: String?) {
        LoginTipDialog.getInstance(getContext()).showMessage(msg)
    }

    /**
     * Does nothing when there is no host activity or it is finishing; hideLoading goes through the
     * same getOrCreate lookup to reach the dialog.
     */
    open fun showLoading() {
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialog.getOrCreate(activity!!).showLoading()
        }
    }

    open fun hideLoading() {
        if (activity != null && !activity!!.isFinishing) {
            LoadingDialog.getOrCreate(activity!!).hideLoading()
        }
    }

    /**
     * Unlike finishActivitySafely, this does not require isAdded, only a non-null activity.
     */
    open fun finishActivity() {
        if (activity != null) {
            (activity as Activity?)!!.finish()
        }
    }

    fun finishActivitySafely() {
        if (isAdded && activity != null) {
            (activity as Activity?)!!.finish()
        }
    }

    /**
     * Also called from onPause, so a spinner left running by an unfinished refresh does not stay
     * on screen.
     */
    fun stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.isRefreshing = false
        }
    }

    fun openBrowser(
        openType: String?, openUrl: String?, title: String?
    ) {
        if (activity != null) {
            BrowserUtils.openByType(
                activity!!, openType, openUrl, title
            )
        }
    }

    /**
     * Read in onViewCreated: STATUS_BAR_DEFAULT applies the default bar, STATUS_BAR_CUSTOM_VIEW
     * passes getStatusBarView() to StatusBarUtils, and any other value leaves the status bar
     * untouched.
     */
    open fun getStatusBarType(): Int {
        return STATUS_BAR_CUSTOM_VIEW
    }

    open fun getStatusBarView(): View? {
        return null
    }

    /**
     * 设置对应的adapter,子类如果自己实现一个adapter则返回null，adapter的复写从该fragment剥离。
     *
     * @return adapter
     */
    open fun createAdapter(): BaseQuickAdapter<Any, *>? {
        return null
    }

    /**
     * 位于FragmentLayout要设置一个空布局
     */
    open fun getEmptyViewResId(): Int {
        return 0
    }

    /**
     * @return 是否开启上拉加载,默认开启
     */
    open fun isLoadMoreEnabled(): Boolean = true

    /**
     * The default back action finishes the host activity.
     */
    open fun onBackClick() {
        finishActivity()
    }

    /**
     * Called by the swipe layout's refresh listener that initViews installs; the default does
     * nothing.
     */
    open fun onRefreshData() {}
    /**
     * 当对recyclerView进行分页数据配置时，调用该方法。
     *
     * @param isFirstPage 是否第一页数据
     * @param hasMoreData 是否还有更多数据
     * @param list        数据实体
     */
    open fun setPageData(
        isFirstPage: Boolean,
        hasMoreData: Boolean,
        list: List<Any>?
    ) {
        // The empty view is set only for the first page, so an empty later page does not swap the
        // list for the empty layout.
        if (isFirstPage && getEmptyViewResId() != 0 && adapter != null) {
            adapter!!.setEmptyView(getEmptyViewResId())
        }
        // Raised before the data is applied and regardless of list size, e.g. page goes 1 → 2
        // after the first load and 2 → 3 after the next.
        page++
        if (isFirstPage) {
            if (adapter != null) {
                adapter!!.setList(list)
            }
        } else {
            if (list != null && adapter != null) {
                adapter!!.addData(list)
            }
        }
        // loadMoreEnd marks that no more pages exist, while loadMoreComplete lets the next
        // load-more start; adapters without a load-more module skip both.
        if (!hasMoreData) {
            if (adapter != null && adapter!!.loadMoreModule != null) {
                adapter!!.loadMoreModule!!.loadMoreEnd()
            }
        } else {
            if (adapter != null && adapter!!.loadMoreModule != null) {
                adapter!!.loadMoreModule!!.loadMoreComplete()
            }
        }
    }

    /**
     * do not call this method manually, this method is called when the view is created. is you want to set you own adapter, you should complete the function. This method will be rewrite the adapter function.
     *
     * @param savedInstanceState onViewCreated参数
     */
    open fun setupRecyclerView(savedInstanceState: Bundle?) {
        GLogger.logInfoTag("BaseFragment", "Top Fragment: " + javaClass.simpleName)
        // Runs after initViews, so an override can already use views bound by ButterKnife or the
        // view binding.
        adapter = createAdapter()
        // Nothing is installed unless both an adapter and the common_paging_rv view exist; in that
        // case page keeps its earlier value.
        if (adapter != null && recyclerView != null) {
            adapter!!.adapterAnimation = AlphaInAnimation()
            if (isLoadMoreEnabled()) {
                if (adapter != null && adapter!!.loadMoreModule != null) {
                    adapter!!.loadMoreModule!!.isEnableLoadMore = true
                }
                if (adapter != null && adapter!!.loadMoreModule != null) {
                    adapter!!.loadMoreModule!!.setOnLoadMoreListener { }
                }
            }
            // Always a vertical LinearLayoutManager; a subclass that needs another layout has to
            // set it afterwards, e.g. in initViewsAndEvents.
            recyclerView!!.layoutManager = LinearLayoutManager(activity)
            recyclerView!!.adapter = adapter
            // Reset so the first fetch after the view is created, or created again, asks for page
            // 1.
            page = 1
        }
    }

    fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean) {
        // Uses the activity's manager and android.R.id.content, so the fragment takes over the
        // whole content area. With no activity the chain yields null and nothing is committed;
        // with an activity, a null fragment throws here.
        val fragmentTransaction = activity?.supportFragmentManager
            ?.beginTransaction()?.replace(android.R.id.content, fragment!!)
        if (addToBackStack) {
            fragmentTransaction?.addToBackStack(null)
        }
        // commitAllowingStateLoss lets this run after onSaveInstanceState, at the cost of the
        // change possibly not being restored.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    open fun pushFragmentByPath(fragmentPath: String?, name: String?) {
        if (fragmentPath == null || fragmentPath.isEmpty()) {
            return
        }
        // navigation() on the built postcard must return a Fragment for that route, otherwise the
        // cast throws. The result is switched in from topFragment in the activity's content
        // container under the given name.
        FragmentUtil.switchFragment(
            activity?.supportFragmentManager,
            topFragment,
            buildPostcard(fragmentPath).navigation() as Fragment,
            android.R.id.content,
            name
        )
    }

    open fun pushFragment(fragment: Fragment?, name: String?) {
        if (fragment == null) {
            return
        }
        // Switches from topFragment rather than from this, so a nested child pushes at the
        // activity level.
        FragmentUtil.switchFragment(
            activity?.supportFragmentManager,
            topFragment,
            fragment,
            android.R.id.content,
            name
        )
    }

    /**
     * 顶层fragment
     */
    val topFragment: Fragment
        get() {
            // With no activity the fragment itself is returned. Otherwise it climbs parents, e.g.
            // from a grandchild of an activity-level fragment it climbs two steps and returns that
            // fragment; it stops early at any fragment with no parent.
            val supportFragmentManager = activity?.supportFragmentManager
            if (supportFragmentManager != null) {
                var fragment: Fragment = this
                // 向上查找直到 fragment 挂在 activity 的 FragmentManager 上
                while (fragment.parentFragmentManager != supportFragmentManager
                    && fragment.parentFragment != null
                ) {
                    fragment = fragment.requireParentFragment()
                }
                return fragment
            }
            return this
        }

    /**
     * 显示dialog
     *
     * @param dialogFragment dialog
     * @param tag            标签
     */
    open fun showDialog(dialogFragment: DialogFragment, tag: String?) {
        // Goes through the child manager, so the dialog is tied to this fragment's lifecycle.
        showDialog(childFragmentManager, dialogFragment, tag)
    }

    fun showDialog(
        fragmentManager: FragmentManager, dialogFragment: DialogFragment?, tag: String?
    ) {
        // A dialog that is already added is not added again, so repeated calls do not stack
        // copies.
        if (null != dialogFragment && !dialogFragment.isAdded) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialogFragment, tag).commitAllowingStateLoss()
        }
    }

    fun isPageResumed(): Boolean {
        return resumed
    }
    /*dialog for third part account program.*/
    /**
     * 处理三方分享
     *
     * @param typeIndex //0 微信，1 微博，2 QQ
     */
    fun handleShareOperation(typeIndex: Int) {
        // Builds the dialog on a one-shot timer 200 ms later. The task cancels its own timer, then
        // moves to the UI thread because a TimerTask runs on the timer's background thread.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // If the activity is gone by then, nothing is shown; isAdded is checked again once
                // on the UI thread.
                activity?.runOnUiThread {
                if (!isAdded) return@runOnUiThread
                // Index 0, 1 or 2 picks the app name put into the title; any other index leaves it
                // empty, and the right button then only dismisses.
                var stubName: String? = ""
                val titleString: String
                val rightButtonText: String
                if (typeIndex == 0) {
                    stubName = "微信"
                } else if (typeIndex == 1) {
                    stubName = "微博"
                } else if (typeIndex == 2) {
                    stubName = "QQ"
                }
                titleString = getString(R.string.ae_circle_want_open_app, stubName)
                rightButtonText = getString(R.string.open_cn)
                // Kept in shareDialog so that both button listeners can dismiss it.
                shareDialog = CommonTipDialog.Builder()
                    .setTitle(titleString)
                    .setLeftButtonText(getString(R.string.cancel))
                    .setLeftButtonListener { v: View? ->
                        if (shareDialog != null) {
                            shareDialog!!.dismiss()
                        }
                    }
                    .setRightButtonText(rightButtonText)
                    .setRightButtonListener { v: View? ->
                        when (typeIndex) {
                            //微信
                            0 -> if (AppUtils.isAppInstalled("com.tencent.mm")) {
                                AppUtils.launchApp("com.tencent.mm")
                            } else {
                                showErrorToast(R.string.pls_install_wechat_client_first)
                            }
                            //微博
                            1 -> if (AppUtils.isAppInstalled("com.sina.weibo")) {
                                AppUtils.launchApp("com.sina.weibo")
                            } else {
                                showErrorMessage(this@BaseFragment.getString(R.string.pls_install_app_client_first, "微博"))
                            }

                            //qq
                            2 -> if (AppUtils.isAppInstalled("com.tencent.mqq")) {
                                AppUtils.launchApp("com.tencent.mqq")
                            } else {
                                showErrorMessage(this@BaseFragment.getString(R.string.pls_install_app_client_first, "QQ"))
                            }
                        }
                        // Dismissed after every branch, whether the app was launched or an install
                        // prompt was shown.
                        if (shareDialog != null) {
                            shareDialog!!.dismiss()
                        }
                    }
                    .build()
                if (shareDialog != null) {
                    shareDialog!!.show(childFragmentManager, "open_third_app_dialog")
                }
                }
            }
        }, 200)
    }
    /*登陆相关---------------------------------*/
    /**
     * 当检测登陆时，调用
     * 查看是否已经拥有当前用户
     *
     * @param isShowLoginTipWindow 是否显示tip弹框
     */
    open fun checkLogin(isShowLoginTipWindow: Boolean): Boolean {
        // Logged in means a non-empty stored token; null counts as empty.
        val hasLogin = !TextUtils.isEmpty(RepositoryManager.getInstance().storedToken)
        if (hasLogin == false && isShowLoginTipWindow) {
            showLoginTip(getString(R.string.tip_login))
        }
        return hasLogin
    }

    open fun isAgent(): Boolean {
        val accountRepository = AccountRepository
        // A null or empty role gives false; otherwise only the exact string AGENT, case included,
        // gives true.
        return if (TextUtils.isEmpty(accountRepository.obtain().userRole)) {
            false
        } else TextUtils.equals(
            accountRepository.obtain().userRole,
            "AGENT"
        )
    }

    val userRole: String?
        get() = AccountRepository.obtain().userRole

    /**
     * The four toast helpers behave the same, each showing a short toast; they differ only in
     * taking a resource id or text.
     */
    fun showErrorToast(errorStringId: Int) {
        ToastUtils.showShort(errorStringId)
    }

    fun showSuccessToast(successStringId: Int) {
        ToastUtils.showShort(successStringId)
    }

    //显示错误提示
    fun showErrorMessage(messageText: String?) {
        ToastUtils.showShort(messageText)
    }

    //显示成功提示
    fun showSuccessMessage(messageText: String?) {
        ToastUtils.showShort(messageText)
    }

    fun replaceFragmentById(fragment: Fragment?, addToBackStack: Boolean, containerId: Int) {
        if (fragment == null) return
        // Replaces inside this fragment's own child manager (the container is in its view), unlike
        // replaceFragment, which uses the activity's manager and android.R.id.content.
        val fragmentTransaction = childFragmentManager.beginTransaction()
            .replace(containerId, fragment)
        if (addToBackStack) fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    open val umengEventId: String?
        get() = null

    /**
     * Puts the adapter's load-more into its failed state; call it instead of setPageData when a
     * later page fails.
     */
    open fun loadMoreFailed() {
        if (adapter != null && adapter!!.loadMoreModule != null) {
            adapter!!.loadMoreModule!!.loadMoreFail()
        }
    }

    /**
     * When true, initViews binds ButterKnife to the view and onDestroyView unbinds it.
     */
    open fun shouldBindButterKnife(): Boolean {
        return true
    }

    /**
     * A returned binding's root becomes the fragment view; null falls back to the runtime base's
     * onCreateView.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding(inflater, container)
        return if (binding != null) {
            binding!!.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are optional: findViewById returns null for a missing id, and an
        // IllegalStateException from the lookup is swallowed, leaving both fields as they were.
        try {
            swipeRefreshLayout = view.findViewById<SwipeRefreshLayout?>(R.id.common_swipe)
            recyclerView = view.findViewById<RecyclerView?>(R.id.common_paging_rv)
        } catch (ignored: IllegalStateException) {
        }
        // The order matters: ButterKnife binding and swipe setup come first, then the status bar,
        // presenter, captcha listener and adapter, so initViewsAndEvents and observeViewModel see
        // all of them in place.
        initViews(view)
        when (getStatusBarType()) {
            STATUS_BAR_DEFAULT -> StatusBarUtils.setDefaultStatusBar(activity)
            STATUS_BAR_CUSTOM_VIEW -> StatusBarUtils.setStatusBarView(
                activity,
                getStatusBarView()
            )
        }
        createPresenter()
        captchaListener = createCaptchaListener()
        setupRecyclerView(savedInstanceState)
        initViewsAndEvents(savedInstanceState)
        observeViewModel()
    }

    /** Sets up the views and their listeners; runs after setupRecyclerView. */
    open fun initViewsAndEvents(savedInstanceState: Bundle?) {}

    /** Starts collecting the view model's state and effects; runs last in onViewCreated. */
    open fun observeViewModel() {}

    open fun createCaptchaListener(): CaptchaListener? {
        return null
    }

    /**
     * Renders the captcha only when createCaptchaListener supplied a listener.
     */
    fun showCaptcha() {
        val listener = captchaListener
        if (listener != null) {
            NetEaseCaptchaUtil.renderCaptcha(activity, listener)
        }
    }

    fun showFtpTips(apiErrorResponse: FtpTips?, tipTextViewId: Int) {
        UiUtils.showFtpTips(apiErrorResponse, activity, tipTextViewId)
    }

    /**
     * Binds ButterKnife first, then gives the shared swipe layout four colors and routes each pull
     * to onRefreshData.
     */
    fun initViews(view: View) {
        if (shouldBindButterKnife()) {
            unbinder = ButterKnife.bind(this, view)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setColorSchemeResources(
                R.color.coral,
                R.color.green,
                R.color.violet,
                R.color.skyblue
            )
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setOnRefreshListener { onRefreshData() }
        }
    }

    override fun onDestroyView() {
        // Clears view-scoped state: the binding and ButterKnife views, the permission listener,
        // the captcha when one was set up, and the shared login tip instance.
        super.onDestroyView()
        binding = null
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        if (permissionListener != null) {
            permissionListener = null
        }
        if (captchaListener != null) {
            NetEaseCaptchaUtil.destroy()
        }
        LoginTipDialog.clearInstance()
    }

    /**
     * 返回true时跳过ARouter注入
     *
     * @return
     */
    open fun shouldSkipInject(): Boolean {
        return false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any view exists, so injected fields are ready by
        // onViewCreated.
        if (!shouldSkipInject()) {
            ARouter.getInstance().inject(this)
        }
    }

    fun navigateTo(path: String?) {
        // Navigates to the route at once; buildPostcard instead returns the postcard, so a caller
        // can add extras before navigating.
        ARouter.getInstance().build(path).navigation()
    }

    fun buildPostcard(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * @param onCompletePermissionListener 回调接口
     * @param permission                   申请所需权限
     */
    fun requestPermissions(
        onCompletePermissionListener: OnCompletePermissionListener?, vararg permission: String
    ) {
        // The listener and permissions are stored on the fragment, so a later call overwrites a
        // pending one. checkAndRequestPermissions and onActivityResult both read them, the check
        // being run through runIfFragmentReady.
        permissionListener = onCompletePermissionListener
        this.permissions = permission
        rxPermissions = RxPermissions(this@BaseFragment)
        runIfFragmentReady {
            checkAndRequestPermissions()
        }
    }

    @SuppressLint("CheckResult", "AutoDispose")
    fun checkAndRequestPermissions() {
        // Returns quietly when the fragment is not active or no permissions are stored.
        if (!isFragmentActive() || permissions == null || permissions!!.size == 0) {
            return
        }
        // Branches on each emitted result's granted and shouldShowRequestPermissionRationale
        // flags.
        rxPermissions?.p(*permissions!!)
            ?.subscribe {
                when {
                    // Granted: notifies the listener and closes a tip dialog left by an earlier
                    // denial, but only while that dialog reports itself resumed.
                    it.granted -> {
                        // 自动弹系统框 点击允许
                        if (permissionListener != null) {
                            permissionListener!!.onPermissionComplete()
                        }
                        if (permissionTipDialog != null && permissionTipDialog!!.isPageResumed()) {
                            permissionTipDialog!!.dismiss()
                        }
                    }
                    // This case calls the method again with the same stored permissions.
                    it.shouldShowRequestPermissionRationale -> {
                        checkAndRequestPermissions()
                    }
                    else -> {
                        //点击拒绝
                        showPermissionTip(
                            PermissionTools.getDeniedPermissions(
                                AppApplication.getInstance(),
                                *permissions!!
                            )
                        )
                    }
                }
            }
    }

    fun showPermissionTip(permissions: Array<String>?) {
        // Nothing is shown for an empty list or when the fragment is not attached.
        if (permissions == null || permissions.size == 0 || !isAdded || isDetached) {
            return
        }
        // showComma decides whether 和 joins two phrases, e.g. storage then camera gives
        // 应用需要储存权限和相机权限，请您授予权限. Permissions other than the three checked are left out of the text.
        var showComma = false
        val stringBuilder = StringBuilder("应用需要")
        for (permission in permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                stringBuilder.append("储存权限")
                showComma = true
            } else if (Manifest.permission.READ_PHONE_STATE == permission) {
                if (showComma) {
                    stringBuilder.append("和")
                }
                stringBuilder.append("获取手机唯一标识的电话权限")
                showComma = true
            } else if (Manifest.permission.CAMERA == permission) {
                if (showComma) {
                    stringBuilder.append("和")
                }
                stringBuilder.append("相机权限")
                showComma = true
            }
        }
        stringBuilder.append("，请您授予权限")
        // It cannot be cancelled by touch or back, so the right button is the only way out. Its
        // request code 15349 is the one onActivityResult matches to run the check again.
        permissionTipDialog = CommonTipDialog.Builder()
            .setTitle("温馨提示")
            .setContent(stringBuilder.toString())
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setRightButtonText("确定")
            .setRightButtonListener { v: View? ->
                if (PermissionTools.useManagerPage(context))
                    // PermissionTools.useManagerPage picks between the permission settings page
                    // and the app details page.
                    JumpPermissionManagement.jumpToPermissionSettings(
                        this@BaseFragment, 15349
                    ) else JumpPermissionManagement.jumpToAppDetails(
                    this@BaseFragment, 15349
                )
            }
            .build()
        if (permissionTipDialog != null) {
            permissionTipDialog!!.isCancelable = false
        }
        // Exceptions from adding the dialog are caught and printed, so they do not crash the
        // screen.
        try {
            if (permissionTipDialog != null) {
                childFragmentManager.beginTransaction()
                    .add(permissionTipDialog!!, null)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // On pause this stops the refresh spinner and the loading dialog, ends the analytics page
        // when pageName is set, and clears resumed.
        stopRefreshing()
        hideLoading()
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageEnd(pageName)
        }
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        // pageName and umengEventId are optional; a null or empty value skips that analytics call.
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageStart(pageName)
        }
        if (!TextUtils.isEmpty(umengEventId)) {
            MobclickAgent.onEvent(activity, umengEventId)
        }
    }

    /**
     * Called only from the granted branch of checkAndRequestPermissions.
     */
    interface OnCompletePermissionListener {
        fun onPermissionComplete()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从权限设置页返回
        if (requestCode == 15349) {
            // Coming back from the settings page opened by the tip dialog runs the check again
            // with the stored permissions, which closes the dialog if they are now granted.
            runIfFragmentReady {
                checkAndRequestPermissions()
            }
        }
    }

    companion object {
        @JvmField
        val STATUS_BAR_DEFAULT = 1
        @JvmField
        val STATUS_BAR_CUSTOM_VIEW = 2
        @JvmField
        val PAGE_SIZE = 20
    }
}
