/*
 * Hosts the IP-restriction screen at the "/ip/limit" route and gives "/ip/limit;Fragment", the
 * route of IpLimitFragment, as its router path.
 */
package com.welvarix.php.yahu.ui.module.app.iplimit

import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/ip/limit")
@AndroidEntryPoint
class IpLimitActivity : Hilt_IpLimitActivity<ViewBinding>() {

    override fun getRouterPath(): String {
        return "/ip/limit;Fragment"
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁止返回键退出
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a back-key ACTION_DOWN is consumed, so the user cannot leave; every other key
            // goes to the default handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
