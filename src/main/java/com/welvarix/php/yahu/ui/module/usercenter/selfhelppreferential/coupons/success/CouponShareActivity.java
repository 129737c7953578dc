/*
 * Routable activity whose content fragment is chosen from the mode extra. Each recognised mode
 * opens a receive or success fragment and passes on the matching model.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvarix.php.yahu.ui.base.BaseFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel;

@Route(path = "/preferential/couponsShare")
public class CouponShareActivity extends Hilt_CouponShareActivity {
    @Autowired
    public String mode;

    @Autowired
    public CouponsModel model;

    @Autowired
    public CouponUseModel useModel;

    @Override
    public BaseFragment createDefaultFragment() {
        //立即使用存单券
        if (TextUtils.equals(mode, "useDepositCoupon")) {
            // TextUtils.equals handles null, so a missing or unknown mode falls to the superclass
            // default. For example, mode "usePacketCoupon" skips this branch and opens the red
            // packet receive fragment with model.
            return (BaseFragment) buildPostcard("/preferential/couponsDepositReceive;Fragment")
                    .withSerializable("model", model).navigation();

            //立即使用礼金券
        } else if (TextUtils.equals(mode, "usePacketCoupon")) {
            return (BaseFragment) buildPostcard("/preferential/couponsRedPacketReceive;Fragment")
                    .withSerializable("model", model).navigation();
        } else if (TextUtils.equals(mode, "receiveCoupon")) {
            return (BaseFragment) buildPostcard("/preferential/couponReceiveSuccess;Fragment")
                    .withParcelable("useModel", useModel).navigation();
        } else
            return super.createDefaultFragment();
    }
}
