/*
 * Returns one fixed int for any item and position and can be passed as a function of item and
 * position.
 */
package com.norvonor.sport.ui.pages.bet

class MatchListTypeProvider2(private val value: Int) : Function2<Any, Int, Int> {
    fun typeFor(item: Any, position: Int): Int = value

    override fun invoke(item: Any, position: Int): Int = typeFor(item, position)
}
