/*
 * Registers the welfare center as an activity route and a matching ";Fragment" route, both in the
 * "welfare" group with no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterActivity;
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterFragment;

import java.util.Map;

public class ARouter$$Group$$welfare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path has no capitals, so the key equals the stored path. Only the fragment key differs
    // from its path, in the case of the suffix.
    atlas.put("/welfare/center", RouteMeta.build(RouteType.ACTIVITY, WelfareCenterActivity.class, "/welfare/center", "welfare", null, -1, -2147483648));
    atlas.put("/welfare/center;Fragment", RouteMeta.build(RouteType.FRAGMENT, WelfareCenterFragment.class, "/welfare/center;fragment", "welfare", null, -1, -2147483648));
  }
}
