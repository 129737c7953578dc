/*
 * Starts background fetches of third-party tokens for the OB and FB platforms through
 * App.serviceLocator inside AppScope.launchIO, and reports the outcome only through logs. When the
 * fetch throws a CompositeException, its SdkException parts are flattened into one message,
 * logged, and sent to Umeng under platform_toekn_invalid if a user is logged in.
 * fetchTryAuthorizationCode checks hasAuthorizationCode first. clearAuthorizationCode wipes stored
 * codes through the data source.
 */
package com.norvonor.sport.ui.pages.home

import android.annotation.SuppressLint
import com.norvonor.runtime.Umeng
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.getToday
import com.welvarix.sport.sdk.core.network.utils.logDebug
import io.reactivex.exceptions.CompositeException

object ThirdPartyAuthorizationCodeApiBuilder {

    @SuppressLint("SuspiciousIndentation")
    @JvmStatic
    fun fetchRequiredThirdPartyApis() {

        AppScope.launchIO("fetchThirdPartyTokens") {
            try {
                val ret = App.serviceLocator.fetchRequiredThirdPartyApis(
                    listOf(PlatformIdentifier.OB, PlatformIdentifier.FB)
                )
                logDebug("请求三方token所有成功: $ret")
            } catch (e: Exception) {
                // Only a CompositeException gets the per-platform report; any other exception is
                // just printed. Parts that are not SdkException are left out of the message.
                if (e is CompositeException) {
                    val r = e.exceptions.filterIsInstance<SdkException>()
                    // Each failing platform becomes one line shaped like desc[code]message, and
                    // the lines are joined with newlines.
                    val msg = r.joinToString("\n") { "${it.platformIdentifierDesc}[${it.code}]${it.message}" }
                    logDebug("请求三方token某个遇到异常: $msg")
                    // With no logged-in user nothing is recorded; the label reads
                    // yyyyMMdd-[ALL_TOKENS]-[loginName]- followed by the message.
                    App.appDataSource.getLoggedInUser()?.let { lginInfo ->
                        Umeng.recordEvent(
                            eventId = "platform_toekn_invalid",
                            label = getToday(pattern = "yyyyMMdd") + "-[ALL_TOKENS]-" + "[${lginInfo.loginName}]-" + msg
                        )
                    }
                }
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun fetchTryAuthorizationCode(platformIdentifier: PlatformIdentifier = PlatformIdentifier.OB) {

        val hassCode = hasAuthorizationCode(platformIdentifier)

        // A stored non-empty code for the platform skips the fetch entirely.
        if (! hassCode){
            AppScope.launchIO("fetchAuthorizationCode") {
                try {
                    val ret = App.serviceLocator.fetchRequiredThirdPartyApis(listOf(PlatformIdentifier.OB, PlatformIdentifier.FB))
                    logDebug("请求${platformIdentifier}试玩token成功: $ret")
                } catch (e: Exception) {
                    if (e is CompositeException) {
                        val r = e.exceptions.filterIsInstance<SdkException>()
                        val msg = r.joinToString("\n") { "${it.platformIdentifierDesc}[${it.code}]${it.message}" }
                        logDebug("请求${platformIdentifier}试玩token遇到异常: $msg")
                        // Same reporting as above, except the label carries the platform's
                        // description in place of [ALL_TOKENS].
                        App.appDataSource.getLoggedInUser()?.let { lginInfo ->
                            Umeng.recordEvent(
                                eventId = "platform_toekn_invalid",
                                label = getToday(pattern = "yyyyMMdd") + "-[${platformIdentifier.description}]-" + "[${lginInfo.loginName}]-" + msg
                            )
                        }
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    /** Clears every platform's stored authorization code (on logout). */
    @JvmStatic
    fun clearAuthorizationCode() {
        App.appDataSource.clearAuthorizationCode(PlatformIdentifier.NONE, true)
    }

    fun hasAuthorizationCode(platformIdentifier: PlatformIdentifier): Boolean {
        // Null and empty strings both count as having no code.
        return !App.appDataSource.getAuthorizationCode(platformIdentifier).isNullOrEmpty()
    }

}
