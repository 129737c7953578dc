/*
 * The two outcomes of a claim request: the claimed amount with its platform, or a failure message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get

sealed class ExperienceGetEffect {
    data class GetExperienceSuccess(
        val balance: String,
        val plat: String
    ) : ExperienceGetEffect()
    data class GetExperienceFail(val msg: String) : ExperienceGetEffect()
}
