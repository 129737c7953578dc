/*
 * Registers the shipping address list and its add-or-modify screen in group "shipping". Each is
 * registered as an activity and as a fragment, and none of the four takes parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyFragment;

import java.util.Map;

public class ARouter$$Group$$shipping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shipping/address", RouteMeta.build(RouteType.ACTIVITY, ShippingAddressActivity.class, "/shipping/address", "shipping", null, -1, -2147483648));
    // "/shipping/address/addOrModify" extends the list key "/shipping/address" with another
    // segment. It still falls in the same group, because the group is taken from the first segment
    // only.
    atlas.put("/shipping/address/addOrModify", RouteMeta.build(RouteType.ACTIVITY, ShippingAddressAddOrModifyActivity.class, "/shipping/address/addormodify", "shipping", null, -1, -2147483648));
    atlas.put("/shipping/address/addOrModify;Fragment", RouteMeta.build(RouteType.FRAGMENT, ShippingAddressAddOrModifyFragment.class, "/shipping/address/addormodify;fragment", "shipping", null, -1, -2147483648));
    // The suffix is appended to the full key "/shipping/address", giving
    // "/shipping/address;Fragment". That key is distinct from
    // "/shipping/address/addOrModify;Fragment".
    atlas.put("/shipping/address;Fragment", RouteMeta.build(RouteType.FRAGMENT, ShippingAddressFragment.class, "/shipping/address;fragment", "shipping", null, -1, -2147483648));
  }
}
