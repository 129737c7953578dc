package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

/**
 * A moment board (information tab, broadcast or guess board). It travels to the board page as a
 * route extra, so it is Serializable; boards compare by value.
 */
data class MomentBoardBean(
    val id: Int = 0,
    val boardTitle: String? = null,
) : BaseProguard, Serializable
