/*
 * Registers a demo activity and its fragment under the "demo" group, keyed "/demo/demo" and
 * "/demo/demo;Fragment", both with lowercased stored paths and no declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.demo.DemoActivity;
import com.welvarix.php.yahu.ui.module.demo.DemoFragment;

import java.util.Map;

public class ARouter$$Group$$demo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries use the same trailing -1 and Integer.MIN_VALUE as every other route in these
    // groups.
    atlas.put("/demo/demo", RouteMeta.build(RouteType.ACTIVITY, DemoActivity.class, "/demo/demo", "demo", null, -1, Integer.MIN_VALUE));
    atlas.put("/demo/demo;Fragment", RouteMeta.build(RouteType.FRAGMENT, DemoFragment.class, "/demo/demo;fragment", "demo", null, -1, Integer.MIN_VALUE));
  }
}
