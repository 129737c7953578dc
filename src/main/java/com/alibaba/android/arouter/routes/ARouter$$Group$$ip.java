/*
 * Registers the ip group's two routes into the map passed to loadInto: /ip/limit as
 * IpLimitActivity and /ip/limit;Fragment as IpLimitFragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitActivity;
import com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitFragment;

import java.util.Map;

public class ARouter$$Group$$ip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ip/limit", RouteMeta.build(RouteType.ACTIVITY, IpLimitActivity.class, "/ip/limit", "ip", null, -1, Integer.MIN_VALUE));
    // These paths are already lower case, so the key and the stored path differ only in the
    // capital F of the ;Fragment suffix.
    atlas.put("/ip/limit;Fragment", RouteMeta.build(RouteType.FRAGMENT, IpLimitFragment.class, "/ip/limit;fragment", "ip", null, -1, Integer.MIN_VALUE));
  }
}
