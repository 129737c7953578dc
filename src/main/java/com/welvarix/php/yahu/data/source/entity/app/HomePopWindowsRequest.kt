/*
 * Request carrying one optional integer, microchannel, which defaults to null.
 */
package com.welvarix.php.yahu.data.source.entity.app

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class HomePopWindowsRequest(
    var microchannel: Int? = null,
) : BaseProguard
