/*
 * One-shot outcomes for the personal data page: an address count, a deleted address, a nickname to
 * show, or a confirmed update.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting

/**
 * 个人资料页事件
 */
sealed class PersonalInformationEffect {

    data class UpdateAddressNumber(val number: Int) : PersonalInformationEffect()

    data object DeletedAddress : PersonalInformationEffect()

    data class RefreshNickname(val nickname: String) : PersonalInformationEffect()

    data object ShowUpdateSuccess : PersonalInformationEffect()
}
