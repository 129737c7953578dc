/*
 * Holds the one process-wide container the reified getInstance draws managers from.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

object DateStoreInjector {
    val container = DataStoreInjectionContainer()
}
