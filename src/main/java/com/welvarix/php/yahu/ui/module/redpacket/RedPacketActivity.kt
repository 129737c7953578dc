/*
 * Hosts the red packet rain route, passing its content to the fragment route and blocking back
 * navigation.
 */
package com.welvarix.php.yahu.ui.module.redpacket

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/preferential/redPacket/rain")
class RedPacketActivity : Hilt_RedPacketActivity<ViewBinding>() {

    override fun onBackPressed() {
        // 不要调用 super.onBackPressed()，禁止返回
    }

    override fun getRouterPath(): String {
        // Matches the route declared on RedPacketFragment.
        return "/preferential/redPacket/rain;Fragment"
    }
}
