/*
 * Help-center activity that ARouter reaches at "/player/serviceAndHelp"; its dependency injection
 * comes from the Hilt base class.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/player/serviceAndHelp")
public class HelpCenterActivity extends Hilt_HelpCenterActivity{

    @Override
    public String getRouterPath() {
        // The returned path carries a ";Fragment" suffix that the @Route path does not have.
        return  "/player/serviceAndHelp;Fragment";
    }
}
