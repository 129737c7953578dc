/*
 * Carries one platform row's balance, or error message, back to its list position.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

data class ExperienceGetBalanceUpdate(
    val position: Int,
    val balance: String?,
    val error: String?,
    val platCode: String
)
