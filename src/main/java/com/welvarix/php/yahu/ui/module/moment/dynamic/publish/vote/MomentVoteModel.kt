/*
 * Mutable holder for one vote row's text, null until something is entered.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish.vote

data class MomentVoteModel(
    var input: String? = null,
)
