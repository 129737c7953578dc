/*
 * Registers the "platform" group's balance page twice in the atlas map: as an activity at
 * "/platform/balance" and as a fragment at "/platform/balance;Fragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceActivity;
import com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceFragment;

import java.util.Map;

public class ARouter$$Group$$platform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null for the parameter map, so they declare no extras. This key is already
    // lower case, so the stored path matches it exactly; on the fragment line only the suffix case
    // differs.
    atlas.put("/platform/balance", RouteMeta.build(RouteType.ACTIVITY, PlatformBalanceActivity.class, "/platform/balance", "platform", null, -1, -2147483648));
    atlas.put("/platform/balance;Fragment", RouteMeta.build(RouteType.FRAGMENT, PlatformBalanceFragment.class, "/platform/balance;fragment", "platform", null, -1, -2147483648));
  }
}
