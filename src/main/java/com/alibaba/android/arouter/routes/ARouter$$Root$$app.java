/*
 * Maps each route group name to the loader class holding that group's entries, so a path such as
 * "/user/vipCenter" can be traced to ARouter$$Group$$user. Only class objects are stored and no
 * group loader runs here. A group's routes are added only when some caller runs that class's
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {

  /**
   * The forty-two groups are listed in code-point order of their names, which has no effect on
   * lookups by name. Keys are case-sensitive, so "redList" and "red_list" are separate groups with
   * separate loaders.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("accountSettings", ARouter$$Group$$accountSettings.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("appealReset", ARouter$$Group$$appealReset.class);
    routes.put("betRecord", ARouter$$Group$$betRecord.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("commonDescription", ARouter$$Group$$commonDescription.class);
    routes.put("demo", ARouter$$Group$$demo.class);
    routes.put("deposit", ARouter$$Group$$deposit.class);
    routes.put("dialog", ARouter$$Group$$dialog.class);
    routes.put("game", ARouter$$Group$$game.class);
    routes.put("guide", ARouter$$Group$$guide.class);
    routes.put("instant", ARouter$$Group$$instant.class);
    routes.put("invite", ARouter$$Group$$invite.class);
    routes.put("ip", ARouter$$Group$$ip.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("moment", ARouter$$Group$$moment.class);
    routes.put("notice", ARouter$$Group$$notice.class);
    routes.put("pictureCrop", ARouter$$Group$$pictureCrop.class);
    routes.put("platform", ARouter$$Group$$platform.class);
    routes.put("player", ARouter$$Group$$player.class);
    routes.put("preferential", ARouter$$Group$$preferential.class);
    routes.put("receipt", ARouter$$Group$$receipt.class);
    routes.put("records", ARouter$$Group$$records.class);
    routes.put("redList", ARouter$$Group$$redList.class);
    routes.put("redPacket", ARouter$$Group$$redPacket.class);
    routes.put("red_list", ARouter$$Group$$red_list.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("registerLogin", ARouter$$Group$$registerLogin.class);
    routes.put("savePic", ARouter$$Group$$savePic.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("shipping", ARouter$$Group$$shipping.class);
    routes.put("sms", ARouter$$Group$$sms.class);
    routes.put("sponsor", ARouter$$Group$$sponsor.class);
    routes.put("tasks", ARouter$$Group$$tasks.class);
    routes.put("unbind", ARouter$$Group$$unbind.class);
    // These last three keys point at the group classes above. A put with a key already present
    // would replace the earlier loader class.
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("voucherDeposit", ARouter$$Group$$voucherDeposit.class);
    routes.put("welfare", ARouter$$Group$$welfare.class);
  }
}
