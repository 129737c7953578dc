/*
 * Styles a list item while it hovers: it is raised when the hover attaches and flat again when it
 * detaches.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import com.drake.brv.listener.OnHoverAttachListener

class UnSettledFragmentHoverListener : OnHoverAttachListener {
    override fun attachHover(v: View) {
        // Both states set the same background colour, so only the elevation changes: 10 while
        // hovering, 0 afterwards.
        v.setBackgroundColor(Color.parseColor("#191f36"))
        ViewCompat.setElevation(v, 10F)
    }

    override fun detachHover(v: View) {
        v.setBackgroundColor(Color.parseColor("#191f36"))
        ViewCompat.setElevation(v, 0f)
    }
}
