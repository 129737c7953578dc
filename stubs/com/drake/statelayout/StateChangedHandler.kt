// Stand-in for StateLayout (com.drake.statelayout, not served): how a state view is put into and
// taken out of its StateLayout. The defaults add the view (if not yet a child) and make it visible,
// and remove it; `StateChangedHandler.a.a` is the default removal, for handlers that remove later.
package com.drake.statelayout

import android.view.View
import android.view.ViewGroup

interface StateChangedHandler {

    /** Takes [state] out of [container] (default: removes it). */
    fun onRemove(container: StateLayout, state: View, status: Status, config: Any?) {
        a.a(container, state, status, config)
    }

    /** Puts [state] into [container] (default: adds it if needed and shows it). */
    fun onShow(container: StateLayout, state: View, status: Status, config: Any?) {
        if (state.parent !== container) {
            (state.parent as? ViewGroup)?.removeView(state)
            container.addView(state)
        }
        state.visibility = View.VISIBLE
    }

    companion object a {
        /** The default removal: the state view leaves its container (the content view is hidden). */
        fun a(container: StateLayout, state: View, status: Status, config: Any?) {
            if (status == Status.CONTENT) state.visibility = View.GONE else container.removeView(state)
        }
    }
}
