/*
 * Registers appeal-record and real-name screens under the group "accountsettings", the lowercased
 * form of the "accountSettings" prefix used in the keys. Only the appeal record has both an
 * ACTIVITY route and a ";Fragment" route; the two real-name entries are fragments alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameToVerifyFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameVerifiedFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Every put targets a distinct key, so no entry replaces another within this group.
 */
public class ARouter$$Group$$accountSettings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/accountSettings/appealProgressQuery", RouteMeta.build(RouteType.ACTIVITY, AppealRecordActivity.class, "/accountsettings/appealprogressquery", "accountsettings", null, -1, Integer.MIN_VALUE));
    atlas.put("/accountSettings/appealProgressQuery;Fragment", RouteMeta.build(RouteType.FRAGMENT, AppealRecordFragment.class, "/accountsettings/appealprogressquery;fragment", "accountsettings", null, -1, Integer.MIN_VALUE));
    // The key says realNameCertification while the class is RealNameToVerifyFragment. It declares
    // only realName, whereas the certified route below adds identityNumber with the same code 8.
    atlas.put("/accountSettings/personalData/realNameCertification;Fragment", RouteMeta.build(RouteType.FRAGMENT, RealNameToVerifyFragment.class, "/accountsettings/personaldata/realnamecertification;fragment", "accountsettings", new HashMap<String, Integer>() {{put("realName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/accountSettings/personalData/realNameCertified;Fragment", RouteMeta.build(RouteType.FRAGMENT, RealNameVerifiedFragment.class, "/accountsettings/personaldata/realnamecertified;fragment", "accountsettings", new HashMap<String, Integer>() {{put("realName", 8); put("identityNumber", 8); }}, -1, Integer.MIN_VALUE));
  }
}
