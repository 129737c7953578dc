/*
 * Wraps a fixed view type as a (data, position) function that returns it for every item.
 */
package com.norvonor.sport.ui.pages.matches

class MatchListFragmentViewType3(private val viewType: Int) : Function2<Any, Int, Int> {

    
    private fun getViewType(data: Any, position: Int): Int = viewType
    override fun invoke(data: Any, position: Int): Int {
        return this.getViewType(data, position)
    }
}
