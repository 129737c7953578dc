/*
 * Routed activity for the friend-record screen. Its only logic is getRouterPath, which returns the
 * fragment route: the activity's own path plus ";Fragment".
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * 查看好友记录
 */
@AndroidEntryPoint
@Route(path = "/invite/friend/friendDetail")
class FriendRecordActivity : Hilt_FriendRecordActivity<ViewBinding>() {
    override fun getRouterPath(): String = "/invite/friend/friendDetail;Fragment"
}
