/*
 * Lets code that Hilt does not inject fetch NetworkStatusSharedEvents from Hilt's application-wide
 * SingletonComponent.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkStatusSharedEventsEntryPoint {
    fun getSharedEvents5(): NetworkStatusSharedEvents

}
