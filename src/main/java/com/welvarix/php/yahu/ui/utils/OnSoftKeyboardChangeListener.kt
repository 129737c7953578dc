package com.welvarix.php.yahu.ui.utils

/**
 * 软键盘显示隐藏监听
 *
 */
interface OnSoftKeyboardChangeListener {
    /**
     * 键盘显示
     *
     * @param height 键盘高度
     */
    fun keyBoardShow(height: Int)

    /**
     * 键盘隐藏
     *
     * @param height 键盘高度
     */
    fun keyBoardHide(height: Int)
}
