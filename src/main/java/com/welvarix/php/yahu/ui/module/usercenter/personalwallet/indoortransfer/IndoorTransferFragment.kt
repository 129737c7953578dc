/*
 * Moves money between a player's wallets: a top view shows the main balance with recall and
 * refresh buttons, a switch turns automatic transfer on or off, and a selector view holds the
 * source wallet, the target wallet and an amount. User actions go to IndoorTransferViewModel,
 * whose uiState drives the balance, the switch and the recall button, and whose effects fill a
 * picked wallet, follow up a recall, or finish a transfer. After a transfer the fragment opens the
 * success route and then patches balances in the view model's cached wallet list in place.
 * setupRecyclerView wires every listener before asking the view model to load.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog.TransferDescriptionDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.dialog.TurnOnAutoTransferConfirmDialog
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectFragment
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.MainAccountBalTopView
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.view.TransferSelectInputPlatView
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.IndoorTransferFragmentBinding
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 内转
 */
@Route(path = "/player/transfer;Fragment")
class IndoorTransferFragment :
    Hilt_IndoorTransferFragment<IndoorTransferFragmentBinding>(), MainAccountBalTopView.OnReturnOrRefreshClickListener, CompoundButton.OnCheckedChangeListener, TransferSelectInputPlatView.OnSelectPlatformClickListener {

    /**
     * Scoped to this fragment by viewModels(), so every state and effect collected in
     * observeViewModel comes from this one instance.
     */
    private val viewModel: IndoorTransferViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): IndoorTransferFragmentBinding {
        return IndoorTransferFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getTitleType(): Int {
        return 0
    }

    /**
     * Supplies the custom title layout whose title_tv, close_ib, function_service_tv and tips_ib
     * views are looked up in setupRecyclerView.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.custom_transfer_title
    }

    /**
     * Only toggles the commit button; handleButtonClick still rejects a missing wallet or an empty
     * amount on its own.
     */
    override fun onAmountValidityChanged(enable: Boolean) {
        binding?.transferCommitBtn?.isEnabled = enable
    }

    override fun onReturnToMainClick() {
        viewModel.requestReturnBalance2Main(false)
    }

    override fun onRefreshClick() {
        viewModel.refreshMainAccountBalance(true)
    }

    /**
     * The switch is already checked when this runs, so a cancelled confirmation puts it back with
     * setCheckedNoEvent, which keeps this listener from firing again; turning it off is sent at
     * once with no dialog.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            val dialog = TurnOnAutoTransferConfirmDialog.newInstance()
            dialog.showWithListener(childFragmentManager, null, object : TurnOnAutoTransferConfirmDialog.OnButtonClickListener {
                override fun onCancel() {
                    binding?.withoutTransferSwitch?.setCheckedNoEvent(false)
                }

                override fun onConfirm() {
                    viewModel.requestSwitchTransferStatus(true)
                }
            })
        } else {
            viewModel.requestSwitchTransferStatus(false)
        }
    }

    override fun onSelectPlatform(isSource: Boolean) {
        val selectDialog =
            TransferPlatformSelectFragment.newInstance(isSource)
        // The tag tells the source picker from the target picker in childFragmentManager.
        selectDialog.show(childFragmentManager, if (isSource) "source" else "target")
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        val viewLifecycleOwner = viewLifecycleOwner

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled below STARTED and restarted on return, so renderState
            // and effect handling only touch a started view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State and effects are collected in separate child coroutines so a slow handler
                // on one does not hold up the other.
                launch {
                    viewModel.uiState.collect { state ->
                        renderState(state)
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is IndoorTransferEffect.SelectPlat -> {
                                binding?.transferSelectTsp?.setPlatBalanceInfo(effect.isSource, effect.platform)
                            }

                            is IndoorTransferEffect.ReturnToMainSuccess -> {
                                onReturnToMainSuccess(effect.msg)
                            }

                            is IndoorTransferEffect.TransferSuccess -> {
                                handleTransferSuccess(effect.source, effect.target, effect.amount)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleTransferSuccess(source: GamePlatBalanceInfo, target: GamePlatBalanceInfo, amount: String) {
        binding?.let { binding ->
            // 清空输入框和选择平台
            binding.transferSelectTsp.clearInput()
            // Both wallets are cleared here, but the loops below put the matched wallets back into
            // the selector with their updated balances.
            binding.transferSelectTsp.clearSelection()

            // 跳转到成功页面
            buildPostcard("/player/transferSuccess")
                .withBoolean("isBonus", false)
                .withString("source", source.plat)
                .withString("target", target.plat)
                .withString("amount", amount)
                .navigation()

            // 更新余额缓存数据
            val balanceResponses = viewModel.getCacheGamePlatList() ?: return
            // A missing or empty cache, or an amount that is not a number, ends the local update;
            // navigation to the success page has already happened.
            if (balanceResponses.isEmpty()) return

            val amountF = amount.toBigDecimalOrNull() ?: return

            // Wallets are matched by platCode in every category, so a wallet listed in two
            // categories is updated in both; the new balance is computed from the source and
            // target objects, not from the cached entry.
            for (category in balanceResponses) {
                val list = category.wallets ?: emptyList()
                for (info in list) {
                    if (source.platCode == info.platCode) {
                        // A missing or unparsable balance counts as zero, so a null balance with
                        // an amount of 20 becomes "-20.00".
                        val sourceBalance = (source.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                        // "#0.00" keeps at least one integer digit and two decimals. For example,
                        // a balance of 100.50 minus an amount of 20 gives "80.50". The arithmetic
                        // is done in BigDecimal.
                        val newBal = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(sourceBalance - amountF)
                        info.balance = newBal
                        binding.transferSelectTsp.setPlatBalanceInfo(true, info)
                        // The wallet with platCode "self" also gets its new balance passed to the
                        // view model as the local main balance.
                        if ("self" == source.platCode) {
                            viewModel.updateLocalMainBalance(newBal)
                        }
                    }

                    if (target.platCode == info.platCode) {
                        val targetBalance = target.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        // Same rule on the receiving side: a target balance of 5.00 plus an amount
                        // of 20 gives "25.00".
                        val newBal = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(targetBalance + amountF)
                        info.balance = newBal
                        binding.transferSelectTsp.setPlatBalanceInfo(false, info)
                        if ("self" == target.platCode) {
                            viewModel.updateLocalMainBalance(newBal)
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding?.let { binding ->
            titleArea?.getChildAt(1)?.let { contentView ->
                contentView.findViewById<TextView?>(R.id.title_tv)?.setText(R.string.transfer)
                contentView.findViewById<View?>(R.id.close_ib)
                    ?.setOnClickListener(this::handleButtonClick)
                contentView.findViewById<View?>(R.id.function_service_tv)
                    ?.setOnClickListener(this::handleButtonClick)
                contentView.findViewById<View?>(R.id.tips_ib)
                    ?.setOnClickListener(this::handleButtonClick)
            }

            binding.topMainBalanceView.setOnReturnOrRefreshClickListener(this@IndoorTransferFragment)
            binding.transferSelectTsp.setOnSelectPlatformClickListener(this@IndoorTransferFragment)
            binding.withoutTransferSwitch.setOnCheckedChangeListener(this@IndoorTransferFragment)
            binding.transferCommitBtn.setOnClickListener(this@IndoorTransferFragment::handleButtonClick)
            // The first load only starts when the binding exists, after all listeners are
            // attached.
            viewModel.onResumeLoad()
        }
    }

    private fun handleButtonClick(v: View) {
        // Every button goes through this check, so a second tap within the 500 window of
        // ClickUtils.isFastClick is dropped, including a repeated tap on commit.
        if (ClickUtils.isFastClick(500)) return
        when (v.id) {
            R.id.close_ib -> {
                // The wallet categories held in GlobalCache are cleared before the activity
                // finishes.
                GlobalCache.instance.clearGameWalletCategories()
                finishActivitySafely()
            }

            R.id.function_service_tv -> navigateTo("/player/serviceAndHelp")
            R.id.tips_ib -> {
                val dialog: TransferDescriptionDialog = TransferDescriptionDialog.newInstance(false)
                dialog.show(childFragmentManager, null)
            }

            R.id.transfer_commit_btn -> {
                val sourcePlatInfo = binding?.transferSelectTsp?.getPlatBalanceInfo(true)
                val targetPlatInfo = binding?.transferSelectTsp?.getPlatBalanceInfo(false)
                val inputAmountText = binding?.transferSelectTsp?.getInputAmountText()
                // If either wallet is unset or the amount is empty, the click does nothing and
                // shows nothing.
                if (sourcePlatInfo != null && targetPlatInfo != null && !inputAmountText.isNullOrEmpty()) {
                    viewModel.commitTransfer(sourcePlatInfo, targetPlatInfo, inputAmountText)
                }
            }
        }
    }

    private fun renderState(state: IndoorTransferUiState) {
        // Null fields in the state mean no change; only returnButtonEnabled is applied on every
        // render.
        val binding = binding ?: return

        // 更新主账户余额
        state.mainBalance?.let { balance ->
            binding.topMainBalanceView.setMainAccountBal(balance)
        }

        // 更新转账开关状态
        state.transferSwitchOpen?.let { isOpen ->
            binding.withoutTransferSwitch.setCheckedNoEvent(isOpen)
            // setCheckedNoEvent keeps rendering from reopening the confirm dialog; with automatic
            // transfer on, the manual area is hidden and any selection is dropped.
            binding.transferOperationAreaLl.visibility = if (isOpen) View.GONE else View.VISIBLE

            if (isOpen) {
                binding.transferSelectTsp.clearSelection()
            }
        }

        // 更新一键回收按钮状态
        binding.topMainBalanceView.setOneKeyReturnButtonStatus(state.returnButtonEnabled)
    }

    private fun onReturnToMainSuccess(msg: String) {
        // The message is shown through showErrorMessage even though the recall succeeded.
        showErrorMessage(msg)
        val binding = binding ?: return
        // With automatic transfer on, renderState has already hidden the selector and cleared it,
        // so there is nothing to refresh.
        if (binding.withoutTransferSwitch.isChecked) return

        val sourceInfo = binding.transferSelectTsp.getPlatBalanceInfo(true) ?: return
        val targetInfo = binding.transferSelectTsp.getPlatBalanceInfo(false) ?: return
        val balanceResponses = viewModel.getCacheGamePlatList() ?: return

        // The cached "self" wallet takes the main balance shown in the top view; the selected
        // wallets are refreshed once for each cached entry with the same platCode, so a wallet
        // found in two categories is refreshed twice and one missing from the cache is not
        // refreshed.
        for (category in balanceResponses) {
            val newList = category.wallets ?: emptyList()
            for (res in newList) {
                if ("self" == res.platCode) {
                    res.balance = binding.topMainBalanceView.getMainBalance()
                }
                // 刷新原钱包余额
                if (TextUtils.equals(sourceInfo.platCode, res.platCode)) {
                    viewModel.refreshSelectPlatBalance(sourceInfo, true)
                }
                // 刷新目标钱包余额
                if (TextUtils.equals(targetInfo.platCode, res.platCode)) {
                    viewModel.refreshSelectPlatBalance(targetInfo, false)
                }
            }
        }
    }
}
