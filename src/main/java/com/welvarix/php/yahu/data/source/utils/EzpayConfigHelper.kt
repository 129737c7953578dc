package com.welvarix.php.yahu.data.source.utils

import com.welvarix.php.yahu.data.source.utils.net.GlobalCache

/**
 * EzPay 配置工具类
 * 
 * 使用 GlobalCache 的 flag 值来判断 EzPay 银行通道是否启用。
 *
 */
object EzpayConfigHelper {

    /**
     * 将 flag 写入 GlobalCache，flag 为 null 时不做处理
     *
     * @param flag 用于判断 EzPay 启用状态的 flag
     */
    @JvmStatic
    fun setFlag(flag: Int?) {
        // A null flag leaves the cached value untouched, so callers can pass an absent field
        // without clearing an earlier one.
        flag?.let { f ->
            val emptyCache = GlobalCache.getInstance()
            emptyCache.flag = f
        }
    }

    /**
     * 判断是否为 EzPay 银行通道
     *
     * @param bankname 银行名称
     * @return 是否为 EzPay 银行通道
     */
    @JvmStatic
    fun isEzpayBank(bankname: String?): Boolean {
        if (bankname.isNullOrEmpty()) return false
        // Case-insensitive substring match, so "ezpay" or "Bank EzPay Channel" both count.
        return bankname.uppercase().contains("EZPAY")
    }

    /**
     * 检查 EzPay 是否已启用
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return GlobalCache.getInstance().isFlagZero()
    }
}
