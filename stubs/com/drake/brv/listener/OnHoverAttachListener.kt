// Stand-in for BRV (com.drake.brv, not served): callbacks for a hover header being pinned and
// released. The stand-in adapter stores the listener; it pins no header, so it never calls it.
package com.drake.brv.listener

import android.view.View

interface OnHoverAttachListener {
    fun attachHover(v: View)
    fun detachHover(v: View)
}
