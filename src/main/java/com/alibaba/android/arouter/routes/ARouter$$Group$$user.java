/*
 * Fills a route table for the "user" group: each path key maps to a RouteMeta naming the screen
 * class, whether it is an activity or a fragment, its group and the type codes of the extras it
 * accepts. loadInto keeps no state and only adds to the map it is given, so calling it again
 * writes equal values under the same keys. Most screens appear twice: once as an activity and once
 * under a ";Fragment" key, and both entries of a pair carry the same parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockActivity;
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealMainFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail.AppealCheckFailFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail.AppealFailActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.success.AppealSuccessActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.success.AppealSuccessFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdFragment;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterFragment;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipTreatmentActivity;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordFragment;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.dialog.PromotionSuccessFragment;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerActivity;
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Group loader reached through the "user" key in ARouter$$Root$$app.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes priority -1 and an extra value of -2147483648 (Integer.MIN_VALUE). A null
    // map means the route declares no typed extras. Keys keep their capitals while the path given
    // to build is lower-cased, so for "/user/appealFail" the key differs from the stored path
    // "/user/appealfail" and only the exact key finds the entry.
    atlas.put("/user/appeal", RouteMeta.build(RouteType.ACTIVITY, AppealActivity.class, "/user/appeal", "user", null, -1, -2147483648));
    // Parameter maps use double-brace initialisation: an anonymous HashMap subclass whose
    // initializer calls put, so each call of loadInto builds new maps. This fragment has no
    // activity twin and takes "platformValue" with code 10.
    atlas.put("/user/appeal/detail;Fragment", RouteMeta.build(RouteType.FRAGMENT, AppealDetailFragment.class, "/user/appeal/detail;fragment", "user", new HashMap<String, Integer>() {{put("platformValue", 10); }}, -1, -2147483648));
    atlas.put("/user/appeal/success", RouteMeta.build(RouteType.ACTIVITY, AppealSuccessActivity.class, "/user/appeal/success", "user", null, -1, -2147483648));
    atlas.put("/user/appeal/success;Fragment", RouteMeta.build(RouteType.FRAGMENT, AppealSuccessFragment.class, "/user/appeal/success;fragment", "user", null, -1, -2147483648));
    atlas.put("/user/appeal;Fragment", RouteMeta.build(RouteType.FRAGMENT, AppealMainFragment.class, "/user/appeal;fragment", "user", null, -1, -2147483648));
    // Both appeal-failure routes declare the same four extras, all with code 8, so callers must
    // send those values with the same type whichever route they use.
    atlas.put("/user/appealFail", RouteMeta.build(RouteType.ACTIVITY, AppealFailActivity.class, "/user/appealfail", "user", new HashMap<String, Integer>() {{put("appealType", 8); put("createTime", 8); put("id", 8); put("status", 8); }}, -1, -2147483648));
    atlas.put("/user/appealFail;Fragment", RouteMeta.build(RouteType.FRAGMENT, AppealCheckFailFragment.class, "/user/appealfail;fragment", "user", new HashMap<String, Integer>() {{put("appealType", 8); put("createTime", 8); put("id", 8); put("status", 8); }}, -1, -2147483648));
    atlas.put("/user/privilegeContainer", RouteMeta.build(RouteType.ACTIVITY, VipSubContainerActivity.class, "/user/privilegecontainer", "user", new HashMap<String, Integer>() {{put("curLevel", 3); put("subIndex", 3); }}, -1, -2147483648));
    atlas.put("/user/privilegeContainer;Fragment", RouteMeta.build(RouteType.FRAGMENT, VipSubContainerFragment.class, "/user/privilegecontainer;fragment", "user", new HashMap<String, Integer>() {{put("curLevel", 3); put("subIndex", 3); }}, -1, -2147483648));
    atlas.put("/user/securityCenter/gestureLockSetting", RouteMeta.build(RouteType.ACTIVITY, GestureLockSettingActivity.class, "/user/securitycenter/gesturelocksetting", "user", null, -1, -2147483648));
    atlas.put("/user/securityCenter/gestureLockSetting;Fragment", RouteMeta.build(RouteType.FRAGMENT, GestureLockSettingFragment.class, "/user/securitycenter/gesturelocksetting;fragment", "user", null, -1, -2147483648));
    // The two extras differ in code, 8 for "schemeUrl" and 0 for "isFromSplashPage", so they are
    // read as different value types.
    atlas.put("/user/securityCenter/gesturePwdUnlock", RouteMeta.build(RouteType.ACTIVITY, UnlockActivity.class, "/user/securitycenter/gesturepwdunlock", "user", new HashMap<String, Integer>() {{put("schemeUrl", 8); put("isFromSplashPage", 0); }}, -1, -2147483648));
    atlas.put("/user/securityCenter/gesturePwdUnlock;Fragment", RouteMeta.build(RouteType.FRAGMENT, UnlockFragment.class, "/user/securitycenter/gesturepwdunlock;fragment", "user", new HashMap<String, Integer>() {{put("schemeUrl", 8); put("isFromSplashPage", 0); }}, -1, -2147483648));
    // Fragment-only route with no activity twin, taking two flags that both use code 0.
    atlas.put("/user/securityCenter/gesturePwdVerify;Fragment", RouteMeta.build(RouteType.FRAGMENT, VerifyLastGesturePwdFragment.class, "/user/securitycenter/gesturepwdverify;fragment", "user", new HashMap<String, Integer>() {{put("isCloseGestureEnable", 0); put("isToResetGesture", 0); }}, -1, -2147483648));
    // "unlock" opens GestureUnlockActivity while "gesturePwdUnlock" opens UnlockActivity, so the
    // two unlock paths lead to different classes.
    atlas.put("/user/securityCenter/unlock", RouteMeta.build(RouteType.ACTIVITY, GestureUnlockActivity.class, "/user/securitycenter/unlock", "user", null, -1, -2147483648));
    atlas.put("/user/securityCenter/unlock;Fragment", RouteMeta.build(RouteType.FRAGMENT, GestureUnlockFragment.class, "/user/securitycenter/unlock;fragment", "user", null, -1, -2147483648));
    // Typed as a fragment although its key lacks ";Fragment", like "/user/vipPromotionSuccess".
    // The route type comes from the RouteType argument, not from the key.
    atlas.put("/user/vipBetRecord", RouteMeta.build(RouteType.FRAGMENT, VipBetRecordFragment.class, "/user/vipbetrecord", "user", null, -1, -2147483648));
    atlas.put("/user/vipCenter", RouteMeta.build(RouteType.ACTIVITY, VipTreatmentActivity.class, "/user/vipcenter", "user", null, -1, -2147483648));
    atlas.put("/user/vipCenter;Fragment", RouteMeta.build(RouteType.FRAGMENT, VipCenterFragment.class, "/user/vipcenter;fragment", "user", null, -1, -2147483648));
    atlas.put("/user/vipPromotionSuccess", RouteMeta.build(RouteType.FRAGMENT, PromotionSuccessFragment.class, "/user/vippromotionsuccess", "user", null, -1, -2147483648));
  }
}
