/*
 * Shows the result screen after a phone or email operation succeeds, reading which operation it
 * was from the hosting activity's intent extras. setupRecyclerView maps the "type" and "subType"
 * extras to a title, a main text and optional tips, fills the views, and wires the finish button.
 * onCloseClick closes the activity and, only when the type is 0 or above, emits a phone/email
 * refresh event through the injected PlayerInfoSharedEvents. resultType is the state shared
 * between the two: setup writes it and close reads it, so setup must run before the button is
 * tapped.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPersonalInfoSettingSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 手机号/邮箱相关操作成功 （绑定/验证/签更/重置）
 */
@Route(path = "/player/phoneEmail/setSuccess;Fragment")
@AndroidEntryPoint
class OperatingSuccessfulFragment : Hilt_OperatingSuccessfulFragment<FragmentPersonalInfoSettingSuccessBinding>() {


    @Inject
    lateinit var playerInfoSharedEvents: PlayerInfoSharedEvents
    /**
     * -1 means reset. It also stays -1 when there is no activity or intent, and in that case no
     * refresh event is sent on close.
     */
    private var resultType: Int = -1

    override fun getTitleType(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.custom_center_text_title
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPersonalInfoSettingSuccessBinding {
        return FragmentPersonalInfoSettingSuccessBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding?.run {

            // These strings stay empty when a type/subType pair matches no branch. For example,
            // type 0 with subType 5 gives an empty title and content, and the tips view is hidden.
            var title = ""
            var content = ""
            var tips = ""
            activity?.intent?.run {
                // A missing "type" extra also yields -1, so it is handled the same as an explicit
                // reset.
                resultType = getIntExtra("type", -1)
                val subType = getIntExtra("subType", -1)

                when (resultType) {

                    //重置
                    -1 -> {
                        title = getString(R.string.reset_phone_or_email_text)
                        content = getString(R.string.commit_success)
                        // Only the reset case sets tips; every other branch leaves them empty, so
                        // the tips view is hidden.
                        tips = getString(R.string.reset_validate_tips)

                    }

                    //邮箱
                    0 -> {
                        when (subType) {
                            //邮箱绑定
                            0 -> {
                                title = getString(R.string.bind_email)
                                content = getString(R.string.bind_email_success)
                            }
                            //邮箱验证
                            1 -> {
                                title = getString(R.string.validate_email)
                                content = getString(R.string.validate_email_success)
                            }
                            //邮箱签更
                            2 -> {
                                title = getString(R.string.modify_email)
                                content = getString(R.string.modify_email_success)
                            }
                        }
                    }

                    //手机
                    1 -> {

                        when (subType) {
                            //手机绑定
                            0 -> {
                                title = getString(R.string.bind_phone)
                                content = getString(R.string.bind_phone_success)
                            }
                            //手机验证
                            1 -> {
                                title = getString(R.string.validate_phone)
                                content = getString(R.string.validate_phone_success)


                            }
                            //手机签更
                            2 -> {
                                title = getString(R.string.modify_phone)
                                content = getString(R.string.modify_phone_success)
                            }
                        }
                    }
                }


                // tv_title is looked up by id on the fragment's root view rather than through the
                // binding; requireView throws IllegalStateException if the view does not exist
                // yet.
                requireView().findViewById<TextView>(R.id.tv_title).text = title
                settingSuccessTextTv.text = content
                if (TextUtils.isEmpty(tips)) {
                    settingSuccessContentTv.visibility = View.GONE
                } else {
                    settingSuccessContentTv.visibility = View.VISIBLE
                    settingSuccessContentTv.text = tips
                }

                // The texts and this listener are set only when both the activity and its intent
                // exist, because this block runs inside activity?.intent?.run.
                settingSuccessFinishBtn.setOnClickListener {
                    onCloseClick()
                }

            }
        }
    }

    /**
     * Finishes the activity first. Then, for any type of 0 or above (email 0, phone 1), it emits
     * the refresh event; a reset (-1) emits nothing.
     */
    private fun onCloseClick() {
        finishActivity()
        if (resultType >= 0) {
            playerInfoSharedEvents.emitPhoneOrEmailSetupRefresh()
        }
    }
}
