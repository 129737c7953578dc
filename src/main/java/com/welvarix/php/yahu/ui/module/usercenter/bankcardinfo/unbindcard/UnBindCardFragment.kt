/*
 * Shows the details of one bound payout account, taken from the host activity's intent, and lets
 * the user start unbinding it. setupRecyclerView reads the "bank" extra, passes it to the view
 * model and fills the card views with masked values. The unbind button opens the withdrawal
 * password dialog. initViews collects the view model's effects: success finishes the host
 * activity, and failure shows a result dialog whose dismissal, through onDismiss, also finishes
 * it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.KeyboardUtils
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.VerifyWithdrawalPwdDialog
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.OperationResultDialog
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.EncryptUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCardDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/unbind/bankCard;Fragment")
@AndroidEntryPoint
class UnBindCardFragment :
    Hilt_UnBindCardFragment<FragmentCardDetailBinding>(),
    OperationResultDialog.OnDismissListener {
    /**
     * Scoped to this fragment; setupRecyclerView hands it the account through setBank.
     */
    private val viewModel by viewModels<UnBindCardViewModel>()
    /**
     * Assigned even when the extra is missing, so it can be null.
     */
    private var selectedBank: BankListTypeModel.SubBank? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCardDetailBinding =
        FragmentCardDetailBinding.inflate(layoutInflater, container, false)

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.details

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so effects are only handled while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            UnBindCardEffect.SuccessfullyUnbundled -> {
                                // The success text goes through showErrorMessage, and the activity
                                // is then closed.
                                showErrorMessage("解除绑定成功")
                                finishActivitySafely()
                            }

                            is UnBindCardEffect.FailureUnbind -> {
                                val dialog = OperationResultDialog.newInstance(
                                    result = false,
                                    msg = effect.message,
                                )
                                // Registering this fragment means dismissing the failure dialog
                                // ends in onDismiss, which closes the activity.
                                dialog.addOnDismissListener(this@UnBindCardFragment)
                                dialog.showIn(childFragmentManager)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: android.os.Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The safe cast turns a missing extra or one of another type into null instead of
        // throwing.
        val bank = activity?.intent?.getSerializableExtra("bank") as? BankListTypeModel.SubBank
        selectedBank = bank
        // The view model gets the value before the null check, so it also receives null.
        viewModel.setBank(bank)
        // With no account or no binding, the views stay unfilled and the unbind button gets no
        // listener.
        if (bank == null || binding == null) return

        Glide.with(requireActivity()).load(bank.icon).into(binding!!.ivBankIcon)
        binding!!.tvBankName.text = bank.bankName
        val account = bank.bankNumber
        // Bank cards show the title group and a masked card number. Alipay accounts containing "@"
        // are masked as email, and other Alipay accounts as phone numbers. Any other type is
        // masked as a wallet address, and the title group is hidden.
        if (bank.isBank) {
            binding!!.bankTitleGroup.visibility = View.VISIBLE
            binding!!.bankTitleNameTv.text = bank.bankName
            binding!!.tvBankNum.text = EncryptUtils.maskBankCard(bank.bankNumber)
            binding!!.ownerTitleTv.setText(R.string.bank_card_owner)
        } else {
            val maskAccount = if (bank.isAlipay) {
                if (account.contains("@")) {
                    EncryptUtils.maskEmailLocalPart(account)
                } else {
                    EncryptUtils.maskPhone(account)
                }
            } else {
                EncryptUtils.maskWalletAddress(account)
            }
            binding!!.tvBankNum.text = maskAccount
            binding!!.bankTitleGroup.visibility = View.GONE
            binding!!.ownerTitleTv.setText(R.string.real_name)
        }
        // The owner name is always masked with maskFirstChar, whatever the account type.
        binding!!.ownerNameTv.text = UiUtils.maskFirstChar(bank.bankOwner)
        binding!!.bindTimeTv.text = bank.bindDate
        binding!!.unbindConfirmBtn.setOnClickListener {
            // Shown in the child fragment manager without a tag; its outcome is not handled here.
            VerifyWithdrawalPwdDialog.newInstance(false)
                .show(childFragmentManager, null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hides the soft keyboard before the host activity closes.
        KeyboardUtils.hideKeyboard(activity)
        finishActivitySafely()
    }
}
