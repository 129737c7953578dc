/*
 * Registers an activity at the "/sms/service" route. Its only override reports
 * "/sms/service;Fragment" as its router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/sms/service")
class SmsServiceActivity : Hilt_SmsServiceActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/sms/service;Fragment"
    }
}
