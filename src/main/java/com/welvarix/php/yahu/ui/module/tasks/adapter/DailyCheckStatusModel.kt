/*
 * Holds the state of one day cell rendered by DailyFreeCheckRVAdapter.
 */
package com.welvarix.php.yahu.ui.module.tasks.adapter

data class DailyCheckStatusModel(
    var date: String,
    var isToday: Boolean,
    var isTomorrow: Boolean,
    var signTag: String,
    var isBeforeToday: Boolean
)
