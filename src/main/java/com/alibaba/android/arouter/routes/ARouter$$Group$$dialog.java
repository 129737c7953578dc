/*
 * Registers a single route, "/dialog/digitalVerifyCodeDialogFragment", to the verification-code
 * dialog as a FRAGMENT in the "dialog" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$dialog implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its type parameter carries code 8, while a parameter also named type in the
    // commonDescription group carries 3, so each code belongs to its route, not to the name.
    atlas.put("/dialog/digitalVerifyCodeDialogFragment", RouteMeta.build(RouteType.FRAGMENT, DigitalVerifyCodeDialog.class, "/dialog/digitalverifycodedialogfragment", "dialog", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
