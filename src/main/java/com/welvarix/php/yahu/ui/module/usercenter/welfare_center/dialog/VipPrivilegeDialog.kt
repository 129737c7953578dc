/*
 * Displays a list of VIP privileges, handed in through the arguments, as a three-column grid in a
 * dialog whose widthScale returns 0.85. newInstance stores the list as a Serializable.
 * onPostViewCreated reads it back, fills the RecyclerView through VipPrivilegeRvAdapter, and wires
 * a close button and a button that navigates to /user/vipCenter before dismissing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.adapter.VipPrivilegeRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.DialogVipPrivilegeBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import java.util.ArrayList

/**
 * VIP特权展示弹窗
 * 用于展示用户的VIP特权信息
 */
class VipPrivilegeDialog : MvvmDialogFragment<DialogVipPrivilegeBinding>() {

    companion object {
        /**
         * An ArrayList is taken because the list is stored as a Serializable, so its elements must
         * be serializable too.
         */
        fun newInstance(privilegeList: ArrayList<VipPrivilegeModel>): VipPrivilegeDialog {
            return VipPrivilegeDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("privilege_list", privilegeList)
                }
            }
        }
    }


    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // 获取传递过来的特权列表数据
        val privilegeList = arguments?.getSerializable("privilege_list") as? ArrayList<VipPrivilegeModel>

        // 初始化特权列表
        privilegeList?.let {
            // Runs only when the arguments held the list and the cast succeeded; otherwise the
            // grid gets no adapter and stays empty. The decoration's span count of 3 matches the
            // layout manager, and its 4dp spacing is converted to pixels.
            binding?.privilegesRv?.apply {
                // 设置3列网格布局
                layoutManager = GridLayoutManager(context, 3)
                // 设置适配器
                adapter = VipPrivilegeRvAdapter(it)
                // 添加间距
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        SizeUtils.dp2px(4f),
                        true
                    )
                )
            }
        }
        binding?.closeIv?.setOnClickListener {
            // 关闭弹窗
            dismiss()
        }
        // Navigation is requested before dismiss, while the dialog is still attached.
        binding?.btnGoToVipCenter?.setOnClickListener {
            // 跳转到VIP中心页面
            navigateTo("/user/vipCenter")
            // 关闭弹窗
            dismiss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): DialogVipPrivilegeBinding? {
        return DialogVipPrivilegeBinding.inflate(inflater, parent, false)
    }

    /**
     * Hands 0.85 to MvvmDialogFragment as this dialog's width scale.
     */
    override fun widthScale(): Float {
        return 0.85f
    }
}
