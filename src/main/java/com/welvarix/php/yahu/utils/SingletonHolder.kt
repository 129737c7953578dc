/*
 * Holds one lazily built instance, made by creator from the argument of the first getOrCreate
 * call.
 */
package com.welvarix.php.yahu.utils

/**
 * 线程安全的懒加载单例持有者，首次获取时通过 creator 创建实例
 */
open class SingletonHolder<out T : Any, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(): T? {
        return instance
    }

    fun setInstance(t: @UnsafeVariance T?) {
        this.instance = t
    }

    fun getOrCreate(arg: A): T =
        instance ?: synchronized(this) {
            // The second null check inside the lock stops two racing threads from both creating an
            // instance.
            instance ?: creator(arg).also { instance = it }
        }
}
