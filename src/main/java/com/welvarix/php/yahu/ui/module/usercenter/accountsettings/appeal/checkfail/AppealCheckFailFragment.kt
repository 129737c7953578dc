/*
 * Shows the result of an account appeal. It takes four string arguments injected by the router
 * (id, status, createTime, appealType) and writes them onto a view binding during
 * setupRecyclerView. The appeal type and status codes are turned into Chinese labels first. The
 * text is set only in that one pass, so it shows the field values as they were then. The confirm
 * button calls onBackClick.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.checkfail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.DialogAppealCheckBinding

@Route(path = "/user/appealFail;Fragment")
class AppealCheckFailFragment : MvvmFragment<DialogAppealCheckBinding>() {

    companion object {
    }

    @JvmField
    @Autowired(name = "id")
    var appealId: String = ""

    @JvmField
    @Autowired(name = "status")
    var status: String = ""

    @JvmField
    @Autowired(name = "createTime")
    var createTime: String = ""

    @JvmField
    @Autowired(name = "appealType")
    var appealType: String = ""
    /**
     * Matches the type codes "1" to "5". A null or unmatched code falls back to the label for "1",
     * so "9" shows 重置手机. equals on a String? returns false for null instead of throwing.
     */
    fun getAppealTypeLabel(appealType: String?): String {
        return when {
            appealType.equals("1") -> "重置手机"
            appealType.equals("2") -> "重置谷歌验证器"
            appealType.equals("3") -> "重置邮箱"
            appealType.equals("4") -> "修改提现密码"
            appealType.equals("5") -> "解绑数字钱包"
            else -> "重置手机" // 默认值
        }
    }
    /**
     * Only "1" and "2" have their own labels. Null, "" or something like "0" all read as 审核中 (in
     * review).
     */
    fun getStatusLabel(status: String?): String {
        return when (status) {
            "1" -> "审核通过"
            "2" -> "审核失败"
            else -> "审核中" // 默认值
        }
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = DialogAppealCheckBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.apply {
            // Fields default to "", so any argument the router did not supply shows as blank text
            // rather than failing.
            tvNo.text = appealId
            tvContentAppeal.text = getAppealTypeLabel(appealType)
            tvTimeAppeal.text = createTime
            tvProgressAppeal.text = getStatusLabel(status)
            btnOk.throttleClick {
                onBackClick()
            }
        }
    }
}
