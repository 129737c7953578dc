/*
 * Copies the share activity's routed fields from the intent that launched it, using the same key
 * names as the fields.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel;

public class CouponShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponShareActivity substitute = (CouponShareActivity)target;
    // If the intent has no extras, or no mode key, mode keeps the value it already had.
    substitute.mode = substitute.getIntent().getExtras() == null ? substitute.mode : substitute.getIntent().getExtras().getString("mode", substitute.mode);
    // This has no fallback: a missing model extra sets the field to null, and a value of another
    // type fails the cast.
    substitute.model = (CouponsModel) substitute.getIntent().getSerializableExtra("model");
    // Read with getParcelableExtra, unlike model, so the sender must put useModel in as a
    // Parcelable.
    substitute.useModel = (CouponUseModel) substitute.getIntent().getParcelableExtra("useModel");
  }
}
