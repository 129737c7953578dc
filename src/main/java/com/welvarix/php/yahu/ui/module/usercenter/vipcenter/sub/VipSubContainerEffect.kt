/*
 * Lists the one-shot actions the sub container screen receives; OpenUrl carries a nullable open
 * type and URL.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

sealed class VipSubContainerEffect {
    data class OpenUrl(val openType: String?, val url: String?) : VipSubContainerEffect()
}
