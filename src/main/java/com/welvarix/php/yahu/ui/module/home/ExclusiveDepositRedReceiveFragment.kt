/*
 * Shows a dialog fragment that cannot be cancelled and displays the content of an
 * ExclusiveDepositRedReceiveData passed under the "data" argument. The online-customer button
 * navigates to the service-and-help route, and the three other buttons only dismiss the dialog.
 */
package com.welvarix.php.yahu.ui.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import com.efs.sdk.base.core.util.Log
import com.welvarix.php.yahu.data.source.entity.homepage.ExclusiveDepositRedReceiveData
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.BasePresenter
import com.welvarix.php.yahu.ui.base.BaseView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ExclusiveDialogBinding

class ExclusiveDepositRedReceiveFragment : BaseDialogFragment<BasePresenter<BaseView>, ExclusiveDialogBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ExclusiveDialogBinding {
        return ExclusiveDialogBinding.inflate(inflater, parent, false)
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        setCancelable(false)
        // Missing arguments or a missing "data" entry give null, and the text keeps its layout
        // default. A stored value of another type would fail this cast.
        val data = arguments?.getSerializable("data") as ExclusiveDepositRedReceiveData?
        data?.let {
            binding!!.tvContent.text = it.content
            val layoutParams = binding!!.llContent.layoutParams as ViewGroup.MarginLayoutParams
            // Only logs the content block's margins and changes nothing in the layout.
            Log.d("ExclusiveFragment", "Left margin: ${layoutParams.leftMargin}, Right margin: ${layoutParams.rightMargin}")
        }
    }

    override fun widthScale() = 0f

    /**
     * ButterKnife routes clicks on these four view ids to onClick.
     */
    @OnClick(
        R.id.bt_contact_online_customer,
        R.id.tv_closed,
        R.id.tv_go,
        R.id.tv_i_know
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.bt_contact_online_customer -> {
                // Navigates without dismissing, so the dialog stays open underneath the new
                // screen.
                navigateTo("/player/serviceAndHelp")
            }

            R.id.tv_closed, R.id.tv_go, R.id.tv_i_know -> {
                dismiss()
            }
        }
    }

    companion object {

    }
}
