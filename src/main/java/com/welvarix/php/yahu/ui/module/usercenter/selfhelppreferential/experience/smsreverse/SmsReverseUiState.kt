/*
 * Immutable screen state holding the fetched code and phone, null until loaded.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse

data class SmsReverseUiState(
    val code: String? = null,
    val phone: String? = null
)
