/*
 * Hosts the network check center. It creates its NetworkCheckCenterFragment once, keeps it, and
 * sends every back-key press to that fragment's handleBack instead of closing.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 *网络检测中心
 */
@Route(path = "/app/networkCheck")
@AndroidEntryPoint
class NetworkCheckCenterActivity : Hilt_NetworkCheckCenterActivity<ViewBinding>() {


    var fragment: NetworkCheckCenterFragment? = null

    /**
     * Repeated calls reuse the stored fragment, so the back key reaches the instance that was
     * created.
     */
    override fun createDefaultFragment(): BaseFragment<*, *> {
        return fragment ?: NetworkCheckCenterFragment().also {
            fragment = it
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 返回键交给 Fragment 处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment?.handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
