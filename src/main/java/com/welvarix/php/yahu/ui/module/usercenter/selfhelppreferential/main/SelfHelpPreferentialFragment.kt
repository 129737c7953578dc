/*
 * Shows the self-help preferential hub. It draws the effects from SelfHelpPreferentialViewModel
 * onto the layout and sends taps to the matching preferential screens. The view model's effects
 * flow drives four render methods. The bonus render stores whether each bonus is available, and
 * its amount, as view tags. The free-chips and birthday taps read those tags later to choose
 * between navigating with the amount and showing the shared tipDialog. The expiring-coupon count
 * is requested again on every resume.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpPreferentialFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/selfHelp/main;Fragment")
class SelfHelpPreferentialFragment :
    Hilt_SelfHelpPreferentialFragment<SelfHelpPreferentialFragmentBinding>() {

    private val viewModel: SelfHelpPreferentialViewModel by viewModels()

    /**
     * Built only by showBonus, when chips or birthBonus is "0", and null until then. The false
     * branches that show it are reached only after that same render has set a false tag, so the
     * dialog already exists when they run.
     */
    private var tipDialog: CommonTipDialog? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): SelfHelpPreferentialFragmentBinding {
        return SelfHelpPreferentialFragmentBinding.inflate(inflater, parent, false)
    }

    override fun getCenterTitleRes(): Int = R.string.self_help_preferential

    override fun getTitleType(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // Collection runs inside repeatOnLifecycle(STARTED) on the view lifecycle. It is cancelled
        // when the view drops below STARTED and restarted on the next start, so no render runs
        // after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is SelfHelpPreferentialEffect.RenderCouponsCount ->
                            showCouponsCount(effect.count)

                        is SelfHelpPreferentialEffect.RenderBonus ->
                            showBonus(effect.vipFreeTurnover, effect.chips, effect.birthBonus)

                        SelfHelpPreferentialEffect.RenderFreeChipsReceived ->
                            showFreeChipsReceived()

                        SelfHelpPreferentialEffect.RenderBirthdayBonusReceived ->
                            showBirthdayBonusReceived()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume rather than once, so the expiring-coupon count is reloaded each
        // time the fragment returns to the foreground.
        viewModel.loadExpiringCouponCount()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // binding is nullable, and when it is null no listeners are attached.
        binding?.run {
            selfHelpPreferentialCouponTv.setOnClickListener { navigateTo("/preferential/coupons") }
            selfHelpPreferentialRescueGoldTv.setOnClickListener { navigateTo("/preferential/selfHelp/bailout") }
            selfHelpPreferentialDepositTv.setOnClickListener { navigateTo("/preferential/selfHelp/deposit") }
            selfHelpPreferentialWashTv.setOnClickListener { navigateTo("/preferential/selfHelp/xima") }
            // The free-chips and birthday rows have no fixed route, because where they lead
            // depends on the tags set by the last RenderBonus.
            selfHelpPreferentialFreeGiftTv.setOnClickListener {
                openFreeChips()
            }
            birthdayBonusTitleTv.setOnClickListener {
                openBirthBonus()
            }
        }
    }

    // tag_key marks whether the bonus is available, tag_value holds its amount
    private fun openBirthBonus() {
        binding?.run {
            // The cast to Boolean? sends a missing tag to the else branch, so a tap made before
            // any RenderBonus does nothing. True passes the stored amount as the "bonus" extra,
            // and false shows the level tip.
            when (birthdayBonusTv.getTag(R.id.tag_key) as Boolean?) {
                true -> {
                    buildPostcard("/preferential/birthBonus")
                        .withString("bonus", birthdayBonusTv.getTag(R.id.tag_value) as String)
                        .navigation()
                }

                false -> {
                    tipDialog?.show(childFragmentManager, null)
                }

                else -> {}
            }
        }
    }

    private fun openFreeChips() {
        binding?.run {
            // Reads the same tag pair that showBonus writes on chipsStatusTv. It follows the same
            // three outcomes as openBirthBonus: a missing tag does nothing, true navigates with
            // the amount, and false shows the dialog.
            when (chipsStatusTv.getTag(R.id.tag_key) as Boolean?) {
                true -> {
                    buildPostcard("/preferential/freeChips")
                        .withString("bonus", chipsStatusTv.getTag(R.id.tag_value) as String)
                        .navigation()
                }

                false -> {
                    tipDialog?.show(childFragmentManager, null)
                }

                else -> {}
            }
        }
    }

    private fun showCouponsCount(couponsCount: Int) {
        // A count of zero or less clears the text.
        binding?.couponStatusTv?.text = if (couponsCount > 0) "即将到期 $couponsCount 张" else ""
    }

    private fun showFreeChipsReceived() {
        binding?.run {
            // Swaps in the received-state icon and keeps arrow_right3 at the end. It then turns
            // off clickability so taps on the free-gift row stop reaching openFreeChips.
            selfHelpPreferentialFreeGiftTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.self_help_preferential_061, 0, R.drawable.arrow_right3, 0
            )
            selfHelpPreferentialFreeGiftTv.isClickable = false
            selfHelpFreeGiftReceiveTagIv.visibility = View.VISIBLE
        }
    }

    private fun showBirthdayBonusReceived() {
        binding?.run {
            // Gives the birthday row the same received treatment: new start icon, row no longer
            // clickable, received tag shown.
            birthdayBonusTitleTv.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.self_help_preferential_071, 0, R.drawable.arrow_right3, 0
            )
            birthdayBonusTitleTv.isClickable = false
            birthdayBonusReceivedTagIv.visibility = View.VISIBLE
        }
    }

    private fun showBonus(turnover: String?, chips: String?, birthBonus: String?) {
        binding?.run {
            // A value of exactly "0" means there is nothing to show, so the turnover text keeps
            // its current content.
            if (!TextUtils.equals("0", turnover)) {
                turnoverStatusTv.text = String.format("每日上限 %s", turnover)
            }
            // For example, chips "88" shows "88元/月" and sets the tags true and "88". Chips "0"
            // leaves the text unchanged and only sets the false tag. Any earlier amount tag stays
            // but is no longer read.
            if (!TextUtils.equals("0", chips)) {
                chipsStatusTv.text = String.format("%s元/月", chips)
                chipsStatusTv.setTag(R.id.tag_key, true)
                chipsStatusTv.setTag(R.id.tag_value, chips)
            } else {
                chipsStatusTv.setTag(R.id.tag_key, false)
            }
            if (!TextUtils.equals("0", birthBonus)) {
                birthdayBonusTv.text = String.format("%s元", birthBonus)
                birthdayBonusTv.setTag(R.id.tag_key, true)
                birthdayBonusTv.setTag(R.id.tag_value, birthBonus)
            } else {
                birthdayBonusTv.setTag(R.id.tag_key, false)
            }
            // The test compares raw strings, so a value such as "0.00" does not count as "0". Such
            // a value is treated as available and does not build the dialog.
            if (TextUtils.equals("0", chips) || TextUtils.equals("0", birthBonus)) {
                // tipDialog is rebuilt on every render where either bonus is "0", and both taps
                // share the same dialog.
                // Shown when a bonus is not available for the member's level
                tipDialog = CommonTipDialog
                    .Builder()
                    .setContent("V2以上会员享有哦～")
                    .setLeftButtonText("关闭")
                    .setLeftButtonTextColor(resources.getColor(R.color.color_9ea7c4))
                    .setLeftButtonListener { tipDialog?.dismiss() }
                    .setRightButtonText(getString(R.string.check_detail))
                    .setRightButtonListener { navigateTo("/user/vipCenter") }
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .build()
            }
        }
    }
}
