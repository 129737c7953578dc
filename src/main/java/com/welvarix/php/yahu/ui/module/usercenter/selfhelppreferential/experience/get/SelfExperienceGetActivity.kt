/*
 * A screen entry registered with ARouter that has no logic of its own; it only reports a router
 * string, the route path plus a ;Fragment suffix.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/preferential/experienceGet")
class SelfExperienceGetActivity : Hilt_SelfExperienceGetActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/preferential/experienceGet;Fragment"
    }
}
