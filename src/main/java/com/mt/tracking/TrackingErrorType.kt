package com.mt.tracking

/**
 * 错误类型（error_type）的取值规则。
 */
object TrackingErrorType {

    /** 异常的类名；匿名类等无简单名时取完整类名。 */
    @JvmStatic
    fun errorTypeOf(throwable: Throwable): String =
        throwable.javaClass.simpleName.ifEmpty { throwable.javaClass.name }
}
