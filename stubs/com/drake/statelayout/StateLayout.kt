// Stand-in for StateLayout (com.drake.statelayout, not served by any registry), written from the
// app's calls: a FrameLayout whose first child is the content, switched with the empty, error and
// loading views (layouts from StateConfig unless set here), through the StateChangedHandler, with
// per-state callbacks, retry views (StateConfig.r) that show loading, and onRefresh run when
// loading is shown with refresh. `y()` and `w()` are the short names the app calls for showEmpty()
// and showContent(). Does not: read XML attributes.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The state now shown. */
    var status: Status = Status.CONTENT
        private set

    var emptyLayout: Int = View.NO_ID
    var errorLayout: Int = View.NO_ID
    var loadingLayout: Int = View.NO_ID
    var stateChangedHandler: StateChangedHandler? = null

    private var content: View? = null
    private val stateViews = HashMap<Status, View>()
    private var current: View? = null

    private var onContent: (View.(Any?) -> Unit)? = null
    private var onEmpty: (View.(Any?) -> Unit)? = null
    private var onError: (View.(Any?) -> Unit)? = null
    private var onLoading: (View.(Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The first child that is not a state view is the content.
        if (content == null && child !in stateViews.values) {
            content = child
            current = child
        }
    }

    fun onContent(block: View.(tag: Any?) -> Unit): StateLayout = apply { onContent = block }
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout = apply { onEmpty = block }
    fun onError(block: View.(tag: Any?) -> Unit): StateLayout = apply { onError = block }
    fun onLoading(block: View.(tag: Any?) -> Unit): StateLayout = apply { onLoading = block }
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout = apply { onRefresh = block }

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    /** Shows the loading view; with [refresh], runs the onRefresh block too. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    /** showEmpty() under its short name. */
    fun y() = showEmpty()

    /** showContent() under its short name. */
    fun w() = showContent()

    private fun layoutOf(status: Status): Int = when (status) {
        Status.EMPTY -> emptyLayout.takeIf { it != View.NO_ID } ?: StateConfig.emptyLayout
        Status.ERROR -> errorLayout.takeIf { it != View.NO_ID } ?: StateConfig.errorLayout
        Status.LOADING -> loadingLayout.takeIf { it != View.NO_ID } ?: StateConfig.loadingLayout
        Status.CONTENT -> View.NO_ID
    }

    private fun viewOf(status: Status): View? {
        if (status == Status.CONTENT) return content
        stateViews[status]?.let { return it }
        val layout = layoutOf(status)
        if (layout == View.NO_ID || layout == 0) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (status == Status.EMPTY || status == Status.ERROR) {
            for (id in StateConfig.retryIds) {
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        stateViews[status] = view
        return view
    }

    private fun show(status: Status, tag: Any?) {
        val handler = stateChangedHandler ?: StateConfig.stateChangedHandler
        val next = viewOf(status)
        val previous = current
        val previousStatus = this.status
        this.status = status
        if (next == null) return // no view for this state: the one shown stays
        if (next === previous) {
            callback(status)?.invoke(next, tag)
            return
        }
        if (previous != null) handler.onRemove(this, previous, previousStatus, tag)
        handler.onShow(this, next, status, tag)
        current = next
        callback(status)?.invoke(next, tag)
    }

    private fun callback(status: Status): (View.(Any?) -> Unit)? = when (status) {
        Status.CONTENT -> onContent ?: StateConfig.onContent
        Status.EMPTY -> onEmpty ?: StateConfig.onEmpty
        Status.ERROR -> onError ?: StateConfig.onError
        Status.LOADING -> onLoading ?: StateConfig.onLoading
    }
}
