/*
 * Moves, scales and fades the views of a match-detail header as the AppBarLayout it depends on
 * moves. scheduleLayout must be called first: it posts initializeLayout once to the AppBar, which
 * records each view's start x and y, derives the ranges and the collapsed targets around the
 * toolbar's center, and then sets layoutInitialized. After that, each change of the AppBar's y
 * passes through onDependentViewChanged, which turns y into fractions and hands them to the
 * expand, collapse and fade steps. restoreInitialPositions writes the stored start positions back
 * and resets alpha.
 */
package com.norvonor.sport.ui.pages.detail.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.norvonor.runtime.extension.dsl.dpToPx
import com.norvonor.sport.databinding.ActivityMatchDetailBinding
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * 控制布局动画
 *
 * by lazy采用懒加载，需要时才进行初始化
 * by lazy被定义为私有，不会暴露给外部使用
 */
class EventDetailHeaderBehavior(
    binding: ActivityMatchDetailBinding,
    context: Context,
    attrs: AttributeSet? = null
): CoordinatorLayout.Behavior<ConstraintLayout>(context, attrs) {

    /**
     * Holds the view lookups and the one-time setup, which takes the behavior as a parameter and
     * writes its private fields directly.
     */
    companion object {
        /** 默认间距 */
        const val DEFAULT_SPACING = 8

        /** 绑定头部布局 */
        private fun bindHeaderLayout(binding: ActivityMatchDetailBinding) = binding.layoutToolbar.headerContainer

        /** 绑定标题标签 */
        private fun bindCaptionText(binding: ActivityMatchDetailBinding) = binding.layoutToolbar.tvCaption

        /** 绑定AppBar布局 */
        private fun bindAppBar(binding: ActivityMatchDetailBinding) = binding.appbar

        /** 绑定工具栏 */
        private fun bindToolbar(binding: ActivityMatchDetailBinding) = binding.toolbar

        /** 绑定标题视图 */
        private fun bindTitleView(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.tvTitle

        /** 绑定副标题 */
        private fun bindSubtitleView(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.tvSubtitle

        /** 绑定Logo区域 */
        private fun bindLogoFrame(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.flLogo

        /** 绑定头像区域 */
        private fun bindAvatarFrame(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.flAvatar

        /** 绑定徽标图像 */
        private fun bindBadgeImage(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.ivBadge

        /** 绑定统计行 */
        private fun bindStatsRow(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.llStats

        /** 绑定操作行 */
        private fun bindActionRow(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.llAction

        /** 绑定比分文本 */
        private fun bindScoreText(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.tvScore

        /** 绑定头像图像 */
        private fun bindAvatarImage(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.ivAvatar

        /** 绑定封面图像 */
        private fun bindCoverImage(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.ivCover

        /** 绑定页脚布局 */
        private fun bindFooterContainer(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.llFooter

        /** 绑定扩展行 */
        private fun bindExtraRow(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.llExtra

        /** 绑定横幅区域 */
        private fun bindBannerFrame(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.flBanner

        /** 绑定底部布局 */
        private fun bindBottomRow(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.llBottom

        /** 绑定RecyclerView */
        private fun bindRecyclerList(binding: ActivityMatchDetailBinding) = binding.layoutMatchInfo.rvList

        /**
         * 定义初始化布局方法函数，
         */
        private fun initializeLayout(behavior: EventDetailHeaderBehavior) {
            // 总滑动距离的一半
            behavior.halfScrollRange = behavior.appBar.totalScrollRange / 2
            // 计算折叠过渡距离
            behavior.collapseRange = (behavior.appBar.height
                    - behavior.statsRow.height - behavior.statsRow.top
                    ) / 2
            // Set again in computeLayoutMetrics from the same measured width.
            behavior.centerX = behavior.appBar.measuredWidth / 2

            // 记录头部容器的宽度
            behavior.containerWidth = behavior.leftContainer.measuredWidth

            // 集中初始化所有视图的初始位置
            behavior.captureOriginalPositions()

            behavior.computeLayoutMetrics()
            // Set last, so onDependentViewChanged never acts on ranges or targets that are still
            // being filled.
            behavior.layoutInitialized = true
        }
    }

    /**
     * Each view is looked up from the binding on first access and then reused.
     */
    private val leftContainer by lazy { bindHeaderLayout(binding) }

    private val captionText by lazy { bindCaptionText(binding) }

    private val appBar by lazy { bindAppBar(binding) }

    private val toolbar by lazy { bindToolbar(binding) }
    private val titleView by lazy { bindTitleView(binding) }
    private val subtitleView by lazy { bindSubtitleView(binding) }
    private val logoFrame by lazy { bindLogoFrame(binding) }
    private val avatarFrame by lazy { bindAvatarFrame(binding) }
    private val badgeImage by lazy { bindBadgeImage(binding) }
    private val statsRow by lazy { bindStatsRow(binding) }
    private val scoreText by lazy { bindScoreText(binding) }
    private val avatarImage by lazy { bindAvatarImage(binding) }
    private val coverImage by lazy { bindCoverImage(binding) }
    private val actionRow by lazy { bindActionRow(binding) }
    private val footerLayout by lazy { bindFooterContainer(binding) }
    private val extraRow by lazy { bindExtraRow(binding) }
    private val bannerFrame by lazy { bindBannerFrame(binding) }
    private val recyclerList by lazy { bindRecyclerList(binding) }
    private val bottomRow by lazy { bindBottomRow(binding) }


    /** 折叠过渡的参考距离 */
    private var collapseRange = 0

    /** 过渡间距 */
    private val spacing = dpToPx(DEFAULT_SPACING)

    /**
     * Half the AppBar's total scroll range, integer-divided; the denominator that turns AppBar y
     * into the expand and collapse position fractions.
     */
    private var halfScrollRange = 0

    private var centerX = 0
    /**
     * Vertical center of the toolbar; logo, avatar, title and subtitle targets are centered on
     * this line.
     */
    private var centerY = 0
    /** 容器宽度 */
    private var containerWidth = 0

    /**
     * Read only as a guard: restoreInitialPositions does nothing while it is still 0.
     */
    private var toolbarY = 0

    /**
     * Start coordinates truncated to Int; 0 marks a value not yet captured.
     */
    private var titleStartX = 0
    private var subtitleStartX = 0
    private var logoStartX = 0
    private var avatarStartX = 0
    private var statsStartX = 0
    private var scoreStartX = 0
    private var avatarImageStartX = 0
    private var coverStartX = 0

    private var titleStartY = 0
    private var subtitleStartY = 0
    private var logoStartY = 0
    private var avatarStartY = 0
    private var statsStartY = 0
    private var scoreStartY = 0
    private var avatarImageStartY = 0
    private var coverStartY = 0

    /**
     * Collapsed targets filled by computeLayoutMetrics; the logo and avatar y targets are computed
     * from centerY at each step instead.
     */
    private var titleEndX = 0f
    private var subtitleEndX = 0f
    private var logoEndX = 0f
    private var avatarEndX = 0f
    private var titleEndY = 0f
    private var subtitleEndY = 0f

    private var canScroll = true
    /**
     * Flipped once by scheduleLayout; onDependentViewChanged also requires it.
     */
    private val layoutScheduled =  AtomicBoolean(false)
    /**
     * Set once initializeLayout has run; until then onDependentViewChanged ignores AppBar movement.
     */
    private var layoutInitialized = false
    /**
     * Last nonzero vertical scroll direction reported to onNestedPreScroll.
     */
    private var scrollingDown = true
    /**
     * Starting at -1 lets the first callback run unless the AppBar sits exactly at y -1.
     */
    private var lastDependencyY = -1f

    /** 捕获初始位置 */
    private fun captureOriginalPositions() {
        // Each field still at 0 is read from its view; initializeLayout makes this call once, from
        // the posted setup.
        if (toolbarY == 0) {
            toolbarY = toolbar.y.toInt()
        }
        if (titleStartX == 0) {
            titleStartX = titleView.x.toInt()
        }
        if (titleStartY == 0) {
            titleStartY = titleView.y.toInt()
        }
        if (subtitleStartX == 0) {
            subtitleStartX = subtitleView.x.toInt()
        }
        if (subtitleStartY == 0) {
            subtitleStartY = subtitleView.y.toInt()
        }
        if (logoStartX == 0) {
            logoStartX = logoFrame.x.toInt()
        }
        if (logoStartY == 0) {
            logoStartY = logoFrame.y.toInt()
        }
        if (avatarStartX == 0) {
            avatarStartX = avatarFrame.x.toInt()
        }
        if (avatarStartY == 0) {
            avatarStartY = avatarFrame.y.toInt()
        }
        if (statsStartX == 0) {
            statsStartX = statsRow.x.toInt()
        }
        if (statsStartY == 0) {
            statsStartY = statsRow.y.toInt()
        }
        if (scoreStartX == 0) {
            scoreStartX = scoreText.x.toInt()
        }
        if (scoreStartY == 0) {
            scoreStartY = scoreText.y.toInt()
        }
        if (avatarImageStartX == 0) {
            avatarImageStartX = avatarImage.x.toInt()
        }
        if (avatarImageStartY == 0) {
            avatarImageStartY = avatarImage.y.toInt()
        }
        if (coverStartX == 0) {
            coverStartX = coverImage.x.toInt()
        }
        if (coverStartY == 0) {
            coverStartY = coverImage.y.toInt()
        }
    }

    /**
     * Only AppBarLayout movement triggers onDependentViewChanged for this child.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: ConstraintLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    /**
     * Linear blend: fraction 0 gives start and 1 gives end, e.g. start 100, end 40 and fraction
     * 0.5 give 70; fractions outside 0..1 extrapolate.
     */
    private fun interpolate(start: Int, end: Float, fraction: Float): Float {
        return start + fraction * (end - start)
    }

    /**
     * AppBarLayout位置变化时回调，以dependency.getY()作为currentRangeY，
     * 依次计算过渡动画控件的比例参数，并据此更新对应视图的位置、缩放和透明度。
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        dependency: View
    ): Boolean {
        // Both flags are needed: between scheduleLayout and the posted initializeLayout,
        // layoutScheduled is already true but every range is still 0.
        if (!layoutScheduled.get() || !layoutInitialized) {
            return false
        }

        // Repeat callbacks with the same y recompute nothing.
        if (dependency.y == lastDependencyY) {
            return false
        }

        lastDependencyY = dependency.y

        // collapseFraction is this y over collapseRange, e.g. y 50 with collapseRange 100 gives
        // 0.5, which the fade steps turn into alpha 0.5.
        val currentRangeY = dependency.y
        // 计算滑动进度比例
        val collapseFraction = currentRangeY / collapseRange

        applyExpandTransform(currentRangeY)

        applyCollapseTransform(currentRangeY, collapseFraction)

        applyAlphaFade(collapseFraction)

        // True reports to CoordinatorLayout that the behavior changed the child's views.
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Nothing is written to consumed; dy 0 keeps the previous direction.
        if (dy > 0) {
            scrollingDown = true
        } else if (dy < 0) {
            scrollingDown = false
        }
    }

    /**
     * Accepting vertical nested scrolls is what lets onNestedPreScroll receive them.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // 我们定义生效的只有垂直滑动，其他忽略掉
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    private fun applyExpandTransform(currentRangeY: Float) {
        // Clamped to 0..1, e.g. halfScrollRange 300 and y 150 give 0.5, placing the title,
        // subtitle, logo and avatar halfway to their targets.
        val expandFraction = (currentRangeY
                / halfScrollRange
                ).coerceIn(0f, 1f)

        titleView.x = interpolate(titleStartX, titleEndX, expandFraction)
        subtitleView.x = interpolate(subtitleStartX, subtitleEndX, expandFraction)
        titleView.y = interpolate(titleStartY, titleEndY, expandFraction)
        subtitleView.y = interpolate(subtitleStartY, subtitleEndY, expandFraction)

        logoFrame.x = interpolate(logoStartX, logoEndX, expandFraction)
        avatarFrame.x = interpolate(avatarStartX, avatarEndX, expandFraction)
        logoFrame.y = interpolate(logoStartY, centerY - logoFrame.measuredHeight / 2f, expandFraction)
        avatarFrame.y = interpolate(avatarStartY, centerY - avatarFrame.measuredHeight / 2f, expandFraction)

        // Raw y over a multiple of the start y: at y equal to twice titleStartY the title is at
        // half size, while the 1.5 factor shrinks logo and avatar faster. A start y of 0 gives NaN
        // or infinity, which applyScale ignores.
        titleView.applyScale(currentRangeY / (titleStartY * 2f))
        logoFrame.applyScale(currentRangeY / (logoStartY * 1.5f))
        subtitleView.applyScale(currentRangeY / (subtitleStartY * 2f))
        avatarFrame.applyScale(currentRangeY / (avatarStartY * 1.5f))
    }

    private fun applyCollapseTransform(
        currentRangeY: Float,
        collapseFraction: Float
    ) {
        // Unclamped, unlike expandFraction, so the rows keep moving past fraction 1.
        val fraction = (currentRangeY / halfScrollRange)

        statsRow.applyAlpha(collapseFraction)
        actionRow.applyAlpha(collapseFraction)
        footerLayout.applyAlpha(collapseFraction)

        // Start minus start times fraction: statsStartY 300 at fraction 0.5 gives 150, and
        // fraction 1 gives y 0.
        statsRow.y = statsStartY - statsStartY * fraction
        scoreText.y = scoreStartY - scoreStartY * fraction
        avatarImage.y = avatarImageStartY - avatarImageStartY * fraction
        // Cover y stays within collapseRange above its start; coerceIn throws if collapseRange is
        // negative.
        coverImage.y = (coverStartY - coverStartY * fraction)
            .coerceIn(coverStartY - collapseRange.toFloat(), coverStartY.toFloat())

        // Alpha follows the clamped travel: coverStartY 400, collapseRange 100 and fraction 0.1
        // give y 360 and alpha 0.6.
        coverImage.alpha = 1f - (coverStartY - coverImage.y) / collapseRange
    }

    /**
     * Same unclamped 1 minus collapseFraction as the collapse rows.
     */
    private fun applyAlphaFade(collapseFraction: Float) {
        scoreText.applyAlpha(collapseFraction)
        avatarImage.applyAlpha(collapseFraction)
        bannerFrame.applyAlpha(collapseFraction)
        bottomRow.applyAlpha(collapseFraction)
        recyclerList.applyAlpha(collapseFraction)
        extraRow.applyAlpha(collapseFraction)
    }

    private fun computeLayoutMetrics() {
        centerY = (toolbar.y + toolbar.height / 2f).roundToInt()
        centerX = appBar.measuredWidth / 2
        // Where a leftContainer-wide block centered on centerX would start: centerX 540 and width
        // 200 give 440.
        val leftContainerHalfWidth = centerX - leftContainer.measuredWidth / 2f

        // Logo ends just left of that block and the avatar just right of it: logo width 80 and
        // spacing 24 give logoEndX 336 and avatarEndX 664.
        logoEndX = leftContainerHalfWidth - logoFrame.measuredWidth - spacing
        titleEndX = captionText.x
        avatarEndX = leftContainerHalfWidth + leftContainer.measuredWidth + spacing
        // The subtitle target lies right of the avatar's, offset by the badge width divided by 3.5
        // plus spacing.
        subtitleEndX = avatarEndX + badgeImage.measuredWidth / 3.5f + spacing
        // Title and subtitle share one target y, which centers a caption-height box on centerY.
        titleEndY = centerY - captionText.measuredHeight / 2f
        subtitleEndY = centerY - captionText.measuredHeight / 2f
    }

    fun restoreInitialPositions() {
        if (toolbarY == 0) return
        // Only x, y and alpha are restored; the scale set by applyScale stays as it is.
        listOf(
            titleView to (titleStartX.toFloat() to titleStartY.toFloat()),
            subtitleView to (subtitleStartX.toFloat() to subtitleStartY.toFloat()),
            logoFrame to (logoStartX.toFloat() to logoStartY.toFloat()),
            avatarFrame to (avatarStartX.toFloat() to avatarStartY.toFloat()),
            statsRow to (statsStartX.toFloat() to statsStartY.toFloat()),
            scoreText to (scoreStartX.toFloat() to scoreStartY.toFloat()),
            avatarImage to (avatarImageStartX.toFloat() to avatarImageStartY.toFloat()),
            coverImage to (coverStartX.toFloat() to coverStartY.toFloat()),
        ).forEach { (view, pos) ->
            view.apply {
                x = pos.first
                y = pos.second
            }
        }

        // Covers each view whose alpha the scroll steps change.
        listOf(
            statsRow,
            scoreText,
            avatarImage,
            coverImage,
            bannerFrame,
            bottomRow,
            recyclerList,
            extraRow,
            actionRow,
            footerLayout,
        ).forEach { view ->
            view.alpha = 1f
        }
    }

    /**
     * 仅首次调用时生效，在AppBar完成布局后初始化各视图的位置参数
     */
    fun scheduleLayout(){
        // compareAndSet makes only the first call post; post runs initializeLayout later on the
        // AppBar's message queue, after this call has returned.
        if (layoutScheduled.compareAndSet(false, true)) {
            appBar.post { initializeLayout(this) }
        }
    }
}
