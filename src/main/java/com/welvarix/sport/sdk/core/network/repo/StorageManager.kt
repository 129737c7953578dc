/*
 * Every newStorage call opens a new MMKVStorage. The two lazy properties each open theirs on first
 * use. Only storages opened as user-associated are remembered for clearing, and stable storage
 * never is.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.content.Context
import com.welvarix.sport.sdk.core.network.repo.cache.MMKVStorage
import java.util.concurrent.ConcurrentHashMap

/** The SDK's [IStorageManager] on MMKV files; user-associated files are emptied by [clearUserStorage]. */
class StorageManager(private val context: Context) : IStorageManager {

    private val userAssociatedStorages = ConcurrentHashMap<String, Storage>()

    private val stableStorage: Storage by lazy { newStorage("sport_sdk_stable_storage") }

    private val userStorage: Storage by lazy { newStorage("sport_sdk_user_storage", userAssociated = true) }

    override fun newStorage(storageId: String, userAssociated: Boolean): Storage {
        val storage = MMKVStorage(context, storageId)
        // A repeated id replaces the remembered instance with the newest one.
        if (userAssociated) userAssociatedStorages[storageId] = storage
        return storage
    }

    override fun userStorage(): Storage = userStorage

    override fun stableStorage(): Storage = stableStorage

    override fun clearUserStorage() {
        // Files not yet opened in this process are not cleared.
        userAssociatedStorages.values.forEach { it.clearAll() }
    }
}
