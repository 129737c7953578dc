package com.welvarix.sport.sdk.core.data.ob.helper

/**
 * OB 请求里 device 参数的取值说明（如 "v2_h5"、"v2_h5_st"）。
 */
object OdDeviceHelper {
    /** 标注一个字段或参数承载的是 OB 的 device 取值。 */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
    annotation class OdDevice
}
