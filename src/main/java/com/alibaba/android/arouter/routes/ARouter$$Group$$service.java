/*
 * Registers the exclusive customer service screen in group "service" as an activity route and a
 * fragment route. The two share the key stem "/service/myExclusive" and differ only in the
 * ";Fragment" suffix and route type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceActivity;
import com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceFragment;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither entry declares parameters, so both pass null for the parameter map.
    atlas.put("/service/myExclusive", RouteMeta.build(RouteType.ACTIVITY, ExclusiveCustomServiceActivity.class, "/service/myexclusive", "service", null, -1, -2147483648));
    atlas.put("/service/myExclusive;Fragment", RouteMeta.build(RouteType.FRAGMENT, ExclusiveCustomServiceFragment.class, "/service/myexclusive;fragment", "service", null, -1, -2147483648));
  }
}
