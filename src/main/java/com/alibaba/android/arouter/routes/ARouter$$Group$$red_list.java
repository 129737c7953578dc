/*
 * Registers the plan detail screen in group "red_list" as both an activity and a fragment. This
 * group is separate from the "redlist" group despite the similar name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity;
import com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$red_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries declare the same three parameters, "isHome", "id" and "isFromMasterInfoPage",
    // but each builds its own HashMap. Editing one entry's parameters leaves the other unchanged.
    atlas.put("/red_list/planDetail", RouteMeta.build(RouteType.ACTIVITY, RedListPlanDetailActivity.class, "/red_list/plandetail", "red_list", new HashMap<String, Integer>() {{put("isHome", 0); put("id", 8); put("isFromMasterInfoPage", 0); }}, -1, -2147483648));
    atlas.put("/red_list/planDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedListPlanDetailFragment.class, "/red_list/plandetail;fragment", "red_list", new HashMap<String, Integer>() {{put("isHome", 0); put("id", 8); put("isFromMasterInfoPage", 0); }}, -1, -2147483648));
  }
}
