/*
 * Shows the confirmation screen after a coupon is received. It fills the labels from a
 * CouponUseModel taken from the route and opens links that the view model emits as effects.
 * initViews starts collecting UI events and effects for the view's lifetime. setupRecyclerView
 * fills the rows and wires the two buttons. If the model or binding is missing, the screen stays
 * unfilled and neither button gets a listener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCouponsSuccessfullyReceivedBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/preferential/couponReceiveSuccess;Fragment")
class CouponsSuccessfullyReceivedFragment : Hilt_CouponsSuccessfullyReceivedFragment<FragmentCouponsSuccessfullyReceivedBinding>() {
    override fun getContentLayoutId(): Int = R.layout.custom_left_text_title

    override fun getTitleType(): Int = 0
    private val viewModel: CouponsSuccessfullyReceivedViewModel by viewModels()

    /**
     * Set from the route argument named useModel, and null when that argument is absent.
     */
    @JvmField
    @Autowired(name = "useModel")
    var couponUseModel: CouponUseModel? = null

    override fun initViews() {
        collectUiEvents(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // starts again, so an effect is not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is CouponsSuccessfullyReceivedEffect.OpenWeb ->
                            openLink(effect.type, effect.url, effect.pageName)
                    }
                }
            }
        }
    }

    /**
     * Only the exact type "browser" opens an outside browser. Any other value, including an empty
     * one, opens the in-app web view route, with pageName as its title.
     */
    private fun openLink(type: String, url: String, pageName: String) {
        if (type == "browser") {
            BrowserUtils.openByFlag(activity, true, url)
        } else {
            buildPostcard("/common/webView").withString("title", pageName).withString("url", url).navigation()
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Both guards return without any message, leaving the default layout text and buttons
        // without listeners.
        val useModel = couponUseModel ?: return
        val binding = binding ?: return

        requireView().findViewById<View>(R.id.cancel_tv).isVisible = false
        val titleTx = requireView().findViewById<TextView>(R.id.tv_title)

        // The two branches put the account row and the amount row in opposite order. Only deposit
        // coupons show visibleGroup with amountTwo.
        if (useModel.isDepositCoupon) {
            //充值优惠
            titleTx.setText(R.string.self_help_deposit_you_hui_quan)
            binding.title01Tv.setText("使用账户")
            binding.content01Tv.setText(useModel.platName + "账户")
            binding.title02Tv.setText("转账金额")
            binding.content02Tv.setText(useModel.amountOne)
            binding.visibleGroup.isVisible = true
            binding.content03Tv.setText(useModel.amountTwo)
        } else {
            //红包优惠
            titleTx.setText(R.string.self_help_hong_bao_you_hui_quan)
            binding.title01Tv.setText("红包金额")
            binding.content01Tv.setText(useModel.amountOne)
            binding.title02Tv.setText("使用账户")
            binding.content02Tv.setText(useModel.platName + "账户")
            binding.visibleGroup.isVisible = false
        }

        // Goes to the main route with main_type 2, then finishes the host activity so this screen
        // is not left behind.
        binding.gotoGameBtn.setOnClickListener {
            buildPostcard("/main/main")
                .withInt("main_type", 2)
                .navigation()
            finishActivity()
        }
        binding.finishBtn.setOnClickListener { finishActivity() }
    }

    /**
     * attachToRoot is false, so the inflated view is not added to parent here.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentCouponsSuccessfullyReceivedBinding =
        FragmentCouponsSuccessfullyReceivedBinding.inflate(inflater, parent, false)
}
