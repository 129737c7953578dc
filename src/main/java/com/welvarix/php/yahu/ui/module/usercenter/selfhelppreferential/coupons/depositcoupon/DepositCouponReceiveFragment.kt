/*
 * Shows a deposit coupon's terms and lets the user enter a transfer amount, pick a platform and
 * claim the coupon. setupRecyclerView passes the routed coupon to the view model, fills the
 * labels, wires the clicks and the text watcher, and then asks for the main balance. That balance
 * comes back through the effects flow collected in observeViewModel and is stored as the balance
 * view's tag. updateAmountPreview and updateSubmitButton parse that tag to show the bonus and to
 * enable the commit button. Picking a platform type opens a dialog, and the dialog's choice is
 * written into couponsModel.platformId, which the button also needs.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.adapter.CommonPlatformTypeListAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositCouponReceiveBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import kotlin.math.min
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/couponsDepositReceive;Fragment")
class DepositCouponReceiveFragment :
    Hilt_DepositCouponReceiveFragment<FragmentDepositCouponReceiveBinding>() {

    @Autowired
    @JvmField
    var isFromVoucherCode: Boolean = false

    /**
     * Coupon being claimed, filled by ARouter injection under the key "model". Every method here
     * returns early when it is null, and the platform dialog writes platformId into it.
     */
    @Autowired(name = "model")
    @JvmField
    var couponsModel: CouponsModel? = null

    private var platformTypeAdapter: CommonPlatformTypeListAdapter? = null
    private val viewModelDelegate by viewModels<DepositCouponReceiveViewModel>()
    /**
     * Position of the last clicked platform-type grid item. It stays -1 until a click, and while
     * it is -1 the dialog callback leaves the grid's selection marks untouched.
     */
    private var selectedIndex = -1

    private val viewModel: DepositCouponReceiveViewModel
        get() = viewModelDelegate

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDepositCouponReceiveBinding {
        return FragmentDepositCouponReceiveBinding.inflate(inflater, parent, false)
    }

    override fun getContentLayoutId(): Int = R.layout.custom_left_text_title

    override fun getTitleType(): Int = 0

    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Called before the null check below, so the view model is given the coupon even when it
        // is null.
        viewModel.bindModel(couponsModel)
        super.setupRecyclerView(savedInstanceState)
        val model = couponsModel ?: return
        val binding = binding ?: return
        val tvCancel = requireView().findViewById<TextView>(R.id.cancel_tv)
        val titleText = requireView().findViewById<TextView>(R.id.tv_title)
        tvCancel.textSize = 14f
        tvCancel.setTextColor(-0x3f3511)
        titleText.text = model.couponTitle

        // Type 319 rounds the percent to a whole number, so "12.5" shows "13". Any other type
        // shows the percent string unchanged.
        if (model.couponType == 319) {
            binding.subIcon.setImageResource(R.drawable.icon_corner_319_coupon)
            val percentRate = model.percent.toDouble()
            binding.couponsAmountPercentText.text = String.format("%.0f", percentRate)
        } else {
            binding.subIcon.setImageResource(R.drawable.icon_corner_419_coupon)
            binding.couponsAmountPercentText.text = model.percent
        }

        binding.couponTitleText.text = model.couponTitle
        // A common coupon shows one turnover multiplier. Any other coupon shows six per-category
        // multipliers through %d conversions, which expect integral values.
        if (model.isCommonCoupon) {
            binding.couponsTurnoverText.text =
                String.format("要求流水倍数：%s", model.oneBetMultiples)
        } else {
            binding.couponsTurnoverText.text = String.format(
                "老虎机:%d倍,真人:%d倍,棋牌:%d倍,体育:%d倍,电竞:%d倍,彩票:%d倍",
                model.slotBetMultiples,
                model.liveBetMultiples,
                model.chessBetMultiples,
                model.sportBetMultiples,
                model.djBetMultiples,
                model.lotteryBetMultiples
            )
        }

        // The cap line is set only when limitMoney is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(model.limitMoney)) {
            binding.couponsLimitText.text =
                String.format("最高赠送：%s", UiUtils.trimTrailingZeros(model.limitMoney))
        }

        binding.couponsValidityPeriodText.text = model.validityPeriod
        // The hint shows the minimum amount clamped at zero, so a minAmount of -5 displays 0.
        binding.inputEditText.hint = getString(R.string.deposit_coupon_receive_transfer_amount_hint) +
            Math.max(model.minAmount, 0) +
            getString(R.string.yuan)
        // The button starts disabled and is enabled only by updateSubmitButton once the input is
        // valid.
        binding.commitButton.isEnabled = false

        val platformTypeList = model.platformTypeList
        // With platform types, a two-column grid is shown. Without them, the title is replaced by
        // "<platformName>存送", overriding couponTitle set above.
        if (platformTypeList != null && !platformTypeList.isEmpty()) {
            binding.couponPlatformGroup.visibility = View.VISIBLE
            binding.couponPlatformRecycler.layoutManager = GridLayoutManager(context, 2)
            UiUtils.addGridSpacing(binding.couponPlatformRecycler, 2, 20, 20, false)
            platformTypeAdapter = CommonPlatformTypeListAdapter(platformTypeList).also { adapter ->
                adapter.setOnItemClickListener { ad, _, position ->
                    selectedIndex = position
                    // A click records the position, toggles the slot hint, and asks the view model
                    // for that type's platforms. They come back as a ShowPlatforms effect and open
                    // showUseCouponDialog.
                    val info = ad.getItem(position) as TransferPlatInfo
                    binding.slotPlatsText.visibility =
                        if (info.plat_key.contains("老虎机")) View.VISIBLE else View.GONE
                    viewModel.queryPlatformByType(info.plat_value)
                }
            }
            binding.couponPlatformRecycler.adapter = platformTypeAdapter
        } else {
            titleText.text = String.format("%s存送", model.platformName)
        }

        tvCancel.throttleClick { finishActivity() }
        binding.gotoDepositText.throttleClick { viewModel.gotoDepositPage() }
        binding.commitButton.throttleClick {
            // Sends the trimmed amount and the preview bonus text. That text is empty whenever the
            // preview was cleared.
            viewModel.receive(getReceiveAmount(), binding.preferentialBalanceText.text?.toString())
        }
        // Every edit recomputes the preview, which in turn refreshes the button.
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateAmountPreview(s)
            }
        })

        // Runs last. Until the MainBalance effect arrives, the balance tag is null, so the preview
        // stays blank and the button stays disabled.
        viewModel.loadMainBalance()
    }

    private fun getReceiveAmount(): String {
        // Returns an empty string when the binding or its text is null.
        return binding?.inputEditText?.text?.toString()?.trim().orEmpty()
    }


    /**
     * Enables the button only when platformId is non-empty and the amount parses within
     * [minAmount, main balance] inclusive. For example, with minAmount 100 and balance "500", the
     * input "100" enables it, but "99.9", "500.01" and "abc" do not. The platform dialog calls it
     * too, so choosing a platform re-checks the amount.
     */
    private fun updateSubmitButton() {
        val model = couponsModel ?: return
        val platformId = model.platformId
        val amountStr = getReceiveAmount()
        // Reads the raw balance from the tag, because the displayed text carries a prefix and
        // cannot be parsed.
        val balanceTag = binding?.mainAccountBalanceText?.tag
        val mainBalance = balanceTag as? String
        val isNumber = if (!mainBalance.isNullOrEmpty() && amountStr.isNotEmpty()) {
            try {
                val mainBalanceF = mainBalance.toFloat()
                val amountStrF = amountStr.toFloat()
                amountStrF >= model.minAmount && amountStrF <= mainBalanceF
            } catch (_: NumberFormatException) {
                false
            }
        } else {
            false
        }
        binding?.commitButton?.let {
            it.isEnabled = !TextUtils.isEmpty(platformId) && isNumber
        }
    }

    /**
     * bonus = min(percent * amount / 100, limitMoney): the mapper stores the percent x100. With
     * percent "50", amount 200 and limit 50, the bonus shows 50.00 and the received amount 250.00.
     * An empty limitMoney means no cap. A non-numeric limitMoney throws, and that clears the preview.
     */
    private fun updateAmountPreview(editable: Editable?) {
        val binding = binding ?: return
        val model = couponsModel ?: return
        val editInput = editable?.toString().orEmpty()
        val mainBalance = binding.mainAccountBalanceText.tag as? String
        // If the balance has not loaded or the input is empty, both amounts are cleared, but the
        // button is still re-evaluated.
        if (mainBalance.isNullOrEmpty() || editInput.isEmpty()) {
            binding.receivedBalanceText.text = null
            binding.preferentialBalanceText.text = null
            updateSubmitButton()
            return
        }
        try {
            val mainBalanceF = mainBalance.toFloat()
            val amountBalanceF = editInput.toFloat()
            val limitMoneyF =
                if (TextUtils.isEmpty(model.limitMoney)) Float.MAX_VALUE else model.limitMoney.toFloat()
            // An amount outside the range, such as one above the balance, clears the preview
            // instead of showing a bonus.
            if (amountBalanceF >= model.minAmount && amountBalanceF <= mainBalanceF) {
                // Always prints two decimals with a leading zero, so 0.5 becomes "0.50".
                val decimalFormat = DecimalFormat("#0.00")
                val balance = model.percent.toFloat() * amountBalanceF / 100
                val favorable = min(balance, limitMoneyF)
                binding.preferentialBalanceText.text =
                    String.format("¥ %s", decimalFormat.format(favorable))
                binding.receivedBalanceText.text =
                    String.format("¥ %s", decimalFormat.format(amountBalanceF + favorable))
            } else {
                binding.receivedBalanceText.text = null
                binding.preferentialBalanceText.text = null
            }
        } catch (_: NumberFormatException) {
            binding.receivedBalanceText.text = null
            binding.preferentialBalanceText.text = null
        }
        // Reached on every path after parsing, so the button state always follows the latest
        // input.
        updateSubmitButton()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // Effects are collected only while the view is at least STARTED. Collection restarts on
        // each start and ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is DepositCouponReceiveEffect.MainBalance -> showMainBalance(effect.balance)
                        is DepositCouponReceiveEffect.ShowPlatforms -> showUseCouponDialog(effect.platforms)
                        is DepositCouponReceiveEffect.ReceivedSuccess -> showReceivedSuccess(effect.useModel)
                        // Goes to the in-app deposit route. OpenDepositUrl instead opens the given
                        // URL in the way named by openType.
                        DepositCouponReceiveEffect.NavigateDeposit -> {
                            ARouter.getInstance().build("/player/deposit").navigation()
                        }

                        is DepositCouponReceiveEffect.OpenDepositUrl -> {
                            BrowserUtils.openByType(
                                requireContext(),
                                effect.openType,
                                effect.url,
                                "deposit"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showMainBalance(balance: String) {
        // The tag holds the raw balance string that the preview and button logic parse. Existing
        // input is not re-checked here, only on its next edit.
        binding?.mainAccountBalanceText?.tag = balance
        binding?.mainAccountBalanceText?.text = String.format("主账户余额 ¥ %s", balance)
    }

    private fun showUseCouponDialog(models: ArrayList<PlatformViewModel>) {
        val model = couponsModel ?: return
        // Builds the chooser through ARouter with a title and the platform list. The listener is
        // attached before showDialog shows it.
        val dialog = buildPostcard("/preferential/choosePlatformDialogFragment")
            .withString("title", getString(R.string.support_plat_account))
            .withParcelableArrayList("platformList", models)
            .navigation() as ChoosePlatformDialog
        dialog.setOnItemSelectListener(object : ChoosePlatformDialog.OnItemSelectListener {
            override fun onItemSelected(bean: PlatformViewModel) {
                // Writes the choice into the coupon, which satisfies the platformId half of the
                // button check.
                model.platformId = bean.code
                binding?.slotPlatsText?.visibility =
                    if (bean.name.contains("老虎机")) View.VISIBLE else View.GONE
                updateSubmitButton()

                // The grid is updated only when an adapter exists and a type has been clicked.
                val adapter = platformTypeAdapter ?: return
                if (selectedIndex != -1) {
                    val data = adapter.data
                    // Marks the clicked item and labels it with the platform name plus its
                    // balance, for example "A: ¥12.5". The balance is left off when it is empty or
                    // contains 维护 or 繁忙. Other items are deselected, and only rows that change are
                    // notified.
                    for (i in data.indices) {
                        val info = data[i]
                        if (i == selectedIndex) {
                            info.isSelected = true
                            info.value = bean.name +
                                if (TextUtils.isEmpty(bean.balance) ||
                                    bean.balance.contains("维护") ||
                                    bean.balance.contains("繁忙")
                                ) {
                                    ""
                                } else {
                                    ": ¥${bean.balance}"
                                }
                            adapter.notifyItemChanged(i)
                        } else if (info.isSelected) {
                            info.isSelected = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        })
        showDialog(dialog, null)
    }

    private fun showReceivedSuccess(useModel: CouponUseModel) {
        // Builds the success page with the use model and pushes it under the tag
        // "receivedSuccess".
        val fragment = buildPostcard("/preferential/couponReceiveSuccess;Fragment")
            .withParcelable("useModel", useModel)
            .navigation() as Fragment
        pushFragment(fragment, "receivedSuccess")
    }
}
