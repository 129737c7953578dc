/*
 * Keeps the app's session and per-platform settings, and serves the app's own analysis endpoints.
 * Authorization codes go through LocalAuthorizationCodeDataSource. Base URLs and favourite events
 * sit in StorageManager's stable storage, while headers, image domains, the logged-in user and
 * usage data sit in its user storage. Some values are mirrored into static fields of
 * IMTokenInterceptor, FBApiRepository and BTIApiRepository, and saveHeaders, clearHeaders and
 * checkIfHasHeaders keep those fields and storage in step. Login, configuration and third-party
 * token flows are delegated to three helpers that receive this repository.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import android.content.Context
import android.text.TextUtils
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.AppApiService
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.Keys
import com.welvarix.sport.sdk.core.common.ProductIdentifier
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.data.app.request.SSLErrorLogger
import com.welvarix.sport.sdk.core.data.bti.BTIApiRepository
import com.welvarix.sport.sdk.core.data.bti.BTIApiService
import com.welvarix.sport.sdk.core.data.fb.FBApiRepository
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.UmengInUser
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.ILiveStreamingUrlsRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.request.RequestBuilder
import com.welvarix.sport.sdk.core.network.entities.response.BasketballLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.Config
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusBasketballAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.EventStatusSoccerAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.entities.response.OddsAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.SoccerLineupAnalysisResponse
import com.welvarix.sport.sdk.core.network.entities.response.TechnicalResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.LiveStreamingUrlsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.interceptor.IMTokenInterceptor
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.repo.StorageManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Reads App's PRODUCT base URL on every call and appends "common/sport/". A base of X gives X +
 * "common/sport/", so the base must end with a slash for the analysis paths below to join
 * correctly.
 */
internal fun getBaseUrl() = App
    .getBaseUrl(BaseUrlType.PRODUCT) + "common/sport/"

/**
 * Keys are prefixed by the product identifier's name, so products do not share favourites. FB
 * picks "_nfb_" for TokenType.NFB and "_fb_" for every other token type; OB and BTI ignore
 * tokenType; all remaining platforms share the "_favourite_events_default_key" suffix. Example: FB
 * with NFB under product P gives "P_nfb_collect_events_key".
 */
internal fun getFavouriteEventKey(
    platformIdentifier: PlatformIdentifier,
    tokenType: TokenType
): String {
    return when (platformIdentifier) {
        PlatformIdentifier.FB -> when (tokenType) {
            TokenType.NFB -> App
                .productIdentifier.name + "_nfb_collect_events_key"
            else -> App
                .productIdentifier.name + "_fb_collect_events_key"
        }
        PlatformIdentifier.OB -> App
            .productIdentifier.name + "_ob_collect_events_key"
        PlatformIdentifier.BTI -> App
            .productIdentifier.name + "_bti_collect_events_key"
        else -> App
            .productIdentifier.name + "_favourite_events_default_key"
    }
}

/**
 * apiAESConverterService goes only to the helpers, appApiGsonConverterService to configHelper and
 * to every analysis fetch, and btiApiGsonConverterService only to thirdPartyAuthHelper. The
 * context is used only to build storageManager.
 */
class AppApiRepository(
    context: Context,
    private val apiAESConverterService: AppApiService,
    private val appApiGsonConverterService: AppApiService,
    private val btiApiGsonConverterService: BTIApiService,
    private val tokenLocalDataSource: LocalAuthorizationCodeDataSource
) : BaseRepository(), AppDataSource, AppSportDataSource {

    companion object {
        private const val DEFAULT_ANONYMOUS_TOKEN =
            "ux1/jTATnLQRnjXQR6BqprOHgIA8RSL3nuxmE892yoHWZWhMKVlM5EsmgZ3AcUc94yUWNJf3GVG4d9qR1RVzfiLrYuWVYTBwSXKvFvq2+qdBt69znr0OLqQ1VCKiOFUhblMr6CGXIQnrUjFYWZURU7QD5eoU52oszgCQg3Km6O0="
    }

    @Volatile
    private var user: LoggedInUser? = null

    /**
     * Shared with the helpers and exposed via storage(), so ServiceLocator's storageManager is
     * this same object.
     */
    private val storageManager = StorageManager(context)

    /**
     * Encrypted request payload for requests that omit the `data` field.
     */
    private val encryptRequestInfo: String by lazy {
        // Built on the first analysis fetch and then reused, so every analysis request of this
        // repository sends the same string.
        RequestBuilder.generateEncryptRequestInfoWithoutData()
    }

    // ==================== Consolidated Helpers ====================

    private val thirdPartyAuthHelper = ThirdPartyAuthHelper(
        apiAESConverterService = apiAESConverterService,
        btiApiGsonConverterService = btiApiGsonConverterService,
        storageManager = storageManager,
        repository = this
    )

    /**
     * Each helper receives this repository while it is still being constructed. storageManager
     * must stay declared above the helpers, because initializers run in declaration order and a
     * field declared below would still be null when passed in.
     */
    private val authenticationHelper = AppAuthenticationHelper(
        apiAESConverterService = apiAESConverterService,
        storageManager = storageManager,
        repository = this
    )

    private val configHelper = AppConfigHelper(
        apiAESConverterService = apiAESConverterService,
        appApiGsonConverterService = appApiGsonConverterService,
        repository = this
    )

    /**
     * A single lookup in tokenLocalDataSource; the map overload and isLoggedIn build on it.
     */
    override fun checkIfHasToken(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType
    ): Boolean {
        return tokenLocalDataSource.checkIfHasToken(
            platformIdentifier,
            tokenType
        )
    }

    /**
     * An empty map gives false. Otherwise every platform must pass: a platform with an empty list
     * passes without a lookup, and a non-empty list needs a stored code for each type. Example:
     * {FB: [DEFAULT, NFB], BTI: []} is true only when FB has both codes.
     */
    override fun checkIfHasToken(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean {
        return when {
            tokenTypeMap.isEmpty() -> false
            tokenTypeMap.isEmpty() -> true
            else -> {
                tokenTypeMap.all { (platform, tokenTypes) ->
                    when {
                        tokenTypes.isEmpty() -> true
                        tokenTypes.isEmpty() -> true
                        else -> {
                            tokenTypes.all { tokenType ->
                                checkIfHasToken(platform, tokenType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when a non-empty value was saved with saveBaseUrl. The defaults that getBaseUrl
     * falls back to are not considered, so FB can report false here while getBaseUrl(FB) still
     * returns a URL.
     */
    override fun checkIfHasBaseUrl(platformIdentifier: PlatformIdentifier): Boolean {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                storageManager.stableStorage().getString("fb_base_url")?.isNotEmpty() ?: false
            }

            PlatformIdentifier.APP -> {
                storageManager.stableStorage()
                    .getString("app_base_url_${App.productIdentifier}")?.isNotEmpty() ?: false
            }

            PlatformIdentifier.IM -> {
                storageManager.stableStorage().getString("im_base_url")?.isNotEmpty() ?: false
            }

            PlatformIdentifier.BTI -> {
                storageManager.stableStorage().getString("bti_base_url")?.isNotEmpty() ?: false
            }

            PlatformIdentifier.OB -> {
                storageManager.stableStorage().getString("ob_base_url")?.isNotEmpty() ?: false
            }

            else -> {
                false
            }
        }
    }

    /**
     * APP and OB always report false. For IM the check has a side effect: when the interceptor's
     * headers are empty but user storage holds a non-empty list, that list is copied back into
     * IMTokenInterceptor._headers before returning true. FB and BTI only test stored strings and
     * do not restore the FBApiRepository or BTIApiRepository fields.
     */
    override fun checkIfHasHeaders(platformIdentifier: PlatformIdentifier): Boolean {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                !TextUtils.isEmpty(
                    storageManager.userStorage().getString("fb_display_sport_ids")
                )
            }

            PlatformIdentifier.APP -> {
                false
            }

            PlatformIdentifier.IM -> {
                // The in-memory headers win; storage is read only when they are empty.
                return if (IMTokenInterceptor._headers.isEmpty()) {
                    // The TypeToken keeps the List<IMHeaders> element type that erasure would
                    // drop, so the entity comes back as header objects; the cast itself is
                    // unchecked.
                    val storage: List<IMHeaders>? = storageManager.userStorage()
                        .getEntity(
                            "im_headers",
                            object : TypeToken<List<IMHeaders>>() {}.type
                        ) as List<IMHeaders>?
                    if (storage.isNullOrEmpty()) {
                        false
                    } else {
                        IMTokenInterceptor._headers = storage
                        true
                    }
                } else {
                    true
                }
            }

            PlatformIdentifier.BTI -> {
                !TextUtils.isEmpty(
                    storageManager.userStorage()
                        .getString("jwt_from_service")
                )
            }

            PlatformIdentifier.OB -> {
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Locks the same monitor as saveUser, so a login save and a logout cannot interleave. The
     * steps run in order, and the first exception ends the method after logging. Later steps are
     * then skipped: for example, a failure in clearAllUserData leaves user storage and the
     * DataStore cache as they were.
     */
    @Synchronized
    override fun logout() {
        try {
            logDebug("[AuthorizationManager] 准备清空所有用户数据、登录状态以及三方平台授权码信息")
            App.get().updateLoginState(false)

            // Clear the login state held by RequestBuilder
            RequestBuilder.logout()

            // Clear user state
            user = null

            // Clear all authorization codes
            clearAuthorizationCode(PlatformIdentifier.NONE, true)

            // Clear all user preferences
            App.dataStoreUserPreferences
                .clearAllUserData()

            // Clear user-associated storage
            storageManager.clearUserStorage()

            // Clear all data store cache
            DataStoreManager.clearAllDataStoreCacheNonSuspend()
        } catch (ignored: Exception) {
            Timber.e("Failed to . ${ignored.message}")
            ignored.printStackTrace()
        }
    }

    /**
     * clearAll takes precedence and ignores both platform and tokenType. Otherwise only the given
     * platform's code is removed, with tokenType passed through as is, including null.
     */
    override fun clearAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        clearAll: Boolean,
        tokenType: TokenType?
    ) {
        when {
            clearAll -> {
                tokenLocalDataSource.clearAllAuthorizationCodes()
                logDebug("[AuthorizationManager] 已移除所有三方平台授权码")
            }

            else -> {
                tokenLocalDataSource.clearAuthorizationCode(platformIdentifier, tokenType)

                // Used only for the log text: FB with tokenType NFB is logged as "NFB", and every
                // other case by the platform name.
                val platformPrefixForLog = when (platformIdentifier) {
                    PlatformIdentifier.FB -> {
                        when (tokenType?.name) {
                            "NFB" -> "NFB"
                            else -> platformIdentifier.name
                        }
                    }

                    else -> {
                        platformIdentifier.name
                    }
                }

                logDebug("[AuthorizationManager] 已移除 [$platformPrefixForLog] 平台授权码")
            }
        }
    }

    /**
     * For IM and BTI, both the static field and the stored copy are reset; for FB, only the stored
     * display sport ids are removed. Other platforms are ignored.
     */
    override fun clearHeaders(platformIdentifier: PlatformIdentifier) {
        when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                storageManager
                    .userStorage()
                    .remove("fb_display_sport_ids")
            }

            PlatformIdentifier.IM -> {
                IMTokenInterceptor._headers = ArrayList()
                storageManager
                    .userStorage()
                    .remove("im_headers")
            }

            PlatformIdentifier.BTI -> {
                BTIApiRepository._jwt = ""
                storageManager
                    .userStorage()
                    .remove("jwt_from_service")
            }

            else -> Unit
        }
    }

    fun config(): Flow<Config?> {
        return configHelper.fetchConfig()
    }

    /**
     * For APP, a stored code is returned only while isLoggedIn holds; otherwise the method returns
     * a fixed literal, the same text as DEFAULT_ANONYMOUS_TOKEN. Every other platform reads
     * tokenLocalDataSource directly.
     */
    override fun getAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType
    ): String? =
        when (platformIdentifier) {
            PlatformIdentifier.APP -> if (isLoggedIn) {
                tokenLocalDataSource.getAuthorizationCode(platformIdentifier, tokenType)
            } else {
                "ux1/jTATnLQRnjXQR6BqprOHgIA8RSL3nuxmE892yoHWZWhMKVlM5EsmgZ3AcUc94yUWNJf3GVG4d9qR1RVzfiLrYuWVYTBwSXKvFvq2+qdBt69znr0OLqQ1VCKiOFUhblMr6CGXIQnrUjFYWZURU7QD5eoU52oszgCQg3Km6O0="
            }

            else -> tokenLocalDataSource.getAuthorizationCode(platformIdentifier, tokenType)
        }

    /**
     * FB, IM, BTI and OB fall back to a built-in URL when nothing was saved, IM's being the
     * top-level getBaseUrl(). APP has no fallback and can return null, as do all other platforms.
     */
    override fun getBaseUrl(platformIdentifier: PlatformIdentifier): String? {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                storageManager.stableStorage().getString("fb_base_url", "https://fb-api.example/")
            }

            PlatformIdentifier.APP -> {
                storageManager.stableStorage()
                    .getString("app_base_url_${App.productIdentifier}")
            }

            PlatformIdentifier.IM -> {
                // The no-argument getBaseUrl() is the top-level function, not this member
                // overload.
                storageManager.stableStorage().getString("im_base_url", getBaseUrl())
            }

            PlatformIdentifier.BTI -> {
                storageManager.stableStorage().getString("bti_base_url", "https://bti-api.example/api/rogue/")
            }

            PlatformIdentifier.OB -> {
                storageManager.stableStorage().getString("ob_base_url", "https://ob-api.example/")
            }

            else -> null
        }
    }

    /**
     * Uses the same key function as saveFavouriteEvent, so the two must change together.
     * Favourites live in stable storage, not user storage.
     */
    override fun getFavouriteEvent(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType
    ): FavouriteEventModel? {
        val key = getFavouriteEventKey(platformIdentifier, tokenType)
        return storageManager.stableStorage()
            .getEntity(key, FavouriteEventModel::class.java) as FavouriteEventModel?
    }

    /**
     * Only IM, BTI and OB are stored; other platforms get null here, while saveImageUrl throws for
     * them.
     */
    override fun getImageUrl(platformIdentifier: PlatformIdentifier): ImageUrl? {
        return when (platformIdentifier) {
            PlatformIdentifier.IM -> {
                storageManager.userStorage()
                    .getEntity("im_img_domain", ImageUrl::class.java) as ImageUrl?
            }

            PlatformIdentifier.BTI -> {
                storageManager.userStorage()
                    .getEntity("bti_img_domain", ImageUrl::class.java) as ImageUrl?
            }

            PlatformIdentifier.OB -> {
                storageManager.userStorage().getEntity(
                    "ob_img_domain",
                    ImageUrl::class.java
                ) as ImageUrl?
            }

            else -> null
        }
    }

    override fun getLocalAuthorizationCodeDataSource() = tokenLocalDataSource

    /**
     * Prefers the in-memory user, then storage; a user read from storage is not cached back into
     * user. getSecurityToken below reads only the in-memory user, so it is null until saveUser
     * runs in this process, even when getLoggedInUser finds a stored user.
     */
    override fun getLoggedInUser(): LoggedInUser? =
        user ?: storageManager.userStorage()
            .getEntity("key_app_platform_login_user", LoggedInUser::class.java) as LoggedInUser?

    override fun getSecurityToken(): String? = user?.securityToken

    /**
     * Returns the stored usage entry only while isLoggedIn holds; otherwise it returns null even
     * if an entry is stored.
     */
    override fun getUmengInUser(): UmengInUser? {
        return when {
            isLoggedIn -> {
                storageManager.userStorage().getEntity(
                    Keys.PlatformIdentifier.DailyAppUsageStatisticsByUsers,
                    UmengInUser::class.java
                ) as UmengInUser?
            }

            else -> null
        }
    }

    /**
     * Both parts are needed: an APP code in tokenLocalDataSource and a user in memory or storage.
     * The getter is evaluated on each read and may touch storage.
     */
    override val isLoggedIn: Boolean
        get() = checkIfHasToken(PlatformIdentifier.APP)
                && getLoggedInUser() != null

    override fun logoutKeepThirdPartyTokens() {
        try {
            logDebug("[AuthorizationManager] 已退出登录，但保留三方平台授权码信息")
            App.get().updateLoginState(false)

            // Clear user state
            user = null

            // Clear only APP platform authorization code
            clearAuthorizationCode(PlatformIdentifier.APP, clearAll = false, TokenType.DEFAULT)

            // Clear all user preferences
            App.dataStoreUserPreferences
                .clearAllUserData()

            // Clear user-associated storage
            storageManager.clearUserStorage()

            // Clear all data store cache
            DataStoreManager.clearAllDataStoreCacheNonSuspend()
        } catch (ignored: Exception) {
            Timber.e("Failed to . ${ignored.message}")
            ignored.printStackTrace()
        }
    }

    /**
     * Note the argument order: setAuthorizationCode takes tokenType before token.
     */
    override fun saveAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        token: String,
        tokenType: TokenType
    ) = tokenLocalDataSource.setAuthorizationCode(platformIdentifier, tokenType, token)

    /**
     * A null baseUrl is passed on to putString unchanged; platforms outside these five are
     * silently ignored.
     */
    override fun saveBaseUrl(platformIdentifier: PlatformIdentifier, baseUrl: String?) {
        when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                storageManager.stableStorage().putString("fb_base_url", baseUrl)
            }

            PlatformIdentifier.APP -> {
                storageManager.stableStorage()
                    .putString("app_base_url_${App.productIdentifier}", baseUrl)
            }

            PlatformIdentifier.IM -> {
                storageManager.stableStorage().putString("im_base_url", baseUrl)
            }

            PlatformIdentifier.BTI -> {
                storageManager.stableStorage().putString("bti_base_url", baseUrl)
            }

            PlatformIdentifier.OB -> {
                storageManager.stableStorage().putString("ob_base_url", baseUrl)
            }

            else -> Unit
        }
    }

    /**
     * Writes model, possibly null, under the key that getFavouriteEvent reads.
     */
    override fun saveFavouriteEvent(
        platformIdentifier: PlatformIdentifier,
        model: FavouriteEventModel?,
        tokenType: TokenType
    ) {
        val key = getFavouriteEventKey(platformIdentifier, tokenType)
        storageManager.stableStorage().putEntity(key, model)
    }

    /**
     * Returns true when the product carries the platform's data and it was applied; otherwise it
     * returns false and leaves current values untouched. FB replaces the contents of
     * FBApiRepository._displaySportIds rather than the list object, while IM and BTI assign new
     * values. Example: product.im == null returns false, and IMTokenInterceptor._headers keeps its
     * old list. APP and OB always return false.
     */
    override fun saveHeaders(
        platformIdentifier: PlatformIdentifier,
        product: ProductUiModel
    ): Boolean {
        return when (platformIdentifier) {
            PlatformIdentifier.FB -> {
                product.fb?.displaySportIds?.also { list ->
                    FBApiRepository._displaySportIds.clear()
                    FBApiRepository._displaySportIds.addAll(list)

                    storageManager.userStorage()
                        .putEntity("fb_display_sport_ids", list)
                } != null
            }

            PlatformIdentifier.APP -> {
                false
            }

            PlatformIdentifier.IM -> {
                product.im?.headers?.also { list ->
                    IMTokenInterceptor._headers = list

                    storageManager.userStorage()
                        .putEntity("im_headers", list)
                } != null
            }

            PlatformIdentifier.BTI -> {
                product.bti?.jwtFromService?.also { jwt ->
                    BTIApiRepository._jwt = jwt

                    storageManager
                        .userStorage()
                        .putString("jwt_from_service", jwt)
                } != null
            }

            PlatformIdentifier.OB -> {
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Other platforms throw IllegalArgumentException, with a message built from a string resource
     * using this method's name and the platform.
     */
    override fun saveImageUrl(platformIdentifier: PlatformIdentifier, imageUrl: ImageUrl) {
        when (platformIdentifier) {
            PlatformIdentifier.IM -> {
                storageManager.userStorage().putEntity("im_img_domain", imageUrl)
            }

            PlatformIdentifier.BTI -> {
                storageManager.userStorage().putEntity("bti_img_domain", imageUrl)
            }

            PlatformIdentifier.OB -> {
                storageManager.userStorage().putEntity("ob_img_domain", imageUrl)
            }

            else -> {
                throw IllegalArgumentException(
                    App.context.getString(
                        R.string.sdk_request_type_could_not_be_matched,
                        ::saveImageUrl.name,
                        platformIdentifier.toString(),
                    )
                )
            }
        }
    }

    override fun saveUmengInUser(umengInUser: UmengInUser) {
        storageManager.userStorage()
            .putEntity(Keys.PlatformIdentifier.DailyAppUsageStatisticsByUsers, umengInUser)
    }

    /**
     * The token is cleaned first, and the object passed in is changed in place: every newline and
     * space is removed, so "ab c\nd" becomes "abcd", while tabs and carriage returns are kept. The
     * cached user, stored user and APP code all get the cleaned token, and the login state is
     * switched on only after they are stored.
     */
    @Synchronized
    override fun saveUser(user: LoggedInUser) {
        user.token = user.token.replace("[\n ]".toRegex(), "")
        logDebug("[AuthorizationManager] 客户端授权码: ******")

        this.user = user

        // Save user data to storage
        storageManager.userStorage().apply {
            putEntity("key_app_platform_login_user", user)

            // The usage entry is written only when absent, so it keeps the login name and yyyyMMdd
            // date of the first save, and later logins don't replace it.
            if (getEntity<UmengInUser>(
                    Keys.PlatformIdentifier.DailyAppUsageStatisticsByUsers,
                    UmengInUser::class.java
                ) == null
            ) {
                putEntity(
                    Keys.PlatformIdentifier.DailyAppUsageStatisticsByUsers, UmengInUser(
                        user.loginName,
                        getToday("yyyyMMdd")
                    )
                )
            }
        }

        // Save authorization code
        saveAuthorizationCode(PlatformIdentifier.APP, user.token)

        App.get().updateLoginState(true)
    }

    override fun storage(): IStorageManager = storageManager

    /**
     * Changes only the in-memory user, not the stored copy; when no user is cached, only
     * RequestBuilder gets the new token.
     */
    override fun updateSecurityToken(token: String) {
        this.user?.securityToken = token
        RequestBuilder.updateSecurityToken(token)
        logDebug("[AuthorizationManager] 更新 SecurityToke = ******， 是否登录: ${this.user != null}}")
    }

    /**
     * This and the following flow methods only forward their arguments to the helpers; defaults
     * are applied here.
     */
    fun checkVerificationBeforeLogin(
        useDefaultCaptchaId: Boolean = false,
        forcedSliderVerification: Boolean = false
    ): Flow<VerificationBeforeLoginResponse> {
        return authenticationHelper.checkVerificationBeforeLogin(
            useDefaultCaptchaId,
            forcedSliderVerification
        )
    }

    fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse?> {
        return authenticationHelper.fetchAuthenticationMethod()
    }

    fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<List<IMHeaders>?> {
        return configHelper.fetchHeadersConfig(platformIdentifier)
    }

    fun fetchLiveStreamingUrls(request: ILiveStreamingUrlsRequest): Flow<LiveStreamingUrlsUiModel?> {
        return configHelper.fetchLiveStreamingUrls(request)
    }

    fun fetchThirdPartyAuthorizationCodeFromAppService(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Any?> {
        return thirdPartyAuthHelper.fetchAuthorizationCode(
            platformIdentifier,
            isAnonymous,
            tokenType
        )
    }

    /**
     * Blocking counterpart of the flow above, declared to throw SdkException.
     */
    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType
    ): String? {
        return thirdPartyAuthHelper.fetchAuthorizationCodeSync(platformIdentifier, tokenType)
    }

    fun fetchUserBalance(platformIdentifier: PlatformIdentifier): Flow<Double?> {
        return configHelper.fetchUserBalance(platformIdentifier)
    }

    fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse?> {
        return authenticationHelper.getLoginWrongTime(loginName)
    }

    fun login(
        productIdentifier: ProductIdentifier,
        loginName: String,
        password: String,
        sms: String?,
        loginType: Int,
        validateCode: String?
    ) = authenticationHelper.login(productIdentifier, loginName, password, sms, loginType, validateCode)

    /**
     * Different from the parameterless logout(): this forwards to the authentication helper and
     * does not itself clear any local state.
     */
    fun logout(productIdentifier: ProductIdentifier) =
        authenticationHelper.logout(productIdentifier)

    fun uploadFile(file: File) = configHelper.uploadFile(file)

    override suspend fun uploadStoredLogs(sslErrorLogger: SSLErrorLogger) =
        configHelper.uploadStoredLogs(sslErrorLogger)

    override suspend fun fetchBasketballLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<BasketballLineupAnalysisResponse>>> {
        // Each analysis fetch joins the top-level base with a fixed ob/v1 path and sends the
        // shared encryptRequestInfo. It also tags the request with the caller's platform name, for
        // example "OB".
        return appApiGsonConverterService.fetchBasketballLineupAnalysis(
            url = "${getBaseUrl()}ob/v1/getMatchLineup",
            sportId = request.sportId,
            matchId = request.matchId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchEventStatusBasketballAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<EventStatusBasketballAnalysisResponse>> {
        // The basketball and soccer variants call the same getMatchCondition path and differ only
        // in the sportId they send: "2" here, "1" in the soccer one.
        return appApiGsonConverterService.fetchEventStatusBasketballAnalysis(
            url = "${getBaseUrl()}ob/v1/getMatchCondition",
            sportId = "2",
            matchId = matchId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchEventStatusSoccerAnalysis(
        matchId: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<EventStatusSoccerAnalysisResponse>> {
        return appApiGsonConverterService.fetchEventStatusSoccerAnalysis(
            url = "${getBaseUrl()}ob/v1/getMatchCondition",
            sportId = "1",
            matchId = matchId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<FundamentalsResponse>> {
        // Unlike the other getMatchData calls, this one sends leagueId and eventId and no matchId.
        return appApiGsonConverterService.fetchFundamentals(
            url = "${getBaseUrl()}ob/v1/getMatchData",
            sportId = request.sportId,
            leagueId = request.leagueId,
            type = request.type,
            eventId = request.eventId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<HandicapResponse>>> {
        // Sends the same fields as fetchTechnical below, to the same path; only the service method
        // and the response type differ.
        return appApiGsonConverterService.fetchHandicap(
            url = "${getBaseUrl()}ob/v1/getMatchData",
            sportId = request.sportId,
            matchId = request.matchId,
            type = request.type,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchMatchAnalysisCategories(
        sportId: String,
        matchId: String,
        type: String,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<MatchAnalysisCategoryResponse>>> {
        return appApiGsonConverterService.fetchMatchAnalysisCategories(
            url = "${getBaseUrl()}ob/v1/getCompetitionDetails",
            sportId = sportId,
            matchId = matchId,
            type = type,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchOddsAnalysis(
        request: NanoDataSourcesRequest.OddsAnalysisRequest,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<OddsAnalysisResponse>>> {
        return appApiGsonConverterService.fetchOddsAnalysis(
            url = "${getBaseUrl()}ob/v1/getMatchOddsLive",
            sportId = request.sportId,
            matchId = request.matchId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchSoccerLineupAnalysis(
        request: NanoDataSourcesRequest.LineupAnalysisRequest,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<SoccerLineupAnalysisResponse>> {
        return appApiGsonConverterService.fetchSoccerLineupAnalysis(
            url = "${getBaseUrl()}ob/v1/getMatchLineup",
            sportId = request.sportId,
            matchId = request.matchId,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }

    override suspend fun fetchTechnical(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Technical,
        platformIdentifier: PlatformIdentifier
    ): ApiResponse<AppHttpResult<List<TechnicalResponse>>> {
        return appApiGsonConverterService.fetchTechnical(
            url = "${getBaseUrl()}ob/v1/getMatchData",
            sportId = request.sportId,
            matchId = request.matchId,
            type = request.type,
            encryptedRequestInfo = encryptRequestInfo,
            tag = RequestTag(
                platformIdentifier.name
            )
        )
    }
}
