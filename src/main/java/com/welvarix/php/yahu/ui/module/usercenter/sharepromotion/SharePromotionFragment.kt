/*
 * Shows the share-and-promotion screen: it draws profit and invitation figures from the view
 * model's `uiState` and sends each tap to another routed page, a dialog or the clipboard.
 * `initViews` starts collecting `uiState` and `effects` while the view is at least STARTED.
 * `onResume` asks the view model to load on every resume. Click handlers read the current
 * `uiState.value` or JSON helpers on the view model, so they depend on a load having finished.
 * When the rules list is not cached yet, the request goes to the view model, and its
 * `ShowTurnoverPercent` effect comes back through `handleEffect` to the same display method.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog.CommissionProportionDialog
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog.CommonStatusNoticeDialog
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog.DissatisfyUseConditionDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSharePromotionBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 分享与优惠 Fragment
 */
@Route(path = "/preferential/share/promotion;Fragment")
@AndroidEntryPoint
class SharePromotionFragment : Hilt_SharePromotionFragment<FragmentSharePromotionBinding>() {

    /**
     * `by viewModels()` scopes this view model to the fragment, so state and the cached rules list
     * are shared by every handler below.
     */
    private val viewModel: SharePromotionViewModel by viewModels()

    override fun getTitleType(): Int = -1
    override fun isStatusBarPaddingEnabled(): Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSharePromotionBinding =
        FragmentSharePromotionBinding.inflate(inflater, parent, false)

    /**
     * Reads the nullable `binding`, so this returns null whenever no view exists.
     */
    override fun getStatusBarView(): View? = binding?.containerLl

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // The two flows are collected in separate child launches because `collect` suspends for as
        // long as it runs, so one collector in sequence would block the other. `repeatOnLifecycle`
        // cancels both on stop and starts them again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { renderState(it) } }
                launch { viewModel.effects.collect { handleEffect(it) } }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including when the user comes back from any page opened here.
        viewModel.ensureLoaded()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no binding, no listeners are attached.
        val binding = binding ?: return

        binding.ivBack.setOnClickListener {
            finishActivitySafely()
        }
        binding.commonHeaderFunctionTv.setOnClickListener {
            // Each handler returns early when `ClickUtils.isFastClick(1000)` reports true, which
            // keeps rapid taps from opening a page or dialog twice.
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openRules()
        }
        binding.profitUseBtn.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openTransferOut()
        }
        binding.profitDetailLl.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            // Both profit entries open the friend detail page in bonus mode, and both invitation
            // entries below open it with `isBonus` false.
            openFriendDetail(isBonus = true)
        }
        binding.accumulatedProfitEntranceLl.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openFriendDetail(isBonus = true)
        }
        binding.successfulInvitedEntranceLl.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openFriendDetail(isBonus = false)
        }
        binding.activistOfMonthEntranceLl.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openFriendDetail(isBonus = false)
        }
        binding.invitedImmediateTv.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            copyToClipboard()
        }
        binding.scanCodeF2fTv.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            openQrCode()
        }
        binding.turnoverCommissionTipIb.setOnClickListener {
            if (ClickUtils.isFastClick(1000)) return@setOnClickListener
            showCommissionDialog()
        }
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    //  UI 渲染
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    private fun renderState(state: SharePromotionUiState) {
        val binding = binding ?: return
        // Until `isLoaded` is true, nothing is overwritten, so the layout's default texts stay on
        // screen.
        if (!state.isLoaded) return

        // The link line changes only when a URL exists; the URL fills the placeholder in the
        // `invited_link_of_mine` format string.
        state.invitingUrl?.let { url ->
            binding.invitedLinkOfMineTv.text = getString(R.string.invited_link_of_mine).format(url)
        }

        // Zero or negative balances both count as "no profit" and disable the transfer button. For
        // example, 0f shows the currency symbol and `zero_float`, while 12.5f shows "12.5" through
        // `Float.toString`.
        if (state.actualBonus <= 0f) {
            binding.profitUseBtn.isEnabled = false
            binding.profitTitleTv.setText(R.string.have_no_profit)
            // `setFontSize(…, true)` sizes only the span appended just before it: the symbol and
            // space at 10sp, the amount at 18sp.
            binding.profitAmountTv.text = SpanUtils()
                .append(getString(R.string.rmb_symbol) + getString(R.string.space))
                .setFontSize(10, true)
                .append(getString(R.string.zero_float))
                .setFontSize(18, true)
                .create()
        } else {
            binding.profitUseBtn.isEnabled = true
            binding.profitTitleTv.setText(R.string.profit_balance)
            binding.profitAmountTv.text = SpanUtils()
                .append(getString(R.string.rmb_symbol) + getString(R.string.space))
                .setFontSize(10, true)
                .append(state.actualBonus.toString())
                .setFontSize(18, true)
                .create()
        }

        // A null or empty `yesterdayBonus` falls back to `zero_float`. The orange colour is set
        // after the second append, so it covers only the amount and not the label.
        binding.profitYesterdayAmountTv.text = SpanUtils()
            .append(getString(R.string.profit_of_yesterday) + getString(R.string.space))
            .append(if (TextUtils.isEmpty(state.yesterdayBonus)) getString(R.string.zero_float) else state.yesterdayBonus.orEmpty())
            .setForegroundColor(ContextCompat.getColor(requireContext(), R.color.color_ff8c00))
            .create()

        // These three values are strings and are shown exactly as received; the two counts are
        // converted with `toString`.
        binding.accumulatedProfitAmountTv.text = state.accumulateBonus
        binding.successfulInvitedCountTv.text = state.successInvite.toString()
        binding.activistOfMonthCountTv.text = state.activistCount.toString()
        binding.invitedBonusAmountTv.text = state.bonusPerUser
        binding.turnoverCommissionTv.text = state.royaltyRate
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    //  Effect 处理
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    private fun handleEffect(effect: SharePromotionEffect) {
        when (effect) {
            is SharePromotionEffect.ShowTurnoverPercent ->
                showTurnoverPercentDetail(effect.isDialog, effect.list, effect.bonus)
        }
    }

    /**
     * Both destinations get the same bundle, with keys "bonus" and "list". `isShowInDialog`
     * chooses a child dialog or the routed rules page.
     */
    private fun showTurnoverPercentDetail(
        isShowInDialog: Boolean,
        list: List<FriendInvitedRuleResponse.PercentBean?>?,
        profitAmount: String?,
    ) {
        val bundle = Bundle().apply {
            putString("bonus", profitAmount)
            putSerializable("list", list as Serializable)
        }
        if (isShowInDialog) {
            CommissionProportionDialog.newInstance(bundle).show(childFragmentManager, null)
        } else {
            buildPostcard("/invite/friend/rules").with(bundle).navigation()
        }
    }

    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
    //  交互操作
    // ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━

    private fun openRules() {
        // The amount comes from the text currently displayed in `invitedBonusAmountTv`, trimmed,
        // or is "" when the view is gone.
        val profitAmount = binding?.invitedBonusAmountTv?.text?.toString()?.trim() ?: ""
        val list = viewModel.turnoverPercentList
        // A null cached list means the rules have not been fetched. The view model is asked to
        // fetch them with `false` (page mode), and the resulting effect carries that flag back
        // through `handleEffect`.
        if (list == null) {
            viewModel.click2GetInvitedRule(false, profitAmount)
        } else {
            showTurnoverPercentDetail(false, list, profitAmount)
        }
    }

    private fun openTransferOut() {
        // Uses a one-time snapshot of the state, not the collected stream.
        val state = viewModel.uiState.value
        // Fewer than two active users blocks the transfer: a count of 1 shows the condition
        // dialog, while 2 continues.
        if (state.activistCount < 2) {
            DissatisfyUseConditionDialog.newInstance().show(childFragmentManager, null)
            return
        }
        val json = viewModel.getTransferPlatsJson()
        // A null or empty platform JSON means init data is missing, so the user gets a retry
        // toast.
        if (json.isNullOrEmpty()) {
            showErrorToast(R.string.init_failed_2_retry)
            return
        }
        // The balance is passed as `Float.toString` of `actualBonus`, the same text format
        // `renderState` displays.
        buildPostcard("/common/bonus/transferOut")
            .withInt("type", 2)
            .withString("balance", state.actualBonus.toString())
            .withString("platJson", json)
            .navigation()
    }

    private fun openFriendDetail(isBonus: Boolean) {
        // Both detail modes pass the same init JSON; only the `isBonus` flag differs.
        val json = viewModel.getInitResponseJson()
        if (TextUtils.isEmpty(json)) {
            showErrorToast(R.string.init_failed_2_retry)
            return
        }
        val data = Bundle().apply {
            putBoolean("isBonus", isBonus)
            putString("initJson", json)
        }
        buildPostcard("/invite/friend/friendDetail").with(data).navigation()
    }

    private fun openQrCode() {
        val state = viewModel.uiState.value
        val invitingUrl = state.invitingUrl
        val domain = state.domain
        val pictureUrl = state.pictureUrl
        // All three values are needed; if any one is null or empty, a retry toast is shown and
        // nothing opens.
        if (invitingUrl.isNullOrEmpty() || domain.isNullOrEmpty() || pictureUrl.isNullOrEmpty()) {
            showErrorToast(R.string.init_failed_2_retry)
            return
        }
        val data = Bundle().apply {
            putString("url", invitingUrl)
            putString("domain", domain)
            putString("picture", pictureUrl)
        }
        buildPostcard("/invite/friend/qrCode").with(data).navigation()
    }

    private fun copyToClipboard() {
        // The clipboard gets the `domain` value, not `invitingUrl`, and an empty domain stops the
        // copy.
        val domain = viewModel.uiState.value.domain
        if (domain.isNullOrEmpty()) {
            showErrorToast(R.string.init_failed_2_retry)
            return
        }
        // `requireActivity()` throws if the fragment is not attached, but this is reached only
        // from a click on a live view.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, domain))
        // After the copy, a status notice opens through `showDialogWithTimeout` with a timeout
        // argument of 1000.
        CommonStatusNoticeDialog.newInstance(true, getString(R.string.copy_success_then_paste_quickly))
            .showDialogWithTimeout(childFragmentManager, true, 1000)
    }

    private fun showCommissionDialog() {
        // Works the same way as `openRules`, but passes `true`, so the rules appear in
        // `CommissionProportionDialog` instead of a separate page.
        val profitAmount = binding?.invitedBonusAmountTv?.text?.toString()?.trim() ?: ""
        val list = viewModel.turnoverPercentList
        if (list == null) {
            viewModel.click2GetInvitedRule(true, profitAmount)
        } else {
            showTurnoverPercentDetail(true, list, profitAmount)
        }
    }
}
