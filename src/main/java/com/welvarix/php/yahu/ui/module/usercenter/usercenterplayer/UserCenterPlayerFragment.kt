/*
 * Renders the player's account center, covering profile, balance, avatar, unread count, withdrawal
 * queue tip and the sports-live entry, and routes taps on its entries to router paths, browser
 * openings or view-model actions. The view model emits UserCenterPlayerEffect values. initViews
 * collects them while the view is at least STARTED and hands each one to a small setter that
 * writes into the binding. Lifecycle hooks drive the view model: setupRecyclerView calls onCreate,
 * onResume calls onResume, and pull-to-refresh calls onRefresh. The withdraw path checks login, a
 * bound phone and a stored withdrawal-password flag, in that order, before navigating. The
 * bet-list path requires two platform tokens; when either is missing it fetches them and re-checks
 * after three seconds.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvonor.runtime.QYApp
import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo
import com.welvarix.php.yahu.data.source.entity.withdraw.WithdrawalSerialNumberResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.app.main.MainActivity
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.withdrawal.WithdrawalQueueTipUi
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.pages.SharedHomeViewModel
import com.welvarix.php.yahu.ui.utils.VibrationUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentUserCenterPlayerBinding
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import java.util.Locale

class UserCenterPlayerFragment : Hilt_UserCenterPlayerFragment<FragmentUserCenterPlayerBinding>() {

    /**
     * Written only by setSportsLive and read only by the sports-live click. Both stay null until
     * an effect carries data and are reset to null when an effect carries none.
     */
    private var liveMenu: String? = null
    private var openType: String? = null

    private val viewModel: UserCenterPlayerViewModel by viewModels()

    companion object {
        // Tags under which onWithdrawClick shows its two dialogs on childFragmentManager.
        private const val WITHDRAWAL_LOGIC_BIND_PHONE = "bind_phone"
        private const val WITHDRAWAL_LOGIC_SET_WITHDRAWAL_PWD = "setup_withdrawal_pwd"

        fun newInstance() = UserCenterPlayerFragment()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentUserCenterPlayerBinding {
        return FragmentUserCenterPlayerBinding.inflate(inflater, parent, false)
    }


    /**
     * Status bar padding is off here; getStatusBarView returns the header container instead, or
     * null once the binding is gone.
     */
    override fun isStatusBarPaddingEnabled(): Boolean {
        return false
    }

    override fun getStatusBarView(): View? {
        return binding?.mineHeaderCtl
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        // Collection is tied to the view lifecycle and restarts on each STARTED, so effects are
        // never applied to a stopped view, and a recreated view gets a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is UserCenterPlayerEffect.RenderUserInfo -> setUserInfo(effect.userInfo)
                        is UserCenterPlayerEffect.RefreshMainAccBalance -> setBalanceText(effect.balance)
                        is UserCenterPlayerEffect.RenderDynamicPortraitImg -> setPortraitImage(effect.imgUrl)
                        is UserCenterPlayerEffect.RenderUnreadMessageCount -> setUnreadMessageCount(
                            effect.count
                        )
                        is UserCenterPlayerEffect.ShowExperienceImg -> setExperienceImgVisible(effect.visible)
                        is UserCenterPlayerEffect.ShowWithdrawalOrderRedDot -> setWithdrawalRedDot(
                            effect.visible
                        )
                        is UserCenterPlayerEffect.SetSportsLiveShowOrHide -> setSportsLive(
                            effect.visible, effect.data
                        )
                        is UserCenterPlayerEffect.ShowWithdrawalSerialTip -> setWithdrawalSerialTip(
                            effect.visible, effect.response
                        )
                        // NavigateDeposit is matched by equality, without is, because it is a
                        // single object rather than a class carrying data.
                        UserCenterPlayerEffect.NavigateDeposit -> navigateTo("/player/deposit")
                        is UserCenterPlayerEffect.OpenDepositUrl -> BrowserUtils.openByType(
                            requireContext(),
                            effect.openType, effect.url, "deposit"
                        )
                        is UserCenterPlayerEffect.OpenBrowserUrl -> BrowserUtils.openByType(
                            requireContext(),
                            effect.openType, effect.url, effect.title,
                            false,
                            effect.useWebViewToolbar
                        )
                    }
                }
            }
        }
    }

    /**
     * Each resume reloads the gift icon and re-reads the red_dot flag, because that flag is read
     * from storage and not pushed by an effect. The view model gets the current login state and
     * whether the fragment is visible.
     */
    override fun onResume() {
        super.onResume()
        loadGiftIcon()
        refreshRedDot()
        viewModel.onResume(checkLogin(false), isVisible)
    }

    /**
     * One-time view wiring happens here: the red dot, gift icon, all click listeners and the queue
     * refresh icon are set up, and only then is viewModel.onCreate called.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        refreshRedDot()
        loadGiftIcon()

        setupClickListeners()

        binding?.minePlayerWithdrawalSerialRefreshIv?.let {
            WithdrawalQueueTipUi.bindRefresh(it) { onWithdrawalSerialRefresh() }
        }

        viewModel.onCreate(checkLogin(false))
    }

    /**
     * stopRefreshing is called right away, not when data returns, so the spinner stops while the
     * view model's requests may still be running.
     */
    override fun onRefreshData() {
        viewModel.onRefresh()
        stopRefreshing()
    }

    /**
     * The refresh icon's rotation is stopped before super tears the view down, while the binding
     * can still reach it.
     */
    override fun onDestroyView() {
        binding?.minePlayerWithdrawalSerialRefreshIv?.let {
            WithdrawalQueueTipUi.stopRotationAfterMinimum(it)
        }
        super.onDestroyView()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden tag takes no layout space.
     */
    fun setExperienceImgVisible(toShow: Boolean) {
        binding?.minePlayerActivityTagIv?.visibility = if (toShow) View.VISIBLE else View.GONE
    }

    /**
     * Returns silently once the view is gone. Otherwise the helper gets the container, text and
     * refresh icon so it can toggle and fill them.
     */
    fun setWithdrawalSerialTip(visible: Boolean, response: WithdrawalSerialNumberResponse?) {
        val b = binding ?: return
        WithdrawalQueueTipUi.showQueueTip(
            b.minePlayerWithdrawalSerialCl,
            b.minePlayerWithdrawalSerialTv,
            visible,
            response,
            b.minePlayerWithdrawalSerialRefreshIv,
        )
    }

    /**
     * Glide.with(this) ties the load to this fragment's lifecycle, so it is dropped when the
     * fragment goes away.
     */
    fun loadGiftIcon() {
        binding?.let {
            Glide.with(this).load(R.drawable.icon_animated_gift).into(it.ivAnimatedGift)
        }
    }

    /**
     * Visibility follows the stored red_dot boolean directly; a missing key is read through
     * getBoolean's own default.
     */
    fun refreshRedDot() {
        val showRedDot = KeyValueUtils.getKeyValue().getBoolean("red_dot")
        binding?.welfareCenterMessageTagView?.visibility =
            if (showRedDot) View.VISIBLE else View.GONE
    }


    override fun getTitleType(): Int = -1

    /**
     * Opens the betting slip route with platform_identifier set to "ALL". Within this class it is
     * called only after both the OB and FB tokens were found non-empty.
     */
    fun openBettingSlip() {
        QYApp.getInstance().appRouter
            .build("/matches_page/bettingSlip")
            .withString("platform_identifier", "ALL")
            .navigation()
    }

    private fun onWithdrawalSerialRefresh() {
        viewModel.fetchWithdrawalSerialNumber(checkLogin(false))
    }

    /**
     * Guards run in order: login (with prompt), cached user info (silent return if absent), bound
     * phone, then the withdrawal-password flag. The flag defaults to false, so a missing value
     * shows the reminder. Each failing step shows at most one dialog and returns.
     */
    private fun onWithdrawClick() {
        if (!checkLogin(true)) return
        val userInfo = GlobalCache.getInstance().userInfo ?: return
        if (TextUtils.isEmpty(userInfo.phoneStr)) {
            // An empty or null phone opens this dialog; confirming goes to the phone screen in
            // bind mode, passing the current phone value.
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setContent(getString(R.string.phone_not_bind_click_to_bind))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.confirm))
                .setRightButtonListener {
                    // 跳转
                    navigateToPhoneSet(true, userInfo.phoneStr)
                }
                .build()
                .show(childFragmentManager, WITHDRAWAL_LOGIC_BIND_PHONE)
            return
        }
        val pwdSetStatus = KeyValueUtils.getKeyValue()
            .getBoolean("user_withdrawal_password_set_status", false)
        if (!pwdSetStatus) {
            CommonTipDialog.Builder().setTitle(getString(R.string.warm_reminder_title))
                .setContent(getString(R.string.please_set_the_withdrawal_password_first))
                .setLeftButtonText(getString(R.string.i_knew))
                .setRightButtonText(getString(R.string.going_to_set))
                .setRightButtonListener {
                    navigateTo("/player/set/withdrawalPwd")
                }
                .build()
                .show(childFragmentManager, WITHDRAWAL_LOGIC_SET_WITHDRAWAL_PWD)
            return
        }
        // A cached withdrawal order sends the user to its details screen, with the order as a
        // Serializable extra, instead of starting a new withdrawal.
        val lastWithdrawalOrder = GlobalCache.getInstance().withdrawalEbc2cOrder
        if (lastWithdrawalOrder == null) {
            navigateTo("/player/withdrawal")
        } else {
            buildPostcard("/player/withdrawalDetails")
                .withSerializable(
                    "order",
                    lastWithdrawalOrder
                )
                .navigation()
        }
    }

    /**
     * mode is 0 for binding and 1 otherwise; account is passed as given, and may be empty or null.
     */
    private fun navigateToPhoneSet(isBindPhone: Boolean, account: String?) {
        val b = Bundle()
        b.putInt("mode", if (isBindPhone) 0 else 1)
        b.putString("account", account)
        buildPostcard("/player/phoneSet").with(b).navigation()
    }

    /**
     * Every listener routes to handleClick, which dispatches on view id. A view wired here without
     * a matching branch there does nothing when tapped.
     */
    private fun setupClickListeners() {
        val b = binding ?: return
        b.minePlayerAvatarIv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerMessageIb.setOnClickListener { v -> handleClick(v) }
        b.minePlayerServiceIb.setOnClickListener { v -> handleClick(v) }
        b.minePlayerVipCenterTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerAccountBalTitleTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerDepositTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerWithdrawalTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerTransferTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerActivityTagIv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerSelfhelpPreferentialTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerIntegrationMallTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerRecommendedFriendsTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerAccountRecordTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerAccountBeListTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerMidnightTheaterTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerLiveSportsTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerAeBabyTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerSettingTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerGiftRecordTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerWelfareCenterCl.setOnClickListener { v -> handleClick(v) }
        b.minePlayerSportsRulesTv.setOnClickListener { v -> handleClick(v) }
        b.minePlayerNetworkDetectionTv.setOnClickListener { v -> handleClick(v) }
    }

    private fun setUserInfo(userInfo: UserInfo) {
        // Example: viplevel 3 formats as "V3". The balance text comes from credit here, but a
        // later RefreshMainAccBalance effect overwrites the same view with its own string.
        binding?.minePlayerLevelTv?.text = String.format(Locale.getDefault(), "V%d", userInfo.viplevel)
        binding?.minePlayerUsernameTv?.text = userInfo.loginname
        binding?.minePlayerBalanceTv?.text = userInfo.credit.toString()
    }

    private fun setPortraitImage(imgUrl: String?) {
        binding?.minePlayerAvatarIv?.setImageURI(imgUrl)
    }

    /**
     * Zero or a negative count hides the dot. The count is also pushed into the activity-scoped
     * SharedHomeViewModel, so other screens in the same activity get the same value.
     */
    private fun setUnreadMessageCount(count: Int) {
        binding?.minePlayerMessageTagView?.visibility = if (count > 0) View.VISIBLE else View.GONE
        activity?.let {
            ViewModelProvider(it)[SharedHomeViewModel::class.java].updateServerUnreadCount(count)
        }
    }

    private fun setBalanceText(balance: String?) {
        binding?.minePlayerBalanceTv?.text = balance
    }

    /**
     * The menu URL and open type are cached even when isShow is false, so the hidden entry still
     * holds the last data.
     */
    private fun setSportsLive(isShow: Boolean, data: SportLiveResponse?) {
        if (data != null) {
            liveMenu = data.liveMenu
            openType = data.openType
        } else {
            liveMenu = null
            openType = null
        }
        binding?.minePlayerLiveSportsTv?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Swaps the top compound drawable between two separate icons. There is no overlay: the red dot
     * is part of the alternate drawable.
     */
    private fun setWithdrawalRedDot(isShowRedDot: Boolean) {
        binding?.minePlayerWithdrawalTv?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (isShowRedDot) R.drawable.mine_player_icon_withdraw2 else R.drawable.mine_player_icon_withdraw,
            0, 0
        )
    }

    private fun handleClick(view: View) {
        // A tap that ClickUtils.isFastClick(800) flags is dropped before any branch runs, so a
        // double tap does not open a screen twice.
        if (ClickUtils.isFastClick(800)) return

        when (view.id) {
            R.id.mine_player_avatar_iv -> navigateTo("/setting/personalHeadImage")
            R.id.mine_player_message_ib -> if (checkLogin(true)) navigateTo("/message/inbox")
            R.id.mine_player_service_ib -> navigateTo("/player/serviceAndHelp")
            R.id.mine_player_vip_center_tv -> navigateTo("/user/vipCenter")
            R.id.mine_player_account_bal_title_tv -> if (checkLogin(true)) navigateTo("/platform/balance")
            // Vibration runs before the login check, so a logged-out user still feels it.
            // vibration_enabled defaults to true when unset, and any exception from vibrating is
            // swallowed so the deposit still proceeds.
            R.id.mine_player_deposit_tv -> {
                if (KeyValueUtils.getKeyValue()
                        .getBoolean("vibration_enabled", true)
                ) {
                    try {
                        VibrationUtils.vibrateShort(requireContext())
                    } catch (e: Exception) {
                        // vibration failure does not block the deposit
                    }
                }
                if (checkLogin(true)) {
                    viewModel.openDeposit()
                }
            }
            R.id.mine_player_withdrawal_tv -> onWithdrawClick()
            R.id.mine_player_transfer_tv -> if (checkLogin(true)) {
                navigateTo("/player/transfer")
                // The analytics event fires after navigating, and only for logged-in users.
                MobclickAgent.onEvent(activity, "wallet_deposit")
            }
            R.id.mine_player_activity_tag_iv -> if (checkLogin(true)) navigateTo("/preferential/experienceMain")
            R.id.mine_player_selfhelp_preferential_tv -> if (checkLogin(true)) navigateTo("/preferential/selfHelp/main")
            R.id.mine_player_integration_mall_tv -> if (checkLogin(true)) viewModel.getIntegrationMallWapUrl()
            R.id.mine_player_recommended_friends_tv -> if (checkLogin(true)) navigateTo("/preferential/share/promotion")
            R.id.mine_player_midnight_theater_tv -> if (checkLogin(true)) viewModel.openMidnightTheater()
            // Uses the values cached by setSportsLive. If no sports-live data has arrived, both
            // openType and liveMenu are passed as null.
            R.id.mine_player_live_sports_tv -> if (checkLogin(true)){
                BrowserUtils.openByType(
                    context,
                    openType,
                    liveMenu,
                    "体育直播"
                )
            }
            R.id.mine_player_account_record_tv -> if (checkLogin(true)) navigateTo("/account/record")
            R.id.mine_player_account_be_list_tv -> if (checkLogin(true)) onBetListClick()
            R.id.mine_player_ae_baby_tv -> if (checkLogin(true)) viewModel.getAEBaby()
            R.id.mine_player_setting_tv -> if (checkLogin(true)) navigateTo("/player/account/setting")
            R.id.mine_player_gift_record_tv -> showErrorMessage("礼品记录")
            // Switches to tab 1 only when the host is MainActivity; with any other host the cast
            // yields null and the tap does nothing.
            R.id.mine_player_welfare_center_cl -> (activity as? MainActivity)?.selectTab(1)
            // The URL is the API domain followed directly by mobile/SportsRules.jsp, so the domain
            // is expected to end with a slash.
            R.id.mine_player_sports_rules_tv -> openBrowser(
                "webview",
                ("${GlobalCache.getInstance().getApiDomain()}mobile/SportsRules.jsp"),
                getString(R.string.sports_rules)
            )
            R.id.mine_player_network_detection_tv -> navigateTo("/app/networkCheck")
        }
    }

    /**
     * There are three outcomes. A stored user with both tokens opens the slip. A stored user
     * missing either token starts a fetch and a delayed re-check. No stored user falls through and
     * nothing happens.
     */
    private fun onBetListClick() {
        // 检查用户状态
        val loggedInUser =
            App.storageManager.userStorage()
                .getEntity<LoggedInUser>("key_app_platform_login_user", LoggedInUser::class.java)

        val obToken = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB, TokenType.DEFAULT)
        val fbToken = App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB, TokenType.DEFAULT)

        if (loggedInUser != null && !TextUtils.isEmpty(obToken) && !TextUtils.isEmpty(fbToken)) {
            // 打开投注单页面
            openBettingSlip()
            return
        }

        // 如果用户已登录但token为空，尝试获取token
        if (loggedInUser != null && (TextUtils.isEmpty(fbToken) || TextUtils.isEmpty(obToken))) {
            showLoading()
            // The fetch is not awaited. The delayed check assumes the tokens arrive within three
            // seconds; otherwise the user sees the token hint even if the fetch later succeeds.
            ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis()

            // 延迟检查token是否获取成功
            Handler(Looper.getMainLooper()).postDelayed({
                // Posted on the main looper after 3000 ms and never removed if the view is
                // destroyed, which is why retryBettingSlipCheck starts with an isAdded check.
                retryBettingSlipCheck()
            }, 3000)
        }
    }

    private fun retryBettingSlipCheck() {
        // If the fragment was detached during the wait, this return also skips hideLoading.
        if (!isAdded) return

        hideLoading()

        // 检查token获取是否成功
        val obToken = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB, TokenType.DEFAULT)
        val fbToken = App.appDataSource.getAuthorizationCode(PlatformIdentifier.FB, TokenType.DEFAULT)

        // Only the two tokens are re-checked here; the stored logged-in user is not looked up
        // again.
        if (!TextUtils.isEmpty(obToken) && !TextUtils.isEmpty(fbToken)) {
            openBettingSlip()
        } else {
            showErrorMessage(getString(R.string.sport_betting_slip_token_hint))
        }
    }
}
