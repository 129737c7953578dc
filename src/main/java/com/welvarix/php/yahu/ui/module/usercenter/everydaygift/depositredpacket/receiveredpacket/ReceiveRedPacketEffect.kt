/*
 * One-off events for the red packet screen; a successful claim is the only one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket

sealed class ReceiveRedPacketEffect {
    object ReceiveSuccess : ReceiveRedPacketEffect()
}
