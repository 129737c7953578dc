/*
 * Shows the main account balance and a six-column grid of per-platform balances, and routes the
 * wallet buttons to deposit, withdrawal, transfer and one-key transfer. While the view is at least
 * STARTED, initViews collects the view model's state, per-platform balance updates and one-off
 * effects. Each non-empty platform list goes through showBalanceList, which builds or refills the
 * adapter. It then calls loadBalanceList, which asks the view model for all platform balances
 * after the grid's next layout pass. Results come back through platBalanceUpdate and are applied
 * one row at a time. Withdrawal first passes phone-binding, phone-verification and
 * withdrawal-password checks.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog.PreferentialPlatDescriptionDialog
import com.welvarix.php.yahu.ui.module.usercenter.platformbalance.adapter.PlatformBalanceParentRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.PlatformBalanceFragmentBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@Route(path = "/platform/balance;Fragment")
@AndroidEntryPoint
class PlatformBalanceFragment:Hilt_PlatformBalanceFragment<PlatformBalanceFragmentBinding>() {



    /**
     * Fragment-scoped view model that owns the state, platBalanceUpdate and effects flows
     * collected in initViews.
     */
    private val viewModel: PlatformBalanceViewModel by viewModels()
    /**
     * Stays null until showBalanceList first builds an adapter. Later lists refill it through
     * setNewInstance, and applyBalanceUpdate drops any result that arrives while it is null.
     */
    var balanceAdapter: PlatformBalanceParentRvAdapter? = null
    /**
     * Created lazily by the first showBalanceLoading call and cancelled in onDestroy if it is
     * still running.
     */
    private var refreshAnim: ObjectAnimator? = null


    /**
     * True means the next layout pass of the grid should request every platform balance. It starts
     * true, the listener clears it after requesting, and showBalanceList sets it again when it
     * refills an existing adapter.
     */
    private var hasLoadedRecyclePlat = true
    /**
     * Holds the listener registered by the latest loadBalanceList call, so a later call can
     * unregister it.
     */
    private var platLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override val rightTextRes: Int
        get() = R.string.account_title
    override fun isRightFunctionVisible(): Boolean = true

    override fun getCenterTitleRes(): Int = R.string.wallet_balance

    override fun getTitleType(): Int = 1

    /**
     * The right-hand title text opens the account list.
     */
    override fun onRightFunctionClick(view: View) {
        navigateTo("/account/list")
    }

    /**
     * collectUiEvents runs first. The three collectors each get their own child launch because
     * collect suspends, so sequential calls would never reach the later flows.
     * repeatOnLifecycle(STARTED) stops all three below STARTED and restarts them when the view
     * starts again.
     */
    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        val b = binding ?: return@collect
                        b.mainAccountBalanceTv.text = state.mainBalance
                        b.balanceTurnoverBtn.isEnabled = state.turnoverEnabled
                        showBalanceLoading(state.balanceLoading)
                        // A null list means none has arrived yet, and showBalanceList also ignores
                        // an empty one, so the grid keeps its last contents.
                        state.platformList?.let { showBalanceList(it) }
                    }
                }
                launch {
                    // Each update carries one platform's result and its adapter position.
                    viewModel.platBalanceUpdate.collect { update ->
                        applyBalanceUpdate(
                            update.balance,
                            update.position,
                            update.platCode,
                            update.error
                        )
                    }
                }
                launch {
                    // Effects are single actions: open the deposit route, open a deposit URL by
                    // its open type, or show a transfer success message.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            PlatformBalanceEffect.NavigateDeposit ->
                                ARouter.getInstance().build("/player/deposit").navigation()

                            is PlatformBalanceEffect.OpenDepositUrl ->
                                BrowserUtils.openByType(
                                    requireContext(),
                                    effect.openType,
                                    effect.url,
                                    "deposit",
                                )

                            is PlatformBalanceEffect.TransferSuccess ->
                                showSuccessMessage(effect.message)
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val b = binding ?: return
        // Six spans let the span lookup in showBalanceList place types 1 and 2 two to a row (3 +
        // 3) and every other type across a full row.
        b.rvPlatformBalance.layoutManager = GridLayoutManager(activity, 6)
        b.balanceTurnoverBtn.setOnClickListener {
            viewModel.oneKeyTransferToMainAccount()
        }

        b.mainAccountBalanceRefreshIv.setOnClickListener {
            viewModel.refreshMainAccountBalance()
        }

        b.balanceDepositTv.setOnClickListener {
            // Taps that isFastClick(800) flags are dropped. The turnover and refresh buttons have
            // no such check, though showBalanceLoading disables refresh while loading.
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            viewModel.openDeposit()
        }

        b.balanceWithdrawalTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            checkWithdrawalPrerequisites()
        }

        b.balanceTransferTv.setOnClickListener {
            if (ClickUtils.isFastClick(800)) return@setOnClickListener
            navigateTo("/player/transfer")
        }
        // Runs after every click listener is set.
        viewModel.onCreate()
    }

    /**
     * Three gates are checked in order, and the first that fails shows its dialog and stops. A
     * null user gives a null phone, so it hits the first gate.
     */
    private fun checkWithdrawalPrerequisites() {
        val user = GlobalCache.instance.userInfo
        val mobile = user?.phoneStr
        val phoneLoginFlag = user?.phoneLoginFlag
        val withdrawalPassSetStatus =
            KeyValueUtils.getKeyValue().getBoolean("user_withdrawal_password_set_status", false)
        // TextUtils.isEmpty is true for both null and "", so the account handed to the bind screen
        // is null or empty.
        if (TextUtils.isEmpty(mobile)) {
            val phone = mobile
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setContent(getString(R.string.phone_not_bind_click_to_bind))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.confirm))
                .setRightButtonListener {
                    navigateToPhoneSet(isBindPhone = true, account = phone)
                }
                .build()
                .show(childFragmentManager, "bind_phone")
            return
        }
        // This gate is reached only when a phone exists. The flag must equal the string "0"
        // exactly.
        if (isAgent() && phoneLoginFlag == "0") {
            val phone = mobile
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.notice))
                .setContent(getString(R.string.phone_not_verify_click_to_verify))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.confirm))
                .setRightButtonListener {
                    navigateToPhoneSet(isBindPhone = false, account = phone)
                }
                .build()
                .show(childFragmentManager, "verify_phone")
            return
        }
        // The flag comes from the key-value store and defaults to false when the key is absent,
        // which shows the set-password reminder.
        if (withdrawalPassSetStatus) {
            navigateTo("/player/withdrawal")
        } else {
            CommonTipDialog.Builder()
                .setTitle(getString(R.string.warm_reminder_title))
                .setContent(getString(R.string.please_set_the_withdrawal_password_first))
                .setLeftButtonText(getString(R.string.i_knew))
                .setRightButtonText(getString(R.string.going_to_set))
                .setRightButtonListener {
                    buildPostcard("/player/set/withdrawalPwd")
                        .withBoolean("isModify", false)
                        .navigation()
                }
                .build()
                .show(childFragmentManager, "setup_withdrawal_pwd")
        }
    }

    private fun navigateToPhoneSet(isBindPhone: Boolean, account: String?) {
        val bundle = Bundle().apply {
            // Mode 0 binds a phone and mode 1 verifies one.
            putInt("mode", if (isBindPhone) 0 else 1)
            putString("account", account)
        }
        buildPostcard("/player/phoneSet")
            .with(bundle)
            .navigation()
    }

    /**
     * The listener captures this call's list, so the balances requested belong to the most
     * recently passed list.
     */
    fun loadBalanceList(list: List<GamePlatBalanceInfo>) {
        // Layout passes of the list run this listener. The flag limits the balance request to
        // the first pass after a list is shown. A listener from an earlier call is replaced, and
        // each listener removes itself once it has requested balances.
        platLayoutListener?.let {
            binding?.rvPlatformBalance?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //获取到平台后再去取余额
                if (hasLoadedRecyclePlat) {
                    //避免rv刷新，重复请求单平台余额
                    viewModel.loadAllPlatBalance(list)
                    hasLoadedRecyclePlat = false
                    binding?.rvPlatformBalance?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // The identity check stops this listener from clearing the field after a newer
                    // listener has replaced it.
                    if (platLayoutListener === this) platLayoutListener = null
                }
            }
        }
        platLayoutListener = listener
        binding?.rvPlatformBalance?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    /**
     * An empty list is ignored. When an adapter is already attached, its data is replaced and the
     * flag is reset so the next layout pass requests balances again. Otherwise a new adapter is
     * built once.
     */
    private fun showBalanceList(list: List<GamePlatBalanceInfo>) {
        if (list.isEmpty()) return
        val b = binding ?: return
        val rv = b.rvPlatformBalance
        if (balanceAdapter != null && rv.adapter != null) {
            balanceAdapter?.setNewInstance(list.toMutableList())
            hasLoadedRecyclePlat = true
            loadBalanceList(list)
            return
        }
        val newAdapter = PlatformBalanceParentRvAdapter(list.toMutableList())
        newAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = (adapter.data[position] as GamePlatBalanceInfo)
            // Clicks on rows whose balance is still loading do nothing.
            if (item.isLoadedBal) {
                // A row that finished loading with an empty balance is retried on any child click.
                // It is marked loading and redrawn, then a bonus platform asks for a bonus
                // balance, while category rows send no request.
                if (TextUtils.isEmpty(item.balance)) {
                    item.isLoadedBal = false
                    adapter.notifyItemChanged(position)
                    if (item.isBonusPlat) {
                        viewModel.loadBonusPlatBalance(position, item.platCode)
                    } else if (!item.isCategory) {
                        viewModel.loadGamePlatBalance(position, item.platCode)
                    }
                } else {
                    when (view.id) {
                        R.id.item_platform_root_fl -> {
                            // Tapping a loaded row's root reloads that platform's game balance.
                            viewModel.loadGamePlatBalance(position, item.platCode)
                        }

                        R.id.item_use_it_now_btn -> {
                            buildPostcard("/common/bonus/transferOut")
                                .withInt(
                                    "type",
                                    if (TextUtils.equals(
                                            "jjzh",
                                            item.platCode
                                        )
                                    ) 1 else 2
                                )
                                .withString("balance", item.balance)
                                .navigation()
                        }

                        R.id.iv_tip_tab -> {
                            val isLocalBonus = TextUtils.equals("jjzh", item.platCode)
                            PreferentialPlatDescriptionDialog.newInstance(isLocalBonus, item.plat)
                                .show(
                                    childFragmentManager,
                                    "preferential_description"
                                )
                        }
                    }
                }
            }
        }
        rv.adapter = newAdapter
        newAdapter.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
            val type = newAdapter.getItemViewType(position)
            // For example, an item of view type 2 takes 3 of the 6 spans, while a type 0 item
            // takes all 6.
            if (type == 1 || type == 2) {
                3
            } else {
                gridLayoutManager.spanCount
            }
        }
        balanceAdapter = newAdapter
        // The adapter is stored before the request so applyBalanceUpdate can route the results.
        loadBalanceList(list)
    }

    private fun applyBalanceUpdate(balance: String?, position: Int, platCode: String?, error: String?) {
        val adapter = balanceAdapter ?: return
        // A non-empty balance wins over an error. If both are empty, the row is left unchanged.
        if (!TextUtils.isEmpty(balance)) {
            adapter.updateBalance(balance, position, platCode)
        } else if (!TextUtils.isEmpty(error)) {
            adapter.updateError(position, platCode, error)
        }
    }

    override val umengEventId: String
        get() = "personal_wallet"

    override val pageName: String
        get() = "wallet"
    private fun showBalanceLoading(isLoading: Boolean) {
        if (binding == null) return
        // The animator is built once from the refresh icon and reused for later loads.
        if (refreshAnim == null) refreshAnim = UiUtils.createRotateAnimator(binding!!.mainAccountBalanceRefreshIv)
        binding?.mainAccountBalanceRefreshIv?.isEnabled = !isLoading //防止连点
        if (isLoading) {
            refreshAnim?.start()
        } else {
            refreshAnim?.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a rotation that is still running. The animator reference itself is kept.
        if (refreshAnim == null) return
        if (refreshAnim!!.isRunning) {
            refreshAnim?.cancel()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): PlatformBalanceFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        return PlatformBalanceFragmentBinding.inflate(inflater, container, false)
    }

}
