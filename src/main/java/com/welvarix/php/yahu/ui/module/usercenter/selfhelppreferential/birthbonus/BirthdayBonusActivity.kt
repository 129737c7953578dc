/*
 * Registers a Hilt-injected activity under the birthday bonus route, and reports that route with
 * ";Fragment" appended as its router path.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/preferential/birthBonus")
class BirthdayBonusActivity : Hilt_BirthdayBonusActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/preferential/birthBonus;Fragment"
}
