/*
 * Shows one league's events in a bottom sheet dialog. Tapping an event closes the host activity
 * and routes to the match detail page, carrying a markets request rebuilt for that event. The
 * constructor stores the request, league name and events in the arguments, and the getters read
 * them back on each access. onCreateView inflates themed content and shows the league name.
 * onViewCreated sizes the sheet to two thirds of the screen, forces it expanded, then binds the
 * list, and updateItems works only after that binding.
 */
package com.norvonor.sport.ui.pages.detail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import java.io.Serializable

class MatchesBottomSheet() : BottomSheetDialogFragment() {

    /** Kept in the arguments, so the sheet the framework makes again (rotation, process restore) has them. */
    constructor(request: IMarketsRequest, leagueName: String?, items: List<EventUiModel>) : this() {
        arguments = bundleOf("markets_request" to request, "league_name" to leagueName, "items" to ArrayList(items))
    }

    /**
     * Each getter reads the arguments again on every access. requireArguments throws
     * IllegalStateException if the sheet was built with the no-argument constructor and given no
     * arguments, and a missing item list becomes an empty list.
     */
    private val request get() = requireArguments().getSerializable("markets_request") as IMarketsRequest
    private val leagueName get() = requireArguments().getString("league_name")
    private val items get() = requireArguments().getParcelableArrayList<EventUiModel>("items").orEmpty()

    /**
     * Assigned only in initAdapter, and only when the list view is found. Calling updateItems
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BindingAdapter

    /**
     * This is a plain field and is not kept in the arguments, so a sheet the framework recreates
     * has no dismiss callback until setOnDismissListener is called again.
     */
    private var onDismissCallback: (() -> Unit)? = null

    private fun initAdapter() {
        view?.findViewById<RecyclerView>(R.id.list)?.apply {
            // With no item animator, replacing the models redraws the rows without change
            // animations.
            itemAnimator = null
            this@MatchesBottomSheet.adapter = linear().setup {

                addType<EventUiModel>(R.layout.item_matches_bottom_sheet)

                R.id.container.onClick {
                    val event = (getModel<EventUiModel>())
                    // The host activity finishes before the route is opened, so the detail page
                    // replaces it instead of stacking on it. The fade transition below runs once
                    // navigation() has returned.
                    activity?.finish()
                    QYApp.getInstance().appRouter
                        .build("/matches_page/detail")
                        .withSerializable("markets_request", buildMarketsRequest(event) as Serializable)
                        .withParcelable("param_league_ui_model", event)
                        .navigation()
                        .also {
                            activity?.overridePendingTransition(R.anim.activity_start_alpha, R.anim.activity_finish_alpha)
                        }
                }
            }
            // The rows start from the argument snapshot. updateItems later swaps the models but
            // leaves the arguments untouched, so a recreated sheet shows the original events
            // again.
            this@MatchesBottomSheet.adapter.models = items
        }
    }

    /**
     * The stored request's concrete type must match the current platform, or the cast throws
     * ClassCastException. IM and FB need a numeric eventId, since toInt throws
     * NumberFormatException otherwise. FB puts the id in matchId, and any other platform throws
     * IllegalArgumentException.
     */
    fun buildMarketsRequest(item: EventUiModel): IMarketsRequest {
        return when (DataManager.getCurrentPlatform()) {
            PlatformIdentifier.IM -> {
                (request as MarketsRequest.Request).copy(eventId = item.eventId.toInt())
            }

            PlatformIdentifier.OB -> {
                (request as com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest.Request).copy(eventId = item.eventId)
            }

            PlatformIdentifier.FB -> {
                (request as com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest.Request).copy(matchId = item.eventId.toInt())
            }

            PlatformIdentifier.BTI -> {
                (request as com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest.Request).copy(eventId = item.eventId)
            }

            else -> throw IllegalArgumentException("Can't match platform with [${DataManager.getCurrentPlatform().description}]")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cloned inflater applies the material3 style to the sheet's views whatever the host
        // activity's theme is.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.material3)
        val customLayoutInflater = inflater.cloneInContext(contextThemeWrapper)
        return customLayoutInflater.inflate(R.layout.matches_bottom_sheet_content, container, false).apply {
            findViewById<TextView>(R.id.tv_league_name).text = leagueName
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    fun setOnDismissListener(onDismiss: (() -> Unit)?) {
        onDismissCallback = onDismiss
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    fun updateItems(items: List<EventUiModel>) {
        adapter.models = items
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = this.view?.findViewById<LinearLayout>(R.id.standard_bottom_sheet)
        // This is the dialog's own sheet container. Casting its layout params to
        // CoordinatorLayout.LayoutParams throws if its parent is another layout type.
        val dialogWindow = dialog?.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        dialogWindow?.let {
            val params = dialog?.window?.attributes
            params?.windowAnimations = com.norvonor.runtime.R.style.WindowEnterAndExitAnimation
            dialog?.window?.attributes = params
            // The transparent container lets the content layout's own background and shape show
            // through.
            it.setBackgroundResource(android.R.color.transparent)

            val layoutParams = it.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = getSheetHeight()
            it.layoutParams = layoutParams
        }

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // -1 sets every save flag bit, so the behavior restores its peek height, hideable and
            // skip-collapsed settings on state restore.
            behavior.setSaveFlags(-1)
            // The peek height equals the sheet height, collapsed is skipped and hiding is off, so
            // dragging cannot hide the sheet. It closes through back or an outside touch, which
            // onStart enables.
            behavior.setPeekHeight(getSheetHeight())
            behavior.setSkipCollapsed(true)
            behavior.setHideable(false)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        // This must run after the view exists, because initAdapter looks up the list through view.
        initAdapter()
    }

    fun getSheetHeight(): Int {
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Integer division trims the top third. For example, 2400 px gives 2400 - 800 = 1600, and
        // 2341 px gives 2341 - 780 = 1561.
        return screenHeight - screenHeight / 3
    }

    companion object {
        const val maxItems = 8
    }
}
