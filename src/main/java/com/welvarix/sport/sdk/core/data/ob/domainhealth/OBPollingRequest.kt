package com.welvarix.sport.sdk.core.data.ob.domainhealth

/**
 * 轮询请求的标记接口。
 */
interface OBPollingRequest {
    /** 是否为轮询请求，默认 false。 */
    val polling: Boolean
        get() = false

    /**
     * 请求类的稳定标识，用于 [OBPollingSlowWatermark] 分桶；默认为类名。
     */
    fun pollingFingerprint(): String = javaClass.name
}
