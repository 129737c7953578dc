/*
 * Shows a one-page guide through the NewbieGuide library. The page highlights the given view with
 * a rectangle and inflates the guide layout into the container. It is skipped once this object has
 * recorded the label, unless showEveryTime is true, in which case the flag is also passed to
 * alwaysShow. The companion exposes a lazily created shared instance.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer.guide

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.norvonor.sport.R

class NewbieGuideManager {
    @JvmField
    var showEveryTime = false
    private val highlightColor = "#00FFFFFF"
    /**
     * Keys are labels already shown and the values are unused. The map is held only in memory, so
     * it starts empty each time a new manager is created.
     */
    private val shownGuides: MutableMap<String, String> = HashMap()

    fun showGuide(activity: Activity, highLightView: View) {
        if (shownGuides.containsKey("qy_guide_match_detail_video") && !showEveryTime) return
        NewbieGuide.with(activity)
            .setLabel("qy_guide_match_detail_video")
            .alwaysShow(showEveryTime)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(highLightView, HighLight.Shape.RECTANGLE, 0)
                    .setBackgroundColor(Color.parseColor(highlightColor))
                    .setLayoutRes(R.layout.layout_video_player_guide, R.id.container)
            )
            .show()
        shownGuides["qy_guide_match_detail_video"] = ""
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses share one created instance.
         */
        private val instanceLazy = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) { createInstance() }
        val instance: NewbieGuideManager by instanceLazy
        private fun createInstance(): NewbieGuideManager = NewbieGuideManager()
    }
}
