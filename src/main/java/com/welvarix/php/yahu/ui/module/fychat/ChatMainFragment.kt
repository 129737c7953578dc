package com.welvarix.php.yahu.ui.module.fychat

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.norvonor.runtime.extension.compat.setStatusBarColorAndDarkMode
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FyChatLogInResponse
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.fychat.adapter.ChatMainViewPagerAdapter
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.pages.SharedHomeViewModel
import com.welvarix.php.yahu.ui.utils.RxLifecycleUtils
import com.welvarix.sport.sdk.core.toast
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentChatMainBinding
import com.sk.weichat.sdk.ChatSdk
import com.sk.weichat.sdk.ui.ChatHomeFragment
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 消息-聊天 Tab。
 *
 * - 进入 Tab（[setShowPage]）且宿主已登录时调 `addFyLogIn`，由服务端返回 uuId 存入 [sessionUuId]。
 * - 离开 Tab 时以 outFlag=1 调 `addFyLogOut`；账号登出（[onAccountLogout]）或 [onDestroyView] 时若仍有 [sessionUuId]，以 outFlag=2 上报。
 */
@AndroidEntryPoint
class ChatMainFragment :
    Hilt_ChatMainFragment<FragmentChatMainBinding>(),
    ChatSdk.ChatSdkStatusListener {

    private val viewModel: ChatMainViewModel by viewModels()

    private var pagerAdapter: ChatMainViewPagerAdapter? = null
    private var initPages: List<Fragment>? = null
    private var chatPages: List<Fragment>? = null
    private var pagesReady = false
    private var curShow = false
    private var activeUserId: String? = null
    private var pendingUserId: String? = null
    private var retryRunnable: Runnable? = null
    private var retryCount = 0

    /** 当前用户在 fychat 服务端的短 uuId（由 `addFyLogIn` 成功返回），作为 `addFyLogOut` 的 uuId 入参。 */
    private var sessionUuId: String? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentChatMainBinding {
        return FragmentChatMainBinding.inflate(inflater, parent, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // The badge observer is tied to the view lifecycle, so it stops with the view.
        ViewModelProvider(requireActivity())[SharedHomeViewModel::class.java].shouldShowMessageBadge
            .observe(viewLifecycleOwner) { should ->
                binding?.notifyRedDot?.visibility =
                    if (should == true) View.VISIBLE else View.GONE
            }
        // The guide pages are the ChatInitFragment plus an inbox page. They are built once per
        // view and reused by showInitGuide.
        initPages = listOf(ChatInitFragment(), createInboxFragment())
        pagerAdapter = ChatMainViewPagerAdapter(this)
        binding?.let { binding ->
            binding.tabMessage.setOnClickListener { onChatTabClick() }
            binding.tabNotify.setOnClickListener { onContactsTabClick() }
            binding.contactIcon.setOnClickListener {
                ChatSdk.openContacts(requireActivity())
            }
            // Setup is deferred to a post on the pager. isAdded is checked again in
            // setupAndRefresh because the fragment may be detached by then.
            binding.contentVP.post {
                setupAndRefresh()
            }
        }
        ChatSdk.addChatSdkStatusListener(this)
    }

    private fun setupAndRefresh() {
        if (!isAdded) return
        setupViewPager()
        refreshPages()
        applyContentBackground()
    }

    private fun setupViewPager() {
        binding?.let { binding ->
            val viewPager = binding.contentVP
            if (pagerAdapter == null) {
                pagerAdapter = ChatMainViewPagerAdapter(this)
            }
            if (viewPager.adapter == null) {
                viewPager.adapter = pagerAdapter
                viewPager.isUserInputEnabled = false
                // The callback is unregistered before registering, so it is never attached twice
                // to the same pager.
                viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                viewPager.registerOnPageChangeCallback(pageChangeCallback)
            }
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Page 1 is the inbox. Its refresh is posted so it runs after the page switch has been
            // handled.
            if (position == 1) {
                binding?.contentVP?.post {
                    if (isAdded) refreshInboxFragment()
                }
            }
        }
    }

    private fun refreshInboxFragment() {
        val inboxFragment = pagerAdapter?.getFragment(1) as? MessageInboxFragment
        inboxFragment?.refreshWhenEmbeddedInChat()
    }

    private fun refreshPages() {
        setupViewPager()
        if (FyChatUtils.isHostPhoneReady() && FyChatUtils.hasFyTokenForCurrentHost()) {
            // The registered state requires both a ready host phone and a fy token for the current
            // host. Otherwise the guide page is shown.
            syncRegisteredPages()
            return
        }
        showInitGuide()
    }

    /** 已注册态：同账号直接恢复会话页，登录中不重复发起，否则经协调器同步后再展示会话页。 */
    private fun syncRegisteredPages() {
        val currentUserId = readStoredUserId()
        // A null or empty stored id never counts as the same account, so it always goes through
        // the sync path.
        val sameAccount = !currentUserId.isNullOrEmpty() && currentUserId == activeUserId
        if (sameAccount) {
            Timber.tag("ChatMainFragment").i("refreshPages 命中同账号短路，保持/恢复当前会话页")
            if (pagesReady && hasChatPages()) {
                showChatPage()
                return
            }
            pagesReady = false
            showRegisterPageSafely()
            return
        }
        // A login for this same id is already running. Only the loading state is shown while the
        // coordinator callback is awaited.
        if (!currentUserId.isNullOrEmpty() && currentUserId == pendingUserId) {
            Timber.tag("ChatMainFragment").i("refreshPages 命中登录中防重，等待统一协调器回调")
            showLoadingState()
            return
        }
        if (!sameAccount) {
            Timber.tag("ChatMainFragment").i("refreshPages 检测到账号变化，重置会话页并准备重登")
            pagesReady = false
            chatPages = null
        }
        showLoadingState()
        // This is set before the sync starts. Any further refresh for the same id then hits the
        // check above and only shows loading instead of starting a second sync.
        pendingUserId = currentUserId
        Timber.tag("ChatMainFragment").i("refreshPages 同步飞鱼会话页，target=%s", currentUserId)
        FyChatLoginCoordinator.syncInternal(
            requireActivity(),
            "chat_tab_registered_state",
            false,
            object : FyChatLoginCoordinator.SyncCallback {
                override fun onSuccess() {
                    // The sync outcome is applied only if the view still exists and the stored
                    // fyUserId still equals the id captured when the sync started. A sync that
                    // finishes after an account switch is ignored.
                    if (isAdded && view != null && readStoredUserId() == currentUserId) {
                        if (FyChatUtils.isHostPhoneReady() && FyChatUtils.hasFyTokenForCurrentHost()) {
                            activeUserId = currentUserId
                            pendingUserId = null
                            showRegisterPageSafely()
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    pendingUserId = null
                    refreshPagesIfVisible()
                }

                override fun onPrecheckFailed(code: String?, msg: String?) {
                    pendingUserId = null
                    refreshPagesIfVisible()
                }
            }
        )
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        ChatMainEffect.RefreshPages -> refreshPagesIfVisible()
                        ChatMainEffect.AccountLogout -> onAccountLogout()
                        ChatMainEffect.ResetFySessionMemory -> resetSession()
                    }
                }
            }
        }
    }

    /** 投递到视图队列中刷新页面，执行时页面仍附着才刷新。 */
    private fun refreshPagesIfVisible() {
        // The root view is used when the pager binding is gone. With no view at all, nothing is
        // posted.
        val target: View = binding?.contentVP ?: view ?: return
        target.post {
            if (isAdded && view != null) {
                refreshPages()
            }
        }
    }

    /**
     * [ChatMainEffect.AccountLogout]：若持有 [sessionUuId] 先以 outFlag=2 发送 `addFyLogOut`，
     * 再清空飞鱼登录信息与页面内存状态，并重置未读数。
     */
    private fun onAccountLogout() {
        sessionUuId?.let { uuId ->
            logVisit("onAccountLogout -> addFyLogOut abnormal uuId=%s", uuId)
            requestFyLogOut(uuId, "2")
            // The uuId is cleared after reporting, so onDestroyView does not send a second
            // addFyLogOut for it.
            sessionUuId = null
        }
        // Login info is cleared after the logout request is sent, using the uuId captured
        // beforehand.
        FyChatUtils.clearLoginInfo()
        resetState()
        // The shared unread count is zeroed on account logout so the badge does not carry over to
        // the next account.
        ViewModelProvider(requireActivity())[SharedHomeViewModel::class.java].updateServerUnreadCount(0)
        refreshPagesIfVisible()
    }

    override fun onReshow() {
        super.onReshow()
        binding?.contentVP?.post {
            if (isAdded) {
                refreshIfVisible()
            }
        }
    }

    private fun refreshIfVisible() {
        if (!isAdded || view == null) return
        setupViewPager()
        if (!hasChatPages()) {
            refreshPages()
        }
    }

    private fun refreshInboxIfAdded() {
        if (!isAdded) return
        refreshInboxFragment()
    }

    private fun onChatTabClick() {
        selectChatTab()
    }

    private fun onContactsTabClick() {
        selectContactsTab()
    }

    // ── addFyLogIn / addFyLogOut 调用链 ──

    /**
     * 进入「消息-聊天」Tab 时调 `addFyLogIn`，不传任何入参；
     * uuId 由服务端返回，由 [onLogInResponse] 更新 [sessionUuId]。
     */
    private fun requestFyLogIn() {
        if (!AccountRepository.obtain().hasToken()) {
            logVisit("addFyLogIn SKIP (not logged in)")
            return
        }
        logVisit("addFyLogIn REQUEST (no client params)")
        AccountRepository.obtain().fyChatLogIn()
            .compose(SchedulersTransformer())
            .`as`(RxLifecycleUtils.autoDispose(this))
            .subscribe(
                { data -> onLogInResponse(data) },
                { error -> onLogInError(error) }
            )
    }

    private fun onLogInResponse(data: FyChatLogInResponse) {
        // A null or blank uuId leaves sessionUuId unset, so leaving the tab then sends no
        // addFyLogOut.
        val serverUuId = data.uuId?.trim().orEmpty()
        logVisit("addFyLogIn RESPONSE ok serverUuId=%s", serverUuId.ifEmpty { "<empty>" })
        if (serverUuId.isEmpty()) {
            Timber.tag("ChatMainFragment").w("addFyLogIn: server returned empty uuId")
            return
        }
        sessionUuId = serverUuId
        // The addFyLogIn response can arrive after the user has left the tab. In that case it is
        // reported at once as a normal leave (outFlag 1) and dropped, so it is not kept until a
        // later leave or destroy.
        if (!curShow) {
            // 返回时用户已离开聊天 Tab：立即按正常离开补发退出
            logVisit("addFyLogIn late: already left tab -> addFyLogOut normal serverUuId=%s", serverUuId)
            requestFyLogOut(serverUuId, "1")
            sessionUuId = null
        }
    }

    private fun onLogInError(error: Throwable) {
        logVisit("addFyLogIn RESPONSE fail err=%s", error.message ?: error.toString())
        Timber.tag("ChatMainFragment").w(error, "addFyLogIn fail")
    }

    /**
     * 上报退出 -> addFyLogOut(uuId, outFlag)。
     * @param outFlag "1"=正常离开 Tab；"2"=异常退出（页面销毁或账号登出）。
     * 接口返回仅记录日志。
     */
    private fun requestFyLogOut(uuId: String, outFlag: String) {
        logVisit("addFyLogOut REQUEST uuId=%s outFlag=%s (%s)",
            uuId, outFlag, if (outFlag == "1") "normal_tab_leave" else "abnormal_destroy_or_logout")
        AccountRepository.obtain().fyChatLogOut(uuId, outFlag)
            .compose(SchedulersTransformer())
            .`as`(RxLifecycleUtils.autoDispose(this))
            .subscribe(
                { _ -> onLogOutResponse(uuId, outFlag) },
                { error -> onLogOutError(uuId, outFlag, error) }
            )
    }

    private fun onLogOutResponse(uuId: String, outFlag: String) {
        logVisit("addFyLogOut RESPONSE ok uuId=%s outFlag=%s", uuId, outFlag)
    }

    private fun onLogOutError(uuId: String, outFlag: String, error: Throwable) {
        logVisit("addFyLogOut RESPONSE fail uuId=%s outFlag=%s err=%s",
            uuId, outFlag, error.message ?: error.toString())
        Timber.tag("ChatMainFragment").w(error, "addFyLogOut fail")
    }

    /** [ChatMainEffect.ResetFySessionMemory]：仅重置飞鱼页内存状态。 */
    private fun resetSession() {
        resetState()
    }

    // ── 生命周期 ──

    /**
     * 飞鱼 SDK 自动登录成功：仅当回调用户与本地 fyUserId 一致且宿主状态就绪时保存登录信息，
     * 否则视为过期回调忽略。
     */
    private fun handleAutoLoginSuccess(
        userId: String,
        accessToken: String,
        httpKey: String?,
        loginToken: String?,
        loginKey: String?
    ) {
        val currentUserId = readStoredUserId().orEmpty().trim()
        // Login info is saved only when the stored fyUserId is non-empty, equals the callback
        // user, and the host state is ready. Any other callback is treated as stale.
        if (currentUserId.isNotEmpty() && currentUserId == userId) {
            if (FyChatUtils.isHostPhoneReady() && FyChatUtils.hasFyTokenForCurrentHost()) {
                FyChatUtils.saveLoginInfo(loginKey, loginToken, httpKey, userId, accessToken)
                return
            }
        }
        Timber.tag("ChatMainFragment").i("ChatMainFragment ignore stale onAutoLoginSuccess userId=%s expected=%s", userId, currentUserId)
    }

    private fun resetState() {
        cancelRetry()
        retryCount = 0
        pagesReady = false
        pendingUserId = null
        activeUserId = null
        chatPages = null
    }

    /** SDK 用户资料未就绪时每 500ms 重试一次，最多 12 次。 */
    private fun scheduleRetry() {
        // Retries are capped at 12, so 12 × 500 ms gives about 6 s of polling. A pending runnable
        // blocks a second one from stacking. The count resets only on success or in resetState, so
        // after the cap the loading state stays until something else refreshes.
        if (retryCount >= 12 || retryRunnable != null) return
        val pager = binding?.contentVP ?: return
        retryCount += 1
        retryRunnable = Runnable {
            // This is cleared before calling showRegisterPageSafely, so that call can schedule the
            // next retry.
            retryRunnable = null
            if (isAdded && view != null) showRegisterPageSafely()
        }
        // The runnable is posted on the pager, which is the same view cancelRetry removes
        // callbacks from.
        pager.postDelayed(retryRunnable!!, 500)
    }

    fun setShowPage(isShow: Boolean) {
        val hostLoggedIn = AccountRepository.obtain().hasToken()
        logVisit("setShowPage isShow=%s isCurShow(before)=%s hostLoggedIn=%s sessionUuId=%s",
            isShow, curShow, hostLoggedIn, sessionUuId ?: "null")
        if (isShow) {
            // 新 visit 会话（此前未展示）：调 addFyLogIn，uuId 由服务端下发；已在展示中则不重复注册。
            if (!curShow && hostLoggedIn) {
                logVisit("new visit session -> addFyLogIn (server assigns uuId)")
                requestFyLogIn()
            } else if (!curShow && !hostLoggedIn) {
                logVisit("skip addFyLogIn (host not logged in)")
            }
            onTabEnter()
            // Blank ids are normalised to null, so an empty stored id and an empty in-memory id
            // compare equal.
            val currentUserId = readStoredUserId().orEmpty().trim().takeIf { it.isNotEmpty() }
            val memoryUserId = activeUserId?.trim().orEmpty().takeIf { it.isNotEmpty() }
            // A sync is needed when the stored fyUserId differs from the one in memory, or the
            // adapter holds no pages.
            val needSync = currentUserId != memoryUserId || !hasChatPages()
            if (needSync) {
                Timber.tag("ChatMainFragment").i(
                    "setShowPage enter chat tab: kv=%s mem=%s innerPager=%s -> refreshPages()",
                    currentUserId, memoryUserId, hasChatPages()
                )
                refreshPagesIfVisible()
            }
        } else {
            if (curShow) {
                onTabExit()
                // 已注册才离开：发 addFyLogOut（正常退出，outFlag=1）
                sessionUuId?.let { uuId ->
                    logVisit("tab leave -> addFyLogOut normal outFlag=1 uuId=%s", uuId)
                    requestFyLogOut(uuId, "1")
                    // The uuId is cleared after reporting, so a later destroy or logout does not
                    // report it again with outFlag 2.
                    sessionUuId = null
                } ?: logVisit("tab leave but no sessionUuId (nothing to addFyLogOut)")
            }
        }
        // This is updated last, so the checks above see the state from before this call.
        curShow = isShow
    }

    private fun onTabEnter() {
        activity?.let { MobclickAgent.onEvent(it, "feiyu_tab_enter") }
    }

    private fun onTabExit() {
        activity?.let { MobclickAgent.onEvent(it, "feiyu_tab_exit") }
    }

    /**
     * 展示会话页：SDK 用户资料未就绪时显示加载态并轮询重试；
     * 会话页已展示时不重复设置。
     */
    private fun showRegisterPageSafely() {
        if (!isAdded || pagerAdapter == null) {
            Timber.tag("ChatMainFragment").i("showRegisterPageSafely 中断：页面未附着或适配器为空")
            return
        }
        if (!FyChatUtils.isChatReady()) {
            Timber.tag("ChatMainFragment").i("showRegisterPageSafely 等待 SDK 用户资料就绪")
            showLoadingState()
            scheduleRetry()
            return
        }
        // User info is ready, so any pending retry is stopped and the retry budget restored for
        // next time.
        cancelRetry()
        retryCount = 0
        ensureChatPages()
        // The chat page is already shown, so the adapter is not reset.
        if (pagesReady && hasChatPages()) {
            Timber.tag("ChatMainFragment").i("showRegisterPageSafely 中断：会话页已展示")
            return
        }
        if (pagesReady) {
            pagesReady = false
        }
        binding?.contentVP?.let { pager ->
            pager.post {
                // By the time the post runs, the view may have been destroyed.
                if (!isAdded || view == null) return@post
                chatPages?.let { pagerAdapter?.updateFragments(it) }
                // pagesReady becomes true only inside the post, after the adapter has received the
                // chat pages. Checks of pagesReady therefore never see it set while the guide
                // pages are still shown.
                pagesReady = true
                showChatPage()
                selectChatTab()
                Timber.tag("ChatMainFragment").i(
                    "showRegisterPageSafely 完成：会话页展示成功，active=%s",
                    activeUserId
                )
            }
        }
    }

    private fun ensureChatPages() {
        if (chatPages == null) {
            // The chat pages are built once and kept until resetState or onDestroyView clears
            // them.
            chatPages = listOf(ChatHomeFragment(), createInboxFragment())
        }
    }

    private fun createInboxFragment(): Fragment {
        return buildPostcard("/message/inbox;Fragment").withBoolean("fromChat", true).navigation() as Fragment
    }

    private fun readStoredUserId(): String? {
        return KeyValueUtils.getKeyValue().getString("fyUserId")
    }

    private fun showInitPage() {
        binding?.let { b ->
            b.contactIcon.visibility = View.GONE
            b.contentVP.visibility = View.VISIBLE
            b.loadingLayout.visibility = View.GONE
        }
        selectChatTab()
    }

    private fun showChatPage() {
        binding?.let { b ->
            b.contactIcon.visibility = View.VISIBLE
            b.contentVP.visibility = View.VISIBLE
            b.loadingLayout.visibility = View.GONE
        }
        applyContentBackground()
    }

    private fun showLoadingState() {
        binding?.let { b ->
            b.contentVP.visibility = View.INVISIBLE
            b.loadingLayout.visibility = View.VISIBLE
            b.root.setBackgroundResource(R.color.common_content_bg)
            Glide.with(this).asGif().load(R.drawable.gif_fylogin_loading).into(b.ivLoading)
        }
    }

    private fun showInitGuide() {
        Timber.tag("ChatMainFragment").i("refreshPages 未注册态，展示引导页")
        binding?.messageRedDot?.visibility = View.GONE
        // Showing the guide drops retry, pending or active ids and the cached chat pages. A later
        // registered state then starts from a full sync.
        resetState()
        initPages?.let { pages ->
            pagerAdapter?.updateFragments(pages)
            (pages.firstOrNull { it is ChatInitFragment } as? ChatInitFragment)?.requestRefresh()
        }
        showInitPage()
    }

    private fun cancelRetry() {
        retryRunnable?.let { binding?.contentVP?.removeCallbacks(it) }
        retryRunnable = null
    }

    private fun hasChatPages(): Boolean = (pagerAdapter?.itemCount ?: 0) > 0

    private fun applyContentBackground() {
        binding?.root?.setBackgroundResource(R.color.common_content_bg)
    }

    private fun resetContentBackground() {
        binding?.root?.setBackgroundResource(R.color.common_content_bg)
    }

    private fun selectChatTab() {
        binding?.let { b ->
            b.tab.setBackgroundResource(R.drawable.img_chat_top_menu_1)
            b.tvMessage.isSelected = true
            b.tvNotify.isSelected = false
            b.contentVP.setCurrentItem(0, true)
            b.ivMessageIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.universal_white)
            )
        }
        resetContentBackground()
    }

    private fun selectContactsTab() {
        binding?.let { b ->
            b.tab.setBackgroundResource(R.drawable.img_chat_top_menu_2)
            b.tvMessage.isSelected = false
            b.tvNotify.isSelected = true
            b.ivMessageIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireActivity(), R.color.color_8a90a2)
            )
        }
        val pager = binding?.contentVP
        // Setting the pager to the page already shown selects no new page, so the callback refresh
        // is not triggered. The inbox is then refreshed here only when it was already on page 1.
        val wasInbox = pager?.currentItem == 1
        pager?.setCurrentItem(1, true)
        binding?.root?.setBackgroundResource(R.color.common_content_bg)
        if (wasInbox) {
            pager?.post { refreshInboxIfAdded() }
        }
    }

    // ── ChatSdkStatusListener ──

    override fun onAutoLoginSuccess(
        userId: String,
        accessToken: String,
        httpKey: String?,
        loginToken: String?,
        loginKey: String?
    ) {
        Timber.tag("ChatMainFragment").i("ChatMainFragment onAutoLoginSuccess userId=%s", userId)
        handleAutoLoginSuccess(userId, accessToken, httpKey, loginToken, loginKey)
    }

    override fun onLoginSuccess() {
        Timber.tag("ChatMainFragment").i("ChatMainFragment onLoginSuccess")
        val userId = readStoredUserId().orEmpty().trim()
        // When there is no stored id or the host state is not ready, the pages are re-evaluated
        // instead of showing the chat page.
        if (userId.isEmpty() || !FyChatUtils.isHostPhoneReady() || !FyChatUtils.hasFyTokenForCurrentHost()) {
            Timber.tag("ChatMainFragment").i("ChatMainFragment ignore onLoginSuccess currentFyUserId=%s", userId)
            refreshPagesIfVisible()
            return
        }
        activeUserId = userId
        pendingUserId = null
        showRegisterPageSafely()
    }

    override fun onLoginFailed(reason: String?) {
        Timber.tag("ChatMainFragment").i("ChatMainFragment---onLoginFailed---%s", reason)
        pendingUserId = null
        FyChatUtils.clearLoginInfo()
        refreshPagesIfVisible()
    }

    override fun onChatLogout() {
        Timber.tag("ChatMainFragment").i("ChatMainFragment---onChatLogout")
        resetState()
        FyChatUtils.clearLoginInfo()
        refreshPagesIfVisible()
    }

    override fun onInitSuccess() {
        Timber.tag("ChatMainFragment").i("ChatMainFragment---onInitSuccess")
    }

    override fun onInitFailed(reason: String?) {
        Timber.tag("ChatMainFragment").i("ChatMainFragment---onInitFailed")
    }

    override fun onChatAccountBan() {
        toast(getString(R.string.account_forbidden))
    }

    override fun onNotifyUnreadCount(unreadCount: Int) {
        binding?.messageRedDot?.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(activity)
        if (isAdded) {
            requireActivity().setStatusBarColorAndDarkMode()
        }
        // The SDK reconnects on resume only once the chat pages have been shown.
        if (pagesReady) {
            ChatSdk.reconnect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The SDK is shut down in onDestroy rather than onDestroyView, so it survives view
        // recreation while the fragment instance lives.
        ChatSdk.shutdown()
    }

    override fun onDestroyView() {
        cancelRetry()
        binding?.contentVP?.let { pager ->
            pager.adapter = null
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        // The view-bound state is dropped, so a recreated view rebuilds the adapter and chat
        // pages.
        pagesReady = false
        chatPages = null
        pagerAdapter = null
        // 残留 sessionUuId 时按异常退出上报 outFlag=2（与 onAccountLogout 相同）
        sessionUuId?.let { uuId ->
            logVisit("onDestroyView -> addFyLogOut abnormal uuId=%s", uuId)
            requestFyLogOut(uuId, "2")
            // The uuId is cleared so the same session is never reported twice.
            sessionUuId = null
        }
        super.onDestroyView()
    }

    /** visit/addFyLogIn/addFyLogOut 链路调试日志（仅 logcat，不影响逻辑）。 */
    private fun logVisit(message: String, vararg args: Any?) {
        Timber.tag("FyChatVisitTest").i(message, *args)
    }

    companion object
}
