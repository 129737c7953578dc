/*
 * A sealed set of one-shot render commands that the main page view model sends through its
 * channel, where each case carries only the data for one UI update.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage

import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse

sealed class MomentMainPageEffect {
    data class RenderUserInfo(val info: MomentUserInfoResponse) : MomentMainPageEffect()
    data class RenderNickname(val nickname: String?) : MomentMainPageEffect()
    /**
     * The URL is non-null here, unlike the nickname, because the view model sends this only from a
     * let on a non-null portrait URL.
     */
    data class RenderSelfPortrait(val imgUrl: String) : MomentMainPageEffect()
    data class RenderVipLevel(val level: Int?) : MomentMainPageEffect()
    data class RenderMasterDetail(val masterDetail: MasterDetailResponse?) : MomentMainPageEffect()
    data class RefreshFollowStatus(val isFollow: Boolean) : MomentMainPageEffect()
}
