/*
 * Collects cached calendar data and passes its current date, sign days and calendar entries to the
 * fragment's check-in tags.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeCalendarCache() {
    viewModel.calendarCache.collect { cache ->
        cache ?: return@collect
        // Missing sign days or calendar data become empty lists, so the tags are still set.
        setCheckInTags(
            curDate = cache.curDate,
            signDays = cache.signDays ?: ArrayList(),
            calendarData = cache.calendarData ?: emptyList()
        )
    }
}
