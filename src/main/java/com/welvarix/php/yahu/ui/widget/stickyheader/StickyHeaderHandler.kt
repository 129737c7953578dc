package com.welvarix.php.yahu.ui.widget.stickyheader

/**
 * Gives the sticky layout manager the adapter's items, so it can tell which are [StickyHeader]s.
 */
interface StickyHeaderHandler {
    fun getAdapterData(): List<*>
}
