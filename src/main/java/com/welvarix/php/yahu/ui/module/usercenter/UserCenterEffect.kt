/*
 * One-off effects the user center view model sends to its fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter

sealed class UserCenterEffect {
    data object RefreshLoggedInView : UserCenterEffect()
}
