/*
 * Base fragment that delays page setup until the page is first resumed with its view in place, and
 * gives subclasses shared helpers for routing, toasts, loading and login dialogs, runtime
 * permissions, captcha and paged lists. onCreateView and onViewCreated build the view and find the
 * common refresh layout and list, then set viewCreated. The first onResume runs lazyLoad, which
 * calls initAdapter, initViewsAndEvents and observeViewModel in that order. Later resumes call
 * onReshow instead. onDestroyView clears dataLoaded, so a recreated view is set up again. Paging
 * is shared through adapter and pageIndex: initAdapter resets the index, and each loadPageData
 * call moves it forward.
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
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.fragment.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.blankj.utilcode.util.AppUtils
import com.welvarix.commonlibrary.permission.JumpPermissionManagement
import com.welvarix.commonlibrary.permission.PermissionTools
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog
import com.welvarix.php.yahu.ui.utils.AppUtil
import com.welvarix.php.yahu.ui.utils.FragmentUtil
import com.welvarix.php.yahu.ui.utils.LoadingDialog
import com.sk.weichat.util.NetEaseCaptchaUtil
import com.welvarix.php.yahu.ui.widget.CustomLoadMoreView
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import com.netease.nis.captcha.CaptchaListener
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import java.util.Timer
import java.util.TimerTask

/**
 * 基类Fragment
 */
open class BaseLazyFragment<P : Presenter<*>, VB : ViewBinding> : BaseFragment() {

    /**
     * Set in onCreateView from createBinding and cleared in onDestroyView; it stays null for
     * subclasses that don't override createBinding.
     */
    var binding:VB? = null

    /**
     * Looked up by the common_swipe id in onViewCreated, so it is null when the layout has no such
     * view; every use goes through a safe call.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Set at the end of onViewCreated; lazyLoad does nothing until it is true.
     */
    var viewCreated = false

    /**
     * Makes lazyLoad run on the first resume of each view only; onDestroyView sets it back to
     * false.
     */
    var dataLoaded = false

    /**
     * 用于UI刷新的RecyclerView
     */
    var recyclerView: RecyclerView? = null

    /**
     * 普通提示框
     */
    var tipDialog: CommonTipDialog? = null

    /**
     * 用于分页加载的RecyclerViewAdapter
     */
    var adapter: BaseQuickAdapter<Any, *>? = null

    /**
     * 是否正在显示
     */
    var resumed = false

    /**
     * ButterKnife的注解绑定
     */
    var unbinder: Unbinder? = null

    /**
     * 验证码的监听
     */
    var captchaListener: CaptchaListener? = null

    /**
     * 用于动态权限的RxPermissions
     */
    var rxPermissions: RxPermissions? = null

    /**
     * Dialog that sends the user to the permission settings page; requestPermissions dismisses it
     * once the permissions come back granted.
     */
    var permissionDialog: CommonTipDialog? = null

    /**
     * 当前分页的页数
     */
    var pageIndex = 1

    /**
     * 是否禁用RecyclerView的加载动画。默认为fasle
     */
    open fun disableAdapterAnimation(): Boolean {
        // Read only in initAdapter; when true, the adapter keeps no alpha-in animation.
        return false
    }

    /**
     * @param showLoginDialog 是否弹出登录界面
     * 判断当前是否处于登录状态
     */
    fun checkLogin(showLoginDialog: Boolean): Boolean {
        // Login means a non-empty stored token, so both a null and an empty token count as logged
        // out.
        val hasLogin = !TextUtils.isEmpty(
            RepositoryManager.getInstance().storedToken
        )
        if (!hasLogin && showLoginDialog) {
            showLoginTip(getString(R.string.tip_login))
        }
        return hasLogin
    }

    /**
     * 跳转页面
     *
     * @param path 路由地址
     */
    fun navigate(path: String?){
        buildPostcard(path).navigation()
    }

    /**
     * @param path
     *
     * 构建路由启动器
     */
    fun buildPostcard(path: String?):Postcard{
        return ARouter.getInstance().build(path)
    }

    /**
     * @param path
     *
     * 获取Arouter的Fragment
     */
    fun getFragmentByPath(path: String?):BaseLazyFragment<*,*>{
        // The cast throws unless navigation returns an instance of BaseLazyFragment for this path.
        return buildPostcard(path).navigation() as BaseLazyFragment<*, *>
    }

    /**
     * @param type 0 微信 1 微博 2 QQ
     * 显示分享的弹框
     */
    fun handleShareOperation(type:Int){
        // The dialog is built and shown on the main thread 200 ms later, posted from a
        // java.util.Timer thread.
        // A type outside 0..2 gives an empty app name, and the open button then only dismisses the
        // dialog.
        val timer = Timer()
        timer.schedule(object :TimerTask(){
            override fun run() {
                // The task runs once, so cancelling here ends the timer's background thread after
                // the single run.
                timer.cancel()
                activity?.runOnUiThread {
                // The fragment can be detached during the 200 ms delay, and getString and
                // childFragmentManager below need it attached.
                if (!isAdded) return@runOnUiThread
                var share: String = ""
                when (type) {
                    0 -> {
                        share = "微信"
                    }
                    1 -> {
                        share = "微博"
                    }
                    2 -> {
                        share = "QQ"
                    }
                }
                // The field is overwritten on each call, and both buttons dismiss whichever dialog
                // the field holds at click time.
                tipDialog = CommonTipDialog.Builder()
                    .setTitle(getString(R.string.ae_circle_want_open_app, share))
                    .setLeftButtonText(getString(R.string.cancel))
                    .setLeftButtonListener { view ->
                        with(tipDialog) {
                            this?.dismiss()
                        }
                    }
                    .setRightButtonText(getString(R.string.open_cn))
                    .setRightButtonListener { view ->
                        when (type) {
                            0 -> {
                                // The package is checked before launch; when it is missing a toast
                                // is shown instead, and the dialog is still dismissed below.
                                val isInstallWx = AppUtils.isAppInstalled("com.tencent.mm")
                                if (!isInstallWx) {
                                    showErrorResId(R.string.pls_install_wechat_client_first)
                                } else {
                                    AppUtils.launchApp("com.tencent.mm")
                                }
                            }
                            1 -> {
                                val isInstallWb = AppUtils.isAppInstalled("com.sina.weibo")
                                if (!isInstallWb) {
                                    showErrorMessage(
                                        getString(
                                            R.string.pls_install_app_client_first,
                                            "微博"
                                        )
                                    )
                                } else {
                                    AppUtils.launchApp("com.sina.weibo")
                                }
                            }
                            2 -> {
                                val isInstallQQ = AppUtils.isAppInstalled("com.tencent.mqq")
                                if (!isInstallQQ) {
                                    showErrorMessage(
                                        getString(
                                            R.string.pls_install_app_client_first,
                                            "QQ"
                                        )
                                    )
                                } else {
                                    AppUtils.launchApp("com.tencent.mqq")
                                }
                            }
                        }
                        // Runs after every branch, including a type with no matching case.
                        with(tipDialog) {
                            this?.dismiss()
                        }
                    }.build()
                tipDialog?.show(childFragmentManager, "open_third_app_dialog")
                }
            }
        },200)
    }

    /**
     * @param errorMsg 提示信息
     * 显示提示
     */
    fun showErrorMessage(errorMsg: String?) {
        ToastUtils.showShort(errorMsg)
    }

    /**
     * @param errorMsgId 提示信息资源文字id
     * 通过资源id显示错误信息
     */
    fun showErrorResId(errorMsgId: Int) {
        ToastUtils.showShort(errorMsgId)
    }

    /**
     * @param successMsgId 提示信息资源文字id
     * 通过资源id显示成功信息
     */
    fun showSuccessResId(successMsgId: Int) {
        ToastUtils.showShort(successMsgId)
    }


    /**
     * 创建Presenter，如需要由子类实现
     *
     * @return 继承Presenter的Presenter实例
     */
    open fun createPresenter(): P? {
        return null
    }

    /**
     * 创建CaptchaListener，如需要由子类实现
     *
     * @return 继承CaptchaListener的Captcha实例
     */
    open fun createCaptchaListener(): CaptchaListener? {
        return null
    }

    /**
     * 处理刷新逻辑
     */
    open fun onRefresh() {}

    /**
     * 结束SwipeRefreshLayout的刷新逻辑
     */
    fun stopRefreshing() {
        // Does nothing when the layout has no refresh view; onPause also calls it so no spinner is
        // left running.
        with(swipeRefreshLayout) { this?.isRefreshing = false }
    }

    /**
     * 创建自定义Adapter，如需要由子类实现
     *
     * @return 自定义Adapter实例
     */
    open fun createAdapter(): BaseQuickAdapter<Any, *>? {
        return null
    }

    /**
     * 由子类实现是否需要LoadMore
     *
     * @return 是否需要LoadMore更多
     */
    open fun isLoadMoreEnabled(): Boolean {
        // Read only in initAdapter; returning false leaves the adapter's load-more module switched
        // off.
        return true
    }

    /**
     * 加载页面数据
     *
     * @param clear        是否需要清除数据列表
     * @param hasMorePages false表示没有更多的分页
     * @param newData      本次加载的数据List
     */
    fun loadPageData(clear: Boolean, hasMorePages: Boolean, newData: List<Any>?) {
        // The empty view is set only on a clearing load and only when a subclass gives a non-zero
        // layout id, so an empty first page shows it.
        if (clear && getEmptyViewId() != 0) {
            adapter?.setEmptyView(getEmptyViewId())
        }
        // The index grows on every call, clearing or not: after initAdapter sets 1, the first load
        // makes it 2 and the next append makes it 3.
        pageIndex++
        if (clear) {
            // A clearing load replaces the whole list. An appending load with null data adds
            // nothing but still updates the page index and the load-more state.
            adapter?.setList(newData?.toMutableList())
        } else if (newData != null) {
            adapter?.addData(newData)
        }
        // loadMoreEnd marks the list as finished, while loadMoreComplete lets the next scroll to
        // the end start another load.
        if (!hasMorePages) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * 加载页面失败
     */
    fun onLoadMoreFailed() {
        // Call only after initAdapter has set an adapter, because the non-null assertion throws
        // when there is none.
        adapter!!.loadMoreModule.loadMoreFail()
    }

    /**
     * 开启手机权限设置界面
     * @ param fragment Fragment参数
     */
    private fun openPermissionSettings(fragment:BaseLazyFragment<*, *>?,v:View?){
        // 15349：跳转权限设置页的请求码
        if (PermissionTools.useManagerPage(context)) {
            // The settings page is chosen by PermissionTools. Both pages use the same request
            // code, which onActivityResult matches in order to request again.
            JumpPermissionManagement.jumpToPermissionSettings(fragment, 15349)
        } else {
            JumpPermissionManagement.jumpToAppDetails(fragment, 15349)
        }
    }

    /**
     * 所需的动态权限列表
     */
    var permissions:Array<String>? = null
    /**
     * 申请动态权限
     */
    @SuppressLint("CheckResult", "AutoDispose")
    private fun requestPermissions() {
        if (isFragmentActive()) {
            // Nothing is requested while the fragment is inactive, when rxPermissions is unset, or
            // when the permission list is null or empty.
            if (rxPermissions == null || permissions == null || permissions?.size == 0) return
            // p (requestEachCombined) emits one combined Permission result for all requested
            // permissions, so this handler runs once per request.
            rxPermissions!!
                .p(*permissions!!)
                .subscribe { permission: Permission ->
                    if (permission.granted) {
                        // Once the permissions come back granted, the go-to-settings dialog is
                        // dismissed, but only if it is currently showing.
                        if (permissionDialog != null && permissionDialog!!.isPageResumed()) {
                            permissionDialog?.dismiss()
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 还未拒绝
                        requestPermissions()
                    } else {
                        // 弹框提醒前往设置
                        showPermissionRationale(
                            PermissionTools.getDeniedPermissions(
                                context, *permissions!!
                            )
                        )
                    }
                }
        }
    }

    /**
     * 展示所需的权限请求Dialog
     * @param permissions 所需的动态权限列表
     */
    private fun showPermissionRationale(permissions: Array<String?>?) {
        // The message names only storage, phone state and camera, joined with 和. For example,
        // storage plus camera gives 应用需要储存权限和相机权限，请您授予权限. Other permissions in the array are left
        // out of the text.
        if (permissions == null || permissions.size == 0) return
        val builder = StringBuilder("应用需要")
        var addAnd = false
        for (permission in permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                if (addAnd) {
                    builder.append("和")
                }
                builder.append("储存权限")
                addAnd = true
            } else if (Manifest.permission.READ_PHONE_STATE == permission) {
                if (addAnd) {
                    builder.append("和")
                }
                builder.append("获取手机唯一标识的电话权限")
                addAnd = true
            } else if (Manifest.permission.CAMERA == permission) {
                if (addAnd) {
                    builder.append("和")
                }
                builder.append("相机权限")
                addAnd = true
            }
        }
        builder.append("，请您授予权限")
        // The dialog can't be cancelled by touch or back, so the confirm button, which opens the
        // settings page, is the only way out.
        permissionDialog = CommonTipDialog.Builder()
            .setTitle("温馨提示")
            .setContent(
                builder.toString()
            )
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setRightButtonText("确定")
            .setRightButtonListener { view -> openPermissionSettings(this,view) }
            .build()
        permissionDialog?.isCancelable = false
        // commit throws when the fragment manager has already saved its state. The exception is
        // printed and the dialog is simply not shown.
        try {
            permissionDialog?.let { dialog ->
                childFragmentManager.beginTransaction().add(dialog, null).commit()
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter fills this fragment's autowired fields from the route extras before any subclass
        // code runs.
        ARouter.getInstance().inject(this)
    }

    open fun getEmptyViewId():Int{
        // Zero means there is no empty view; loadPageData checks for it.
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a subclass gives a binding, its root is the page view; otherwise the parent class
        // builds the view.
        binding = createBinding(inflater, container)
        return if (binding != null){
            binding?.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB?{
        return null
    }

    override fun onResume() {
        super.onResume()
        // Page tracking starts only for fragments that name their page, and onPause ends it under
        // the same name.
        if (!TextUtils.isEmpty(pageName)) {
            pageName?.let { MobclickAgent.onPageStart(it) }
        }
        if (!TextUtils.isEmpty(umengEventId)) {
            MobclickAgent.onEvent(activity, umengEventId)
        }
        this.resumed = true
        // The first resume of a view does the full setup, and later resumes of the same view only
        // call onReshow.
        if (!dataLoaded) {
            lazyLoad()
            dataLoaded = true
        } else {
            onReshow()
        }
    }

    /**
     * Hook for refreshing data when the page is shown again after its first load.
     */
    open fun onReshow() {}

    override fun onPause() {
        super.onPause()
        // Clears the refresh spinner and the loading dialog so neither stays up while the page is
        // hidden.
        stopRefreshing()
        hideLoading()
        if (!TextUtils.isEmpty(pageName)) {
            pageName?.let { MobclickAgent.onPageEnd(it) }
        }
        this.resumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldBindButterKnife()) {
            // Binding happens before the common views are looked up. The unbinder is kept so
            // onDestroyView can release it.
            unbinder = ButterKnife.bind(this, view)
        }
        try { // 防止找不到该组件
            swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.common_swipe)
            recyclerView = view.findViewById<RecyclerView>(R.id.common_paging_rv)
        } catch (e: IllegalStateException) {
        }
        with(swipeRefreshLayout) {
            // The colors and the pull listener are set only when the layout has the common refresh
            // view. A pull calls onRefresh, and the subclass is expected to end it with
            // stopRefreshing.
            this?.setColorSchemeResources(
                R.color.coral,
                R.color.green,
                R.color.violet,
                R.color.skyblue
            )
            this?.setOnRefreshListener {
                onRefresh()
            }
        }
        // Set last, so lazyLoad only ever runs after the views and the refresh listener are ready.
        viewCreated = true
    }

    /**
     * 是否需要用ButterKnife进行注解
     */
    open fun shouldBindButterKnife(): Boolean {
        // Subclasses that use only view binding can return false. unbinder then stays null and
        // onDestroyView skips unbinding.
        return true
    }

    /**
     * 视图创建后加载页面
     */
    fun lazyLoad() {
        // The order matters: initAdapter creates the adapter and the captcha listener before
        // initViewsAndEvents and observeViewModel can use them.
        if (!viewCreated) return
        initAdapter(null)
        initViewsAndEvents(null)
        observeViewModel()
    }

    /** Sets up the views and their listeners once the page is first shown, after initAdapter. */
    open fun initViewsAndEvents(savedInstanceState: Bundle?) {}

    /** Starts collecting the view model's state and effects; runs after initViewsAndEvents. */
    open fun observeViewModel() {}

    /**
     * 事件Id，如需要由子类实现
     */
    open val umengEventId: String?
        get() = null

    /**
     * 状态栏View
     */
    open fun getStatusBarView():View?{return null}

    /**
     * 状态栏模式（0叠加、1透明、2占茌）（沉浸式全局有用）
     */
    open fun getStatusBarMode(): Int{
        // initAdapter makes 1 transparent and 2 use getStatusBarView. Any other value, such as 0,
        // leaves the status bar as it is.
        return 2
    }

    /**
     * 页面名字，如需要由子类实现
     */
    open val pageName: String?
        get() = null

    /**
     * 创建布局管理器，如需要由子类实现
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    /**
     * @param title 标题
     * @param openType 打开类型
     * @param openUrl 打开路径
     * 按打开类型打开链接
     */
    fun openBrowser(openType: String?, openUrl:String?, title:String?){
        // Does nothing while the fragment has no activity.
        getActivity()?.let { BrowserUtils.openByType(it, openType, openUrl, title) }
    }

    fun replaceChildFragment(fragment: Fragment?, addToBackStack: Boolean, idRes:Int) {
        // A null fragment is ignored. With addToBackStack, pressing back brings back the child
        // that was replaced.
        if (fragment == null) return
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            .replace(idRes, fragment)
        if (addToBackStack) {
            ft.addToBackStack(null)
        }
        ft.commit()
    }

    fun showFragment(fragment: Fragment?, flag:String?){
        if (fragment == null) return
        // The switch happens in the activity's content container, starting from the outermost
        // ancestor fragment that the activity hosts, not from this nested fragment.
        FragmentUtil.switchFragment(
            this.activity?.supportFragmentManager,
            this.topFragment,
            fragment,
            android.R.id.content,
            flag
        )
    }

    private val topFragment: Fragment
        get() {
            // Climbs until it reaches a fragment owned by the activity's manager. For a child C in
            // parent P hosted by the activity: C's manager is P's child manager, so it moves to P.
            // P's manager is the activity's, so P is returned. A detached fragment returns itself.
            var fragment: Fragment = this
            val fManager = activity?.supportFragmentManager ?: return this

            // fragment的FragmentManager就不是TopFragment的FragmentManager
            // 并且fragment的parentFragment不为空
            while (fragment.parentFragmentManager != fManager && fragment.parentFragment != null) {
                fragment = fragment.parentFragment!!
            }
            return fragment
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从权限设置页返回
        if (requestCode == 15349) {
            // Returning from the settings page checks the permissions again, and the request is
            // put off through runIfFragmentReady.
            runIfFragmentReady {
                // 重新申请权限
                requestPermissions()
            }
        }
    }

    /**
     * 初始化页面（状态栏、Presenter、分页列表）
     *
     * @param savedInstanceState 保存的状态
     */
    open fun initAdapter(savedInstanceState: Bundle?) {
        // Logs the concrete subclass name each time a page is set up.
        GLogger.logInfoTag("BaseLazyFragment", "Top Fragment: " + javaClass.simpleName)
        // 0. 设置沉状态栏
        when(getStatusBarMode()){
            1 -> {
                StatusBarUtils.setTransparent(activity)
            }
            2 -> {
                // Default mode. The subclass's status bar view is handed to StatusBarUtils, and it
                // may be null.
                StatusBarUtils.setStatusBarView(activity, getStatusBarView())
            }
        }
        // 1. 创建Presenter
        createPresenter()
        // 2. 创建CaptchaListener
        captchaListener = createCaptchaListener()
        // 3. 创建自定义Adapter
        adapter = createAdapter()
        // 4. 配置分页列表
        if (adapter != null && recyclerView != null) {
            // List setup runs only when a subclass gives an adapter and the layout has the common
            // list, so pageIndex is reset only in that case.
            if (!disableAdapterAnimation()) {
                adapter?.adapterAnimation = AlphaInAnimation()
            }
            if (isLoadMoreEnabled()) {
                // Load-more is switched on with an empty listener and the custom footer view.
                adapter?.loadMoreModule?.isEnableLoadMore = true
                // 加载更多时不做默认处理
                adapter?.loadMoreModule?.setOnLoadMoreListener {
                }
                adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
            }
            // 设置布局管理器（为子类可能需要特殊处理的布局添加特定LayoutManager处理）
            val layoutManager = createLayoutManager()
            // A subclass's layout manager is used when given, otherwise a vertical linear one.
            recyclerView?.layoutManager = layoutManager ?: LinearLayoutManager(activity)
            recyclerView?.adapter = adapter
            pageIndex = 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released so the fragment keeps no reference to views that are gone.
        binding = null
        if (unbinder != null) {
            unbinder?.unbind()
        }
        if (captchaListener != null) {
            // The captcha is torn down only when a listener was created in initAdapter.
            NetEaseCaptchaUtil.destroy()
        }
        // 清除登录弹框的缓存
        LoginTipDialog.clearInstance()
        // 重置状态
        dataLoaded = false
    }

    fun showLoading() {
        val context = getActivity()
        // One dialog per activity through getOrCreate. Nothing is shown while the fragment is
        // detached or the activity is finishing.
        if (context != null && !context.isFinishing) {
            LoadingDialog.getOrCreate(context).showLoading()
        }
    }

    /**
     * 隐藏加载款
     */
    fun hideLoading() {
        val context = getActivity()
        // Uses the same guard and the same per-activity dialog as showLoading, and onPause calls
        // it as well.
        if (context != null && !context.isFinishing) {
            LoadingDialog.getOrCreate(context).hideLoading()
        }
    }

    /**
     * 开始验证码校验（会有弹窗）
     */
    fun startCaptcha() {
        // The local copy lets the null check hold. Without a listener from createCaptchaListener
        // this does nothing.
        val tempListener = captchaListener
        if (tempListener != null) {
            NetEaseCaptchaUtil.renderCaptcha(activity, tempListener)
        }
    }

    fun showDialog(dialogFragment: DialogFragment, tag: String?) {
        // Dialogs shown here belong to this fragment's child manager, so they go away with the
        // fragment.
        showDialogInManager(this.childFragmentManager, dialogFragment, tag)
    }

    fun showDialogInManager(
        fm: FragmentManager, dialogFragment: DialogFragment?,
        tag: String?
    ) {
        // 仅在弹出框尚未添加时显示
        if (dialogFragment != null && !dialogFragment.isAdded) {
            // Adding an instance that is already added throws, so the isAdded check turns a
            // repeated call into a no-op.
            val ft = fm.beginTransaction()
            ft.add(dialogFragment, tag).commit()
        }
    }

    fun showLoginTip(msg: String?) {
        // Uses the shared login dialog instance, which onDestroyView clears.
        LoginTipDialog.getInstance(context).showMessage(msg)
    }

    fun finishActivity(){
        val activity: Activity? = activity
        activity?.finish()
    }

    open fun exitPage(){
        // By default leaving the page finishes the host activity; subclasses can override it to
        // leave another way.
        finishActivity()
    }

    companion object
}
