/*
 * Holds the app's remote configuration of base URLs, domains and API lists.
 */
package com.welvarix.php.yahu.data.source.entity.app

import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class Config(
    val baseUrl: String,
    val momentApi: String,
    val onlineH5Domain: String,
    val fyAppDownloadUrl: String,
    val handicapTutorialUrl: String,
    @Deprecated("Deprecated")
    val foreverDomain: String,
    val mainApis: List<String>,
    val ftpDomains: List<String>,
    @Deprecated("Deprecated")
    val HotLeaguesApiUrl: String,//首页右侧电竞热门赛事
) : BaseProguard {
    /**
     * Renders all fields as JSON through a new Gson instance instead of the data-class default
     * format.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

}
