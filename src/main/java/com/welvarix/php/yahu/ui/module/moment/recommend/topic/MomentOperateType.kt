/*
 * Three serializable singleton markers telling publish, comment and topic operations apart.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.topic

import java.io.Serializable

sealed class MomentOperateType : Serializable {

    object TYPE_PUBLISH : MomentOperateType()

    object TYPE_COMMENT : MomentOperateType()

    object TYPE_TOPIC : MomentOperateType()
}
