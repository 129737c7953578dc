/*
 * One-shot outcomes of submitting a push order, sent from the view model to the screen.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders

sealed class RedListPushOrderEffect {
    data object PushSuccess : RedListPushOrderEffect()
    data object HidePublishingLoading : RedListPushOrderEffect()
}
