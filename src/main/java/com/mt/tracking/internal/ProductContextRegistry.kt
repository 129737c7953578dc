package com.mt.tracking.internal

import com.mt.tracking.GlobalContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 多产品接入时的全局上下文管理
 *
 * pendingProduct / currentUserId 加 @Volatile，确保跨线程可见性；
 * userIdByProduct 用 ConcurrentHashMap 确保跨线程安全。
 */
internal class ProductContextRegistry {

    /** 待绑定到真实 product 的值，由 bindPendingProduct 消费 */
    @Volatile var pendingProduct: String? = null

    /** product → userId 映射 */
    val userIdByProduct = ConcurrentHashMap<String, String>()

    /** 全局兜底的用户 ID */
    @Volatile var currentUserId: String? = null

    /** 将 pendingProduct 绑定到真实 product */
    fun bindPendingProduct(hostProduct: String) {
        // Does nothing when no value is pending. Otherwise the pending value becomes hostProduct's
        // userId and is cleared, so it binds only once.
        pendingProduct?.let {
            userIdByProduct[hostProduct] = it
            pendingProduct = null
        }
    }

    /**
     * 构建实际上报的 GlobalContext
     *
     * product 级：userIdByProduct[product]
     * 全局兜底：currentUserId
     */
    fun buildContext(product: String): GlobalContext = GlobalContext(
        userId = userIdByProduct[product],
        sessionId = currentUserId
    )

    /** 设置或移除 product 对应的 userId */
    fun setUserId(product: String, userId: String?) {
        // A null userId removes the mapping, since ConcurrentHashMap rejects null values.
        if (userId == null) {
            userIdByProduct.remove(product)
        } else {
            userIdByProduct[product] = userId
        }
    }
}
