/*
 * Maps the /preferential/experience route to an activity with no logic of its own beyond its
 * router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

@Deprecated("")
@AndroidEntryPoint
@Route(path = "/preferential/experience")
class SelfHelpExperienceActivity: Hilt_SelfHelpExperienceActivity<ViewBinding>() {

    override fun getRouterPath(): String = "/preferential/experience;Fragment"
}
