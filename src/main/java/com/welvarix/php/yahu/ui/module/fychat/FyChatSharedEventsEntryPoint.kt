/*
 * Lets code outside injection obtain FyChatSharedEvents from Hilt's singleton component.
 */
package com.welvarix.php.yahu.ui.module.fychat

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface FyChatSharedEventsEntryPoint {
    fun getSharedEvents4(): FyChatSharedEvents
}
