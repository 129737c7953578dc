/*
 * Holds mutable row data for one continuous-check reward cell in ContinuousCheckRVAdapter.
 */
package com.welvarix.php.yahu.ui.module.tasks.adapter

data class ContinuousCheckModel(
    var balance: String,
    var couponType: String,
    var continuousDays: String,
    var isReceived: Boolean,
    var isContinuousDone: Boolean,
)
