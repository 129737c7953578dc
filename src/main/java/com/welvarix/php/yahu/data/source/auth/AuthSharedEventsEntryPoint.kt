/*
 * Declares a single accessor through which callers obtain an AuthSharedEvents instance.
 */
package com.welvarix.php.yahu.data.source.auth

/**
 * 获取 [AuthSharedEvents] 的入口。
 */
interface AuthSharedEventsEntryPoint {
    fun getAuthSharedEvents(): AuthSharedEvents
}
