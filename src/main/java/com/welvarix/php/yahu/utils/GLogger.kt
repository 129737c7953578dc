/*
 * Wraps the Logger library in static calls for debug, info, error, JSON, verbose and warning
 * output, each with the default tag or a per-call tag. initLogger registers the adapter and must
 * run before the other calls. The adapter it registers answers false for every priority, so as
 * long as it is the only adapter, no message is printed.
 */
package com.welvarix.php.yahu.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object GLogger {
    @JvmStatic
    fun initLogger() {
        // "at" is the tag used whenever no tag is set through Logger.t.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("at")
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // 关闭日志输出
                return false
            }
        })
    }

    /**
     * 默认 tag 打印调试日志
     */
    @JvmStatic
    fun logDebug(message: String?) {
        // A null message is passed straight to Logger here.
        Logger.d(message)
    }

    /**
     * 指定 tag 打印调试日志
     */
    @JvmStatic
    fun logDebugTag(tag: String?, message: String?) {
        // Logger.t sets the tag for the next log call only.
        Logger.t(tag).d(message)
    }

    /**
     * 默认 tag 打印信息日志
     */
    @JvmStatic
    fun logInfo(message: String?) {
        // The !! throws a NullPointerException on a null message; the info, error, verbose and
        // warning calls all behave this way.
        Logger.i(message!!)
    }

    /**
     * 指定 tag 打印信息日志
     */
    @JvmStatic
    fun logInfoTag(tag: String?, message: String?) {
        Logger.t(tag).i(message!!)
    }

    /**
     * 默认 tag 打印错误日志
     */
    @JvmStatic
    fun logError(message: String?) {
        Logger.e(message!!)
    }

    /**
     * 指定 tag 打印错误日志
     */
    @JvmStatic
    fun logErrorTag(tag: String?, message: String?) {
        Logger.t(tag).e(message!!)
    }

    /**
     * 打印json 格式的日志
     */
    @JvmStatic
    fun logJson(tag: String?, json: String?) {
        Logger.t(tag).json(json)
    }

    /**
     * 打印冗余日志信息
     */
    @JvmStatic
    fun logVerbose(tag: String?, message: String?) {
        Logger.t(tag).v(message!!)
    }

    /**
     * 打印警告日志信息
     */
    @JvmStatic
    fun logWarn(tag: String?, message: String?) {
        Logger.t(tag).w(message!!)
    }
}
