/*
 * Carries one-off main-screen UI events through four shared flows: coupon data, app bar expanded
 * and collapsed state, requests to expand the app bar, and bottom tab selections. Each emit method
 * wraps its arguments in the matching event type and calls tryEmit, so emitting never suspends.
 * There is no replay, so collectors see only events emitted after they subscribe.
 */
package com.welvarix.php.yahu.ui.module.app.main

import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 主页面的轻量 UI 事件（优惠券、AppBar 状态、展开 AppBar）。
 */
class MainUiSharedEvents {

    /**
     * With no subscribers, tryEmit drops the event. With subscribers, one extra buffer slot holds
     * an event for slow collectors; once that slot is full, tryEmit returns false and the event is
     * lost.
     */
    private val couponEvents = MutableSharedFlow<HomeCouponAutoData>(extraBufferCapacity = 1)
    val couponFlow: SharedFlow<HomeCouponAutoData> = couponEvents.asSharedFlow()

    private val appBarStateEvents = MutableSharedFlow<AppBarState>(extraBufferCapacity = 1)
    val appBarStateFlow: SharedFlow<AppBarState> = appBarStateEvents.asSharedFlow()

    private val expandAppBarEvents = MutableSharedFlow<ExpandAppBar>(extraBufferCapacity = 1)
    val expandAppBarFlow: SharedFlow<ExpandAppBar> = expandAppBarEvents.asSharedFlow()

    private val bottomNavSelectedEvents = MutableSharedFlow<BottomNavSelected>(extraBufferCapacity = 1)
    val bottomNavSelectedEvent: SharedFlow<BottomNavSelected> = bottomNavSelectedEvents.asSharedFlow()

    fun emitBottomNavSelected(position: Int, isSameTab: Boolean) {
        bottomNavSelectedEvents.tryEmit(BottomNavSelected(position, isSameTab))
    }

    fun emitCoupon(data: HomeCouponAutoData) {
        couponEvents.tryEmit(data)
    }

    fun emitAppBarState(isFullyExpanded: Boolean, isFullyCollapsed: Boolean) {
        appBarStateEvents.tryEmit(AppBarState(isFullyExpanded, isFullyCollapsed))
    }

    fun emitExpandAppBar(expand: Boolean) {
        expandAppBarEvents.tryEmit(ExpandAppBar(expand))
    }

    data class AppBarState(
        val isFullyExpanded: Boolean,
        val isFullyCollapsed: Boolean,
    )

    /** A bottom tab of the main screen was selected; [isSameTab] when it was already current. */
    data class BottomNavSelected(
        val position: Int,
        val isSameTab: Boolean,
    )

    data class ExpandAppBar(
        val expand: Boolean,
    )
}
