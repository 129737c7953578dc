/*
 * Registers four routes of the main group in the supplied map: one activity, MainActivity at
 * /main/main, and three fragments. Only /main/friendCircle;Fragment uses the ;Fragment suffix. The
 * other two fragment routes use plain keys, which shows that RouteType.FRAGMENT, not the key text,
 * marks an entry as a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.main.MainActivity;
import com.welvarix.php.yahu.ui.module.moment.MomentFragment;
import com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/friendCircle;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentFragment.class, "/main/friendcircle;fragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    // The stored path is lower-cased to /main/todaydynamic, while the key stays
    // /main/todayDynamic.
    atlas.put("/main/todayDynamic", RouteMeta.build(RouteType.FRAGMENT, MomentDynamicFragment.class, "/main/todaydynamic", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/todayRecommend", RouteMeta.build(RouteType.FRAGMENT, MomentRecommendFragment.class, "/main/todayrecommend", "main", null, -1, Integer.MIN_VALUE));
  }
}
