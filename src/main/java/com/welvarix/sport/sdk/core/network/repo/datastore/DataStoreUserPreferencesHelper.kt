/*
 * Keeps per-user settings in one Preferences DataStore and puts the current user's login name, or
 * a guest prefix, in front of every key. Booleans, numbers, strings and string sets use typed
 * DataStore keys. Lists, maps and Parcelable or Serializable objects go through the shared Gson to
 * JSON and are stored under string keys. Scalar getters suspend and read one snapshot with
 * first(), while the collection and object getters return Flows. The prefix is worked out again on
 * each call, so the same key reaches different entries before and after login.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.content.Context
import android.os.Parcelable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreUserPreferencesHelper(private val context: Context) {

    companion object {
        private const val DATA_STORE_NAME = "sdk_user_preferences_data_store"
        private const val DEFAULT_USER_PREFIX = "guest_"

        /**
         * Read when the companion is first initialized, so every instance uses the same Gson
         * object from App.
         */
        internal val gson: Gson = App.get().gson
    }

    /**
     * The preferencesDataStore delegate creates the store lazily on first access, backed by a file
     * named after DATA_STORE_NAME.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)

    /**
     * Gives the login name only when logged in and both the user and its loginName are non-null; a
     * logged-in user with no login name falls back to the guest prefix.
     */
    private val userPrefix: String
        get() {
            if (App.get().isLoggedIn()) {
                val user = App.appDataSource.getLoggedInUser()
                if (user != null) {
                    val loginName = user.loginName
                    if (loginName != null) return loginName
                }
            }
            return DEFAULT_USER_PREFIX
        }

    // Keys are scoped to the current user, or to the guest prefix when nobody is logged in
    private fun generatePrefixedKey(key: String): String {
        // For example, user "alice" and key "theme" give "alice_theme", while a guest gives
        // "guest__theme" because the guest prefix already ends with an underscore.
        return "${userPrefix}_$key"
    }

    /**
     * Returns at once and removes the keys later on the IO scope. userPrefix is read inside the
     * edit block, so the prefix in effect when the edit runs decides which entries go.
     */
    fun clearAllUserData() {
        AppScope.launchIO("DataStoreUserPreferencesHelperProvider") {
            context.dataStore.edit { preferences ->
                val allKeys = preferences.asMap().keys.filter { it.name.startsWith("${userPrefix}_") }
                allKeys.forEach { key -> preferences.remove(key) }
            }
        }
    }

    /**
     * Preferences keys compare by name, so a string key finds an entry of any type stored under
     * that name.
     */
    suspend fun containsKey(key: String): Boolean {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first().contains(prefKey)
    }

    suspend fun getBoolean(key: String, default: Boolean = false): Boolean {
        val prefKey = booleanPreferencesKey(generatePrefixedKey(key))
        // A missing key yields the default; first() reads a single snapshot and does not watch for
        // later changes.
        return context.dataStore.data.first()[prefKey] ?: default
    }

    suspend fun getFloat(key: String, default: Float = 0.0f): Float {
        val prefKey = floatPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: default
    }

    suspend fun getInt(key: String, default: Int = 0): Int {
        val prefKey = intPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: default
    }

    fun <T> getList(key: String, typeToken: TypeToken<List<T>>): Flow<List<T>> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        // The Flow emits on every change to the store, not just this key. An absent key gives Gson
        // a null string, which makes fromJson return null and so an empty list.
        return context.dataStore.data.map { preferences ->
            gson.fromJson<List<T>>(preferences[prefKey], typeToken.type) ?: emptyList()
        }
    }

    suspend fun getLong(key: String, default: Long = 0L): Long {
        val prefKey = longPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: default
    }

    fun <K, V> getMap(key: String, typeToken: TypeToken<Map<K, V>>): Flow<Map<K, V>> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.map { preferences ->
            gson.fromJson<Map<K, V>>(preferences[prefKey], typeToken.type) ?: emptyMap()
        }
    }

    /**
     * The Parcelable bound only limits the type; the value is stored as JSON through Gson
     * reflection. The Flow emits null when the key is absent.
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): Flow<T?> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.map { preferences ->
            gson.fromJson(preferences[prefKey], clazz)
        }
    }

    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): Flow<T?> {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.map { preferences ->
            gson.fromJson(preferences[prefKey], clazz)
        }
    }

    /**
     * An absent key returns the empty-string default, so a missing entry looks the same as a
     * stored empty string.
     */
    suspend fun getString(key: String, default: String = ""): String {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: default
    }

    suspend fun getStringSet(key: String, default: Set<String> = emptySet()): Set<String> {
        val prefKey = stringSetPreferencesKey(generatePrefixedKey(key))
        return context.dataStore.data.first()[prefKey] ?: default
    }

    /**
     * edit suspends until the change has been written, so a later read sees the new value.
     */
    suspend fun putBoolean(key: String, value: Boolean) {
        val prefKey = booleanPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = value }
    }

    suspend fun putFloat(key: String, value: Float) {
        val prefKey = floatPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = value }
    }

    suspend fun putInt(key: String, value: Int) {
        val prefKey = intPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = value }
    }

    /**
     * The list is turned into JSON before the edit starts. Reading it back needs a TypeToken so
     * Gson can rebuild the element type.
     */
    suspend fun <T> putList(key: String, list: List<T>) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val jsonString = gson.toJson(list)
        context.dataStore.edit { preferences -> preferences[prefKey] = jsonString }
    }

    suspend fun putLong(key: String, value: Long) {
        val prefKey = longPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = value }
    }

    /**
     * Keys become JSON object names, so on reading back Gson has to convert them from strings to K
     * through the TypeToken.
     */
    suspend fun <K, V> putMap(key: String, map: Map<K, V>) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val jsonString = gson.toJson(map)
        context.dataStore.edit { preferences -> preferences[prefKey] = jsonString }
    }

    suspend fun <T : Parcelable> putParcelable(key: String, value: T) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val jsonString = gson.toJson(value)
        context.dataStore.edit { preferences -> preferences[prefKey] = jsonString }
    }

    suspend fun <T : Serializable> putSerializable(key: String, value: T) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        val jsonString = gson.toJson(value)
        context.dataStore.edit { preferences -> preferences[prefKey] = jsonString }
    }

    suspend fun putString(key: String, value: String) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = value }
    }

    suspend fun putStringSet(key: String, values: Set<String>) {
        val prefKey = stringSetPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences[prefKey] = values }
    }

    /**
     * Keys compare by name, so this removes the entry whatever type it was written with.
     */
    suspend fun removeKey(key: String) {
        val prefKey = stringPreferencesKey(generatePrefixedKey(key))
        context.dataStore.edit { preferences -> preferences.remove(prefKey) }
    }
}
