package com.mt.tracking

/**
 * 日志级别。[value] 为上报时写入 `error_severity` 的取值（大写）。
 */
enum class ErrorSeverity(val value: String) {
    WARN("WARN"),
    ERROR("ERROR"),
    FATAL("FATAL")
}
