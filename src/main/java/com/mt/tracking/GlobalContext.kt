package com.mt.tracking

/**
 * 全局上下文，封装当前用户信息，由 [GlobalContextProvider] 提供。
 *
 * @property userId  当前登录用户的唯一标识，未登录时为 `null`。
 * @property sessionId 当前会话 ID。
 */
data class GlobalContext(
    val userId: String?,
    val sessionId: String?
)
