package com.welvarix.sport.sdk.core.network.interceptor

/** 有界 peek 响应体结果：[truncated] 为 true 表示未完整读取。 */
internal class PeekedBody(val text: String?, val truncated: Boolean)
