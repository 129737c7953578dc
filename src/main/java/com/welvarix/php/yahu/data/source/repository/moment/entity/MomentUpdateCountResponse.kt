/*
 * Holds three mutable moment counters; @JvmOverloads lets Java callers omit trailing counts, which
 * then stay zero.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class MomentUpdateCountResponse @JvmOverloads constructor(
    var comments: Int = 0,
    var praise: Int = 0,
    var mentionMe: Int = 0
): BaseProguard, Serializable
