/*
 * Shows a success dialog for a received moment task. newInstance stores the task bean in the
 * fragment arguments as a Serializable under the key "model". After the view is created, the bean
 * is read back to fill the title and the prize count. The commit button only dismisses the dialog,
 * and the caller receives no result.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.databinding.MomentDialogTaskReceiveSuccessBinding

class MomentTaskReceiveDialog : MvvmDialogFragment<MomentDialogTaskReceiveSuccessBinding>() {

    companion object {
        fun newInstance(model: MomentTaskBean): MomentTaskReceiveDialog {
            return MomentTaskReceiveDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("model", model)
                }
            }
        }
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        // A missing argument or one of another type yields null. The texts then keep their layout
        // defaults, and only the button is wired.
        val model = arguments?.getSerializable("model") as? MomentTaskBean
        binding?.apply {
            if (model != null) {
                dialogTopTitleTv.text = "恭喜！${model.taskTitle}"
                // A null prize gives a null text, which a TextView shows as empty rather than as
                // the word null.
                dialogIntegralCountTv.text = model.prize?.toString()
            }
            dialogCommitBtn.setThrottleClickListener {
                dismiss()
            }
        }
    }

    override fun widthScale(): Float = 0f

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): MomentDialogTaskReceiveSuccessBinding {
        return MomentDialogTaskReceiveSuccessBinding.inflate(inflater, container, false)
    }
}
