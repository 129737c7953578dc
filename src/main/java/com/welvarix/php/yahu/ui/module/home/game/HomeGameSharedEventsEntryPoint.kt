/*
 * Lets code that Hilt does not inject fetch HomeGameSharedEvents from the application-level
 * component.
 */
package com.welvarix.php.yahu.ui.module.home.game

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HomeGameSharedEventsEntryPoint {
    fun getSharedEvents3(): HomeGameSharedEvents
}
