/*
 * Bundles a birthday config with the user's level, birthday and platform info.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class BirthdayMoney(
    val birthdayConfig: BirthdayConfig,
    val userLevel: String,
    val platformInfo: List<PlatformInfo>,
    val upperVipGrade: upperVipGrade,
    val birthday: String
)
