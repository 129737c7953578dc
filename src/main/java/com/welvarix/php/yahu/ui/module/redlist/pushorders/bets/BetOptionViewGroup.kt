/*
 * Shows a handicap as a title on the left with its bet options laid out two per row beside it, and
 * lets the whole group be tapped into a selected state drawn with a pulsing gradient fill and a
 * light sweeping around the border. bind, reached through the data-binding adapter, sorts the
 * options, reuses, appends or drops option children, and then recomputes whether the group accepts
 * taps. onMeasure gives each option a fixed size, and onLayout places them in rows that are
 * centered vertically. A tap toggles selection, which starts or cancels two endless animators;
 * dispatchDraw reads their values, alpha and progress, on every frame. Whenever there are
 * children, child 0 is the title and the option views sit at index 1 or later.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.extension.dsl.dpToPx
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import kotlin.math.max
import kotlin.math.min

/**
 * Children from index 1 must carry MarginLayoutParams, because onMeasure casts each of them to set
 * its width; createOptionView gives every option view such params.
 */
class BetOptionViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {


    /**
     * Opacity factor for the selected background fill, multiplied by 255 in drawBackground; the
     * alpha animator moves it between 0.2 and 0.6, and cancelAnimations puts it back to 0.3.
     */
    private var alpha: Float = 0.3f
    /**
     * Shimmer position as a fraction of the border perimeter, from 0 to 1; drawShimmer multiplies
     * it by the perimeter to find where the bright segment starts.
     */
    private var progress = 0f
    /**
     * Toggled by setSelectedGroup; when false, both draw passes return early and
     * getSelectedBetOption yields null.
     */
    private var selected = false
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Only a starting value: drawGradientStroke sets the width to 3 before every stroke.
        strokeWidth = 6f
    }
    private var alphaAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * In pixels; shared by the background fill and by the clip that rounds the shimmer's corners.
     */
    private val cornerRadius = 15f

    /**
     * Set by setSelectedGroup to the first tappable option when the group is selected, and cleared
     * when it is deselected.
     */
    var betOption: RecommendedBetOption.BetOption? = null
        set(value) {
            field = value
        }

    /**
     * Called after each tap has toggled the group, with this group as argument, so a parent can
     * react to the new selection state.
     */
    private var onGroupSelected: ((group: BetOptionViewGroup) -> Unit)? = null
    /**
     * Added in init as child 0; bind adds it again when a null item has removed every child.
     */
    private val titleView: TextView = TextView(context).apply {
        this.textSize = 12f
        this.setTextColor(Color.parseColor("#E1E9FF"))
        this.setPadding(textPadding, 0, 0, 0)
        this.isClickable = false
        this.isFocusable = false
    }

    companion object {
        private val textPadding = 5.dpToPx()

        /**
         * Data-binding entry for the handicap and bePurchasedPlan attributes; requireAll = false
         * lets a layout set either one alone, and the missing one arrives as null.
         */
        @JvmStatic
        @BindingAdapter(
            value = ["handicap", "bePurchasedPlan"],
            requireAll = false
        )
        fun bindHandicap(
            viewGroup: BetOptionViewGroup,
            item: RecommendedBetOption.Handicap?,
            hasBeenPurchasedPlan: Boolean?,
        ) {
            viewGroup.bind(item, hasBeenPurchasedPlan)
        }


        /**
         * Comparator for bind's sort: it only separates options whose simplified text contains 平局
         * from the rest and returns 0 within each side. Because sortedWith is stable, those
         * options move to the end and the others keep their order.
         */
        private fun compareDrawOptions(optA: RecommendedBetOption.BetOption, optB: RecommendedBetOption.BetOption): Int {
            val aIsDraw = optA.getSimplifiedBetOption().contains("平局")
            val bIsDraw = optB.getSimplifiedBetOption().contains("平局")
            return when {
                aIsDraw && !bIsDraw -> 1  // 平局后
                !aIsDraw && bIsDraw -> -1 // 平局前
                else -> 0                 // 顺序不变
            }
        }


    }

    init {
        setWillNotDraw(false)
        // Added first so that it is child 0; every other method treats index 0 as the title and
        // indices from 1 as options.
        addView(titleView)
    }

    /**
     * The background is painted before the children so it sits beneath them, and the shimmer is
     * painted after them so it sits on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawBackground(canvas)
        super.dispatchDraw(canvas)
        drawHighlight(canvas)
    }

    fun getOnGroupSelected(): ((group: BetOptionViewGroup) -> Unit)? {
        return onGroupSelected
    }

    fun setOnGroupSelected(onGroupSelected: ((group: BetOptionViewGroup) -> Unit)?) {
        this.onGroupSelected = onGroupSelected
    }

    /**
     * Returns the first BetOptionItemView child that is both clickable and enabled, or null when
     * the group isn't selected or no child qualifies; the children's own selection state is not
     * consulted.
     */
    fun getSelectedBetOption(): RecommendedBetOption.BetOption? {
        if (!selected) return null
        forEachChild {
            if (this is BetOptionItemView && isClickable && isEnabled) return this.betOption
        }
        return null
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places the title at the left, centered vertically, and the options to its right in rows
        // of two; only runs when there is at least one option.
        var chNum = childCount - 1

        // title的layout过程
        if (chNum > 0) {
            var leftMargin = paddingLeft
            var topMargin = (height - titleView.measuredHeight) / 2
            titleView.layout(leftMargin, topMargin, leftMargin + titleView.measuredWidth, topMargin + titleView.measuredHeight)
            val contentLeft = titleView.measuredWidth + 16.dpToPx() + paddingLeft
            // 计算分隔距离
            val hGap = 12.dpToPx()
            val vGap = 10.dpToPx()
            val minThreshHeight = 42.dpToPx()
            val viewHeight = height
            // Centers the block of rows: each row is 42dp tall with 10dp between rows. Example:
            // with three options there are 2 rows, so the block is 2×42dp + 10dp tall and starts
            // half of the leftover height below the top.
            val vContentTop = (viewHeight - (minThresh() * minThreshHeight + (if (minThresh() > 1) (minThresh() - 1) * vGap else 0))) / 2
            topMargin = vContentTop
            var childIndex = 1
            // layout每一行的子views
            for (row in 0..<minThresh()) {
                // 确定这一行有几个
                var thisRowNum = min(2, childCount - 1 - row * 2)
                leftMargin = contentLeft
                // layout这一行的子views
                for (ch in 0..<thisRowNum) {
                    // A lone child on the last row is centered under the two-column span, which is
                    // twice child 1's width plus one gap. A single option gives childCount 2, so
                    // it takes the plain branch and sits at the left. Three options make calLeft
                    // 0, because the third child was measured to the full span; five options make
                    // it (w + gap) / 2 for item width w.
                    if (thisRowNum == 1 && childCount != 2) {
                        val chView = getChildAt(childIndex)
                        val calLeft = ((getChildAt(1).measuredWidth * 2 + hGap) - chView.measuredWidth) / 2
                        chView.layout(
                            leftMargin + calLeft,
                            topMargin,
                            leftMargin + chView.measuredWidth + calLeft,
                            topMargin + minThreshHeight
                        )
                        leftMargin += chView.measuredWidth + hGap
                        childIndex++
                    } else {
                        val chView = getChildAt(childIndex)
                        chView.layout(leftMargin, topMargin, leftMargin + chView.measuredWidth, topMargin + minThreshHeight)
                        leftMargin += chView.measuredWidth + hGap
                        childIndex++
                    }
                }
                // Rows advance by the fixed 42dp height, not by a child's measured height.
                topMargin += minThreshHeight + vGap
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        var hSize = MeasureSpec.getSize(heightMeasureSpec)
        // Padding is forced to 8dp on every side on each measure pass, replacing any padding set
        // from XML.
        setPadding(8.dpToPx(), 8.dpToPx(), 8.dpToPx(), 8.dpToPx())
        // 先计算标题作为参考，计算每一项的宽度
        measureChild(titleView, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        val leftMargin = titleView.measuredWidth + 16.dpToPx() + paddingLeft
        val thisGroupViewNum = childCount - 1
        val hGap = 12.dpToPx()
        val realWidth = widthSize - leftMargin - paddingRight - paddingLeft - hGap
        // Each column gets half of the remaining width, never more than 130dp; a remaining width
        // of 300px gives 150px unless 130dp is smaller.
        val itemWidth = (realWidth / 2).coerceAtMost(130.dpToPx())
        for (index in 1..<childCount) {
            // With exactly three options, the third one spans both columns plus the gap between
            // them.
            val realItemWidth = if ((thisGroupViewNum == 3) && index == 3) {
                itemWidth * 2 + hGap
            } else itemWidth
            val widthSpec = MeasureSpec.makeMeasureSpec(realItemWidth, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(42.dpToPx(), MeasureSpec.EXACTLY)
            val child = getChildAt(index)
            (child.layoutParams as MarginLayoutParams).width = realItemWidth
            measureChild(child, widthSpec, heightSpec)
        }
        // 根据标题和子视图计算所需高度
        val viewVPadding = paddingTop + paddingBottom
        val minThreshHeight = 42.dpToPx()
        val viewHeightByChildrenHeight = if (thisGroupViewNum > 0) {
            // Content height is the padding plus the rows of 42dp with 12dp between them, but
            // never less than the title plus padding. With no options it is just the title plus
            // padding.
            val thisGroupViewHeight = viewVPadding + (minThresh() * minThreshHeight + (if (minThresh() > 1) (minThresh() - 1) * 12.dpToPx() else 0))
            max(thisGroupViewHeight, titleView.measuredHeight + paddingTop + paddingBottom)
        } else {
            viewVPadding + titleView.measuredHeight
        }
        // EXACTLY keeps the parent's height, AT_MOST takes the smaller of the content height and
        // the limit, and UNSPECIFIED uses the content height.
        when (hMode) {
            MeasureSpec.EXACTLY -> {

            }

            MeasureSpec.AT_MOST -> {
                hSize = min(viewHeightByChildrenHeight, hSize)
            }

            else -> {
                hSize = viewHeightByChildrenHeight
            }
        }
        // 使用测量出的高度
        setMeasuredDimension(widthSize, hSize)
    }

    // 行数
    private fun minThresh(): Int {
        // Row count: there are childCount - 1 options, two per row, so childCount / 2 equals the
        // number of options halved and rounded up. For example, 5 options give childCount 6 and 3
        // rows.
        return childCount / 2
    }

    /**
     * The group handles touches itself only when it is clickable and enabled, as set by
     * updateClickableState. Claiming ACTION_DOWN is what makes the matching ACTION_UP arrive here;
     * on UP the selection flips and the listener runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        if (!isClickable) return super.onTouchEvent(event)
        if (!isEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (selected) setSelectedGroup(false) else setSelectedGroup(true)
                onGroupSelected?.invoke(this@BetOptionViewGroup)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onInterceptTouchEvent(ev)
        if (isClickable && isEnabled) {

        }
        // Returns false for every non-null event, so the group never takes a gesture away from a
        // child and only handles touches that no child consumed.
        return false
    }

    private fun drawBackground(canvas: Canvas) {
        // The fill is drawn only while selected and only when some option child is a
        // BetOptionItemView, so a group made up only of result views gets no background.
        if (!selected) return
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        var grouped = false
        forEachChild { if (this is BetOptionItemView) {
            grouped = true
            return@forEachChild
        } }
        if (!grouped) return
        // The gradient runs diagonally from the top-left corner to the bottom-right corner and is
        // rebuilt on each draw, so it follows size changes.
        fillPaint.shader = LinearGradient(
            bounds.left, bounds.top, bounds.right, bounds.bottom,
            intArrayOf(
                Color.parseColor("#92A6F2"),
                Color.parseColor("#7B95F0"),
                Color.parseColor("#6B85EE")
            ), null, Shader.TileMode.CLAMP
        )
        // Example: alpha 0.6 gives a paint alpha of 153.
        fillPaint.alpha = (alpha * 255).toInt()
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
    }

    private fun drawHighlight(canvas: Canvas) {
        if (!selected) return
        var grouped = false
        forEachChild { if (this is BetOptionItemView) {
            grouped = true
            return@forEachChild
        } }
        if (!grouped) return
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        drawShimmer(canvas, bounds)
    }

    private fun drawShimmer(canvas: Canvas, bounds: RectF) {
        // The bright segment covers 30% of the perimeter.
        val shimmerLength = 0.3f
        val perimeter = 2 * (bounds.width() + bounds.height())
        val progressPos = progress * perimeter
        // When the segment crosses offset zero, shimmerEnd falls below progressPos and the second
        // call strokes from 0 to shimmerEnd. Example: perimeter 1000 and progress 0.9 give a start
        // of 900 and an end of 200.
        val shimmerEnd = (progressPos + perimeter * shimmerLength) % perimeter
        val colors = intArrayOf(
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#00FFFFFF")
        )
        // White is opaque only at the middle of the gradient, so the segment fades out at both
        // ends.
        val positions = floatArrayOf(0f, 0.5f, 1f)
        drawGradientStroke(canvas, bounds, progressPos, shimmerEnd, colors, positions)
        if (shimmerEnd < progressPos) {
            drawGradientStroke(canvas, bounds, 0f, shimmerEnd, colors, positions)
        }
    }

    /**
     * Strokes the border from offset start to offset end. The rectangle is inset by half of the
     * 3px stroke so the line stays inside the view, and the gradient runs from the start point to
     * the end point. The clip to the rounded inset rectangle sits between save and restore, so it
     * does not carry over into later drawing.
     */
    private fun drawGradientStroke(
        canvas: Canvas, bounds: RectF, start: Float, end: Float,
        colors: IntArray, positions: FloatArray,
    ) {
        strokePaint.strokeWidth = 3f
        strokePaint.style = Paint.Style.STROKE
        val perimeter = 2 * (bounds.width() + bounds.height())
        val startOffset = start % perimeter
        val endOffset = end % perimeter
        val width = 3f / 2
        val path = RectF(
            bounds.left + width,
            bounds.top + width,
            bounds.right - width,
            bounds.bottom - width,
        )
        val startPoint = pointOnPerimeter(path, startOffset)
        val endPoint = pointOnPerimeter(path, endOffset)
        strokePaint.shader = LinearGradient(
            startPoint.first, startPoint.second, endPoint.first, endPoint.second,
            colors, positions, Shader.TileMode.CLAMP
        )
        canvas.save()
        val clipPath = Path().apply {
            addRoundRect(path, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        canvas.clipPath(clipPath)
        val drawPath = Path()
        var firstPoint = true
        var x = startOffset
        // The path is built point by point, one offset unit per step, so it bends around the
        // corners; when end is not above start, the loop adds nothing and the path stays empty.
        while (x < endOffset) {
            val point = pointOnPerimeter(path, x)
            if (firstPoint) {
                drawPath.moveTo(point.first, point.second)
                firstPoint = false
            } else {
                drawPath.lineTo(point.first, point.second)
            }
            x++
        }
        canvas.drawPath(drawPath, strokePaint)
        canvas.restore()
    }

    /**
     * Maps an offset to a point on the rectangle, going clockwise from the top-left corner: the
     * top edge, the right edge, the bottom edge from right to left, then the left edge upward.
     * Example with w = 100 and h = 50: offset 120 gives (right, top + 20), and offset 200 gives
     * (right - 50, bottom).
     */
    private fun pointOnPerimeter(rect: RectF, offset: Float): Pair<Float, Float> {
        val w = rect.width()
        val h = rect.height()
        val hp = w + h
        val normalized = offset % (hp * 2)
        return when {
            normalized < w -> Pair(rect.left + normalized, rect.top)
            normalized < hp -> Pair(rect.right, rect.top + (normalized - w))
            normalized < hp + w -> Pair(rect.right - (normalized - w - h), rect.bottom)
            else -> Pair(rect.left, rect.bottom - (normalized - w - h - w))
        }
    }

    private fun startAnimations() {
        // Cancels first so that repeated selection never leaves two animators running. Alpha
        // swings between 0.2 and 0.6 over 1.5 s and reverses; progress restarts from 0 every 2 s,
        // so the shimmer laps the border once per cycle.
        cancelAnimations()
        alphaAnimator = ValueAnimator.ofFloat(0.2f, 0.6f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            addUpdateListener { animator: ValueAnimator -> updateAlpha(animator) }
            start()
        }
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animator: ValueAnimator -> updateProgress(animator) }
            start()
        }
    }

    /**
     * Skips index 0, so actions only see option children. Because the function is inline, a bare
     * return inside the lambda exits the calling method, which getSelectedBetOption relies on.
     */
    private inline fun forEachChild(action: View.() -> Unit) {
        for (index in 1..<childCount) {
            getChildAt(index).action()
        }
    }

    private fun updateAlpha(animator: ValueAnimator) {
        // Each animator tick stores the new value and invalidates the view, which runs
        // dispatchDraw again.
        alpha = animator.animatedValue as Float
        invalidate()
    }

    private fun updateProgress(animator: ValueAnimator) {
        progress = animator.animatedValue as Float
        invalidate()
    }

    /**
     * Also resets alpha and progress to their starting values, so the next run starts the shimmer
     * at the top-left corner.
     */
    private fun cancelAnimations() {
        alphaAnimator?.cancel()
        alphaAnimator = null
        alpha = 0.3f
        progressAnimator?.cancel()
        progressAnimator = null
        progress = 0f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animators once the view leaves the window.
        cancelAnimations()
    }

    fun bind(item: RecommendedBetOption.Handicap?, hasBeenPurchasedPlan: Boolean?) {
        // A null item clears every child, including the title.
        if (item == null) {
            removeAllViews()
            return
        }
        //titleView加载入后面来重设Item内容
        if (childCount == 0) addView(titleView)

        titleView.text = item.handicapTitle
        val oldSize = childCount - 1
        // A null option list counts as empty, and an empty list removes every option child below.
        val newItems = item.betOptions?.sortedWith(Comparator { a, b -> compareDrawOptions(a, b) }) ?: listOf()
        val newSize = newItems.size
        // An option whose matchResult is one of these codes is one that can be shown as a
        // BetResultItemView.
        val matchResults = listOf("2", "3", "4", "5", "6") // 赛果状态匹配
        // Growing appends the new tail and shrinking drops the old one; the children both bindings
        // share are rebound in place below.
        if (oldSize < newSize) {
            for (index in oldSize..<newSize) {
                val newItem = newItems.getOrNull(index)
                newItem?.let { betOptionItem -> addView(createOptionView(betOptionItem, matchResults, hasBeenPurchasedPlan)) }
            }
        } else if (oldSize > newSize) {
            // The start index is offset by one for the title. Example: 4 old options and 2 new
            // ones remove 2 children, starting at index 3.
            removeViews(newSize + 1, oldSize - newSize)
        }
        // Only the indices both lists share are rebound here; appended children were already built
        // with their data.
        for (index in 0..<minOf(oldSize, newSize)) {
            val newItem = newItems.getOrNull(index)
            newItem?.let { betOptionItem ->
                val childView = getChildAt(index + 1)
                val isResultClass = betOptionItem.matchResult in matchResults
                val expectClass = if (isResultClass) BetResultItemView::class else BetOptionItemView::class
                // When the child's class is not the one the matchResult calls for, it is replaced
                // at the same index by a view from createOptionView.
                if (childView::class != expectClass) {
                    val newChild = createOptionView(betOptionItem, matchResults, hasBeenPurchasedPlan)
                    removeViewAt(index + 1)
                    addView(newChild, index + 1)
                } else when (childView) {
                    is BetOptionItemView -> {
                        // An option is shown when the plan was bought or its matchStatus is "3",
                        // and it is tappable only when shown and not locked; a locked option that
                        // is not shown is dimmed to 0.75.
                        val show = hasBeenPurchasedPlan == true || betOptionItem.matchStatus == "3"
                        val clickable = show && !betOptionItem.isLocked
                        childView.apply {
                            isClickable = clickable
                            isEnabled = clickable
                            alpha = if (betOptionItem.isLocked && !show) 0.75f else 1f
                            bind(betOptionItem, show)
                            betOption = betOptionItem
                        }
                    }

                    is BetResultItemView -> {
                        childView.apply {
                            isClickable = false
                            isEnabled = false
                            setItem(betOptionItem)
                            betOption = betOptionItem
                        }
                    }
                }
            }
        }
        // Recomputed after the rebind so that the group's own tap handling follows its new
        // children.
        updateClickableState()
        requestLayout()
    }

    /**
     * A result view is used only when the option is shown (plan bought or matchStatus "3") and its
     * matchResult is in matchResults. Anything else becomes a BetOptionItemView that is disabled
     * unless shown and unlocked, and a null item yields a disabled, empty option view.
     */
    private fun createOptionView(item: RecommendedBetOption.BetOption?, matchResults: List<String>, hasBeenPurchasedPlan: Boolean?): View {
        if (item == null) {
            return BetOptionItemView(context).apply {
                // MATCH_PARENT by WRAP_CONTENT as MarginLayoutParams; onMeasure requires this type
                // and then replaces the width with a fixed one and uses a 42dp height.
                layoutParams = MarginLayoutParams(-1, -2)
                isClickable = false
                isEnabled = false
                bind(null, false)
            }
        }
        // 已购买（或比赛状态为3）且已有赛果时，使用BetResultItemView
        val bePurchased = hasBeenPurchasedPlan == true || item.matchStatus == "3"
        val isMatchItem = item.matchResult in matchResults
        val useTicket = item.isLocked
        return if (bePurchased && isMatchItem) {
            BetResultItemView(context).apply {
                layoutParams = MarginLayoutParams(-1, -2)
                isClickable = false
                isEnabled = false
                setItem(item)
                betOption = item
            }
        } else {
            BetOptionItemView(context).apply {
                layoutParams = MarginLayoutParams(-1, -2)
                isClickable = bePurchased && !useTicket
                isEnabled = bePurchased && !useTicket
                alpha = if (useTicket && !bePurchased) 0.75f else 1f
                bind(item, bePurchased)
                betOption = item
            }
        }
    }

    /**
     * Selecting starts the animations and records the first tappable option. Deselecting stops the
     * animations, clears betOption and tells every BetOptionItemView to drop its selection.
     */
    fun setSelectedGroup(isSelected: Boolean) {
        selected = isSelected
        if (isSelected) {
            startAnimations()
            betOption = getSelectedBetOption()
        } else {
            cancelAnimations()
            betOption = null
            deselectAllItems()
        }
        requestLayout()
        invalidate()
    }

    fun deselectAllItems() {
        forEachChild {
            (this as? BetOptionItemView)?.updateSelection(false)
        }
    }

    fun clearSelection() {
        // Deselects through setSelectedGroup(false), then clears betOption again and requests
        // another layout and redraw.
        setSelectedGroup(false)
        betOption = null
        requestLayout()
        invalidate()
    }

    private fun updateClickableState() {
        // The group is clickable and enabled only if at least one BetOptionItemView child is both;
        // result views never count, and onTouchEvent checks these flags.
        val hasClickableChild = (1..<childCount).any {
            val child = getChildAt(it)
            (child as? BetOptionItemView)?.let { optionItemView -> optionItemView.isClickable && optionItemView.isEnabled } ?: false
        }
        isClickable = hasClickableChild
        isEnabled = hasClickableChild
    }
}
