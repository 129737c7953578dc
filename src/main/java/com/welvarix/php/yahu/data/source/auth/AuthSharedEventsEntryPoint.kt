package com.welvarix.php.yahu.data.source.auth

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point giving code outside injection (repositories, view models) the app's [AuthSharedEvents].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuthSharedEventsEntryPoint {
    fun authSharedEvents(): AuthSharedEvents
}
