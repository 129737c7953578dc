/*
 * Holds one barrage entry: sender, optional reply target and text.
 */
package com.welvarix.php.yahu.ui.module.moment.model

data class MomentBarrageModel(
    // 用户名称
    val userName: String,
    // 被回复的用户昵称
    val replayUser: String?,
    // 弹幕内容
    val sentContent: String,
)
