/*
 * Data-binding adapters for RecyclerView setup, list submission, click binding and odds display.
 * The odds adapters keep the previously bound odds string in each view's untagged tag and compare
 * it with the new one on every bind. setOddsText colours a TextView for a rise or fall and can
 * schedule a colour reset through a Runnable kept under R.id.odds_reset_runnable. setOddsAnimation
 * plays an up or down Lottie animation through playRepeated. Odds that do not parse as numbers
 * count as 0.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.extension.android.setInvisible
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.sport.R
import com.drake.brv.utils.divider

/**
 * RecyclerView 数据绑定扩展
 *
 * 提供统一的 RecyclerView 绑定配置和工具方法
 */
object RecyclerViewBinding {

    /**
     * 配置 RecyclerView 基础设置
     *
     * @param view RecyclerView
     * @param adapter Adapter
     * @param spacing 间距大小（可选），null 时不添加分隔线
     */
    @JvmStatic
    @BindingAdapter(value = ["adapter", "spacing"], requireAll = true)
    fun RecyclerView.setupWithSpacing(adapter: RecyclerView.Adapter<*>, spacing: Int?) {
        // 配置 StateRestorationPolicy
        adapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        // PREVENT_WHEN_EMPTY, set just above, holds back restoring saved scroll state until the
        // adapter has items.
        setAdapter(adapter)

        // 如果有间距设置，添加分隔线
        spacing?.let {
            // Only 4, 8 and 12 have their own divider drawables; any other value, such as 6, falls
            // back to the 12 one, and a null spacing adds no divider.
            when (it) {
                4 -> divider(R.drawable.shape_spacing_4)
                8 -> divider(R.drawable.shape_spacing_8)
                12 -> divider(R.drawable.shape_spacing_12)
                else -> divider(R.drawable.shape_spacing_12)
            }
        }
    }

    /**
     * 配置 RecyclerView 基础设置（无间距）
     *
     * @param view RecyclerView
     * @param adapter Adapter
     */
    @JvmStatic
    @BindingAdapter(value = ["adapter"], requireAll = true)
    fun RecyclerView.setupWithDivider(adapter: RecyclerView.Adapter<*>) {
        adapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        setAdapter(adapter)
        // Uses the same restoration policy as setupWithSpacing but always adds the
        // divider_horizontal_1dp drawable.
        divider(R.drawable.divider_horizontal_1dp)
    }

    /**
     * 设置适配器显示数量上限
     */
    @JvmStatic
    @BindingAdapter("oddsDisplayLimit")
    fun RecyclerView.setDisplayLimit(limit: Int) {
        // Only stores the limit as a tag keyed by R.id.adapter_display_limit; the adapter itself
        // is not changed here.
        setTag(R.id.adapter_display_limit, limit)
    }

    /**
     * 绑定点击监听器
     *
     * @param listener 点击监听器
     */
    @JvmStatic
    @BindingAdapter("mainClick")
    fun View.bindClickListener(listener: android.view.View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * 为 RecyclerView 的 BindingListAdapter 提交列表数据
     * 用于 XML 中直接绑定
     *
     * @param view RecyclerView
     * @param itemList 列表数据
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @BindingAdapter("itemList")
    fun RecyclerView.submitItems(itemList: List<Any?>?) {
        // The list, which may be null, is submitted only when the current adapter is a
        // BindingListAdapter; with no adapter or any other adapter type it is dropped.
        getAdapter()?.let { adapter ->
            // 处理 BindingListAdapter
            if (adapter is BindingListAdapter<*, *>) {
                (adapter as? BindingListAdapter<Any, *>)?.submitList(itemList)
            }
        }
    }

    /**
     * "oddsUpdateAnimationEnable" is received as isRecommendedOdds, which chooses
     * android.R.color.white over R.color.white as the neutral colour; resetColorAfter is the delay
     * in milliseconds before a highlight is reset.
     */
    @JvmStatic
    @BindingAdapter(value = ["newOdds", "resetColorAfter", "oddsUpdateAnimationEnable"], requireAll = false)
    fun TextView.setOddsText(
        newOdds: String?,
        resetColorAfter: Long?,
        isRecommendedOdds: Boolean?
    ) {
        // A view that is not VISIBLE gets the neutral colour and "--" text, then returns before
        // the tag is updated, so the next visible bind compares against the last odds seen while
        // visible.
        if (visibility != View.VISIBLE) {
            if (isRecommendedOdds == true) {
                setTextColor(getContext().getColor(android.R.color.white))
            } else {
                setTextColor(getContext().getColor(R.color.white))
            }
            text = newOdds ?: "--"
            return // 直接退出绑定
        }

        // 只有在可见时才需要拿到 oldOdds 比较判断
        val oldOdds = getTag() as? String
        setTag(newOdds)
        // A comparison happens only when earlier odds exist and the new odds do not begin with
        // "-", so a first bind or text like "--" just shows in the neutral colour.
        if (oldOdds != null && (newOdds == null || !newOdds.startsWith("-"))) {
            val oldValue = oldOdds.toFloatOrNull() ?: 0f
            val newValue = newOdds?.toFloatOrNull() ?: 0f
            text = newOdds ?: "-—"
            // With old "1.85" and new "1.92", 1.92 > 1.85, so the text turns R.color.color_ee504c;
            // with resetColorAfter 3000 it goes back to the neutral colour after 3 s.
            if (newValue > oldValue) {
                setTextColor(getContext().getColor(R.color.color_ee504c))

                if (null == resetColorAfter)
                    return // 不需要重置, 直接退出

                // 因为 postDelayed 的 runnable 持有了 this (TextView)，不取消时 View 在执行前无法被 GC
                val runnable = Runnable { resetOddsTextColorWhite(this, isRecommendedOdds) }
                // A reset still pending from an earlier rise or fall is cancelled, so only the
                // newest delay runs, and the new Runnable takes its place in the keyed tag.
                val previousRunnable = getTag(R.id.odds_reset_runnable) as? Runnable
                if (previousRunnable != null) removeCallbacks(previousRunnable)
                setTag(R.id.odds_reset_runnable, runnable)
                postDelayed(runnable, resetColorAfter)

                // 在 View 从 Window 分离时，取消重置任务，释放View
                if (previousRunnable == null) addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        val pendingRunnable = v.getTag(R.id.odds_reset_runnable) as? java.lang.Runnable
                        if (pendingRunnable != null) {
                            v.removeCallbacks(pendingRunnable)
                        }
                        v.setTag(R.id.odds_reset_runnable, null)
                        // 移除自身监听，避免内存泄漏
                        v.removeOnAttachStateChangeListener(this)
                    }
                })
            } else if (newValue < oldValue) {
                // A fall follows the rise branch with R.color.color_09b71a, and its delayed reset
                // goes through resetOddsTextColorGrey instead.
                setTextColor(getContext().getColor(R.color.color_09b71a))

                if (null == resetColorAfter)
                    return

                val runnable = Runnable { resetOddsTextColorGrey(this, isRecommendedOdds) }
                val previousRunnable = getTag(R.id.odds_reset_runnable) as? Runnable
                if (previousRunnable != null) removeCallbacks(previousRunnable)
                setTag(R.id.odds_reset_runnable, runnable)
                postDelayed(runnable, resetColorAfter)

                if (previousRunnable == null) addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    override fun onViewDetachedFromWindow(v: View) {
                        val pendingRunnable = v.getTag(R.id.odds_reset_runnable) as? java.lang.Runnable
                        if (pendingRunnable != null) {
                            v.removeCallbacks(pendingRunnable)
                        }
                        v.setTag(R.id.odds_reset_runnable, null)
                        v.removeOnAttachStateChangeListener(this)
                    }
                })
            } else {
                // Equal values, including two unparseable strings that both count as 0, get the
                // neutral colour and schedule no reset.
                if (isRecommendedOdds == true) {
                    setTextColor(getContext().getColor(android.R.color.white))
                } else {
                    setTextColor(getContext().getColor(R.color.white))
                }
            }
        } else {
            text = newOdds ?: "-—"
            if (isRecommendedOdds == true) {
                setTextColor(getContext().getColor(android.R.color.white))
            } else {
                setTextColor(getContext().getColor(R.color.white))
            }
        }
    }

    private fun resetOddsTextColorWhite(view: TextView, isRecommendedOdds: Boolean?) {
        // Returns early when the view has left the window, so a reset that fires late does not
        // recolour a detached view.
        if (!view.isAttachedToWindow) return
        if (isRecommendedOdds == true) {
            view.setTextColor(view.context.getColor(android.R.color.white))
        } else {
            view.setTextColor(view.context.getColor(R.color.white))
        }
    }

    private fun resetOddsTextColorGrey(view: TextView, isRecommendedOdds: Boolean?) {
        if (!view.isAttachedToWindow) return
        if (isRecommendedOdds == true) {
            view.setTextColor(view.context.getColor(android.R.color.white))
        } else {
            // After a fall, non-recommended odds settle on R.color.color_8a90a2 rather than white,
            // while recommended odds go back to android.R.color.white.
            view.setTextColor(view.context.getColor(R.color.color_8a90a2))
        }
    }

    /**
     * 根据赔率变化播放 Lottie 动画
     *
     * 赔率上升 → Lottie上升动画（5次）
     * 赔率下降 → Lottie下降动画（5次）
     * 赔率不变 → 隐藏
     * 赔率锁定 → 隐藏
     *
     * @param newOdds 新赔率
     * @param locked 赔率是否锁定
     */
    @JvmStatic
    @BindingAdapter(value = ["newOdds", "oddsUpdateAnimationEnable"], requireAll = true)
    fun LottieAnimationView.setOddsAnimation(newOdds: String?, locked: Boolean) {
        // 从tag中获取旧的赔率值
        val oldOdds = getTag() as? String

        // 更新tag中的值
        setTag(newOdds)

        // Locked odds hide the view after the tag is updated, so the next unlocked bind compares
        // against the odds seen while locked.
        if (locked) {
            // 锁定状态隐藏
            setInvisible()
            clearAnimation()
            return
        }

        // 非锁定状态：如果有旧值才播放动画
        if (oldOdds != null) {
            setVisible()
            val oldValue = oldOdds.toFloatOrNull() ?: 0f
            val newValue = newOdds?.toFloatOrNull() ?: 0f

            // With old "2.10" and new "2.05", R.raw.odds_going_down loads and plays 5 times; equal
            // values and a first bind only hide the view.
            if (newValue > oldValue) {
                // 上升：播放上升动画5次
                setAnimation(R.raw.odds_going_up)
                playRepeated(5)
            } else if (newValue < oldValue) {
                // 下降：播放下降动画5次
                setAnimation(R.raw.odds_going_down)
                playRepeated(5)
            } else {
                // 不变：隐藏动画
                setInvisible()
                clearAnimation()
            }
        } else {
            // 第一次设置值，隐藏动画
            setInvisible()
            clearAnimation()
        }
    }
}
