/*
 * Registers the sponsor screens of group "sponsor": a detail activity with no fragment
 * counterpart, and a "more" screen as both activity and fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.sponsor.detail.SponsorDetailActivity;
import com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreActivity;
import com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sponsor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only parameter in this group, "index", carries the integer code 3. The other parameters
    // shown in this document use 8 or 0.
    atlas.put("/sponsor/detail", RouteMeta.build(RouteType.ACTIVITY, SponsorDetailActivity.class, "/sponsor/detail", "sponsor", new HashMap<String, Integer>() {{put("index", 3); }}, -1, -2147483648));
    atlas.put("/sponsor/more", RouteMeta.build(RouteType.ACTIVITY, SponsorMoreActivity.class, "/sponsor/more", "sponsor", null, -1, -2147483648));
    atlas.put("/sponsor/more;Fragment", RouteMeta.build(RouteType.FRAGMENT, SponsorMoreFragment.class, "/sponsor/more;fragment", "sponsor", null, -1, -2147483648));
  }
}
