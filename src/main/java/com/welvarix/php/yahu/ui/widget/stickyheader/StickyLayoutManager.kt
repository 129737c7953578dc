package com.welvarix.php.yahu.ui.widget.stickyheader

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical linear layout manager for lists whose header rows ([StickyHeader]) come from
 * [headerHandler].
 */
open class StickyLayoutManager(
    context: Context?,
    val headerHandler: StickyHeaderHandler
) : LinearLayoutManager(context, VERTICAL, false) {

    /** Whether the pinned header is drawn raised above the rows. */
    var headersElevated: Boolean = true
        private set

    fun elevateHeaders(elevate: Boolean) {
        headersElevated = elevate
    }

}
