/*
 * Lets code outside Hilt injection fetch MainUiSharedEvents from the application-level component.
 */
package com.welvarix.php.yahu.ui.module.app.main

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MainUiSharedEventsEntryPoint {
    fun getMainUiSharedEvents(): MainUiSharedEvents
}
