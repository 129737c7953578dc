/*
 * Registers the network check screen under the "app" group as an activity route and a ";Fragment"
 * route, both storing the lowercased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterActivity;
import com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterFragment;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means neither the activity nor the fragment declares named
    // parameters.
    atlas.put("/app/networkCheck", RouteMeta.build(RouteType.ACTIVITY, NetworkCheckCenterActivity.class, "/app/networkcheck", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/networkCheck;Fragment", RouteMeta.build(RouteType.FRAGMENT, NetworkCheckCenterFragment.class, "/app/networkcheck;fragment", "app", null, -1, Integer.MIN_VALUE));
  }
}
