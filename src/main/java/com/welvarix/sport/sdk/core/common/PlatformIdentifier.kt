package com.welvarix.sport.sdk.core.common

/** 平台标识 */
enum class PlatformIdentifier(val description:String){

    /** 应用程序自己 */
    APP("应用程序"),

    /** 熊猫体育 */
    OB("熊猫体育"),

    /** FB体育 */
    FB("FB体育"),

    /** IM体育 */
    IM("IM体育"),

    /** IM原生体育 */
    NIM("IM原生体育"),

    /** BTI体育 */
    BTI("BTI体育"),

    /** 无 */
    NONE("无")

}
