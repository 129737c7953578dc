/*
 * Declares the storage contract for session state. It covers the logged-in user, Umeng data, a
 * security token, two logout variants, and per-platform base URLs, authorization tokens, custom
 * headers, image URLs and favourite events. Token calls are keyed by PlatformIdentifier plus a
 * TokenType that defaults to DEFAULT. In this document ThirdPartyAuthHelper writes through it:
 * after a successful third-party login it stores tokens, BTI headers and BTI or OB image URLs
 * here. Its synchronous BTI path clears headers first and later reads getBaseUrl.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.app.request.FavouriteEventModel
import com.welvarix.sport.sdk.core.network.UmengInUser
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.repo.IStorageManager
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource

interface AppDataSource:IKeepInProguard {
    /**
     * 获取友盟数据
     */
    fun getUmengInUser():UmengInUser?

    /**
     * 获取登录用户
     */
    fun getLoggedInUser():LoggedInUser?
    /**
     * 保存登录用户
     */
    fun saveUser(user: LoggedInUser)


    /**
     * 保存友盟数据
     */
    fun saveUmengInUser(umengInUser: UmengInUser)

    /**
     * baseUrl is nullable, so every implementation has to accept null for a platform;
     * checkIfHasBaseUrl is the matching presence test for the same PlatformIdentifier key.
     */
    fun saveBaseUrl(platformIdentifier: PlatformIdentifier, baseUrl:String?)

    /**
     * ThirdPartyAuthHelper's synchronous BTI fetch builds its second request URL by appending an
     * auth path to the value returned here for BTI, so what is stored here directly shapes that
     * request.
     */
    fun getBaseUrl(platformIdentifier: PlatformIdentifier):String?

    /**
     * 检查是否已保存baseUrl
     */
    fun checkIfHasBaseUrl(platformIdentifier: PlatformIdentifier): Boolean

    /**
     * 保存第三方平台token
     */
    fun saveAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        token: String,
        tokenType: TokenType = TokenType.DEFAULT
    )
    
    /**
     * 获取第三方平台token
     */
    fun getAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): String?
    
    /**
     * 清除第三方平台token
     */
    fun clearAuthorizationCode(
        platformIdentifier: PlatformIdentifier,
        clearAll: Boolean = false,
        tokenType: TokenType? = null
    )
    
    /**
     * 检查第三方平台是否存在token
     */
    fun checkIfHasToken(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): Boolean
    
    /**
     * 批量检查第三方平台是否存在token
     */
    fun checkIfHasToken(tokenTypeMap: Map<PlatformIdentifier, List<TokenType>>): Boolean
    
    /**
     * 保存自定义headers
     */
    fun saveHeaders(platformIdentifier: PlatformIdentifier, product: ProductUiModel): Boolean

    
    /**
     * 获取IStorageManager接口引用
     */
    fun storage(): IStorageManager
    
    /**
     * 清除自定义headers
     */
    fun clearHeaders(platformIdentifier: PlatformIdentifier)

    
    /**
     * 检查是否已保存自定义headers
     */
    fun checkIfHasHeaders(platformIdentifier: PlatformIdentifier): Boolean

    /**
     * ThirdPartyAuthHelper calls this with an ImageUrl built with only the bti argument for BTI or
     * only the ob argument for OB, one platform per call.
     */
    fun saveImageUrl(platformIdentifier: PlatformIdentifier,imageUrl: ImageUrl)
    
    fun getImageUrl(platformIdentifier: PlatformIdentifier): ImageUrl?

    fun saveFavouriteEvent(platformIdentifier: PlatformIdentifier, model: FavouriteEventModel?, tokenType: TokenType = TokenType.DEFAULT)

    /**
     * Takes the same platform and tokenType pair as saveFavouriteEvent, whose model may be null;
     * the result is nullable as well, so callers must handle absence.
     */
    fun getFavouriteEvent(platformIdentifier: PlatformIdentifier, tokenType: TokenType = TokenType.DEFAULT): FavouriteEventModel?

    /**
     * 是否有登录用户信息
     */
    val isLoggedIn: Boolean

    fun updateSecurityToken(token: String)


    /**
     * 获取localAuthorizationCodeDataSource实例
     */
    fun getLocalAuthorizationCodeDataSource(): LocalAuthorizationCodeDataSource

    /**
     * Nullable read paired with updateSecurityToken, which only accepts a non-null String.
     */
    fun getSecurityToken() :String?

    //登出用户
    fun logout()

    // 仅退出登录，保留第三方相关token
    fun logoutKeepThirdPartyTokens()
}
