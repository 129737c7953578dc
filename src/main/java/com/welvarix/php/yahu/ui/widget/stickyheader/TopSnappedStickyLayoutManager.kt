package com.welvarix.php.yahu.ui.widget.stickyheader

import android.content.Context

/**
 * The sticky layout manager whose pinned header snaps to the very top of the list.
 */
class TopSnappedStickyLayoutManager(context: Context?, headerHandler: StickyHeaderHandler) :
    StickyLayoutManager(context, headerHandler)
