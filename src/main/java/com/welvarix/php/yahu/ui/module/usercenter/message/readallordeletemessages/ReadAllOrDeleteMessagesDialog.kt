/*
 * Shows a two-button confirmation for a bulk action on messages and picks its prompt from an
 * integer action code held in the arguments. newInstance stores the caller's Bundle as it is, so
 * the caller must put the code under the key given by the read_all_or_delete_messages string.
 * Confirm passes the same code to the parent MessageInboxFragment's performOperation and then
 * closes the dialog. Cancel only closes it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.readallordeletemessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogReadAllOrDeleteMessagesBinding

/**
 * 批量操作的 Dialog
 */
class ReadAllOrDeleteMessagesDialog: MvvmDialogFragment<DialogReadAllOrDeleteMessagesBinding>() {

    companion object {

        /**
         * @param action 操作类型 (1、全部标记为已读 2、删除留言)
         */
        fun newInstance(action:Bundle?): ReadAllOrDeleteMessagesDialog{
            val dialog = ReadAllOrDeleteMessagesDialog()
            dialog.arguments = action
            return dialog
        }
    }
    /**
     * 获取操作类型
     */
    fun getActionType(): Int{

        // The key is the text of a string resource, not a fixed literal. With no arguments, or no
        // entry under that key, the result is 0.
        return arguments?.getInt(getString(R.string.read_all_or_delete_messages)) ?: 0
    }
    /**
     * 创建 binding
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogReadAllOrDeleteMessagesBinding {

        return DialogReadAllOrDeleteMessagesBinding.inflate(inflater, parent, false)
    }

    /**
     * 初始化页面数据
     */
    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)

        val binding = binding ?: return
        // Any other code, including the 0 fallback, leaves the prompt text as the layout sets it.
        when(getActionType()){

            1 -> {

                binding.promptText.text = getString(R.string.read_all_messages_prompt)
            }

            2 -> {

                binding.promptText.text = getString(R.string.delete_messages_prompt)
            }
        }
        binding.cancelButton.setOnClickListener(this::onButtonOneClick)
        binding.confirmButton.setOnClickListener(this::onButtonTwoClick)
    }

    /**
     * 宽度比例
     */
    override fun widthScale(): Float {
        return 0f
    }

    private fun onButtonOneClick(view: View) = handleClick(view)

    private fun onButtonTwoClick(view: View) = handleClick(view)

    /**
     * 执行操作
     */
    fun handleClick(view: View){

        // Dispatches on view id, so a view whose id matches neither id does nothing and the dialog
        // stays open.
        when(view.id){

            R.id.read_all_or_delete_messages_cancel_btn -> {

                dismissAllowingStateLoss()
            }

            R.id.read_all_or_delete_messages_confirm_btn ->{

                // Requires the dialog to be shown from a MessageInboxFragment's child manager,
                // because the non-null cast throws otherwise.
                val parentFragment = parentFragment as MessageInboxFragment
                parentFragment.performOperation(getActionType())
                dismissAllowingStateLoss()
            }
        }
    }

}
