/*
 * Writes the login group's seven routes into the supplied map: three activities and four
 * fragments. The login and QR-code scan screens each come as an activity plus a ;Fragment entry.
 * loginInternational exists only as a fragment, so there is no activity route for that path. Key
 * order does not matter, since each put is independent.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment;
import com.welvarix.php.yahu.ui.module.usercenter.login.international.LoginInternationalFragment;
import com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneActivity;
import com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneFragment;
import com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginFragment;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/login;Fragment", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/login;fragment", "login", null, -1, Integer.MIN_VALUE));
    // The map gets no /login/loginInternational key; only this ;Fragment key is present for that
    // path.
    atlas.put("/login/loginInternational;Fragment", RouteMeta.build(RouteType.FRAGMENT, LoginInternationalFragment.class, "/login/logininternational;fragment", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/scan/qrCode", RouteMeta.build(RouteType.ACTIVITY, ScanQrCode2LoginActivity.class, "/login/scan/qrcode", "login", null, -1, Integer.MIN_VALUE));
    // /login/scan/qrCode/done nests under /login/scan/qrCode, but they are separate keys, and a
    // map lookup does no prefix matching.
    atlas.put("/login/scan/qrCode/done", RouteMeta.build(RouteType.ACTIVITY, ScanQrCode2LoginDoneActivity.class, "/login/scan/qrcode/done", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/scan/qrCode/done;Fragment", RouteMeta.build(RouteType.FRAGMENT, ScanQrCode2LoginDoneFragment.class, "/login/scan/qrcode/done;fragment", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/scan/qrCode;Fragment", RouteMeta.build(RouteType.FRAGMENT, ScanQrCode2LoginFragment.class, "/login/scan/qrcode;fragment", "login", null, -1, Integer.MIN_VALUE));
  }
}
