/*
 * Routable account-records activity whose content is the fragment named by the
 * "/account/record;Fragment" path it returns.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity

/**
 * 账户记录
 */
@Route(path = "/account/record")
class AccountRecordActivity : BaseActivity<ViewBinding>() {
    override fun getRouterPath(): String {
        return "/account/record;Fragment"
    }
}
