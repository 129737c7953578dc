package com.welvarix.php.yahu.ui.widget.stickyhorizontalscrollview

/**
 * Told each scroll position change of an [ObservableScrollView].
 */
interface ScrollViewListener {
    fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int)
}
