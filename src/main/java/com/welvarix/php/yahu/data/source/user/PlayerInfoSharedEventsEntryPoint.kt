package com.welvarix.php.yahu.data.source.user

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point giving components outside Hilt access to [PlayerInfoSharedEvents].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PlayerInfoSharedEventsEntryPoint {
    /**
     * Installed in SingletonComponent, so it must be read through the application-level component.
     */
    val playerInfoSharedEvents: PlayerInfoSharedEvents
}
