/*
 * Small view and Rx extensions for the match detail page. They turn off a ViewPager2's overscroll
 * glow, show a disclaimer popup that closes on tap, and subscribe with errors logged instead of
 * thrown.
 */
package com.norvonor.sport.ui.pages.detail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import com.uber.autodispose.ObservableSubscribeProxy

import io.reactivex.disposables.Disposable

import timber.log.Timber

fun ViewPager2.disableOverScroll() {
    // ViewPager2's first child is expected to be its inner RecyclerView. Any other child leaves
    // overscroll unchanged.
    val recyclerView = getChildAt(0)
    if (recyclerView is RecyclerView) {
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}

/**
 * 显示免责声明弹窗
 */
@SuppressLint("InflateParams")
fun FragmentActivity.showLegalDisclaimer(v: View) {
    val contentView =
        View.inflate(this, R.layout.layout_legal_disclaimer_notice, null)

    // A focusable popup sized to its content. Tapping anywhere in it closes it, and it opens below
    // v, raised by 16 dp.
    val window = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
    contentView.setOnClickListener {
        window.dismiss()
    }
    window.showAsDropDown(v, 0, (-16).dpToPx())

}

fun <T> ObservableSubscribeProxy<T>.subscribeSafely(action: (T) -> Unit): Disposable {
    // Errors are only logged through Timber, so an error never escapes as an unhandled Rx error.
    return subscribe({ action(it) }, { Timber.e(it, "Kotlin Extends ignoreError: ") })
}
