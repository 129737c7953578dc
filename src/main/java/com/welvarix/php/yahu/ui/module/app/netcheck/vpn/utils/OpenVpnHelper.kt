/*
 * Tears down an OpenVPN connection through library calls. It stops OpenVPNService with its
 * disconnect action, sets the library status to disconnected, broadcasts that status and then
 * pauses the caller. isVpnConnected returns the library status check directly.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck.vpn.utils

import android.content.Context
import android.content.Intent
import com.welvarix.yahu.R
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import timber.log.Timber

object OpenVpnHelper {
    
    /**
     * 断开VPN连接
     */
    @JvmStatic
    fun disconnectVpn(context: Context) {
        // Any exception skips the remaining steps and is only logged, so callers get no sign of
        // failure.
        try {
            OpenVPNThread.d()
            
            // 停止VPN服务
            val stopIntent = Intent(context, OpenVPNService::class.java)
            stopIntent.action = "de.blinkt.openvpn.DISCONNECT_VPN"
            context.startService(stopIntent)
            
            ProfileManager.s(context)
            
            // 更新状态
            VpnStatus.L(
                "DISCONNECTED",
                "",
                R.string.state_disconnected,
                ConnectionStatus.LEVEL_NOTCONNECTED
            )
           
            val intent = Intent("de.blinkt.openvpn.VPN_STATUS")
            // Receivers of this broadcast read the state from the "status" extra.
            intent.putExtra("status", "DISCONNECTED")
            context.sendBroadcast(intent)
            
            // Blocks the calling thread for 500 ms before returning.
            Thread.sleep(500)
            
        } catch (e: Exception) {
            Timber.tag("").e("disconnectVpn error: ${e.message}")
        }
    }
    
    /**
     * 检查VPN连接状态
     */
    @JvmStatic
    fun isVpnConnected(): Boolean {
        return VpnStatus.l()
    }
}
