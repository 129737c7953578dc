package com.mt.tracking

/**
 * 全局上下文提供者接口。
 *
 * 实现类负责返回当前的 [GlobalContext]。
 */
fun interface GlobalContextProvider {
    /**
     * 获取当前全局上下文。
     *
     * @return [GlobalContext]，可在其属性中携带 `userId` 等宿主侧信息。
     */
    fun get(): GlobalContext
}
