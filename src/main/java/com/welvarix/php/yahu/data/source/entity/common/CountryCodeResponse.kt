package com.welvarix.php.yahu.data.source.entity.common

/**
 * @Description: 国家码对象
 */
data class CountryCodeResponse(
    val countries:List<CountryCodeBean>
): BaseProguard
