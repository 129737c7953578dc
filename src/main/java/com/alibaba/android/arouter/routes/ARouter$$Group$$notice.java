/*
 * Registers the "notice" group's two pages into the atlas map passed to loadInto. Each page gets
 * an ACTIVITY route under its path and a FRAGMENT route under the path plus ";Fragment", and both
 * carry the same parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerActivity;
import com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment;
import com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedActivity;
import com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedFragment;

import java.util.Map;

public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The container routes pass one code-9 extra, commonValue. Their classes live in a
    // moment.interaction package yet are filed under group "notice", because the group argument,
    // not the package, decides placement.
    atlas.put("/notice/InteractionNoticeContainer", RouteMeta.build(RouteType.ACTIVITY, InteractionContainerActivity.class, "/notice/interactionnoticecontainer", "notice", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    atlas.put("/notice/InteractionNoticeContainer;Fragment", RouteMeta.build(RouteType.FRAGMENT, InteractionContainerFragment.class, "/notice/interactionnoticecontainer;fragment", "notice", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    // interactionBeFollow takes one code-8 extra, idValue.
    atlas.put("/notice/interactionBeFollow", RouteMeta.build(RouteType.ACTIVITY, MomentBeFollowedActivity.class, "/notice/interactionbefollow", "notice", new java.util.HashMap<String, Integer>(){{put("idValue", 8); }}, -1, -2147483648));
    atlas.put("/notice/interactionBeFollow;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentBeFollowedFragment.class, "/notice/interactionbefollow;fragment", "notice", new java.util.HashMap<String, Integer>(){{put("idValue", 8); }}, -1, -2147483648));
  }
}
