/*
 * Puts two routes of the instant group into the supplied map: an activity under /instant/dynamic
 * and a fragment under /instant/dynamic;Fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicActivity;
import com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicFragment;

import java.util.Map;

public class ARouter$$Group$$instant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/instant/dynamic", RouteMeta.build(RouteType.ACTIVITY, InstantDynamicActivity.class, "/instant/dynamic", "instant", null, -1, Integer.MIN_VALUE));
    // Only the key keeps the capital F; the stored path is /instant/dynamic;fragment, so the two
    // strings differ by case.
    atlas.put("/instant/dynamic;Fragment", RouteMeta.build(RouteType.FRAGMENT, InstantDynamicFragment.class, "/instant/dynamic;fragment", "instant", null, -1, Integer.MIN_VALUE));
  }
}
