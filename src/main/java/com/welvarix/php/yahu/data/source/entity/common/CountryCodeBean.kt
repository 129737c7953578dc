package com.welvarix.php.yahu.data.source.entity.common

/**
 * @Description: 国别码
 */
data class CountryCodeBean(
    val cn: String,
    val code: String,//英文缩写
    val code2: String,//2字母
    val compliance: Boolean,//是否合规
    val countryImageUrl: String,//图标
    val en: String,
    val kycForbid : String,
    val mobileCode: String,//国家号前缀
    val region: String,
    val support: Boolean,//是否支持
) : BaseProguard
