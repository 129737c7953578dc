/*
 * Fills the caller's route map with four "register" group routes: the registration activity and
 * three fragments for the form, the international form and the success screen. Each atlas.put call
 * replaces any entry already stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterActivity;
import com.welvarix.php.yahu.ui.module.usercenter.register.RegisterFragment;
import com.welvarix.php.yahu.ui.module.usercenter.register.international.RegisterInternationalFragment;
import com.welvarix.php.yahu.ui.module.usercenter.register.success.RegisterSuccessFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/register/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/register/register", "register", null, -1, -2147483648));
    atlas.put("/register/register;Fragment", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/register/register;fragment", "register", null, -1, -2147483648));
    atlas.put("/register/registerInternational;Fragment", RouteMeta.build(RouteType.FRAGMENT, RegisterInternationalFragment.class, "/register/registerinternational;fragment", "register", null, -1, -2147483648));
    // This route is typed FRAGMENT even though its key lacks the ";Fragment" suffix. The route
    // type comes from the first argument, not from the key. It declares the "password" and
    // "account" parameters.
    atlas.put("/register/registerSuccess", RouteMeta.build(RouteType.FRAGMENT, RegisterSuccessFragment.class, "/register/registersuccess", "register", new HashMap<String, Integer>() {{put("password", 8); put("account", 8); }}, -1, -2147483648));
  }
}
