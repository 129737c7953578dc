/*
 * Holds one VIP privilege entry: its sub index, an active flag, a title, bonus-percent text, and a
 * normal and an active drawable.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model

import androidx.annotation.DrawableRes

data class VipPrivilegeModel(
    var subIndex: Int,
    var isActive: Boolean,
    val privilegeTitle: String,
    val privilegeBonusPercent: String,
    @DrawableRes
    val normalIcon: Int,
    @DrawableRes
    val activeIcon: Int,
)
