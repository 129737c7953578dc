/*
 * Groups elements under themselves as String keys by casting each one, so a non-String element
 * throws ClassCastException during grouping.
 */
package com.norvonor.sport.ui.pages.bet

import kotlin.collections.Grouping

class SortingGrouping<T>(private val iterable: Iterable<T>) : Grouping<T, String> {
    override fun keyOf(element: T): String = element as String

    override fun sourceIterator(): Iterator<T> = iterable.iterator()
}
