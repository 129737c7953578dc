/*
 * One-off UI effects; UpdateFageBroadcastItem carries a list position and a possibly null
 * replacement model.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.broadcast

import com.welvarix.php.yahu.ui.module.moment.model.MomentHotSpotMultiItemModel

sealed class FageBroadcastEffect {
    data class UpdateFageBroadcastItem(val pos: Int, val model: MomentHotSpotMultiItemModel?) : FageBroadcastEffect()
}
