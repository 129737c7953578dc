/*
 * Declares two reactive lookups, the sports live menu and the integration mall WAP URL response,
 * each delivered as a Flowable.
 */
package com.welvarix.php.yahu.data.source.interfaces

import com.welvarix.php.yahu.data.source.entity.homepage.IntegrationMallWapUrlResponse
import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse

import io.reactivex.Flowable

interface IntegrationMallDataSource {

    fun getSportLiveMenu(): Flowable<SportLiveResponse>

    fun getIntegrationMallWapUrl(url: String): Flowable<IntegrationMallWapUrlResponse>
    }
