// Stand-in for StateLayout (com.drake.statelayout, not served): defaults for every StateLayout,
// under the short names the app calls: o/p/q = empty/error/loading layout, r = retry view ids,
// s = state change handler, k/l/m/n = content/empty/error/loading callbacks (run with the state
// view as receiver and the tag passed to show...).
package com.drake.statelayout

import android.view.View

object StateConfig {
    internal var emptyLayout: Int = View.NO_ID
    internal var errorLayout: Int = View.NO_ID
    internal var loadingLayout: Int = View.NO_ID
    internal var retryIds: IntArray = IntArray(0)
    internal var stateChangedHandler: StateChangedHandler = object : StateChangedHandler {}
    internal var onContent: (View.(Any?) -> Unit)? = null
    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null

    /** Empty layout. */
    @JvmStatic fun o(layout: Int) { emptyLayout = layout }

    /** Error layout. */
    @JvmStatic fun p(layout: Int) { errorLayout = layout }

    /** Loading layout. */
    @JvmStatic fun q(layout: Int) { loadingLayout = layout }

    /** Ids of the views in the empty/error views that retry (show loading) when clicked. */
    @JvmStatic fun r(vararg ids: Int) { retryIds = ids }

    /** Handler that adds and removes the state views. */
    @JvmStatic fun s(handler: StateChangedHandler) { stateChangedHandler = handler }

    /** Called when content shows. */
    @JvmStatic fun k(block: View.(tag: Any?) -> Unit) { onContent = block }

    /** Called when the empty view shows. */
    @JvmStatic fun l(block: View.(tag: Any?) -> Unit) { onEmpty = block }

    /** Called when the error view shows. */
    @JvmStatic fun m(block: View.(tag: Any?) -> Unit) { onError = block }

    /** Called when the loading view shows. */
    @JvmStatic fun n(block: View.(tag: Any?) -> Unit) { onLoading = block }
}
