package com.welvarix.php.yahu.ui.widget.stickyheader

/**
 * Marks a list item as a header row: the sticky layout manager keeps the last header above the
 * first visible row pinned to the top of the list.
 */
interface StickyHeader
