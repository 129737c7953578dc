package com.welvarix.sport.sdk.core.network.entities.uiModels

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

/** What every UI model of the SDK tells: the platform it came from and whether it came from the network. */
interface BaseUiModel {

    var platformIdentifier: PlatformIdentifier

    /** True unless a model keeps its own flag. */
    var fromNetwork: Boolean
        get() = true
        set(value) {}
}
