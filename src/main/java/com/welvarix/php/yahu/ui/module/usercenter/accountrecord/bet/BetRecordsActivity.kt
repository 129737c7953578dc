/*
 * Hilt-injected routable bet-records activity. Like the account-records activity, it returns its
 * own path with ";Fragment" added to name the fragment that holds its content.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 投注记录
 */
@AndroidEntryPoint
@Route(path = "/account/betRecord")
class BetRecordsActivity : Hilt_BetRecordsActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/account/betRecord;Fragment"
    }
}
