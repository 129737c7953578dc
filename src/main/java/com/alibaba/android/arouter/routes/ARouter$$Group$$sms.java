/*
 * Registers the SMS service screen in group "sms" as an activity and as a fragment, neither with
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceFragment;

import java.util.Map;

public class ARouter$$Group$$sms implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the key and the path argument are identical, "/sms/service", because the key has no
    // upper-case letters to lower.
    atlas.put("/sms/service", RouteMeta.build(RouteType.ACTIVITY, SmsServiceActivity.class, "/sms/service", "sms", null, -1, -2147483648));
    atlas.put("/sms/service;Fragment", RouteMeta.build(RouteType.FRAGMENT, SmsServiceFragment.class, "/sms/service;fragment", "sms", null, -1, -2147483648));
  }
}
