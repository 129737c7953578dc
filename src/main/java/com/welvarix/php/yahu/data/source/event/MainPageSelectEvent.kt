package com.welvarix.php.yahu.data.source.event

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * MAIN切页
 */
data class MainPageSelectEvent(val position: Int) : BaseProguard
