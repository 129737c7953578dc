/*
 * Adds a single fragment route to the caller's map under group "redlist". It declares two named
 * parameters, "leagueId" and "matchId", through a double-brace HashMap whose values are integer
 * codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$redList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/redList/planList", RouteMeta.build(RouteType.FRAGMENT, RedListPlanListFragment.class, "/redlist/planlist", "redlist", new HashMap<String, Integer>() {{put("leagueId", 8); put("matchId", 8); }}, -1, -2147483648));
  }
}
