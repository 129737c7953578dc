/*
 * Adds the guide group's two routes to the given map: /guide/guide to GuideActivity and
 * /guide/guide;Fragment to GuideFragment, each stored with a lower-cased path and group name
 * guide.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.guide.GuideActivity;
import com.welvarix.php.yahu.ui.module.app.guide.GuideFragment;

import java.util.Map;

public class ARouter$$Group$$guide implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string passed to build matches the first path segment of the key.
    atlas.put("/guide/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/guide/guide", "guide", null, -1, Integer.MIN_VALUE));
    atlas.put("/guide/guide;Fragment", RouteMeta.build(RouteType.FRAGMENT, GuideFragment.class, "/guide/guide;fragment", "guide", null, -1, Integer.MIN_VALUE));
  }
}
