/*
 * Screen effects for question details, here opening a customer URL.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail

sealed class QuestionDetailEffect {
    data class OpenCustomerUrl(val openType: String, val url: String) : QuestionDetailEffect()
}
