package com.welvarix.php.yahu.ui.module.moment.interaction

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse

/**
 * One-shot UI commands of the interaction notice page: the comment, mention and like dots, and
 * the dot of posts under review.
 */
sealed class InteractionNoticeEffect {
    data class RenderRedDot(val value: MomentUpdateCountResponse) : InteractionNoticeEffect()
    data class RenderDynamicCheckCount(val value: MomentDynamicStatusResponse) : InteractionNoticeEffect()
}
