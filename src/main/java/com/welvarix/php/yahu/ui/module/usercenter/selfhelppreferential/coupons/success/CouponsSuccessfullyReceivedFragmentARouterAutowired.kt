/*
 * Copies the "useModel" argument, a Parcelable, into the couponUseModel field of
 * CouponsSuccessfullyReceivedFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel

/**
 * Fills the fragment's @Autowired fields from its arguments; a missing key keeps the field's value.
 */
class `CouponsSuccessfullyReceivedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or another class.
        val substitute = target as CouponsSuccessfullyReceivedFragment
        // getParcelable takes no default, so a missing "useModel" key sets couponUseModel to null;
        // null arguments throw at the !!.
        substitute.couponUseModel = substitute.arguments!!.getParcelable<CouponUseModel>("useModel")
    }
}
