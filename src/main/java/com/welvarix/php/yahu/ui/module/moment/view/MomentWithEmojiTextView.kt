/*
 * Emoji-capable text view that uses a 1.2 line spacing multiplier and a 20dp emoji size, converted
 * to pixels once at construction.
 */
package com.welvarix.php.yahu.ui.module.moment.view

import android.content.Context
import android.util.AttributeSet
import com.blankj.utilcode.util.SizeUtils
import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView

class MomentWithEmojiTextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleArr: Int = 0
) : EmojiconTextView(context, attrs, defStyleArr) {

    init {
        setLineSpacing(0f, 1.2f)
        setEmojiconSize(SizeUtils.dp2px(20f))
    }
}
