/*
 * Puts the rules screen into the caller's route map twice, once as an activity and once as a
 * fragment. The fragment key is the activity key plus ";Fragment".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesActivity;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesFragment;

import java.util.Map;

public class ARouter$$Group$$redPacket implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Neither entry declares parameters, so the parameter map is null. The values -1 and
    // Integer.MIN_VALUE fill the last two build arguments.
    atlas.put("/redPacket/rules", RouteMeta.build(RouteType.ACTIVITY, RedPacketRulesActivity.class, "/redpacket/rules", "redpacket", null, -1, -2147483648));
    atlas.put("/redPacket/rules;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedPacketRulesFragment.class, "/redpacket/rules;fragment", "redpacket", null, -1, -2147483648));
  }
}
