/*
 * Positions each child either at a fraction of the layout's size or relative to the layout or a
 * sibling found by view id. onMeasure measures the children, then onLayout asks computeLeft and
 * computeTop for each child's origin and places it at its measured size. onViewAdded and
 * onViewRemoved keep childrenById current, and the compute methods read it to resolve sibling ids.
 * Children are laid out in index order, so a rule naming an earlier sibling sees its bounds from
 * this pass, while a later sibling still has its previous bounds.
 */
package com.norvonor.runtime.extension.dsl.views

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.extension.dsl.defaultTag
import com.norvonor.runtime.extension.dsl.getTagHash

class PercentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Margins are copied from the source. A percent field equal to -1 selects the id rules, and an
     * id of -1 turns that rule off.
     */
    class LayoutParam(source: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(0, 0)) : ViewGroup.MarginLayoutParams(source) {
        var percentWidth = 0f
        var percentHeight = 0f
        var alignLeftId = 0
        var toRightOfId = 0
        var alignRightId = 0
        var toLeftOfId = 0
        var alignTopId = 0
        var toBelowId = 0
        var toAboveId = 0
        var alignBottomId = 0
        var centerXId = 0
        var centerYId = 0
    }

    /**
     * Returns the child's left edge. When percentWidth is not -1 it is a fraction of the parent,
     * e.g. 0.25 of 400 gives 100. Otherwise the first id that is not -1 wins, in the order center,
     * right-of, align-left, left-of, align-right; if none is set the result is 0.
     */
    fun computeLeft(layoutParam: LayoutParam, parentWidth: Int, child: View): Int {
        // Id under which this layout itself is referenced by its children
        val parentTag = defaultTag.getTagHash()
        if (layoutParam.percentWidth == -1f) {
            if (layoutParam.centerXId != -1) {
                if (layoutParam.centerXId == parentTag) {
                    return (parentWidth - child.measuredWidth) / 2
                }
                childrenById[layoutParam.centerXId]?.let {
                    // Centers on the sibling's midpoint: a sibling spanning 100..300 and a 50-wide
                    // child give 200 - 25 = 175.
                    return (it.left + ((it.right - it.left) / 2)) - (child.measuredWidth / 2)
                }
                // An id with no registered sibling centers the child on x = 0.
                return -(child.measuredWidth / 2)
            }

            if (layoutParam.toRightOfId != -1) {
                val vRight = if (layoutParam.toRightOfId == parentTag) {
                    parentWidth
                } else {
                    // A missing sibling falls back to edge 0 here and in the rules below.
                    childrenById[layoutParam.toRightOfId]?.right ?: 0
                }
                return (vRight + layoutParam.marginStart)
            }

            if (layoutParam.alignLeftId != -1) {
                val vRight = if (layoutParam.alignLeftId == parentTag) {
                    0
                } else {
                    childrenById[layoutParam.alignLeftId]?.left ?: 0
                }
                return (vRight + layoutParam.marginStart)
            }

            if (layoutParam.toLeftOfId != -1) {
                val vRight = if (layoutParam.toLeftOfId == parentTag) {
                    0
                } else {
                    childrenById[layoutParam.toLeftOfId]?.left ?: 0
                }
                return (vRight - layoutParam.marginEnd - child.measuredWidth)
            }

            if (layoutParam.alignRightId != -1) {
                val vRight = if (layoutParam.alignRightId == parentTag) {
                    parentWidth
                } else {
                    childrenById[layoutParam.alignRightId]?.right ?: 0
                }
                return (vRight - layoutParam.marginEnd - child.measuredWidth)
            }
            return 0
        } else {
            return (parentWidth * layoutParam.percentWidth).toInt()
        }
    }

    /**
     * Vertical counterpart of computeLeft, checking center, below, align-top, above, align-bottom
     * in that order and using topMargin and bottomMargin instead of the start and end margins.
     */
    fun computeTop(layoutParam: LayoutParam, parentHeight: Int, child: View): Int {
        val parentTag = defaultTag.getTagHash()
        if (layoutParam.percentHeight == -1f) {
            if (layoutParam.centerYId != -1) {
                if (layoutParam.centerYId == parentTag) {
                    return (parentHeight - child.measuredHeight) / 2
                }
                childrenById[layoutParam.centerYId]?.let {
                    return (it.top + ((it.bottom - it.top) / 2)) - (child.measuredHeight / 2)
                }
                return -(child.measuredHeight / 2)
            }

            if (layoutParam.toBelowId != -1) {
                val vBottom = if (layoutParam.toBelowId == parentTag) {
                    parentHeight
                } else {
                    childrenById[layoutParam.toBelowId]?.bottom ?: 0
                }
                return (vBottom + layoutParam.topMargin)
            }

            if (layoutParam.alignTopId != -1) {
                val vTop = if (layoutParam.alignTopId == parentTag) {
                    0
                } else {
                    childrenById[layoutParam.alignTopId]?.top ?: 0
                }
                return (vTop + layoutParam.topMargin)
            }

            if (layoutParam.toAboveId != -1) {
                val vTop = if (layoutParam.toAboveId == parentTag) {
                    0
                } else {
                    childrenById[layoutParam.toAboveId]?.top ?: 0
                }
                return (vTop - layoutParam.bottomMargin - child.measuredHeight)
            }

            if (layoutParam.alignBottomId != -1) {
                val vBottom = if (layoutParam.alignBottomId == parentTag) {
                    parentHeight
                } else {
                    childrenById[layoutParam.alignBottomId]?.bottom ?: 0
                }
                return (vBottom - layoutParam.bottomMargin - child.measuredHeight)
            }

            return 0
        } else {
            return (parentHeight * layoutParam.percentHeight).toInt()
        }
    }

    /**
     * Sizes come only from measurement, so the computed position moves a child without stretching
     * it, and a percentage never changes its size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val parentWidth = right - left
        val parentHeight = bottom - top
        val childrenViews = (0 until childCount).map { getChildAt(it) }
        childrenViews
            .forEach { child ->
                val layoutParam = child.layoutParams as LayoutParam
                val childLeft = computeLeft(layoutParam, parentWidth, child)
                val childTop = computeTop(layoutParam, parentHeight, child)
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
            }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParam

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParam(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams =
        LayoutParam(ViewGroup.MarginLayoutParams(context, attrs))

    /**
     * Margins are kept only when p already carries them; otherwise only width and height are
     * copied. All percent and id fields start at 0.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        LayoutParam(p as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(p))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // View.onMeasure sizes this layout from the spec, not from the children's measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Keyed by each child's id at the time it was added, so later id changes are not tracked.
     * Children that share an id, including those without one, overwrite each other here.
     */
    @JvmField
    val childrenById = SparseArray<View>()

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child?.let { childrenById.put(it.id, it) }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        // Removes whatever view is stored under this id, which may be a different child with the
        // same id.
        child?.let { childrenById.remove(it.id) }
    }
}
