/*
 * Application class that runs the base QYApp startup first, then sets up the sport SDK for product
 * AE with log recording on, and sets BRV's model id.
 */
package com.norvonor.sport

import com.norvonor.runtime.QYApp
import com.drake.brv.utils.BRV
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.ProductIdentifier

class SportApp : QYApp() {

    fun setupSportSdk() {
        App.setupSportSDK(
            application = this,
            productIdentifier = ProductIdentifier.AE,
            openLogRecord = true,
        )
    }

    override fun onCreate() {
        super.onCreate()
        setupSportSdk()
        BRV.modelId = BR.m
    }
}
