/*
 * One-shot outcomes the view model sends after a like or delete succeeds, each carrying the
 * affected list position.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic

import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

sealed class SingleDynamicListEffect {
    data class DeleteSuccess(val pos: Int) : SingleDynamicListEffect()
    data class LikeSuccess(val position: Int, val model: MomentDynamicModel) : SingleDynamicListEffect()
}
