/*
 * Supplies the Apis value for a ServiceLocator property. Admins get the CombinedApi itself.
 * Everyone else gets a wrapper that forwards every Apis call to it, except
 * fetchRequiredThirdPartyApis, which throws.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.common.Apis
import com.welvarix.sport.sdk.core.common.CombinedApi
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 通过[ServiceLocator]
 * fetchRequiredThirdPartyApis(...)指定三方平台的Api
 * */
internal class AdminRestrictedApi(
    private val combinedApi: CombinedApi,
) : ReadOnlyProperty<ServiceLocator, Apis> {

    override fun getValue(thisRef: ServiceLocator, property: KProperty<*>): Apis {
        // isAdmin is checked on every read and nothing is cached, so a change in admin status
        // takes effect on the next read, and each non-admin read builds a new wrapper.
        if (combinedApi.isAdmin()) {
            return combinedApi
        }

        // Non-admins may not pick platforms by list; everything else is delegated.
        class FinalCombinedApi(
            private val delegate: CombinedApi,
        ) : Apis by delegate {
            /**
             * Never returns; any caller reaching this without admin rights gets an
             * IllegalStateException.
             */
            override suspend fun fetchRequiredThirdPartyApis(platformList: List<PlatformIdentifier>): Boolean {
                throw IllegalStateException("无权限访问，请联系sdk负责人alex.")
            }
        }

        return FinalCombinedApi(combinedApi)
    }
}
