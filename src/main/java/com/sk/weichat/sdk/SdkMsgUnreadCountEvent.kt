package com.sk.weichat.sdk

/**
 * 消息未读数变更事件
 */
class SdkMsgUnreadCountEvent(
    /**
     * 操作类型
     */
    @JvmField val operation: Int,
    /**
     * 未读数量
     */
    @JvmField val count: Int
)
