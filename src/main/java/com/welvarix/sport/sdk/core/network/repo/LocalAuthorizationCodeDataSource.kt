/*
 * Keeps authorization tokens for each platform and token type in an in-memory map that mirrors
 * SharedPreferences. On construction it loads every stored non-empty token except those for NONE.
 * After that, reads come only from the map. setAuthorizationCode writes to both stores, or removes
 * from both when given null or an empty token. Clearing goes through that setter, and clearing BTI
 * also drops BTI headers from the app data source. One shared instance is created lazily by
 * getInstance.
 */
package com.welvarix.sport.sdk.core.network.repo

import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.core.content.edit
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType

/**
 * Store token data source uses SharedPreferences
 */
@Keep
class LocalAuthorizationCodeDataSource(private val prefs: SharedPreferences) {

    // Internal cache, used to quickly read tokens
    private val tokenMap = mutableMapOf<Pair<PlatformIdentifier, TokenType>, String>()

    /**
     * Missing or empty stored values are skipped, so the map only ever holds non-empty tokens, the
     * same rule setAuthorizationCode keeps.
     */
    init {
        // Initialize data source and load cached tokens into memory
        PlatformIdentifier.entries
            .filter { it != PlatformIdentifier.NONE }
            .forEach { platform ->
                TokenType.entries.forEach { tokenType ->
                    val token = prefs.getString(getPrefsKey(platform, tokenType), null)
                    if (!token.isNullOrEmpty()) {
                        tokenMap[platform to tokenType] = token
                    }
                }
            }
    }

    private fun getPrefsKey(platform: PlatformIdentifier, tokenType: TokenType): String {
        // Both enum names are lowercased, so FB with DEFAULT gives the key token_fb_default.
        return "token_${platform.name.lowercase()}_${tokenType.name.lowercase()}"
    }

    /**
     * Apart from the FB logged-out case, this is true only when getAuthorizationCode returns a
     * non-blank token for the requested slot.
     */
    fun checkIfHasToken(platform: PlatformIdentifier, tokenType: TokenType = TokenType.DEFAULT): Boolean {
        return when (platform) {
            PlatformIdentifier.FB -> {
                // Logged in: rely on the stored token; otherwise a non-default base URL counts as having a token
                if (App.get().isLoggedIn()) {
                    getAuthorizationCode(platform, tokenType).isNotBlank()
                } else {
                    App.appDataSource.getBaseUrl(PlatformIdentifier.FB) != "https://api.fb-sport.example/"
                }
            }

            else -> getAuthorizationCode(platform, tokenType).isNotBlank()
        }
    }

    /**
     * Loops over every platform, NONE included, removing every token type for each and deleting
     * the matching preference keys.
     */
    fun clearAllAuthorizationCodes() {
        PlatformIdentifier.entries.forEach { platform ->
            clearAuthorizationCode(platform)
        }
        App.appDataSource.clearHeaders(PlatformIdentifier.BTI)
    }

    /**
     * A null tokenType removes all token types for the platform, not just DEFAULT.
     */
    fun clearAuthorizationCode(platform: PlatformIdentifier, tokenType: TokenType? = null) {
        if (tokenType == null) {
            TokenType.entries.forEach { type ->
                setAuthorizationCode(platform, type, null)
            }
        } else {
            setAuthorizationCode(platform, tokenType, null)
        }
        if (platform == PlatformIdentifier.BTI) {
            App.appDataSource.clearHeaders(PlatformIdentifier.BTI)
        }
    }

    fun getAuthorizationCode(platform: PlatformIdentifier, tokenType: TokenType = TokenType.DEFAULT): String {
        return when (platform) {
            PlatformIdentifier.FB -> {
                // For FB, only NFB has its own slot; any other type is read from the DEFAULT slot,
                // even if setAuthorizationCode stored a value under that type.
                if (tokenType == TokenType.NFB) {
                    tokenMap[platform to tokenType] ?: ""
                } else {
                    tokenMap[platform to TokenType.DEFAULT] ?: ""
                }
            }

            else -> tokenMap[platform to tokenType] ?: ""
        }
    }

    /**
     * The map and the preferences change together. The ktx edit block applies asynchronously, so
     * the map is updated before the disk write finishes.
     */
    fun setAuthorizationCode(platform: PlatformIdentifier, tokenType: TokenType = TokenType.DEFAULT, token: String?) {
        val key = getPrefsKey(platform, tokenType)
        if (!token.isNullOrEmpty()) {
            // Save to tokenMap
            tokenMap[platform to tokenType] = token
            // Save to SharedPreferences
            prefs.edit { putString(key, token) }
        } else {
            // Remove from tokenMap
            tokenMap.remove(platform to tokenType)
            // Remove from SharedPreferences
            prefs.edit { remove(key) }
        }
    }

    companion object {
        /**
         * Volatile makes an instance published inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: LocalAuthorizationCodeDataSource? = null

        /**
         * The SharedPreferences argument is used only on the first call. Later calls return the
         * existing instance and ignore it.
         */
        fun getInstance(sharedPreferences: SharedPreferences): LocalAuthorizationCodeDataSource {
            return instance ?: synchronized(this) {
                instance ?: LocalAuthorizationCodeDataSource(sharedPreferences).also { instance = it }
            }
        }
    }
}
