/*
 * Registers the account validation screen under group "registerlogin", as an activity and as a
 * fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountActivity;
import com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountFragment;

import java.util.Map;

public class ARouter$$Group$$registerLogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has three segments, but the group comes only from the first, "registerLogin",
    // lower-cased. The rest, "validate/account", stays in both the key and the path.
    atlas.put("/registerLogin/validate/account", RouteMeta.build(RouteType.ACTIVITY, ValidateAccountActivity.class, "/registerlogin/validate/account", "registerlogin", null, -1, -2147483648));
    atlas.put("/registerLogin/validate/account;Fragment", RouteMeta.build(RouteType.FRAGMENT, ValidateAccountFragment.class, "/registerlogin/validate/account;fragment", "registerlogin", null, -1, -2147483648));
  }
}
