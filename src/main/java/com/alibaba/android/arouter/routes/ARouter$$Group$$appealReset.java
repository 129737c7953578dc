/*
 * Registers the appeal reset steps, all of them FRAGMENT routes and none with the ";Fragment"
 * suffix other groups put on fragment keys, so here RouteType.FRAGMENT alone marks the type. Every
 * route declares one parameter, info, with the same code 10, so the same info extra fits each
 * step.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$appealReset implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/appealReset/appealVerificationWay", RouteMeta.build(RouteType.FRAGMENT, VerificationFragment.class, "/appealreset/appealverificationway", "appealreset", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
    // The verify-bound-data path nests under appealVerificationWay but is a separate key. Looking
    // up the parent path resolves to VerificationFragment, not SubmitInfoFragment.
    atlas.put("/appealReset/appealVerificationWay/appealVerifyBoundData", RouteMeta.build(RouteType.FRAGMENT, SubmitInfoFragment.class, "/appealreset/appealverificationway/appealverifybounddata", "appealreset", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appealReset/email", RouteMeta.build(RouteType.FRAGMENT, AppealResetEmailFragment.class, "/appealreset/email", "appealreset", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
    // The "/appealReset/google" key resolves to AppealContactFragment. The path and the class name
    // differ, so lookups must use the key exactly as written.
    atlas.put("/appealReset/google", RouteMeta.build(RouteType.FRAGMENT, AppealContactFragment.class, "/appealreset/google", "appealreset", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/appealReset/phone", RouteMeta.build(RouteType.FRAGMENT, AppealResetPhoneFragment.class, "/appealreset/phone", "appealreset", new HashMap<String, Integer>() {{put("info", 10); }}, -1, Integer.MIN_VALUE));
  }
}
