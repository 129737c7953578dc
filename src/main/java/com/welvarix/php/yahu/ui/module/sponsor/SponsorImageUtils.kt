package com.welvarix.php.yahu.ui.module.sponsor

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R

/**
 * Shared by every place that opens a sponsor image, so missing links are handled the same way
 * everywhere.
 */
object SponsorImageUtils {

    /**
     * 点击企业赞助图片后的统一跳转逻辑：
     * - jumpUrl 为空/空白：弹 toast R.string.sponsor_jump_url_missing
     * - 否则通过 BrowserUtils.openByType(context, "webview", jumpUrl) 打开
     *
     * @param context 任意 Context，允许 null
     * @param jumpUrl 业务返回的跳转链接，允许 null
     */
    @JvmStatic
    fun openJumpUrl(context: Context?, jumpUrl: String?) {
        // Null, empty and whitespace-only links all give the toast, and nothing is opened.
        if (jumpUrl.isNullOrBlank()) {
            ToastUtils.showShort(R.string.sponsor_jump_url_missing)
            return
        }
        // The context is passed on as received, including null.
        BrowserUtils.openByType(context, "webview", jumpUrl)
    }

    /**
     * 过滤不展示的赞助条目，只保留 isActive 的条目。
     */
    fun filterActive(list: List<SponsorImageBean>?): List<SponsorImageBean> =
        list?.filter { it.isActive() } ?: emptyList()

    /**
     * 取接口返回的头一条赞助，无则 null。
     */
    fun firstOrNull(list: List<SponsorImageBean>?): SponsorImageBean? = list?.firstOrNull()
}
