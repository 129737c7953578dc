/*
 * Mutable task record whose fields all default to null, so Java callers can use the shorter
 * @JvmOverloads constructors.
 */
package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard
import java.io.Serializable

data class MomentTaskBean @JvmOverloads constructor(
    var id: Int? = null,
    var userTaskId: Int? = null,
    var taskType: Int? = null,
    var isComplete: Int? = null,
    var prize: Int? = null,
    var taskCode: String? = null,
    var taskDetails: String? = null,
    var taskIcon: String? = null,
    var taskTitle: String? = null
) : BaseProguard, Serializable {
    /**
     * Null or any value but 1 means not completed.
     */
    fun isCompleted() = isComplete == 1
}
