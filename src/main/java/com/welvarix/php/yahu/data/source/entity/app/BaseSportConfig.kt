/*
 * Groups two serializable settings blocks. One holds nullable image host, image format, logo URL
 * and referer strings. The other holds an optional default match schedule made of competition,
 * sport and market ids.
 */
package com.welvarix.php.yahu.data.source.entity.app

import java.io.Serializable

data class BaseSportConfig(
    val im: IM,
    val ob: OB
) : Serializable {

    data class IM(
        /**
         * 联赛图_域名
         */
        val competitionImageUrl: String?,
        /**
         * 球队图__域名
         */
        val teamImageUrl: String?,
        /**
         * 域名_图片格式
         */
        val imageFormat: String?,
        /**
         * 队名logo地址（pc端）
         */
        val pcUrl: String?,
        /**
         * 队名logo地址（移动端）
         */
        val mobileUrl: String?,
        /**
         * 球队图referer
         */
        val nami_referer: String?,
    ) : Serializable

    data class OB(
        val homeMatchSchedule: HomeMatchSchedule?
    ) : Serializable

    /**
     * All three ids are typed non-null, unlike every field in IM.
     */
    data class HomeMatchSchedule(
        val competitionId: String,
        val sportId: String,
        val marketId: String
    ) : Serializable
}
