/*
 * One-shot events the task view model sends to the page: a grouped task list to draw, a task whose
 * reward claim succeeded, and a failed claim.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.module.moment.model.MomentTaskTypeModel

sealed class MomentTasksEffect {
    data class RenderMomentTasks(val list: List<MomentTaskTypeModel>) : MomentTasksEffect()
    data class RenderReceiveSuccess(val model: MomentTaskBean) : MomentTasksEffect()
    data object ResetRequesting : MomentTasksEffect()
}
