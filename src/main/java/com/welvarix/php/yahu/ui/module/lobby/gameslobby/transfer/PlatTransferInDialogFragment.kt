/*
 * Moves money from the main account into one game platform account, shown as a non-cancelable
 * dialog. The platform comes from the fragment arguments, and the view model is asked to load both
 * balances. Button taps and the keyboard's done action go to the view model. The view model
 * answers with effects, which are collected while the view is started. Balances are drawn into two
 * text views and their raw strings are kept in the views' tags. The transfer-all button and the
 * post-transfer balance update both read those tags back.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.utils.ClickUtils
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentGamesLobbyPlatTransferInBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 平台转入
 */
@AndroidEntryPoint
class PlatTransferInDialogFragment :
    Hilt_PlatTransferInDialogFragment<FragmentGamesLobbyPlatTransferInBinding>() {

    /**
     * Set only from the arguments in onPostViewCreated. When the argument is missing it stays
     * null: no balances are loaded and transfers are sent with a null code.
     */
    var platform: UniversalPlatform? = null
        private set

    private val viewModel: PlatTransferInViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentGamesLobbyPlatTransferInBinding =
        FragmentGamesLobbyPlatTransferInBinding.inflate(inflater, parent, false)

    override fun widthScale(): Float = 0f

    override fun setCancelable(): Boolean = false

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        platform = readPlatArgument()
        platform?.let { viewModel.initPlatAndMainBalance(it) }
        // Without a binding, no label or listener below is set up.
        val b = binding ?: return

        // The first label shows only the platform name. The amount is appended later, when a
        // platform balance effect arrives.
        b.platBalanceTv.text = SpanUtils()
            .append(String.format("%s账户", platform?.value))
            .create()

        // Only the done action with non-blank text starts a transfer and consumes the event. A
        // blank input or any other action returns false, so the editor's default handling still
        // runs.
        b.transferInputBalCet.setOnEditorActionListener { view , i , event ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                val drawMoneyAmount = b.transferInputBalCet.text.toString().trim()
                return@setOnEditorActionListener if (TextUtils.isEmpty(drawMoneyAmount)) {
                    false
                } else {
                    viewModel.click2TransferIn(platform?.code, drawMoneyAmount)
                    KeyboardUtils.hideKeyboard(activity)
                    true
                }
            }
            false
        }

        b.cancelBtn.throttleClick {
            dismissAllowingStateLoss()
        }

        b.transferAllTv.throttleClick {
            // The main balance tag is set only by updateBalanceText. Until the first main balance
            // arrives, this tap does nothing.
            val mainAccountBalanceStr = b.transferMainBalTv.tag as? String ?: return@throttleClick
            if (!TextUtils.isEmpty(mainAccountBalanceStr)) {
                // Converting through Float then Int drops the fraction, so a tag of "123.75" fills
                // the input with "123".
                val balance = mainAccountBalanceStr.toFloat()
                b.transferInputBalCet.setText(balance.toInt().toString())
            }
        }

        b.transferOneKeyTv.throttleClick {
            viewModel.click2OneKeyRecover()
        }

        b.transferDepositTv.throttleClick {
            viewModel.click2QueryDepositType()
        }

        b.confirmBtn.throttleClick {
            if (ClickUtils.isFastClick(2500)) return@throttleClick
            val drawMoneyAmount = b.transferInputBalCet.text.toString().trim()
            // A blank amount only shows a toast and sends no request.
            if (TextUtils.isEmpty(drawMoneyAmount)) {
                showToastByResId(R.string.pls_input_transfer_money_amount)
            } else {
                viewModel.click2TransferIn(platform?.code, drawMoneyAmount)
                KeyboardUtils.hideKeyboard(activity)
            }
        }
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // Collection runs in the view lifecycle's scope. It is stopped below STARTED, restarted on
        // return, and cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { e ->
                    when (e) {
                        is PlatTransferInEffect.RenderBalance -> updateBalanceText(
                            e.balance,
                            e.isMain
                        )

                        is PlatTransferInEffect.TransferSuccess -> onTransferSuccess(e.amount)
                        is PlatTransferInEffect.OneKeyRecoverSuccess -> showSuccessToast(e.message)
                        // This effect is an object, so it is matched by equality instead of a type
                        // check.
                        PlatTransferInEffect.NavigateAppDeposit ->
                            ARouter.getInstance().build("/player/deposit").navigation()

                        is PlatTransferInEffect.NavigateBrowserDeposit ->
                            context?.let { BrowserUtils.openByType(it, e.openType, e.openUrl) }
                    }
                }
            }
        }
    }

    /** 更新余额展示（主账/平台账）。 */
    private fun updateBalanceText(balance: String?, isMainAccountBalance: Boolean) {
        val b = binding ?: return
        if (isMainAccountBalance) {
            b.transferMainBalTv.text = String.format(
                "主账户余额%s%s%s",
                getString(R.string.space),
                getString(R.string.rmb_symbol),
                balance
            )
            // Keeps the unformatted balance so other code can parse it without stripping the label
            // and symbol.
            b.transferMainBalTv.tag = balance
        } else {
            // SpanUtils applies setForegroundColor to the last appended piece, so only the amount
            // is coloured, not the platform name.
            b.platBalanceTv.text = SpanUtils()
                .append(String.format("%s账户", platform?.value))
                .append(
                    String.format(
                        "%s%s%s",
                        getString(R.string.space),
                        getString(R.string.rmb_symbol),
                        balance
                    )
                )
                .setForegroundColor(0xFFD68E18.toInt())
                .create()
            b.platBalanceTv.tag = balance
        }
    }

    /** 额度转入成功回调处理。 */
    private fun onTransferSuccess(txnMoney: String) {
        showToastByResId(R.string.successful_transfer)
        try {
            // The main balance is recomputed locally instead of being reloaded. With a tag of
            // "500.00" and an amount of "120.5", the result is 379.50. Locale.US keeps the decimal
            // point a dot, so the result can be parsed again from the tag.
            val drawMoneyAmount = txnMoney.toBigDecimal()
            // If no main balance has been shown yet, only the success toast appears.
            val mainAccountBalanceStr = binding?.transferMainBalTv?.tag as? String ?: return
            val balance = mainAccountBalanceStr.toBigDecimal()
            val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
            val newBalance = decimalFormat.format(balance - drawMoneyAmount)
            updateBalanceText(newBalance, isMainAccountBalance = true)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(plat: UniversalPlatform): PlatTransferInDialogFragment =
            PlatTransferInDialogFragment().apply {
                arguments = Bundle().apply {
                    // The key "plat" must match the one read in readPlatArgument.
                    putSerializable("plat", plat)
                }
            }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removes this same instance from the manager before showing it again. Any exception
            // from either step is printed and swallowed, so a failed show leaves no dialog.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Yields null when the argument is absent or is not a UniversalPlatform.
     */
    private fun readPlatArgument(): UniversalPlatform? =
        arguments?.getSerializable("plat") as? UniversalPlatform
}
