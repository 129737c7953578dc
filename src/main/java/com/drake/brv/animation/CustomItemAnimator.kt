/*
 * Replaces the default add and remove item animations with a fade and scale. Added views grow from
 * invisible and zero size to full. Removed views shrink to nothing. Each animation ends by calling
 * the matching dispatch method, which tells RecyclerView the holder is done animating. Removals
 * take twice the inherited duration.
 */
package com.drake.brv.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义RecyclerView的item动画
 */
open class CustomItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // 初始状态
        holder.itemView.alpha = 0f
        holder.itemView.scaleX = 0f
        holder.itemView.scaleY = 0f

        // animate 动画
        holder.itemView.animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(addDuration)   // 持续时间，这个变量父类有
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dispatchAddFinished(holder)     // 分发控制权
                }
            })

        // 返回true表示已安排动画
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // 应该是用不到 初始状态的，因为删除的时候项目已经渲染过了

        // animate 动画
        holder.itemView.animate()
            .alpha(0f)
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(removeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restores alpha and scale because the holder may be recycled; without this a
                    // reused view would appear invisible.
                    holder.itemView.alpha = 1f
                    holder.itemView.scaleX = 1f
                    holder.itemView.scaleY = 1f
                    dispatchRemoveFinished(holder)      // 分发控制权
                }
            })

        // 返回true表示已安排动画
        return true
    }

    override fun getRemoveDuration(): Long {
        // Doubles whatever the parent reports, so 120 ms becomes 240 ms. animateRemove reads
        // removeDuration through this override, so removal uses the doubled value.
        return super.getRemoveDuration() * 2
    }
}
