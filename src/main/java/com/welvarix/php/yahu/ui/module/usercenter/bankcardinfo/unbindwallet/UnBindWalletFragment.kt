/*
 * Shows a wallet's detail screen and lets the user start an appeal to unbind that wallet. The
 * wallet is read from the host activity's intent when the view is set up. Tapping the appeal
 * button asks the view model to check the appeal. The fragment then reacts to the effect it emits:
 * it either opens the appeal form for this wallet or opens the failure screen using the returned
 * check data. Tapping the progress text opens the appeal progress query screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.model.BankListTypeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWalletDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/unbind/wallet;Fragment")
@AndroidEntryPoint
class UnBindWalletFragment : Hilt_UnBindWalletFragment<FragmentWalletDetailBinding>() {
    private val viewModel: UnBindWalletViewModel by viewModels()

    /**
     * This is null when the "bank" extra is missing or is not a SubBank; in that case an allowed
     * appeal leads nowhere.
     */
    private var selectedBank: BankListTypeModel.SubBank? = null

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        selectedBank =
            activity?.intent?.getSerializableExtra("bank") as? BankListTypeModel.SubBank
        binding?.apply {
            // The string resource is parsed as HTML, so any markup in it is shown as styled text.
            appealProgressText.text =
                Html.fromHtml(getString(R.string.check_appeal_process))
            appealButton.setOnClickListener { viewModel.checkAppeal() }
            appealProgressText.setOnClickListener {
                navigateTo("/accountSettings/appealProgressQuery")
            }
        }
    }

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.wallet_detail

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): FragmentWalletDetailBinding = FragmentWalletDetailBinding.inflate(inflater, root, false)

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view falls below STARTED and restarts when it
            // returns, so effects are never handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is UnBindWalletEffect.AppealAllowed -> navigateToAppeal()
                            is UnBindWalletEffect.NavigateAppealFail -> navigateAppealFail(
                                effect.response
                            )
                        }
                    }
                }
            }
        }
    }

    private fun navigateToAppeal() {
        // The wallet must have been set in setupRecyclerView before the effect arrives; otherwise
        // this returns without navigating.
        val bank = selectedBank ?: return
        // USDT wallets are unbound with type "3", all others with "5"
        val unbindType = if (bank.bankName.lowercase(java.util.Locale.getDefault())
                .contains("usdt")
        ) "3" else "5"
        buildPostcard("/user/appeal")
            .withInt("appealType", 5)
            .withString("walletAddress", bank.bankNumber)
            .withString("unbindType", unbindType)
            .navigation()
    }

    private fun navigateAppealFail(response: AppealCheckResponse) {
        // The id, status, creation time and appeal type are passed on exactly as they came in the
        // check response.
        buildPostcard("/user/appealFail")
            .withString("id", response.id)
            .withString("status", response.status)
            .withString("createTime", response.createTimeStr)
            .withString("appealType", response.appealType)
            .navigation()
    }
}
