/*
 * Property delegate for UpdateCacheWorker that picks the updater from the delegated property's
 * name ("fb", "ob" or "bti"). It builds the updater on first read and returns that same instance
 * afterwards. Any other property name throws IllegalArgumentException. The cast to T is unchecked,
 * so a mismatched type only fails where the value is used.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.network.work.UpdateCacheWorker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PlatformCacheUpdaterDelegate<T: PlatformCacheUpdater> : ReadOnlyProperty<UpdateCacheWorker, T> {

    private lateinit var updater: T

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: UpdateCacheWorker, property: KProperty<*>): T {
        if (!this::updater.isInitialized) {
            this.updater = when (property.name) {
                "fb" -> FBCacheUpdater()
                "ob" -> OBCacheUpdater()
                "bti" -> BTICacheUpdater()
                else -> throw IllegalArgumentException("Invalid property name: ${property.name}")
            } as T
        }
        return this.updater
    }

}
