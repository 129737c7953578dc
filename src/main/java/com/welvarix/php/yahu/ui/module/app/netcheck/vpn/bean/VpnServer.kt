/*
 * Describes one VPN server's config and credentials plus list UI state, isSelected and speedDelay,
 * which the adapter reads and changes.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck.vpn.bean

import java.io.Serializable

data class VpnServer @JvmOverloads constructor(
    @JvmField var country: String,
    @JvmField var ovpn: String? = null,
    @JvmField var vpnUsername: String? = "",
    @JvmField var vpnPassword: String? = "",
    var isSelected: Boolean = false,
    var speedDelay: Long = 0,
    @JvmField var ip: String = ""
):Serializable
