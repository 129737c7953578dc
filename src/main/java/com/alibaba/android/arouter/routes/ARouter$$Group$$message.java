/*
 * Puts the message group's inbox routes, MessageActivity and MessageInboxFragment, into the
 * supplied map. This is the only group shown that declares a parameter type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity;
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/inbox", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/inbox", "message", null, -1, Integer.MIN_VALUE));
    // The double-brace initializer builds a new anonymous HashMap on each call, holding one entry:
    // fromChat with type code 0. The activity entry above passes null and declares none.
    atlas.put("/message/inbox;Fragment", RouteMeta.build(RouteType.FRAGMENT, MessageInboxFragment.class, "/message/inbox;fragment", "message", new HashMap<String, Integer>() {{put("fromChat", 0); }}, -1, Integer.MIN_VALUE));
  }
}
