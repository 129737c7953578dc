package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

internal suspend inline fun WelfareCenterFragment.observeCalendarCache() {
    // Null caches are ignored; only non-null values reach the tag dispatch.
    viewModel.calendarCache.collect { cache ->
        cache ?: return@collect
        dispatchCheckInTags(
            curDate = cache.curDate,
            signDays = cache.signDays,
            calendarData = cache.calendarData
        )
    }
}
