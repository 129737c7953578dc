/*
 * Registers a screen at the self-help rebate record route and reports that route with a
 * ";Fragment" suffix through getRouterPath.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 洗码记录
 */
@Route(path = "/preferential/selfHelp/ximaRecord")
class SelfXiMaRecordActivity : Hilt_SelfXiMaRecordActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/preferential/selfHelp/ximaRecord;Fragment"
    }
}
