/*
 * Returns the same fixed view type for any item and position.
 */
package com.norvonor.sport.ui.pages.bettingslip

class UnSettledFragmentAddType2(private val viewType: Int) : Function2<Any?, Any?, Any?> {
    fun resolveViewType(item: Any, position: Int): Int? {
        return viewType
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null item or a non-Number position throws here.
        return resolveViewType(p1!!, (p2 as Number).toInt())
    }
}
