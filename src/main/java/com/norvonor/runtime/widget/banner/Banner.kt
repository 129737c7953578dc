package com.norvonor.runtime.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The banner area of the match list (merge_match_list_banner): a container for the banner pages.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
