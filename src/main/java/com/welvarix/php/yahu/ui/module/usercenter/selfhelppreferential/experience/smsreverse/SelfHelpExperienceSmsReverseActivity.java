/*
 * Activity registered with ARouter under the smsReverseVerify path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/preferential/experience/smsReverseVerify")
public class SelfHelpExperienceSmsReverseActivity extends Hilt_SelfHelpExperienceSmsReverseActivity{

    @Override
    public String getRouterPath() {
        // Adds a ;Fragment suffix to the @Route path.
        return "/preferential/experience/smsReverseVerify;Fragment";
    }
}
