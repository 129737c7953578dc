/*
 * Hosts the experience-bonus claim page, and getRouterPath returns the route of
 * ExperienceMainFragment, which pairs this activity with that fragment's screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

/**
 * 自助红利优惠 - 体验金领取页面
 */
@AndroidEntryPoint
@Route(path = "/preferential/experienceMain")
class ExperienceMainActivity : Hilt_ExperienceMainActivity<ViewBinding>(){
    override fun getRouterPath(): String {
        return "/preferential/experienceMain;Fragment"
    }
}
