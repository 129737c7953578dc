/*
 * Declares the account and session operations the SDK calls internally: fetching third-party
 * authorization codes, login and logout, pre-login verification checks, login failure counts, a
 * File-based call and header configuration. Every operation except the synchronous
 * authorization-code fetch is a suspend function returning a Flow, so callers collect the result
 * rather than receive it directly.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser
import com.welvarix.sport.sdk.core.network.entities.response.LoginWrongTimeResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationBeforeLoginResponse
import com.welvarix.sport.sdk.core.network.entities.response.VerificationMethodResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.File
import kotlinx.coroutines.flow.Flow

interface InternalApis {
    @Throws(SdkException::class)
    fun fetchThirdPartyAuthorizationCodeFromAppServiceSync(
        platformIdentifier: PlatformIdentifier,
        tokenType: TokenType = TokenType.DEFAULT
    ): String?

    suspend fun fetchThirdPartyAuthorizationCodeFromAppService(
        platformIdentifier: PlatformIdentifier,
        isAnonymous: Boolean = false,
        tokenType: TokenType = TokenType.DEFAULT
    ): Flow<Any?>

    suspend fun getLoginWrongTime(loginName: String): Flow<LoginWrongTimeResponse?>

    suspend fun logout(productIdentifier: ProductIdentifier): Flow<Any?>

    suspend fun checkVerificationBeforeLogin(
        useDefaultCaptchaId: Boolean = false,
        forcedSliderVerification: Boolean = false
    ): Flow<VerificationBeforeLoginResponse>

    suspend fun updateFile(file: File): Flow<Any>

    suspend fun fetchAuthenticationMethod(): Flow<VerificationMethodResponse?>

    suspend fun fetchHeadersConfig(platformIdentifier: PlatformIdentifier): Flow<Any?>

    /**
     * Default arguments are evaluated at each call, so an omitted productIdentifier reads
     * App.productIdentifier at that moment, not when the interface is loaded.
     */
    suspend fun login(
        productIdentifier: ProductIdentifier = App.productIdentifier,
        account: String = "demo_user",
        password: String = "PASSWORD_PLACEHOLDER",
        loginType: Int = 1,
        validateCode: String? = null
    ): Flow<LoggedInUser?>
}
