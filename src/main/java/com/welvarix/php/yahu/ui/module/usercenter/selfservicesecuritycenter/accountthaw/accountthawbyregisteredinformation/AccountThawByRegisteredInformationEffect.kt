/*
 * Lists the two one-off outcomes of a thaw request that the view model sends to the screen:
 * success with an optional server message, or failure with a non-empty error text.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation

sealed class AccountThawByRegisteredInformationEffect {
    data class ThawSuccessful(val message: String?) : AccountThawByRegisteredInformationEffect()
    data class ThawFailure(val message: String) : AccountThawByRegisteredInformationEffect()
}
