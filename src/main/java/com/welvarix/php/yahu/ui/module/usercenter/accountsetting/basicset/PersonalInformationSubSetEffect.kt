/*
 * One-time events the personal-info edit screen reacts to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset

sealed class PersonalInformationSubSetEffect {

    data object ConfirmUpdateRealName : PersonalInformationSubSetEffect()

    data object UpdateSuccess : PersonalInformationSubSetEffect()

}
