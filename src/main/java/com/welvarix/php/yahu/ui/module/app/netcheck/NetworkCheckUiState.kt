/*
 * Holds the network check screen's state: whether a domain check is running, whether to show the
 * list, the measured lines and the VPN servers.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import com.welvarix.php.yahu.data.source.entity.app.DomainCheckCosts
import com.welvarix.php.yahu.ui.module.app.netcheck.vpn.bean.VpnServer

data class NetworkCheckUiState(
    val isDomainChecking: Boolean = false,
    val showDomainList: Boolean = false,
    val domainLines: List<DomainCheckCosts> = emptyList(),
    val vpnServers: List<VpnServer> = emptyList()
)
