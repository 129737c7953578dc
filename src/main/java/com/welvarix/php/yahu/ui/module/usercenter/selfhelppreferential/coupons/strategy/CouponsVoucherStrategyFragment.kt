/*
 * Shows the coupon rules-description screen as a routed fragment. It inflates its binding without
 * attaching it to the container, and it gives the MvvmTitleFragment base the centre title text
 * along with title mode and type codes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentCouponsVoucherStrategyBinding

@Route(path = "/preferential/couponsVoucherStrategy;Fragment")
class CouponsVoucherStrategyFragment : MvvmTitleFragment<FragmentCouponsVoucherStrategyBinding>() {
    override fun getTitleMode(): Int {
            return 2
        }
    override fun getCenterTitleRes(): Int {
            return R.string.rules_description
        }
    override fun getTitleType(): Int {
            return 1
        }

    /**
     * The false argument leaves attaching the inflated view to the fragment machinery.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCouponsVoucherStrategyBinding =
        FragmentCouponsVoucherStrategyBinding.inflate(inflater, container, false)
}
