package com.sk.weichat.sdk

/**
 * SDK 内部工具类。
 *
 * 仅供 SDK 内部模块使用，封装对 {@link ChatSdk} 内部 API 的调用。
 */
object ChatSdkInternal {
    @JvmStatic
    fun isDebug(): Boolean = ChatSdk.isDebug()

    @JvmStatic
    fun isEnableLog(): Boolean = ChatSdk.isEnableLog()

    /**
     * isBan defaults to false, so callers can report a plain status change.
     */
    @JvmStatic
    fun notifyStatusChange(isBan: Boolean = false) = ChatSdk.notifyStatusChange(isBan)
}
