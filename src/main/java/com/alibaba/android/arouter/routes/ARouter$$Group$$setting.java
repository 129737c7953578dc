/*
 * Fills the caller's route map with the ten routes of the "setting" group: a help screen, a head
 * image screen and a multi-step authenticator binding flow. Activities and fragments are paired by
 * the ";Fragment" key suffix where both exist. The backup, final bind, input and setup step
 * screens are registered only as fragments. Three of those fragments declare the same
 * "googleSecretKey" parameter, so all three are described as receiving it under that exact name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind.GoogleFinalBindFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googleguide.GoogleSetupGuideFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey.GooglePasswordBackupFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpActivity;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpFragment;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.input.GooglePasswordInputFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's casing differs from the path's: "googleHelp" in the key becomes "googlehelp" in
    // the path argument. The group stays "setting".
    atlas.put("/setting/googleHelp", RouteMeta.build(RouteType.ACTIVITY, GoogleHelpActivity.class, "/setting/googlehelp", "setting", null, -1, -2147483648));
    atlas.put("/setting/googleHelp;Fragment", RouteMeta.build(RouteType.FRAGMENT, GoogleHelpFragment.class, "/setting/googlehelp;fragment", "setting", null, -1, -2147483648));
    // The backup fragment has no activity counterpart. Unlike the three fragments below it, it
    // declares no parameters.
    atlas.put("/setting/googleVerifyBackup;Fragment", RouteMeta.build(RouteType.FRAGMENT, GooglePasswordBackupFragment.class, "/setting/googleverifybackup;fragment", "setting", null, -1, -2147483648));
    atlas.put("/setting/googleVerifyBind", RouteMeta.build(RouteType.ACTIVITY, GoogleVerifyBindActivity.class, "/setting/googleverifybind", "setting", null, -1, -2147483648));
    atlas.put("/setting/googleVerifyBind;Fragment", RouteMeta.build(RouteType.FRAGMENT, GoogleVerifyBindFragment.class, "/setting/googleverifybind;fragment", "setting", null, -1, -2147483648));
    // Each of these three entries builds its own single-entry HashMap for "googleSecretKey".
    // Renaming the parameter means editing all three.
    atlas.put("/setting/googleVerifyFinalBind;Fragment", RouteMeta.build(RouteType.FRAGMENT, GoogleFinalBindFragment.class, "/setting/googleverifyfinalbind;fragment", "setting", new HashMap<String, Integer>() {{put("googleSecretKey", 8); }}, -1, -2147483648));
    atlas.put("/setting/googleVerifyInput;Fragment", RouteMeta.build(RouteType.FRAGMENT, GooglePasswordInputFragment.class, "/setting/googleverifyinput;fragment", "setting", new HashMap<String, Integer>() {{put("googleSecretKey", 8); }}, -1, -2147483648));
    atlas.put("/setting/googleVerifySetupSteps;Fragment", RouteMeta.build(RouteType.FRAGMENT, GoogleSetupGuideFragment.class, "/setting/googleverifysetupsteps;fragment", "setting", new HashMap<String, Integer>() {{put("googleSecretKey", 8); }}, -1, -2147483648));
    // The head image routes take no parameters, so both pass null for the parameter map.
    atlas.put("/setting/personalHeadImage", RouteMeta.build(RouteType.ACTIVITY, HeadImageActivity.class, "/setting/personalheadimage", "setting", null, -1, -2147483648));
    atlas.put("/setting/personalHeadImage;Fragment", RouteMeta.build(RouteType.FRAGMENT, HeadImageFragment.class, "/setting/personalheadimage;fragment", "setting", null, -1, -2147483648));
  }
}
