/*
 * Drives the side drawer menu: it switches between logged-in and logged-out header states, shows
 * account balance and portrait, keeps per-platform odds settings, and offers navigation entries
 * for wallet, account and app tools. NavigatorViewModel feeds it through the userPortrait flow and
 * the effects flow collected in initViewsAndEvents, and each effect maps to one private UI update
 * such as onLoginSuccess or resetUserInfo. The fields clickCount and selectedSport hold the
 * version-tap counter and the sport tab whose platform the odds radio groups read and write. Most
 * click handlers first pass a fast-click guard and, where the target needs an account,
 * checkLogin(true), and many actions end by closing the host drawer.
 */
package com.welvarix.php.yahu.ui.module.navigator

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.sport.DataManager
import com.norvonor.sport.ui.pages.ISportDataStorage
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.tabs.TabLayout
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.sport.NavigatorSportBeanItem
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.home.update.Version
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentNavigatorBinding
import com.meituan.android.walle.WalleChannelReader
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 侧边栏 Fragment
 */
@AndroidEntryPoint
class NavigatorFragment : Hilt_NavigatorFragment<FragmentNavigatorBinding>() {

    /**
     * The factory takes no arguments, so nothing is put into the fragment's arguments bundle.
     */
    companion object {
        /**
         * 创建 NavigatorFragment 实例
         */
        @JvmStatic
        fun newInstance() = NavigatorFragment()
    }

    /**
     * attachToParent is false, so the fragment manager adds the root view to the container, not
     * the inflater.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNavigatorBinding.inflate(inflater, container, false)

    /**
     * Scoped to this fragment through viewModels(), so its state outlives view recreation while
     * the fragment instance lives.
     */
    private val viewModel: NavigatorViewModel by viewModels()
    /**
     * Counts taps on the version label. It is reset to 0 each time setupRecyclerView runs, and
     * only the third counted tap reveals the channel code.
     */
    private var clickCount = 0
    /**
     * Sport tab currently selected. It is null until setupTabs runs, and then selectedPlatform
     * falls back to OB. Its platCode decides which platform's storage the odds radio groups write
     * to.
     */
    private var selectedSport: NavigatorSportBeanItem? = null

    /**
     * 当前选中的球种对应的平台类型
     */
    private val selectedPlatform: PlatformIdentifier
        get() = when (selectedSport?.platCode) {
            "IM" -> PlatformIdentifier.IM
            "BTI" -> PlatformIdentifier.BTI
            "FB" -> PlatformIdentifier.FB
            else -> PlatformIdentifier.OB
        }

    /**
     * 处理提现按钮点击逻辑。
     *
     * 校验流程：登录检查 → 手机号绑定检查 → 提现密码检查 → 跳转提现页面或提现订单详情。
     */
    fun handleWithdraw() {
        // Taps that ClickUtils reports as fast within 800 ms are dropped, so repeated taps cannot
        // open several dialogs or pages.
        if (ClickUtils.isFastClick(800)) return
        // Stops unless checkLogin(true) confirms a logged-in user.
        if (!checkLogin(true)) return
        val globalCache = GlobalCache.getSharedInstance()
        val mPhone = globalCache.userInfo?.phoneStr
        // A null phone string and an empty one both count as unbound, so the bind dialog comes
        // before any password check.
        if (TextUtils.isEmpty(mPhone)) {
            // Confirming opens the phone page with isBind true, which maps to mode 0, and passes
            // the same empty or null phone as the account.
            CommonTipDialog.Builder().setTitle(getString(R.string.notice))
                .setContent(getString(R.string.phone_not_bind_click_to_bind))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.confirm))
                .setRightButtonListener { openPhoneSet(true, mPhone) }
                .build().show(childFragmentManager, "bind_phone")
        } else if (viewModel.isSetWithdrawalPassword) {
            // With a withdrawal password set, a cached pending order takes precedence: its details
            // page opens instead of a new withdrawal form.
            val pendingOrder = globalCache.withdrawalEbc2cOrder
            if (pendingOrder != null) {
                buildPostcard("/player/withdrawalDetails")
                    .withSerializable("order", pendingOrder)
                    .navigation()
            } else {
                navigateTo("/player/withdrawal")
            }
        } else {
            // Without a withdrawal password, the user is offered the set-password page in creation
            // mode (isModify false). The left button has no listener here.
            CommonTipDialog.Builder().setTitle(getString(R.string.warm_reminder_title))
                .setContent(getString(R.string.please_set_the_withdrawal_password_first))
                .setLeftButtonText(getString(R.string.i_knew))
                .setRightButtonText(getString(R.string.going_to_set))
                .setRightButtonListener {
                    buildPostcard("/player/set/withdrawalPwd")
                        .withBoolean("isModify", false).navigation()
                }
                .build().show(childFragmentManager, "setup_withdrawal_pwd")
        }
    }

    /**
     * 处理版本检查结果。
     *
     * 关闭侧边栏；若版本为空则提示已是最新版本。
     */
    fun handleVersion(version: Version?) {
        // The drawer closes for every result, not only for a null one.
        closeDrawer()
        // Only a null version produces the up-to-date toast. A non-null version gets no further
        // handling in this method.
        if (version == null) {
            showErrorToast(R.string.version_is_up_to_date)
        }
    }

    /**
     * 初始化球种平台 Tab 及赔率设置。
     *
     * 渲染 TabLayout + RadioButton 组，绑定选中态变更回调。
     */
    private fun setupTabs() {
        // Returns quietly when the view binding is gone, as the other UI updaters do, so effects
        // that arrive after the view is destroyed change nothing.
        val bind = binding ?: return
        // Fixed list of two entries. Tab position maps directly to list index, so the order here
        // decides which entry is position 0.
        val sportBeans = listOf(
            NavigatorSportBeanItem("OB", "ob",    "熊猫体育"),
            NavigatorSportBeanItem("FB", "fb", "球盟会体育")
        )
        // Clearing listeners and tabs first keeps repeated calls (one per login) from stacking
        // duplicate listeners or tabs.
        bind.betTab?.clearOnTabSelectedListeners()
        bind.betTab?.removeAllTabs()
        sportBeans.forEach { bind.betTab.addTab(bind.betTab.newTab().setText(it.gameName)) }
        // The first entry counts as selected before the listener is attached, so the listener
        // never fires for it. That is why the initial radio state is synced by hand below.
        selectedSport = sportBeans[0]
        bind.betTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Example: tapping position 1 picks the second entry, and selectedPlatform then
                // maps its platCode. Any unrecognised code falls back to OB.
                selectedSport = sportBeans[tab.position]
                val mPlatform = selectedPlatform
                val dataStorage = getSportDataStorage(mPlatform)
                // Checking a radio button here also fires the group listeners set below, which
                // write the same value back into the new platform's storage.
                if (dataStorage.isEUOddsType) bind.rbEurope.setChecked(true)
                else bind.rbHongkong.setChecked(true)
                // Only a stored value of 1 maps to the better-odds option. Any other value,
                // including 2, checks the accept-any option.
                if (dataStorage.getAutomaticallyAcceptOddsChanged(mPlatform) == 1)
                    bind.betBetterRb.setChecked(true)
                else bind.betAnyRb.setChecked(true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Same sync as in onTabSelected, done once for the initial tab.
        val mPlatform = selectedPlatform
        val dataStorage = getSportDataStorage(mPlatform)
        if (dataStorage.isEUOddsType) bind.rbEurope.setChecked(true)
        else bind.rbHongkong.setChecked(true)
        // The listener reads selectedPlatform at click time, so changes go to whichever platform
        // tab is current: Europe stores 1 and Hong Kong stores 2.
        bind.rgMarket.setOnCheckedChangeListener { _, id ->
            if (id == R.id.rb_europe) getSportDataStorage(selectedPlatform).putOddsType(1)
            else if (id == R.id.rb_hongkong) getSportDataStorage(selectedPlatform).putOddsType(2)
        }
        if (dataStorage.getAutomaticallyAcceptOddsChanged(mPlatform) == 1)
            bind.betBetterRb.setChecked(true)
        else bind.betAnyRb.setChecked(true)
        // Accept-any stores 2 and better-odds stores 1. This matches the read-back rule, where
        // only 1 checks better-odds.
        bind.betRg.setOnCheckedChangeListener { _, id ->
            if (id == R.id.bet_any_rb) getSportDataStorage(selectedPlatform).putAutomaticallyAcceptOddsChange(2)
            else if (id == R.id.bet_better_rb) getSportDataStorage(selectedPlatform).putAutomaticallyAcceptOddsChange(1)
        }
    }

    /**
     * 登录成功后更新 UI 状态。
     *
     * 显示已登录用户相关内容、隐藏登录按钮、拉取账户信息并设置球种 Tab。
     */
    private fun onLoginSuccess() {
        // Called from setupRecyclerView when the user is already logged in, and from the
        // LoginSuccess effect.
        val bind = binding ?: return
        bind.navigatorAlreadyLoginGroupHeader.setVisibility(View.VISIBLE)
        bind.navigatorAlreadyLoginGroup.setVisibility(View.VISIBLE)
        bind.navigatorNoLoginGroup.setVisibility(View.GONE)
        // Account data arrives later through the view model, and updatePortrait and updateBalance
        // fill the texts when it does.
        viewModel.getAccountInformation()
        bind.navigatorHeadPortraitIv.setImageResource(R.drawable.navigator_icon_head_login)
        // Tabs are built only on login, so a logged-out drawer never gets its sport tab listeners.
        setupTabs()
        closeDrawer()
    }

    /**
     * 退出登录后重置所有用户界面 UI。
     *
     * 隐藏已登录内容、显示未登录状态、清空头像/账号/余额等信息。
     */
    private fun resetUserInfo() {
        // Runs on the LogoutSuccess effect.
        val bind = binding ?: return
        bind.navigatorAlreadyLoginGroupHeader.setVisibility(View.GONE)
        bind.navigatorAlreadyLoginGroup.setVisibility(View.GONE)
        bind.navigatorNoLoginGroup.setVisibility(View.VISIBLE)
        bind.navigatorHeadPortraitIv.setImageResource(R.drawable.navigator_icon_head_login)
        // Clearing the balance text to null lets the view fall back to the styled zero-balance
        // hint set in setupRecyclerView.
        bind.navigatorLoginAccountTv.setText(null)
        bind.navigatorLoginInfoProgressTv.setText(null)
        bind.navigatorLoginInfoProgressTv.setTextColor(UiUtils.getColorById(R.color.color_999999))
        bind.navigatorUserLevelTv.setText(null)
        bind.navigatorAccountBalanceTv.setText(null)
        // Restores the plain withdrawal icon, so a pending-order mark does not persist past
        // logout.
        updateWithdrawalIcon(isShow = false)
        closeDrawer()
    }

    /**
     * 更新账户余额显示文本。
     *
     * 仅在用户角色为 MONEY_CUSTOMER 时生效。
     */
    private fun updateBalance(balance: String) {
        val bind = binding ?: return
        // TextUtils.equals handles a null role by returning false, so the balance text then stays
        // unchanged.
        if (TextUtils.equals("MONEY_CUSTOMER", userRole)) {
            // The spanned text has three parts: a label at 14sp, the currency symbol at 11sp and
            // the amount at 20sp, with the last two sharing one colour.
            bind.navigatorAccountBalanceTv.setText(SpanUtils().append(getString(R.string.account_balance_rmb))
                .setForegroundColor(-7696222).setFontSize(14, true).append(getString(R.string.rmb_symbol))
                .setForegroundColor(-13980).setFontSize(11, true).append(balance).setForegroundColor(-13980).setFontSize(20, true).create())
        }
    }

    /**
     * 更新头像。
     *
     * 仅在用户角色为 MONEY_CUSTOMER 时执行。
     */
    private fun updateHeadImage(headUrl: String?) {
        val bind = binding ?: return
        val mRole = userRole
        // Example: a null or empty role, or any role other than MONEY_CUSTOMER, leaves the current
        // image in place.
        if (!TextUtils.isEmpty(mRole) && TextUtils.equals("MONEY_CUSTOMER", mRole))
            bind.navigatorHeadPortraitIv.setImageURI(headUrl)
    }

    /**
     * 使用用户头像信息更新 NavigatorUserPortrait 所有相关的 UI 元素。
     *
     * 包括用户名、完成度、等级、余额及头像。
     */
    private fun updatePortrait(portrait: NavigatorUserPortrait) {
        val bind = binding ?: return
        // Username and progress text are set for every role. Level, balance and head image are set
        // only for MONEY_CUSTOMER.
        bind.navigatorLoginAccountTv.setText(portrait.username)
        // completePercent fills the placeholder of the progress string resource.
        bind.navigatorLoginInfoProgressTv.setText(getString(R.string.personal_info_complete_progress, portrait.completePercent))
        // Switches the progress colour away from the grey that resetUserInfo applies.
        bind.navigatorLoginInfoProgressTv.setTextColor(UiUtils.getColorById(R.color.color_e1e9ff))
        val mRole = userRole
        if (!TextUtils.isEmpty(mRole) && TextUtils.equals("MONEY_CUSTOMER", mRole)) {
            // The head image comes from MomentRepository's local URL rather than from the portrait
            // object, and goes through updateHeadImage, which repeats the role check.
            updateHeadImage(MomentRepository.instance.getLocalHeadIconUrl())
            bind.navigatorUserLevelTv.setText(portrait.levelName)
            bind.navigatorAccountBalanceTv.setText(SpanUtils().append(getString(R.string.account_balance_rmb))
                .setForegroundColor(-7696222).setFontSize(14, true).append(getString(R.string.rmb_symbol))
                .setForegroundColor(-13980).setFontSize(11, true).append(portrait.mainBal).setForegroundColor(-13980).setFontSize(20, true).create())
        }
    }

    /**
     * 更新"提现"按钮图标，有待提现订单时显示标记。
     */
    private fun updateWithdrawalIcon(isShow: Boolean) {
        val bind = binding ?: return
        // Only the top drawable slot is set. Passing 0 for the others removes any left, right or
        // bottom drawable.
        bind.navigatorWithdrawalTv.setCompoundDrawablesWithIntrinsicBounds(
            0, if (isShow) R.drawable.mine_player_icon_withdraw2 else R.drawable.mine_player_icon_withdraw, 0, 0)
    }

    /**
     * 生命周期回调：Fragment 恢复时通知 ViewModel。
     */
    override fun onResume() {
        super.onResume()
        // Called after super, so the base fragment's resume handling runs first.
        viewModel.onResume()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val bind = binding ?: return
        // This is a hint, not text, so it shows only while the balance text is empty, for example
        // when logged out.
        bind.navigatorAccountBalanceTv.setHint(SpanUtils().append(getString(R.string.account_balance_rmb))
            .setForegroundColor(-7696222).setFontSize(14, true).append(getString(R.string.rmb_symbol))
            .setForegroundColor(-13980).setFontSize(11, true).append(getString(R.string.zero_float)).setForegroundColor(-13980).setFontSize(20, true).create())
        // Resetting here restarts the three-tap count each time the view is set up.
        clickCount = 0
        bind.navigatorVersionTv.setText(String.format("v%s", "4.1.1"))
        val mFooterDomainUrl = GlobalCache.getSharedInstance().footerDomainUrl
        // When the cached domain is empty, the layout's own text stays.
        if (!TextUtils.isEmpty(mFooterDomainUrl)) bind.navigatorDomainTv.setText(mFooterDomainUrl)
        // With checkLogin(false), an already logged-in user gets the logged-in layout and tabs
        // right away instead of waiting for a LoginSuccess effect.
        if (checkLogin(false)) onLoginSuccess()
        setupClickListeners()
    }

    /**
     * 打开手机号设置页面。
     *
     * @param account 当前手机号
     */
    private fun openPhoneSet(isBind: Boolean, account: String?) {
        val bundle = Bundle()
        // isBind true gives mode 0 and false gives mode 1. The account string may be null.
        bundle.putInt("mode", if (!isBind) 1 else 0)
        bundle.putString("account", account)
        buildPostcard("/player/phoneSet").with(bundle).navigation()
    }

    /**
     * 绑定侧边栏各按钮的点击事件。
     */
    fun setupClickListeners() {
        val bind = binding ?: return
        bind.navigatorScanToLoginIb.setOnClickListener {
            // Scanning needs a logged-in user. The fast-click check runs first, so a dropped tap
            // never triggers the login check.
            if (ClickUtils.isFastClick(800) || !checkLogin(true)) return@setOnClickListener
            // Navigation and closing the drawer happen only in onPermissionComplete, after the
            // camera permission request completes.
            requestPermissions(object : BaseFragment.OnCompletePermissionListener {
                override fun onPermissionComplete() {
                    navigateTo("/login/scan/qrCode")
                    closeDrawer()
                }
            }, Manifest.permission.CAMERA)
        }
        bind.navigatorLoginBtn.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            val bundle = Bundle()
            // Flags the login page to close itself when done. The flag key comes from
            // LoginFragment.
            bundle.putBoolean(LoginFragment.closeSelfAction, true)
            buildPostcard("/login/login").with(bundle).navigation()
        }
        bind.navigatorRegisterBtn.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            navigateTo("/register/register")
        }
        bind.navigatorAccountBalanceTv.setOnClickListener {
            if (ClickUtils.isFastClick(800) || !checkLogin(true)) return@setOnClickListener
            // The view model refreshes the balance, and the new value comes back through the
            // Balance effect.
            viewModel.commitRefreshMainAccountBal()
        }
        bind.navigatorLoginInfoProgressTv.setOnClickListener {
            if (ClickUtils.isFastClick(800) || !checkLogin(true)) return@setOnClickListener
            navigateTo("/player/userinfo/setting")
        }
        bind.navigatorDepositTv.setOnClickListener {
            if (ClickUtils.isFastClick(800) || !checkLogin(true)) return@setOnClickListener
            navigateTo("/player/deposit")
        }
        bind.navigatorWithdrawalTv.setOnClickListener {
            // The guards live inside handleWithdraw, so this listener has none of its own.
            handleWithdraw()
        }
        bind.navigatorTransferTv.setOnClickListener {
            if (ClickUtils.isFastClick(800) || !checkLogin(true)) return@setOnClickListener
            navigateTo("/player/transfer")
            // The analytics event is sent after navigation is requested, and only when both guards
            // pass.
            MobclickAgent.onEvent(activity, "wallet_transfer")
        }
        bind.navigatorAccountListTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            navigateTo("/account/list")
        }
        bind.navigatorOfficialTutorial.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            // The tutorial URL is read from the key-value store and defaults to the string
            // resource when the key is absent.
            openBrowser("webview",
                KeyValueUtils.getKeyValue().getString("key_sport_handicap_tutorial_url", getString(R.string.text_handicap_tutorial_url)),
                getString(R.string.event_flow_buckle_guide))
        }
        bind.navigatorCheckUpdateTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            // The result comes back as a NewVersion effect, which handleVersion handles.
            viewModel.checkUpdate()
        }
        bind.navigatorNetworkCheckTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            navigateTo("/app/networkCheck")
        }
        bind.navigatorSettingTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            navigateTo("/player/account/setting")
        }
        bind.navigatorVersionTv.setOnClickListener {
            // The fast-click guard is inside updateVersionText.
            updateVersionText()
        }
        bind.navigatorLogoutBtn.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            // The left button confirms logout and the right button has no listener. The dialog is
            // shown with a null tag.
            CommonTipDialog.Builder()
                .setContent("确定退出吗？")
                .setLeftButtonText("决意退出")
                .setLeftButtonListener { viewModel.logout() }
                .setRightButtonText("我再想想")
                .build().show(childFragmentManager, null)
        }
    }

    override fun initViewsAndEvents() {
        // Generic UI event and loading observers are set up before the fragment-specific
        // collectors.
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // Tied to the view lifecycle, so collection ends when the view is destroyed even if the
        // fragment instance remains.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run while the view is at least STARTED. They are cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends indefinitely, so the two flows need separate child
                // coroutines to run at the same time.
                launch {
                    viewModel.userPortrait.collect {
                        // Null emissions leave the current portrait UI as it is.
                        if (it != null) updatePortrait(it)
                    }
                }
                launch {
                    // Each effect type maps to exactly one UI handler in this fragment.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            NavigatorEffect.LoginSuccess -> {
                                onLoginSuccess()
                            }
                            NavigatorEffect.LogoutSuccess -> {
                                resetUserInfo()
                            }
                            NavigatorEffect.CloseDrawer -> {
                                closeDrawer()
                            }
                            is NavigatorEffect.Balance -> {
                                updateBalance(effect.balance)
                            }
                            is NavigatorEffect.DynamicPortrait -> {
                                updateHeadImage(effect.headUrl)
                            }
                            is NavigatorEffect.NewVersion -> {
                                handleVersion(effect.version)
                            }
                            is NavigatorEffect.WithdrawalOrderRedDot -> {
                                updateWithdrawalIcon(effect.isShow)
                            }
                            is NavigatorEffect.OpenWeb -> {
                                openBrowser(effect.openType, effect.url, effect.title)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭侧边栏抽屉。
     *
     * 若宿主 Activity 不是 MainActivity 则不操作。
     */
    fun closeDrawer() {
        // With the as? cast, the method does nothing in any other host, or when the fragment is
        // detached and activity is null.
        val mainActivity = activity as? MainActivity
        mainActivity ?: return
        mainActivity.drawerLayout.closeDrawer(mainActivity.drawerMenuContainer)
    }

    /**
     * 根据平台标识获取对应的球种数据存储接口。
     */
    private fun getSportDataStorage(platformIdentifier: PlatformIdentifier): ISportDataStorage =
        DataManager.getInstance(platformIdentifier).sportStorage

    /**
     * 点击版本号 3 次可显示渠道码信息。
     */
    @SuppressLint("SetTextI18n")
    private fun updateVersionText() {
        // Taps within 800 ms are not counted toward the three.
        if (ClickUtils.isFastClick(800)) return
        val bind = binding ?: return
        // Example: taps 1 and 2 change nothing and tap 3 shows the channel. From tap 4 on, the
        // count passes 3 and the text stays as it is until setupRecyclerView resets the count.
        clickCount++
        if (clickCount == 3) {
            // When the channel info is null or its channel is empty, the official channel code
            // resource is shown instead.
            val channelInfo = WalleChannelReader.getChannelInfo(requireActivity().applicationContext)
            var channelCode = getString(R.string.official_channel_code)
            if (channelInfo != null && !TextUtils.isEmpty(channelInfo.channel)) {
                channelCode = channelInfo.channel
            }
            // The shown text is the version prefix resource, the version, the line break resource
            // and the channel code.
            bind.navigatorVersionTv.setText(getString(R.string.version_cn_character) + "4.1.1" + getString(R.string.line_break) + channelCode)
        }
    }
}
