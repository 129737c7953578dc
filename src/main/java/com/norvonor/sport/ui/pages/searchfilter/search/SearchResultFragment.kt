/*
 * Shows search results as a list of sport headers, league headers and match rows, and turns a
 * rightward swipe on that list into a call to the parent's performSearch with an empty query.
 * onCreateView creates the binding, and onViewCreated then wires the gesture detector and the
 * adapter. showEvents and showLeagues do nothing until the binding exists. Each touch on the list
 * goes both to a keyboard check on the parent and to a GestureDetector that calls back into this
 * fragment. Opening a match and handling a swipe both cast the parent to SearchFragment.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.getFragmentColor
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchResultBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlin.math.abs

class SearchResultFragment : BaseFragment(), GestureDetector.OnGestureListener {
    var searchKeyWords = ""
    lateinit var binding: FragmentSearchResultBinding
    /**
     * Lets callers and the show methods check the lateinit binding first, since reading it before
     * onCreateView would throw UninitializedPropertyAccessException.
     */
    val isBindingInitialized: Boolean
        get() = ::binding.isInitialized

    private lateinit var gestureDetector: GestureDetector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setup steps use binding.list, so they can only run after onCreateView has set the
        // binding.
        initGestureDetector()
        initAdapter()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, this)

        // Returning false lets the RecyclerView still scroll and dispatch item clicks, while the
        // detector sees every event.
        binding.list.setOnTouchListener { _, event ->
            when (event.action) {
                // Only finger release is checked, and the as? cast skips the keyboard reset when
                // the parent is not a SearchFragment.
                MotionEvent.ACTION_UP -> (parentFragment as? SearchFragment)?.apply {
                    // 点击 这块列表 ： 自动收缩键盘，启用
                    if (keyboardUtils.keyboardVisible) {
                        resetInput()
                    }
                }
            }
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    private fun initAdapter() {
        binding.list.setHasFixedSize(true)

        // Each addType maps a model class to a layout, and that layout id becomes the itemViewType
        // that onBind switches on.
        binding.list.linear().setup {
            addType<EventsAndMarketsExpandItem>(R.layout.item_seach_sport_title)
            addType<LeagueUiModel>(R.layout.item_seach_league_title)
            addType<EventUiModel>(R.layout.item_seach_match)
            onBind {
                when (itemViewType) {
                    R.layout.item_seach_sport_title -> {
                        val model = getModel<EventsAndMarketsExpandItem>()
                        // sportId 1 gets the football icon, 2 gets basketball, and any other id
                        // gets the generic icon.
                        findView<ImageView>(R.id.iv_league_icon).setImageResource(
                            when (model.sportId) {
                                1 -> {
                                    R.mipmap.ic_football
                                }
                                2 -> {
                                    R.mipmap.ic_basketball
                                }
                                else -> {
                                    R.mipmap.ic_other
                                }
                            }
                        )
                    }

                    R.layout.item_seach_match -> {
                        val model = getModel<EventUiModel>()
                        // This value is used as the group's row count and falls back to 1 when it
                        // is not an Int.
                        val size = model.field as? Int ?: 1
                        val layout = findView<ConstraintLayout>(R.id.action_nav_match_detail)
                        val position = model.itemPositionStable
                        // With size 3, position 0 gets rounded top corners, position 2 gets
                        // rounded bottom corners and position 1 gets a flat colour. With size 1,
                        // position 0 is matched first and gets all corners rounded.
                        when (position) {

                            // First
                            0 -> {
                                if (size == 1) {
                                    layout.setBackgroundResource(R.drawable.shape_1e2336_r8)
                                } else {
                                    layout.setBackgroundResource(R.drawable.shape_1e2336_top_r10)
                                }
                            }

                            // Last
                            size - 1 -> layout.setBackgroundResource(R.drawable.shape_1e2336_bottom_r10)
                            // Middle
                            else -> {
                                layout.setBackgroundColor(
                                    getFragmentColor(R.color.color_1e2336)
                                )
                            }
                        }
                    }
                }
            }
            // Builds the request extra through the parent's searchHelper, then routes to the
            // detail page with that request and the clicked model.
            onClick(R.id.action_nav_match_detail) {
                val model = getModel<EventUiModel>()
                val marketUiRequest =
                    ((parentFragment as SearchFragment).searchHelper.toEventExtra(
                        getModel<EventUiModel>()
                    ))
                QYApp.getInstance().appRouter.build(
                    "/matches_page/detail"
                )
                    .withSerializable(
                        "markets_request",
                        marketUiRequest
                    )
                    .withParcelable(
                        "param_league_ui_model",
                        model
                    )
                    .navigation()
            }
        }
    }

    override fun onDown(event: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    fun showEvents(item: EventsAndMarketsUiModel) {
        if (isBindingInitialized) {
            // An empty result calls y() on state and hides the count.
            if (item.items!!.isEmpty()) {
                binding.state.y()
                binding.count.setGone()
            } else {
                binding.state.w()
                binding.count.setVisible()
                // Sums eventCount over every league of every item. For example, one sport with
                // leagues of 3 and 2 events and another with a league of 4 give 9.
                var events = 0
                item.items!!.forEach {
                    it.leagues().forEach { league ->
                        events += league.eventCount
                    }
                }
                binding.count.text =
                    getString(R.string.search_events_count).format(events)
            }
            // The models are assigned even when empty, so rows from an earlier search are
            // replaced.
            binding.list.models = item.items
        }
    }

    fun showLeagues(leagues: List<LeagueUiModel>?) {
        if (isBindingInitialized) {
            // A null list and an empty list are handled the same way.
            if (leagues.isNullOrEmpty()) {
                binding.state.y()
                binding.count.setGone()
            } else {
                binding.state.w()
                binding.count.setVisible()
                var events = 0
                leagues.forEach {
                    events += it.eventCount
                }
                binding.count.text =
                    getString(R.string.search_events_count).format(events)
            }
            binding.list.models = leagues
        }
    }

    override fun onFling(
        event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        // A fling counts as a right swipe only if it is mostly horizontal and moves more than 200
        // px at more than 200 px/s. For example, moving from (100, 50) to (400, 120) gives diffX
        // 300 and diffY 70, which qualifies.
        try {
            // 检测滑动方向
            val diffY = event2.y - (event1?.y ?: 0f)
            // If the down event is missing, its coordinates are taken as 0.
            val diffX = event2.x - (event1?.x ?: 0f)

            if (abs(diffX) > abs(diffY) &&  // 水平方向
                abs(diffX) > 200 &&  // 滑动距离足够
                abs(velocityX) > 200
            ) { // 滑动速度足够

                if (diffX > 0) {
                    // 从左向右滑动 - 右滑
                    onRightSwipe()
                    (parentFragment as SearchFragment).performSearch("", false)
                    // Leftward or weak flings fall through and return false.
                    return true
                }
            }
        } catch (e: Exception) {
            // Any exception here, including a failed parent cast, is printed and the method
            // returns false.
            e.printStackTrace()
        }

        return false
    }

    override fun onLongPress(event: MotionEvent) {
    }

    /**
     * distanceX is the previous x minus the current x, so a value below -200 means the finger
     * moved more than 200 px right since the last scroll callback. The same gesture can trigger
     * both this and onFling.
     */
    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        // 检测水平滑动
        if (distanceX < -200 && abs(distanceX) > abs(distanceY)) {
            Log.e("onScroll", "向右滑动 distanceX:$distanceX")
            (parentFragment as SearchFragment).performSearch("", false)
            return true
        }
        return false
    }

    /**
     * 右滑处理方法
     */
    fun onRightSwipe() {
        // Only logs; the search reset is done by the callers.
        println("Right Swipe Detected!")

        Log.e("onScroll", "flip 向右滑动")
    }
}
