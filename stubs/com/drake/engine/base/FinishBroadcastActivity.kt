// Stand-in for Engine's FinishBroadcastActivity (com.drake.engine.base, not served by any
// registry): the AppCompatActivity base that the app's activities extend, taking the content
// layout to set in onCreate. Does not: finish on a broadcast (nothing in the app sends one).
package com.drake.engine.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class FinishBroadcastActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId)
