/*
 * Shows the free-chips bonus and lets the user claim it on a chosen game platform. initViews
 * collects view model effects, and each effect either updates the bonus text and button or
 * prepares a dialog. Prepared dialogs are stored in fields and shown only when the commit button
 * is clicked. Once a recharge has been requested, the button shows the deposit dialogs; otherwise
 * it shows platform selection. Picking a platform sends the claim to the view model, and a success
 * effect opens the result page and closes this screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.VipGiftResponse
import com.welvarix.php.yahu.data.source.entity.transfer.GamePlatBalanceInfo
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.DepositProgressDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.GamePlatMapper
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPreferentialFreeChipsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/preferential/freeChips;Fragment")
@AndroidEntryPoint
class FreeChipsFragment : Hilt_FreeChipsFragment<FragmentPreferentialFreeChipsBinding>() {

    /**
     * Built by renderBonusAndPlats and null until a RenderBonusAndPlats effect arrives, so an
     * earlier click shows nothing.
     */
    private var platSelectDialog: PlatSelectDialog? = null
    private var tipDialog: CommonTipDialog? = null
    private var depositProgressDialog: DepositProgressDialog? = null
    /**
     * Set by renderRecharge and never reset in this class, so after any ShowRecharge effect every
     * click goes to a deposit dialog instead of platform selection.
     */
    private var depositPending = false

    private val viewModel: FreeChipsViewModel by viewModels()
    /**
     * Last amount from renderBonusAndPlats, passed as the balance extra to the success page; empty
     * if success comes before any render.
     */
    private var betString: String = ""

    override fun getCenterTitleRes(): Int = R.string.free_chips
    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPreferentialFreeChipsBinding = FragmentPreferentialFreeChipsBinding.inflate(inflater, parent, false)

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // vm.effects 驱动更新UI
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and restarts when
            // it returns there, so effects are handled only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is FreeChipsEffect.RenderBonusAndPlats -> {
                            renderBonusAndPlats(effect.balance, effect.list)
                        }
                        is FreeChipsEffect.RenderNoClaimView -> {
                            renderNoClaimView(effect.btnTxt, effect.message)
                        }
                        is FreeChipsEffect.OpenDepositUrl -> {
                            BrowserUtils.openByType(
                                requireContext(),
                                effect.openType,
                                effect.url,
                                "deposit"
                            )
                        }
                        FreeChipsEffect.NavigateDeposit -> {
                            ARouter.getInstance().build("/player/deposit").navigation()
                        }
                        is FreeChipsEffect.ShowRecharge -> {
                            renderRecharge(effect.message)
                        }
                        is FreeChipsEffect.GetFreeChipsSuccess -> {
                            setGetFreeChipsSuccess(effect.plat)
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // 按状态弹出充值或平台选择弹窗
        binding!!.commitBtn.setOnClickListener {
            // A pending recharge wins over selection: the progress dialog is used when
            // renderRecharge built one (message containing '#'), otherwise the tip dialog.
            if (depositPending) {
                val progressDialog = depositProgressDialog
                if (progressDialog != null) {
                    progressDialog.show(childFragmentManager, "deposit_dialog")
                } else {
                    tipDialog?.show(childFragmentManager, "recharge_dialog")
                }
            } else {
                platSelectDialog?.show(childFragmentManager, "plat_select_dialog")
            }
        }

        // 默认展示 bonus
        binding!!.bonusTv.text = "¥${bonusExtra?.toFloat()}"
    }

    /**
     * Read from the host activity's intent on each access rather than cached; null when the
     * fragment is detached or the extra is absent.
     */
    private val bonusExtra: String?
        get() = activity?.intent?.getStringExtra("bonus")

    /**
     * Clears the amount and disables the button with the already-claimed text, opens the result
     * page as type 3 with the stored betString, then leaves via onBackClick.
     */
    private fun setGetFreeChipsSuccess(plat: String) {
        binding!!.bonusTv.text = ""
        binding!!.commitBtn.isEnabled = false
        binding!!.commitBtn.setText(R.string.got_this_month)

        buildPostcard("/preferential/getSuc")
            .withString("balance", betString)
            .withString("plat", plat)
            .withString("resultTitle", getString(R.string.get_success))
            .withString("discount", "")
            .withInt("type", 3)
            .navigation()

        onBackClick()
    }

    /**
     * Replaces any earlier PlatSelectDialog with one built from the mapped platforms; it is shown
     * only later from the commit button, and the platform picked there goes to
     * commitFreeChipsClaim.
     */
    @SuppressLint("SetTextI18n")
    fun renderBonusAndPlats(bet: String, platforms: List<VipGiftResponse.PlatformBean>) {
        betString = bet
        binding!!.commitBtn.isEnabled = true
        binding!!.bonusTv.text = "¥$bet"

        val mapped = GamePlatMapper.fromVipGiftPlatforms(platforms)
        val dlg = PlatSelectDialog.newInstance(mapped)
        dlg.setOnPlatSelectedListener { info: GamePlatBalanceInfo ->
            viewModel.commitFreeChipsClaim(info)
        }
        binding!!.commitBtn.isEnabled = true
        platSelectDialog = dlg
    }

    private fun renderNoClaimView(btnText: String, message: String) {
        binding!!.commitBtn.isEnabled = false
        binding!!.commitBtn.text = btnText
        showErrorMessage(message)
    }

    private fun renderRecharge(message: String) {
        // The flag is set before either dialog is built, so the click handler switches to deposit
        // mode in both branches.
        depositPending = true
        // 含 "#" 时展示充值进度弹窗
        if (message.contains("#")) {
            // Both dialog paths end in onClickDeposit, so the view model decides between
            // OpenDepositUrl and NavigateDeposit.
            depositProgressDialog = DepositProgressDialog.newInstance(true, message) {
                viewModel.onClickDeposit()
            }
        } else {
            showRechargeDialog(message)
        }
    }

    /**
     * Builds the dialog without showing it; the commit button shows it later. The right button
     * reaches onClickDeposit only when checkLogin(true) returns true.
     */
    private fun showRechargeDialog(msg: String) {
        tipDialog = CommonTipDialog.Builder()
            .setTitle("提示")
            .setContent(msg)
            .setRightButtonText("立即充值")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setCloseIconVisible(true)
            .setRightButtonListener {
                if (checkLogin(true)) {
                    viewModel.onClickDeposit()
                }
            }
            .build()
    }

}
