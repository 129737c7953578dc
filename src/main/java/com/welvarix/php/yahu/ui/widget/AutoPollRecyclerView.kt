/*
 * A RecyclerView that scrolls itself without stopping. start posts a task that moves the list two
 * pixels on each axis and then reposts itself after TIME_AUTO_POLL milliseconds. The loop ends
 * once stop clears the running flag and removes the pending post.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context, val attr: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attr, defStyleAttr) {
    private val autoPollTask by lazy { AutoPollTask(this) }

    companion object {
        /**
         * Shared by every instance, so each call to start changes the tick for all of them; at the
         * default 50 ms the list moves about 40 pixels a second on each axis.
         */
        var TIME_AUTO_POLL: Long = 50
    }

    private var canRun = false;//是否可以运行轮播

    private var running = false;//任务是否正在运行


    ///开启轮播
    fun start(duration: Long) {
        TIME_AUTO_POLL = duration
        if (running) {
            stop();
        }

        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);

    }

    ///停止轮播
    fun stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    class AutoPollTask(reference: AutoPollRecyclerView) : Runnable {
        /**
         * Holds the view only weakly; once it has been collected, get returns null and the loop
         * ends.
         */
        private val mReference = WeakReference<AutoPollRecyclerView?>(reference)

        override fun run() {
            val recyclerView = mReference.get();
            if (recyclerView?.running == true && recyclerView?.canRun == true) {
                recyclerView?.scrollBy(2, 2);
                recyclerView?.postDelayed(recyclerView?.autoPollTask, TIME_AUTO_POLL);
            }
        }

    }

}
