/*
 * Shows a coupon screen with three tabs and a code box for redeeming a coupon through the shared
 * view model. Each tab is a sub-fragment, looked up by route with status "1", "2" or "3".
 * setupRecyclerView wires up the title bar, the tabs and the buttons. observeViewModel collects
 * the view model's one-shot effects: UpdateTabs rewrites a tab title with a count, and
 * ActiveCouponSuccess shows a dialog whose button closes the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponEntityModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCouponsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 优惠券 Fragment
 */
@Route(path = "/preferential/coupons;Fragment")
@AndroidEntryPoint
class CouponsFragment : Hilt_CouponsFragment<FragmentCouponsBinding>() {

    /**
     * Scoped to the host activity, not to this fragment, so it outlives this fragment's view and
     * is the same instance for anything else that gets it from that activity.
     */
    private val viewModel: CouponsViewModel by activityViewModels()

    /**
     * Stays null until setupRecyclerView assigns it. While it is null, updateTabTitleCount does
     * nothing.
     */
    var tabLayout: CommonTabLayout? = null

    override fun getContentLayoutId(): Int = R.layout.custom_tablayout_header
    override fun getTitleType(): Int = 0

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns, so no dialog or title change is applied while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is CouponsEffect.UpdateTabs -> updateTabTitleCount(effect.status, effect.size)
                        is CouponsEffect.ActiveCouponSuccess -> showActiveSuccessDialog(effect.message)
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Returns early when there is no binding, which leaves the header, the tabs and the redeem
        // button unset.
        val binding = binding ?: return

        // 设置标题栏
        requireView().findViewById<TextView>(R.id.title_tv).setText(R.string.coupon)

        val headerFunctionTextTv = requireView().findViewById<TextView>(R.id.right_function_tv).apply {
            isVisible = true
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.function_icon_tip, 0, 0, 0)
        }
        requireView().findViewById<View>(R.id.back_iv).setOnClickListener {
            finishActivitySafely()
        }

        // Tab titles and fragments must keep the same order: position i shows status i+1, and
        // updateTabTitleCount depends on that mapping.
        val typeTabLayout = requireView().findViewById<CommonTabLayout>(R.id.type_ctl)
        tabLayout = typeTabLayout
        val tabItems = ArrayList<CustomTabEntity>().apply {
            add(CouponEntityModel("可用"))
            add(CouponEntityModel("已用"))
            add(CouponEntityModel("失效"))
        }
        val fragments = ArrayList<Fragment>().apply {
            add(buildPostcard("/preferential/couponsSub;Fragment").withString("status", "1").navigation() as Fragment)
            add(buildPostcard("/preferential/couponsSub;Fragment").withString("status", "2").navigation() as Fragment)
            add(buildPostcard("/preferential/couponsSub;Fragment").withString("status", "3").navigation() as Fragment)
        }
        // The selected sub-fragment is shown inside container_fl.
        typeTabLayout.setTabData(tabItems, activity, R.id.container_fl, fragments)

        headerFunctionTextTv.setOnClickListener {
            // Opens the rules page. Its URL is the API domain from GlobalCache joined directly to
            // a fixed path, so the domain must already end with a slash.
            buildPostcard("/commonDescription/commonDescription")
                .withInt("type", 2)
                .withInt("titleBarText", R.string.rules_description)
                .withString(
                    "url",
                    GlobalCache.getInstance().getApiDomain() + "mobile/WelfareCenter/ruleMb.jsp"
                )
                .navigation()
        }

        // 绑定优惠券
        binding.voucherCouponBtn.setOnClickListener {
            // Sends the trimmed input as it is, and empty input is not filtered out here.
            viewModel.useCoupon(UiUtils.getTrimmedText(binding.couponCodeInputEt))
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentCouponsBinding.inflate(inflater, parent, false)

    private fun showActiveSuccessDialog(msg: String?) {
        CommonTipDialog.Builder()
            .setTitle(getString(R.string.tips_without_colon))
            .setContent(msg)
            .setRightButtonText(getString(R.string.i_know))
            .setRightButtonListener {
                // Closes the whole activity once the user acknowledges the success message.
                finishActivitySafely()
            }
            .build()
            .show(childFragmentManager, "active_success_dialog")
    }

    /**
     * Turns the status into a tab index. For example, status "2" with size 4 gives position 1 and
     * the title "已用(4)". A status that is not numeric makes toInt throw.
     */
    private fun updateTabTitleCount(status: String, size: Int) {
        val realSize = "($size)"
        tabLayout?.let {
            val position = status.toInt() - 1
            // Only the selected tab is updated, so a count for any other tab is discarded.
            if (it.currentTab == position) {
                val titleFormat: String = when (position) {
                    0 -> "可用%s"
                    1 -> "已用%s"
                    else -> "失效%s"
                }
                it.getTitleView(position).text = titleFormat.format(realSize)
            }
        }
    }
}
