/*
 * Holds a title, a content string and an image resource id together.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.model

class GoogleVerifySetupModel (
    val title: String,
    val content: String,
    val imageRes: Int
)
