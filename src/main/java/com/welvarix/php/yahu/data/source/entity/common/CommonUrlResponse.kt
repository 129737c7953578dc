/*
 * Holds nullable openUrl and apiUrl; openType is declared in the body, so equals, hashCode and
 * copy ignore it.
 */
package com.welvarix.php.yahu.data.source.entity.common

/***
 * 通用地址请求返回类
 * */
data class CommonUrlResponse(
    var openUrl: String? = null,
    val apiUrl: String? = null
) : BaseProguard {
    var openType: String? = null
}
