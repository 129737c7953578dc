/*
 * Function object that ignores both arguments and always returns the type fixed at construction.
 */
package com.norvonor.sport.ui.pages.detail

internal class HandicapGroup7InterfaceTypeResolver(
    private val type: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = type
}
