/*
 * Returns the fragment it was built with, as a function that takes no arguments.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.fragment.app.Fragment

class ViewModelsFragmentLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment

}
